package unnamed

/**
 * Holds nothing (null), a single element, or an ArrayList of elements.
 */
object mq0 {

    fun a(value: Any? = null): Any? = value

    @Suppress("UNCHECKED_CAST")
    fun c(list: Any?, value: Any?): Any? {
        if (list == null) return a(value)
        if (list is ArrayList<*>) {
            (list as ArrayList<Any?>).add(value)
            return a(list)
        }
        val result = ArrayList<Any?>(4)
        result.add(list)
        result.add(value)
        return a(result)
    }
}
