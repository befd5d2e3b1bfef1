@file:JvmName("FlowCollectHelper")

package unnamed

// Applies the transform to a mutable copy of the stored data and stores the result.
suspend fun collectLatest(flow: BM<gm1>, transform: suspend (NZ0) -> Unit): gm1 =
    flow.a { preferences ->
        preferences.c().apply {
            // Edits must be made to this receiver; apply hands it back as the result.
            transform(this)
        }
    }
