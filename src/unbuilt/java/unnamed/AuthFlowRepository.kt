/*
 * Turns login, HTTP client, server configuration, locale and auth manager inputs into a stream of
 * vehicle-list states. Login state and token flows follow whichever login service the factory
 * emitted last, and their loaded values are unwrapped one level. The token is combined with client
 * and configuration into a RemoteApiClient, then paired with the token and locale into an
 * ApiClientConfig. The public authUris flow then runs a token exchange and a vehicle fetch for
 * each new input combination, emitting a loading state before each result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import technology.cariad.cat.utility.result.Success

class AuthFlowRepository(
    private val mbbAuthManagerProvider: ServerConfigHolder,
    httpClientProvider: HttpClientProvider,
    serverConfigurationProvider: ServerConfigurationProvider,
    loginServiceProvider: FactoryProvider,
    localeProvider: LocaleProvider
) : AuthFlowSource {

    /**
     * flatMapLatest cancels the previous service's login-state subscription as soon as the factory
     * emits a new service, so states from a replaced service stop arriving.
     */
    private val loginStateFlow = loginServiceProvider.factory
        .flatMapLatest { loginService ->
            loginService.loginStateFlow()
        }
        .map { result ->
            when (result) {
                is LoadedState -> {
                    // Only the inner value is unwrapped here; a FailedState keeps no details from
                    // the source state.
                    LoadedState(result.value.map { it.value })
                }
                is FailedState -> FailedState<String>()
            }
        }

    private val unwrappedLoginFlow = loginServiceProvider.factory
        .flatMapLatest { loginService ->
            loginService.loginTokenFlow()
        }
        .map { result ->
            when (result) {
                is LoadedState -> {
                    LoadedState(result.value.map { it.value })
                }
                is FailedState -> FailedState<String>()
            }
        }

    /**
     * combine re-runs this block whenever the client, the configuration or the token changes. Each
     * token gets a new RemoteApiClient whose access-token provider returns that captured token.
     */
    private val authUriFlow = combine(
        httpClientProvider.httpClient,
        serverConfigurationProvider.configFlow,
        unwrappedLoginFlow
    ) { httpClient, serverConfig, loginToken ->
        when (loginToken) {
            is LoadedState -> {
                LoadedState(
                    loginToken.value.map { token ->
                        RemoteApiClient(
                            httpClient = httpClient,
                            baseURL = serverConfig.baseUri,
                            accessTokenProvider = suspend { Success(token) }
                        )
                    }
                )
            }
            is FailedState -> FailedState<RemoteApiClient>()
        }
    }

    private val serviceRequestsFlow = combine(
        httpClientProvider.httpClient,
        serverConfigurationProvider.configFlow,
        unwrappedLoginFlow,
        localeProvider.locale,
        authUriFlow
    ) { httpClient, serverConfig, loginToken, locale, authUri ->
        val pairResult = ResultCombiner.zip(authUri, loginToken)
        // Zipping keeps the API client and the token it was built from together in one result.
        when (pairResult) {
            is LoadedState -> {
                LoadedState(
                    pairResult.value.map { (apiClient, token) ->
                        Success2.ApiClientConfig(
                            httpClient = httpClient,
                            baseURL = serverConfig.baseUri,
                            accessTokenProvider = { Success(token) },
                            languageTag = locale.toLanguageTag(),
                            capabilitiesProvider = apiClient.createTokenRequest()
                        )
                    }
                )
            }
            is FailedState -> FailedState()
        }
    }

    // Emits a loading state first, then the vehicle list once the token exchange has succeeded.
    override val authUris: Flow<VehicleListState>
        get() = combine(
            serviceRequestsFlow,
            mbbAuthManagerProvider.configFlow,
            loginStateFlow
        ) { serviceRequest, authManager, loginToken ->
            Triple(serviceRequest, authManager, loginToken)
        }.transformLatest { (serviceRequest, authManager, loginState) ->
            emit(LoadingState())

            // Because of transformLatest, any new combination of inputs cancels this block
            // mid-exchange or mid-fetch. The result of that earlier run is then never emitted.
            val state = when (val pairedResult = ResultCombiner.zip(serviceRequest, loginState)) {
                is LoadedState -> pairedResult.value.map { (apiClientConfig, loginToken) ->
                    when (val exchangeResult = TokenExchange.exchange(authManager, loginToken).toLoadState()) {
                        is LoadedState -> exchangeResult.value.map {
                            // The vehicles are fetched only after the token exchange has loaded
                            // successfully.
                            val vehicleResult = apiClientConfig.run()
                            val combined = ResultCombiner.toResult2(vehicleResult).map { vehicles ->
                                vehicles.map { vehicleInfo ->
                                    VehicleWithNickname(VehicleInformation(vehicleInfo.vin, apiClientConfig), vehicleInfo.nickname)
                                }
                            }
                            // Failures thrown inside the map calls surface through getOrElse as
                            // LoadedState holding Result.failure. This keeps a loaded-but-failed
                            // fetch separate from a FailedState input.
                            LoadedState(combined)
                        }.getOrElse { LoadedState(Result.failure(it)) }
                        is FailedState -> FailedState()
                    }
                }.getOrElse { LoadedState(Result.failure(it)) }
                is FailedState -> FailedState()
            }
            // Only this converted state follows the loading state emitted at the start of the run.
            emit(state.toVehicleList())
        }
}
