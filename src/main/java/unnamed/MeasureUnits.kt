package unnamed

import kotlin.reflect.KClass
import org.json.JSONObject

/** A unit that a [Quantity] is given in. */
interface MeasureUnit

enum class SpeedUnit : MeasureUnit { KILOMETERS_PER_HOUR, MILES_PER_HOUR, KILOMETERS_PER_MINUTE, MILES_PER_MINUTE }

enum class PowerUnit : MeasureUnit { WATT, KILOWATT }

enum class DistanceUnits : MeasureUnit { METER, KILOMETER }

enum class TimeMeasurementUnit : MeasureUnit { DAY }

object MeasureUnitJson {
    /** A unit is written as an object naming its constant: `{"name": "KILOWATT"}`. */
    @JvmStatic
    fun <T : Any> fromJson(type: KClass<T>, json: JSONObject): T =
        type.java.enumConstants.first { (it as Enum<*>).name == json.getString("name") }
}
