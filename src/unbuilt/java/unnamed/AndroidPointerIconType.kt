/*
 * Pointer icon spec identified by an integer type, with value equality: two instances are equal
 * only if they have the same class and the same type, and the hash is the type itself.
 */
package unnamed

class AndroidPointerIconType(
    val type: Int
) : PointerIconSpec {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
