package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The signed-in user of the maker's account (the login service's), or null while nobody is signed in.
 */
class UserSession(private val loginService: LoginService) {
    fun sessionFlow(): Flow<String?> = loginService.userFlow()
}

/** Flow helpers of the dashboard. */
object FlowHelper {
    /** The session flow with repeats dropped, so a collector sees each sign-in and sign-out once. */
    fun <T> transform(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
