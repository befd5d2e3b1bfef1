/*
 * Lists the three sliding-window states, each with an integer value, and maps each one-to-one onto
 * the generated state enum taken by the native parking core.
 */
package technology.cariad.cat.gen1

import technology.cariad.cat.remoteparkassist.generated.GeneratedSlidingWindowState

enum class SlidingWindowState(val value: Int) {
    Init(0), AvailableForSending(1), WaitingForAcknowledgement(2);

    /** The state as the native parking core takes it (RemoteVehicleConformingWrapper). */
    fun toGenerated() = when (this) {
        Init -> GeneratedSlidingWindowState.INIT
        AvailableForSending -> GeneratedSlidingWindowState.AVAILABLEFORSENDING
        WaitingForAcknowledgement -> GeneratedSlidingWindowState.WAITINGFORACKNOWLEDGEMENT
    }
}
