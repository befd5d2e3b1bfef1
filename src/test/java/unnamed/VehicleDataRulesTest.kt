/*
 * JVM-only checks of the vehicle data rules: unit conversion for Speed, Speed2 and Power, and the
 * JSON serializers for measurements and UTC timestamps. It also covers TimerFrequency's one-target
 * rule, the outcome of a single pollUntil step and RefreshController's retry schedule. The
 * serializer helper casts the untyped serializer objects to the KSerializer type each call
 * expects, so Json can use them.
 */
package unnamed

import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.format.DateTimeParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VehicleDataRulesTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> serializer(serializer: Any) = serializer as KSerializer<T>

    @Test
    fun quantitiesConvertBetweenTheirUnits() {
        // The factors tie a mile to 1.609344 km: 60 mph is 96.56064 km/h, and that speed is
        // exactly one mile per minute.
        assertEquals(62.137, Speed(100.0, SpeedUnit.KILOMETERS_PER_HOUR).valueIn(SpeedUnit.MILES_PER_HOUR), 0.001)
        assertEquals(96.56064, Speed(60.0, SpeedUnit.MILES_PER_HOUR).valueIn(SpeedUnit.KILOMETERS_PER_HOUR), 1e-9)
        assertEquals(1.0, Speed(96.56064, SpeedUnit.KILOMETERS_PER_HOUR).valueIn(SpeedUnit.MILES_PER_MINUTE), 1e-9)
        assertEquals(1.609344, Speed(1.0, SpeedUnit.MILES_PER_MINUTE).valueIn(SpeedUnit.KILOMETERS_PER_MINUTE), 1e-9)
        assertEquals(1.0, Speed2(96.56064, SpeedUnit.KILOMETERS_PER_HOUR).valueIn(SpeedUnit.MILES_PER_MINUTE), 1e-9)
        assertEquals(60 / 1.609344, Speed2(1.0, SpeedUnit.KILOMETERS_PER_MINUTE).valueIn(SpeedUnit.MILES_PER_HOUR), 1e-9)
        assertEquals(1.609344, Speed2(60.0, SpeedUnit.MILES_PER_HOUR).valueIn(SpeedUnit.KILOMETERS_PER_MINUTE), 1e-9)
        assertEquals(2.5, Power(2500.0, PowerUnit.WATT).valueIn(PowerUnit.KILOWATT), 0.0)
        assertEquals(2500.0, Power(2.5, PowerUnit.KILOWATT).valueIn(PowerUnit.WATT), 0.0)
    }

    @Test
    fun measurementSerialisersCarryWholeUnits() {
        val status = Json.decodeFromString(MaintenanceStatus.serializer(),
            """{"mileage_km":12345,"inspectionDue_km":1500,"inspectionDue_days":30,"oilServiceDue_km":null,"oilServiceDue_days":null}""")
        assertEquals(12345.0, status.mileage!!.valueIn(DistanceUnits.METER), 0.0)
        assertEquals(30.0, status.inspectionDueInTime!!.valueIn(TimeMeasurementUnit.DAY), 0.0)
        assertEquals(null, status.carCapturedTimestamp)
        // The odometer field is in kilometres: 42 reads back as 42000 metres.
        val odometer = Json.decodeFromString(OdometerMeasurement.serializer(), """{"odometer":42}""")
        assertEquals(42000.0, odometer.odometer!!.valueIn(DistanceUnits.METER), 0.0)
        // Speeds travel as whole km/h: 60 mph is 96.56 km/h, written as 96.
        assertEquals("96", Json.encodeToString(serializer<Speed>(DistanceMeasurementSerializer.INSTANCE), Speed(60.0, SpeedUnit.MILES_PER_HOUR)))
        // Distances are written as whole numbers too: 12.7 m becomes 12, so the fraction is
        // dropped rather than rounded.
        assertEquals("12", Json.encodeToString(serializer<Distance>(DistanceSerializer.INSTANCE), Distance(12.7, DistanceUnits.METER)))
    }

    @Test
    fun timestampsAreWrittenInUtcWithoutFractionsAndNeedAnOffset() {
        val utc = serializer<OffsetDateTime>(OffsetDateTimeUtcSerializer.instance)
        // 12:00:00.5 at +02:00 is written as 10:00:00Z: it is shifted to UTC and the half second
        // is dropped.
        assertEquals("\"2026-12-16T10:00:00Z\"", Json.encodeToString(utc, OffsetDateTime.parse("2026-12-16T12:00:00.5+02:00")))
        assertEquals(OffsetDateTime.parse("2026-12-16T12:00+02:00"), Json.decodeFromString(utc, "\"2026-12-16T12:00:00+02:00\""))
        // A timestamp without an offset cannot be read and throws DateTimeParseException.
        assertThrows(DateTimeParseException::class.java) { Json.decodeFromString(utc, "\"2026-12-16T12:00:00\"") }
    }

    @Test
    fun timerFrequencyHoldsExactlyOneTarget() {
        val recurring = TimerFrequency.Recurring(OffsetTime.parse("08:30+01:00"), null, setOf(DayOfWeek.FRIDAY, DayOfWeek.MONDAY))
        val text = Json.encodeToString(TimerFrequency.Recurring.serializer(), recurring)
        // 08:30 at +01:00 is written as 07:30:00Z. The days come out in lower case, Monday before
        // Friday, whatever order the set was built in.
        assertEquals("""{"targetTime":"07:30:00Z","targetTimeLocal":null,"repetitionDays":["monday","friday"]}""", text)
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), Json.decodeFromString(TimerFrequency.Recurring.serializer(), text).repetitionDays)
        // A Single built with neither target, or decoded with both, throws
        // IllegalArgumentException, so exactly one must be set.
        assertThrows(IllegalArgumentException::class.java) { TimerFrequency.Single(null, null) }
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(TimerFrequency.Single.serializer(), """{"targetDateTime":"2026-12-16T10:00:00Z","targetDateTimeLocal":"2026-12-16T11:00:00"}""")
        }
    }

    @Test
    fun aPollStepFailsOnlyWhenTheExpectedValueCameWithAnErrorAndThenStartsAfresh() = runBlocking {
        // Each holder wraps a fixed value and error, so every poll of it sees the same pair.
        fun holder(value: String, error: String?) = LoadableHolder(object : Loadable<String, String> {
            override fun value() = value
            override fun error() = error
        })
        // A wrong value with an error stays Pending, and the expected value without an error gives
        // Value. The expected value with an error gives Failed once, and polling the same holder
        // again gives Pending because the step starts afresh.
        assertEquals(StepResult.Pending("on"), pollUntil(holder("off", "timeout"), "on"))
        assertEquals(StepResult.Value("on"), pollUntil(holder("on", null), "on"))
        val failing = holder("on", "timeout")
        assertEquals(StepResult.Failed("on"), pollUntil(failing, "on"))
        assertEquals(StepResult.Pending("on"), pollUntil(failing, "on"))
    }

    @Test
    fun refreshesRetryNetworkErrorsAfterDoublingDelaysAndStopAtAnErrorTheyMayNotRetry() = runBlocking {
        val actions = ActionsFlow(Capability.Identifier.parkingPosition)
        actions.update(listOf(Json.decodeFromString(PendingRequest.serializer(),
            """{"id":"1","capability":"parkingPosition","operation":"status","httpMethod":"POST","status":"in_progress","queuedOperation":null,"path":null}""")))
        // Two network errors are retried under the NETWORK option; the BadRequest backend error is
        // not, so the calls stop after three.
        val answers = ArrayDeque(listOf(MobileApi.ApiError.Network(java.io.IOException()), MobileApi.ApiError.Network(java.io.IOException()),
            MobileApi.ApiError.Backend(HttpStatus.BadRequest, null)))
        val times = mutableListOf<Long>()
        RefreshController(listOf(actions), setOf(MobileApi.RetryOption.NETWORK), refreshDelayMs = 10) {
            times += System.nanoTime() / 1_000_000
            answers.removeFirst()
        }
        withTimeout(10_000) { while (times.size < 3) delay(20) }
        // Waiting beyond the next doubled gap shows that no fourth call follows the error that may
        // not be retried.
        delay(1200)
        assertEquals(3, times.size)
        // The gaps between the three calls, in whole seconds, are about 1 and then 2, each delay
        // doubling the one before.
        assertEquals(listOf(1, 2), times.zipWithNext { a, b -> ((b - a) / 1000).toInt() })
    }
}
