package technology.cariad.cat.gen1

/**
 * Each state carries a fixed integer code, independent of declaration order.
 */
enum class SlidingWindowState(val value: Int) {
    Init(0), AvailableForSending(1), WaitingForAcknowledgement(2);
}
