package unnamed

import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * A value that stands for a number, written as that number; enums of such values are looked up
 * by it with [EnumLookup].
 */
interface ValueSerializable : JsonSerializable {
    val value: Int

    override fun serialize(): JSONObject = JSONObject().put("value", value)
}

object EnumLookup {
    /**
     * The constant of the enum [enumClass] whose value is [value], or null.
     */
    @JvmStatic
    fun findByValue(enumClass: KClass<*>, value: Int): Any? =
        enumClass.java.enumConstants?.firstOrNull { (it as ValueSerializable).value == value }
}
