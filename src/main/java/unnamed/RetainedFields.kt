package unnamed

/**
 * The values of one fragment's retained fields, by field name.
 */
class RetainedFields {
    private val values = LinkedHashMap<String, Any>()

    fun keys(): Set<String> = values.keys

    fun get(name: String): Any? = values[name]

    fun put(name: String, value: Any) {
        values[name] = value
    }
}
