/*
 * Contract with one query, isReady, reporting whether the implementer is ready.
 */
package unnamed;

public interface ReadyCheck {

    boolean isReady();
}
