package unnamed

import java.time.OffsetDateTime

/** A status that the car reported, with the time the car captured it (null when not given). */
interface TimestampedStatus {
    val carCapturedTimestamp: OffsetDateTime?
}
