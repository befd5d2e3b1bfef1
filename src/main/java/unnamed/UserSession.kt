package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The signed-in user of the maker's account, or null while nobody is signed in. Sign-in itself is
 * not in the build, so the session stays signed out.
 */
class UserSession {
    private val session = MutableStateFlow<String?>(null)

    fun sessionFlow(): Flow<String?> = session
}

/** Flow helpers of the dashboard. */
object FlowHelper {
    /** The session flow with repeats dropped, so a collector sees each sign-in and sign-out once. */
    fun <T> transform(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
