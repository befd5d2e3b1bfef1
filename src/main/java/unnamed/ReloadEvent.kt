/*
 * Closed set of reload events; currently only a reload request exists.
 */
package unnamed

sealed interface ReloadEvent {

    object ReloadRequested : ReloadEvent
}
