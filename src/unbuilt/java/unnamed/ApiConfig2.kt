/*
 * Collects the API client's shared pieces: a polymorphic serializer registry, a sealed hierarchy
 * of client errors that each carry an ErrorContext, and a configuration that runs requests.
 * ApiClientConfig builds its Json from the SerializersModule returned by the companion's
 * describe(), so ApiMessage and ApiReport payloads decode to their registered subclasses.
 * executeRequest moves a request onto Dispatchers.IO and passes it, with the configured
 * NetworkClient, to executeApiRequest. run() is a shortcut that issues a VehiclesRequest built
 * from this configuration.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

public sealed interface ApiConfig2 {

    public companion object SerializersHolder {
        /**
         * Each entry binds a concrete subclass and its generated serializer to a base type; a
         * subclass left out here cannot be encoded or decoded polymorphically through this module.
         */
        private val serializersModule: SerializersModule =
            SerializersModule {
        polymorphic(ApiMessage::class, ApiMessage.Info::class, ApiMessage.Info.serializer())
        polymorphic(ApiMessage::class, ApiMessage.Warning::class, ApiMessage.Warning.serializer())
        polymorphic(ApiReport::class, ApiReport.Summary::class, ApiReport.Summary.serializer())
        polymorphic(ApiReport::class, ApiReport.Detail::class, ApiReport.Detail.serializer())
            }

        /**
         * Returns the same module instance on every call.
         */
        public fun describe(): SerializersModule {
            return serializersModule
        }
    }

    public sealed class Error(override val context: ErrorContext) : ErrorEvent, ClientError {

        public data class InvalidConfiguration(public val errorDetails: String) :
            Error(ErrorContext.fromErrorDetails(errorDetails))

        public class GenericError(context: ErrorContext) : Error(context)

        public sealed class BackendError(context: ErrorContext) : Error(context) {

            /**
             * The wrapped BffError is also merged into the context handed to the parent through
             * withBffError.
             */
            public class BffErrorWrapper(public val bffError: BffError, context: ErrorContext) :
                BackendError(context.withBffError(bffError))
        }

        public sealed class CapabilityError(context: ErrorContext) : Error(context) {

            // Context carrying the vehicle and the affected capability
            constructor(capabilityId: String, vin: String) : this(
                ErrorContext().apply {
                    put(ErrorKey.vin, vin)
                    put(ErrorKey.capabilityId, Capability.of(capabilityId))
                },
            )

            public class CapabilityStatusError(capabilityId: String, vin: String) :
                CapabilityError(capabilityId, vin)

            public class CapabilityRetryError(capabilityId: String, vin: String) :
                CapabilityError(capabilityId, vin)

            public class CapabilityTimeoutError(capabilityId: String, vin: String) :
                CapabilityError(capabilityId, vin)

            /**
             * This class is nested in CapabilityError but extends Error directly, so a check for
             * CapabilityError does not match it; its context adds the operation id to the vin and
             * capability entries.
             */
            public class CapabilityOperationError(capabilityId: String, operationId: String, vin: String) : Error(
                ErrorContext().apply {
                    put(ErrorKey.vin, vin)
                    put(ErrorKey.capabilityId, Capability.of(capabilityId))
                    put(ErrorKey.operationId, operationId)
                },
            )
        }

        public class ContextError(context: ErrorContext) : Error(context)
    }

    public class ApiClientConfig {
        /**
         * Unknown keys cause a decoding failure, isLenient accepts relaxed syntax such as unquoted
         * strings, and encodeDefaults writes properties even when they hold their default values.
         */
        public val json: Json =
            Json {
                ignoreUnknownKeys = false
                isLenient = true
                encodeDefaults = true
                serializersModule = ApiConfig2.describe()
            }

        public val httpClient: NetworkClient

        public val baseURL: Uri

        public val retryOptions: Set<RetryOption>

        private val accessTokenProvider: AccessTokenProvider

        public val languageTag: String

        public val vin: String?

        public val capabilitiesProvider: CapabilitiesProvider

        private val context: Context?

        public val authInterceptor: RequestInterceptor

        /**
         * When retryOptions is omitted, it contains RetryOption.first and RetryOption.second; vin
         * stays null unless a value is given.
         */
        public constructor(
            httpClient: NetworkClient,
            baseURL: Uri,
            retryOptions: Set<RetryOption> =
                setOf(
                    RetryOption.first,
                    RetryOption.second,
                ),
            accessTokenProvider: AccessTokenProvider,
            languageTag: String,
            vin: String? = null,
            capabilitiesProvider: CapabilitiesProvider,
        ) {
            this.httpClient = httpClient
            this.baseURL = baseURL
            this.retryOptions = retryOptions
            this.accessTokenProvider = accessTokenProvider
            this.languageTag = languageTag
            this.vin = vin
            this.capabilitiesProvider = capabilitiesProvider
            // No constructor parameter supplies an Android Context, so this field is null for
            // every instance.
            this.context = null
            // The interceptor wraps the same token provider that is stored above.
            this.authInterceptor = AccessTokenInterceptor(accessTokenProvider)
        }

        public suspend fun run(): VehiclesResponse {
            return executeRequest(request = VehiclesRequest(this))
        }

        /**
         * The request runs on the IO dispatcher instead of the caller's dispatcher; its result or
         * any thrown exception is returned to the suspended caller.
         */
        public suspend fun <T> executeRequest(request: ApiRequest<T>): T =
            withContext(context = Dispatchers.IO, block = { executeApiRequest(httpClient, request) })
    }
}
