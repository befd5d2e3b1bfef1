package unnamed

import android.net.Uri
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class LoginViewModel2(
    loginServiceProvider: FactoryProvider,
    internetConnectionStatusProvider: InternetConnectionStatusProvider
) : Jm2() {

    data class WebAuthUiData(
        val webAuthFlow: WebAuthFlow,
        val loginUrl: Uri
    )

    private val refreshTrigger = zN1.b(extraBufferCapacity = 1)
    private val internetFlow = FlowUtils.pairwise(internetConnectionStatusProvider.connectionStatus())

    // Emits whenever the connection comes back after being lost
    private val statusFlow = z {
        internetFlow.a {
            val previousStatus = it.a()
            val newStatus = it.b()

            // Only the lost-to-restored transition triggers; other status pairs emit nothing.
            if (previousStatus == InternetConnectionStatusProvider.Status.NO_INTERNET &&
                newStatus == InternetConnectionStatusProvider.Status.INTERNET
            ) {
                c(Unit)
            }
        }
    }
    val internetStatus = L(statusFlow, Tm2.a(this), FN1.a.c())

    val loginResult = K(
        P(
            J(
                D(
                    I(F(refreshTrigger, internetStatus)) {
                        c(Unit)
                    }
                ) {
                    // A new web auth flow is created on every trigger, so each login URL is paired
                    // with the flow that fetched it.
                    val loginService = x(loginServiceProvider.loginServiceFlow())
                    val webAuthFlow = loginService.createWebAuthFlow()

                    webAuthFlow.fetchLoginUrl().let {
                        when (it) {
                            is Success -> {
                                WebAuthUiData(
                                    webAuthFlow = webAuthFlow,
                                    loginUrl = it.result
                                )
                            }

                            is Failure -> {
                                // Thrown as LoginException so the retry handler below can tell it
                                // apart from other errors.
                                throw LoginException(it.error)
                            }
                        }
                    }
                }
            ) { cause, attempt ->
                // Retry after a second while the login URL can't be obtained
                when (cause) {
                    is LoginException -> {
                        // Returning true retries only this case, with no limit on attempts.
                        XP.c(HZ.s(1, KZ.SECONDS))
                        true
                    }

                    else -> {
                        // Any other error is not retried.
                        false
                    }
                }
            }
        ) {
            // Pass on the first result only
            c(it)
            false
        },
        scope = Tm2.a(this),
        started = FN1.a.c(),
        replay = 1
    )
}
