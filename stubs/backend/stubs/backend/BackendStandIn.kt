// Stand-in for the maker's backend (its sign-in service and the API behind it), which can't be had.
// One small HTTPS server on loopback answers the requests of the app's own request classes from
// what it receives, with the test account of account.json beside this folder: OpenID discovery,
// authorize (a plain page that redirects to the app's redirect URI with a code), token (code with
// PKCE, refresh), user info, the vehicles list and vehicle images. Tokens are issued for the codes
// it handed out and checked on each call; an unknown or expired token gets the backend's error.
// The app's URLs stay as the app gives them: the host's part (stubs/start) starts this server and,
// as a device's network would, routes the backend's host names to it through a loopback proxy
// (the JVM's default ProxySelector) and trusts its test certificate (the JVM's trust store).
// The consent texts (the legal documents) are served from consent-texts/<language>/<document>.html
// beside this folder, at the consent service's path. The vehicle data paths are VehicleDataStandIn's; the BLE-ident
// DDA data of the account's vehicles is answered from account.json's "bleIdent" (a vehicle it doesn't
// list, the Passat, is refused). The host's network can be made to lose the backend (reachable).
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

object BackendStandIn {
    private class Grant(val clientId: String, val redirectUri: String, val challenge: String?, val nonce: String?, val scope: String)

    val account: JsonObject = Json.parseToJsonElement(accountFile().readText()).jsonObject
    val hosts: Set<String> = account.getValue("hosts").jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val user = account.getValue("user").jsonObject
    private val vehicles = account.getValue("vehicles").jsonArray.map { it.jsonObject }
    private val accessTokenSeconds = account.getValue("accessTokenSeconds").jsonPrimitive.long

    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val signingKey = UUID.randomUUID().toString().toByteArray()
    private var started = false
    private val loopback = "localhost"
    // The pictures' own server, as a content network would be: addressed directly, not by the backend's host names.
    private var imagesBase = ""

    /** Starts the server, the proxy and the trust once per JVM; later calls do nothing. */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("Backend stand-in CA").build()
        val serverCertificate = HeldCertificate.Builder().commonName(hosts.first())
            .apply { (hosts + loopback).forEach { addSubjectAlternativeName(it) } }.signedBy(root).build()
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(
            HandshakeCertificates.Builder().heldCertificate(serverCertificate, root.certificate).build().sslContext(),
        )
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        imagesBase = "https://$loopback:${server.address.port}"
        trust(root)
        routeHosts(startProxy(server.address.port))
    }

    /** Makes every access token issued so far expire now, as time passing would. */
    fun expireAccessTokens() = accessTokens.replaceAll { _, _ -> 0L }

    /** Ends every sign-in session: their refresh tokens are refused from now on. */
    fun endSessions() = refreshTokens.clear()

    // The host network's open connections to the server.
    private val tunnels = ConcurrentHashMap.newKeySet<Socket>()

    /** Whether the host's network reaches the backend: while not, it refuses the connections and drops the open ones. */
    @Volatile
    var reachable = true
        set(value) {
            field = value
            if (!value) tunnels.forEach { runCatching { it.close() } }
        }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':') ?: hosts.first()
        when {
            path.endsWith("/openid-configuration") -> json(exchange, 200, discovery("https://$host" + path.removeSuffix("/openid-configuration")))
            path.endsWith("/authorize") -> authorize(exchange)
            path.endsWith("/token") && exchange.requestMethod == "POST" -> token(exchange)
            path.endsWith("/revoke") && exchange.requestMethod == "POST" -> revoke(exchange)
            path.endsWith("/jwks") -> json(exchange, 200, buildJsonObject { put("keys", JsonArray(emptyList())) })
            path.endsWith("/userinfo") -> if (signedIn(exchange)) json(exchange, 200, user) else
                json(exchange, 401, buildJsonObject { put("error", "invalid_token") }, "WWW-Authenticate" to "Bearer error=\"invalid_token\"")
            path.endsWith("/vehicles") -> withToken(exchange) {
                json(exchange, 200, buildJsonObject { put("data", JsonArray(vehicles.map { vehicle -> JsonObject(vehicle - "colour") })) })
            }
            path.contains("/cs/bleident/v1/devices/") && path.endsWith("/ddadata") -> withToken(exchange) { ddaData(exchange, path) }
            path.endsWith(".png") && path.contains("/vehicle-images/") -> vehicleImage(exchange, path)
            path.contains("/vehicle-images/") -> withToken(exchange) { vehicleImages(exchange, path) }
            path.startsWith("/consent/v1/texts/") && path.endsWith("/latest/html") -> consentText(exchange, path)
            VehicleDataStandIn.handles(path) -> withToken(exchange) {
                val (status, body) = VehicleDataStandIn.answer(exchange.requestMethod, path, exchange.requestURI.rawQuery)
                if (body == null) exchange.sendResponseHeaders(status, -1) else json(exchange, status, body)
            }
            else -> bffError(exchange, 404, 9999, "No such resource: $path")
        }
    }

    private fun discovery(base: String) = buildJsonObject {
        put("issuer", base)
        put("authorization_endpoint", "$base/authorize")
        put("token_endpoint", "$base/token")
        put("userinfo_endpoint", "$base/userinfo")
        put("revocation_endpoint", "$base/revoke")
        put("jwks_uri", "$base/jwks")
        put("scopes_supported", strings("openid", "profile", "email", "offline_access"))
        put("response_types_supported", strings("code"))
        put("grant_types_supported", strings("authorization_code", "refresh_token"))
        put("subject_types_supported", strings("public"))
        put("id_token_signing_alg_values_supported", strings("HS256"))
        put("code_challenge_methods_supported", strings("S256"))
    }

    // The sign-in page itself: the test account signs in at once, and the page sends the browser
    // on to the app's redirect URI with a code for this request.
    private fun authorize(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val clientId = query["client_id"]
        val redirectUri = query["redirect_uri"]
        if (clientId.isNullOrBlank() || redirectUri.isNullOrBlank() || query["response_type"] != "code") {
            return page(exchange, 400, "Invalid authorization request.")
        }
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(clientId, redirectUri, query["code_challenge"], query["nonce"], query["scope"] ?: "openid")
        val state = query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") } ?: ""
        exchange.responseHeaders.add("Location", "$redirectUri?code=$code$state")
        page(exchange, 302, "Signed in.")
    }

    private fun token(exchange: HttpExchange) {
        val body = form(exchange.requestBody.readBytes().decodeToString())
        val grant = when (body["grant_type"]) {
            "authorization_code" -> codes.remove(body["code"] ?: "")?.takeIf { grant ->
                grant.redirectUri == body["redirect_uri"] && (grant.challenge == null || grant.challenge == s256(body["code_verifier"] ?: ""))
            }
            "refresh_token" -> refreshTokens[body["refresh_token"] ?: ""]
            else -> null
        } ?: return json(exchange, 400, buildJsonObject {
            put("error", "invalid_grant")
            put("error_description", "The grant is unknown, used or expired.")
        })
        val refreshToken = body["refresh_token"]?.takeIf { body["grant_type"] == "refresh_token" } ?: UUID.randomUUID().toString()
        refreshTokens[refreshToken] = grant
        val now = System.currentTimeMillis() / 1000
        val accessToken = jwt(buildJsonObject {
            put("sub", user.getValue("sub")); put("aud", grant.clientId); put("scope", grant.scope)
            put("iat", now); put("exp", now + accessTokenSeconds); put("jti", UUID.randomUUID().toString())
        })
        accessTokens[accessToken] = (now + accessTokenSeconds) * 1000
        json(exchange, 200, buildJsonObject {
            put("access_token", accessToken)
            put("token_type", "bearer")
            put("expires_in", accessTokenSeconds)
            put("refresh_token", refreshToken)
            put("scope", grant.scope)
            put("id_token", jwt(buildJsonObject {
                put("iss", "https://${hosts.first()}/auth/v1/idk/oidc"); put("sub", user.getValue("sub")); put("aud", grant.clientId)
                put("iat", now); put("exp", now + accessTokenSeconds); grant.nonce?.let { put("nonce", it) }
                put("name", user.getValue("name")); put("email", user.getValue("email"))
            }))
        })
    }

    private fun revoke(exchange: HttpExchange) {
        val token = form(exchange.requestBody.readBytes().decodeToString())["token"] ?: ""
        refreshTokens.remove(token)
        accessTokens.remove(token)
        json(exchange, 200, JsonObject(emptyMap()))
    }

    private fun vehicleImages(exchange: HttpExchange, path: String) {
        val vin = path.substringAfter("/vehicle-images/").trim('/')
        if (vehicles.none { it.getValue("vin").jsonPrimitive.content == vin }) return bffError(exchange, 404, 4004, "Unknown vehicle $vin")
        json(exchange, 200, buildJsonObject {
            put("data", buildJsonArray {
                add(buildJsonObject { put("key", "car_34view"); put("url", "$imagesBase${path.trimEnd('/')}/car_34view.png") })
            })
        })
    }

    // The BLE-ident DDA data of one of the account's vehicles: its public key, and the transceiver
    // secret and beacon that account.json's "bleIdent" gives it.
    private fun ddaData(exchange: HttpExchange, path: String) {
        val vin = path.substringAfter("/vehicles/").substringBefore('/')
        val vehicle = vehicles.firstOrNull { it.getValue("vin").jsonPrimitive.content == vin }
        val ident = account["bleIdent"]?.jsonObject?.get(vin)?.jsonObject
        if (vehicle == null || ident == null) return bffError(exchange, 404, 4004, "Unknown vehicle $vin")
        json(exchange, 200, buildJsonObject {
            put("ddaData", buildJsonObject {
                put("bleUuid", buildJsonObject { put("major", ident.getValue("major")); put("minor", ident.getValue("minor")) })
                put("ddaPublicKey", vehicle.getValue("key"))
                put("symmetricTransceiverSecret", ident.getValue("sts"))
            })
        })
    }

    // A legal document of the consent service, /consent/v1/texts/<language>/<document>/latest/html, from its file.
    private fun consentText(exchange: HttpExchange, path: String) {
        val (language, document) = path.removePrefix("/consent/v1/texts/").removeSuffix("/latest/html").split('/').let { it.first() to it.last() }
        val file = File(accountFile().parentFile, "consent-texts/$language/$document.html")
        if (!file.isFile || listOf(language, document).any { it.isEmpty() || it.contains("..") }) return page(exchange, 404, "No such text.")
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        send(exchange, 200, file.readBytes())
    }

    // One solid picture in the vehicle's colour.
    private fun vehicleImage(exchange: HttpExchange, path: String) {
        val vin = path.substringAfter("/vehicle-images/").substringBefore('/')
        val vehicle = vehicles.firstOrNull { it.getValue("vin").jsonPrimitive.content == vin }
            ?: return bffError(exchange, 404, 4004, "Unknown vehicle $vin")
        val image = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.decode(vehicle.getValue("colour").jsonPrimitive.content); fillRect(0, 0, 320, 180) }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.responseHeaders.add("Cache-Control", "max-age=86400")
        send(exchange, 200, png)
    }

    private fun signedIn(exchange: HttpExchange): Boolean {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: return false
        return (accessTokens[token] ?: 0L) > System.currentTimeMillis()
    }

    private fun withToken(exchange: HttpExchange, answer: () -> Unit) =
        if (signedIn(exchange)) answer() else bffError(exchange, 401, 4001, "The access token is missing, unknown or expired.")

    private fun bffError(exchange: HttpExchange, status: Int, code: Int, message: String) = json(exchange, status, buildJsonObject {
        put("error", buildJsonObject { put("code", code); put("group", code / 1000); put("message", message); put("retry", false) })
    })

    private fun json(exchange: HttpExchange, status: Int, body: JsonElement, vararg headers: Pair<String, String>) {
        headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        send(exchange, status, body.toString().toByteArray())
    }

    private fun page(exchange: HttpExchange, status: Int, text: String) {
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        send(exchange, status, "<html><body><p>$text</p></body></html>".toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val content = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return content + "." + encoder.encodeToString(mac.doFinal(content.toByteArray()))
    }

    private fun s256(verifier: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun strings(vararg values: String) = JsonArray(values.map { JsonPrimitive(it) })

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    // The host's network: CONNECT requests for the backend's host names are tunnelled to the server.
    private fun startProxy(serverPort: Int): InetSocketAddress {
        val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        daemon("backend-proxy") {
            while (true) {
                val client = proxy.accept()
                daemon("backend-proxy-tunnel") { tunnel(client, serverPort) }
            }
        }
        return InetSocketAddress(InetAddress.getLoopbackAddress(), proxy.localPort)
    }

    private fun tunnel(client: Socket, serverPort: Int) = try {
        tunnels += client
        tunnelTo(client, serverPort)
    } finally {
        tunnels -= client
    }

    private fun tunnelTo(client: Socket, serverPort: Int) {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return client.close())
        val target = head.lineSequence().first().split(' ').getOrNull(1)?.substringBefore(':')
        if (!head.startsWith("CONNECT ") || target !in hosts || !reachable) {
            client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return client.close()
        }
        val server = Socket(InetAddress.getLoopbackAddress(), serverPort)
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        daemon("backend-proxy-up") { pipe(input, server.getOutputStream(), server) }
        pipe(server.getInputStream(), client.getOutputStream(), client)
    }

    private fun pipe(from: InputStream, to: OutputStream, closing: Socket) {
        runCatching { from.copyTo(to) }
        runCatching { closing.close() }
    }

    private fun routeHosts(proxy: InetSocketAddress) {
        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host in hosts) listOf(Proxy(Proxy.Type.HTTP, proxy)) else previous?.select(uri) ?: listOf(Proxy.NO_PROXY)

            override fun connectFailed(uri: URI, address: SocketAddress, failure: java.io.IOException) = Unit
        })
    }

    // The test certificate's authority becomes the JVM's trust store, as a device's would hold it.
    private fun trust(root: HeldCertificate) {
        val file = File.createTempFile("backend-stand-in", ".p12").apply { deleteOnExit() }
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend-stand-in", root.certificate) }
        file.outputStream().use { store.store(it, "stand-in".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
    }

    private fun daemon(name: String, body: () -> Unit) = Thread(body, name).apply { isDaemon = true; start() }

    private fun accountFile(): File = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
        .map { File(it, "stubs/backend/account.json") }.first { it.exists() }
}
