package unnamed

/**
 * Retained field values by fragment UUID, kept for the life of the process.
 */
class RetainedFieldStore private constructor() {
    private val entries = HashMap<String, RetainedFields>()

    @Synchronized
    fun get(uuid: String): RetainedFields? = entries[uuid]

    @Synchronized
    fun put(uuid: String, fields: RetainedFields) {
        entries[uuid] = fields
    }

    companion object {
        private val instance = RetainedFieldStore()

        @JvmStatic
        fun getInstance(): RetainedFieldStore = instance
    }
}
