/*
 * Exposes a flow of MbbAuthClient instances. Each one is built from one server configuration value
 * and one HTTP client taken from the two providers' flows, with fixed application metadata and
 * client settings.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

class ServerConfigHolder(
    context: Context,
    serverConfigurationProvider: ServerConfigurationProvider,
    httpClientProvider: HttpClientProvider
) {
    /**
     * The builder lambda runs again for each new pairing of its inputs, so every value is a fresh
     * client and not an updated one.
     */
    val configFlow: Flow<MbbAuthClient> = m90.K(
        m90.m(
            serverConfigurationProvider.b(),
            httpClientProvider.a()
        ) { httpClientConfiguration, httpClient ->
            MbbAuthClient(
                context,
                httpClient,
                AppInfo(
                    "Park Assist",
                    "2.3.1 (2503141318)",
                    "com.example.app",
                    AppInfo.Brand.VW,
                    AppInfo.Platform.GOOGLE,
                    AppInfo.Store.GOOGLE,
                    ""
                ),
                httpClientConfiguration.d(),
                "YOUR_CLIENT_ID",
                httpClientConfiguration.g(),
                "sc2:fal",
                logger = null
            )
        },
        SharedCoroutineScope.b,
        FN1.a_5.d(),
        1
    )

    companion object
}
