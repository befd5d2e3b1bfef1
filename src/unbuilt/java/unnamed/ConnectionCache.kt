package unnamed

/**
 * Shared cache for typeface resolution results.
 */
internal class ConnectionCache {

    /**
     * Cached load result; a null result marks a failed load.
     */
    @JvmInline
    value class AsyncTypefaceResult(
        val result: Any?
    ) {
        val isFailure: Boolean
            get() = result == null
    }
    /** Cache key combining font and platform loader key. */
    data class CacheKey(
        val font: FontSpec,
        val loaderKey: Any?
    ) {
        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    /** Result stored for loads that returned null. */
    private val failedResult = AsyncTypefaceResult(null)

    /** Primary cache: bounded cache for results that may be evicted. */
    private val resultCache = BoundedCache<CacheKey, AsyncTypefaceResult>(16)

    /**
     * Secondary cache: keeps failed loads and results that are stored permanently.
     */
    private val pendingCache = KeyValueMap<CacheKey, AsyncTypefaceResult>()

    /** Lock for synchronizing access to caches. */
    private val lock = createSyncLock()

    /**
     * Retrieves a cached result for the given font and loader.
     *
     * @param font The font to look up
     * @param platformLoader The platform resolver loader
     * @return The cached result, or null if not cached
     */
    fun getCached(font: FontSpec, platformLoader: ValueStore): AsyncTypefaceResult? {
        // The key uses only the loader's default, so loaders with equal defaults share entries.
        val cacheKey = CacheKey(font, platformLoader.default)
        // Bounded entries are checked before permanent ones; a key in both returns the bounded
        // one.
        return synchronized(lock) {
            resultCache.get(cacheKey)
                ?: pendingCache.get(cacheKey)
        }
    }

    /**
     * Stores a result in the cache.
     *
     * @param font The font being stored
     * @param platformLoader The platform resolver loader
     * @param result The result; null marks a failed load and is kept permanently
     * @param isFuture Whether a non-null result is kept permanently instead of in the bounded cache
     */
    fun store(font: FontSpec, platformLoader: ValueStore, result: Any?, isFuture: Boolean = false) {
        val cacheKey = CacheKey(font, platformLoader.default)
        synchronized(lock) {
            if (result == null) {
                // Failures go to the unbounded map and are never evicted, so a failed font is not
                // retried. Every failure shares one instance.
                pendingCache.put(cacheKey, failedResult)
            } else if (isFuture) {
                pendingCache.put(cacheKey, AsyncTypefaceResult(result))
            } else {
                // Holds at most 16 entries; an evicted result is loaded again on the next call.
                resultCache.put(cacheKey, AsyncTypefaceResult(result))
            }
        }
    }

    /**
     * Returns the cached result if present; otherwise runs [block] and caches what it returns.
     */
    suspend fun loadAndCache(
        font: FontSpec,
        platformLoader: ValueStore,
        isFuture: Boolean,
        block: suspend () -> Any?
    ): Any? {
        val cacheKey = CacheKey(font, platformLoader.default)

        // Check cache under lock; the block itself runs outside the lock
        synchronized(lock) {
            val cached = resultCache.get(cacheKey) ?: pendingCache.get(cacheKey)
            // A cached failure returns null, the same value a fresh failed load returns.
            if (cached != null) return cached.result
        }

        // The block runs without the lock, so concurrent callers with the same key can each run
        // it; the last store wins.
        val result = block()

        synchronized(lock) {
            if (result == null) {
                pendingCache.put(cacheKey, failedResult) // Negative result cache
            } else if (isFuture) {
                // Result is kept permanently
                pendingCache.put(cacheKey, AsyncTypefaceResult(result))
            } else {
                // Result goes to the bounded result cache
                resultCache.put(cacheKey, AsyncTypefaceResult(result))
            }
        }
        return result
    }
}
