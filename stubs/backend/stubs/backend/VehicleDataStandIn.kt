// Part of the backend stand-in (see BackendStandIn): the connected-vehicle data endpoints that the
// app's vehicle requests call, answered from each test vehicle's state in vehicle-data.json (beside
// account.json) and from what earlier requests changed. Capturing the parking position is an
// action: the first POST leaves a pending request "in_progress" and answers 204; the car has
// captured it once the pending requests were read, which then report it "successful" (once),
// and later POSTs answer the position.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object VehicleDataStandIn {
    private class Pending(val id: String, val capability: String, val operation: String, val method: String, var status: String)

    private val paths = Regex(".*/(v\\d)/(vehicles|vehiclesoftware|alerts)/([A-Z0-9]+)(/[a-z]+)?")
    private val vehicles: JsonObject by lazy {
        Json.parseToJsonElement(generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/vehicle-data.json") }.first { it.isFile }.readText()).jsonObject
    }
    private val pending = ConcurrentHashMap<String, MutableList<Pending>>()
    private val captured = ConcurrentHashMap.newKeySet<String>()
    private val capturedAt = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString()

    fun handles(path: String) = paths.matches(path)

    /** The status and JSON body (null for none) of the answer to one request. */
    fun answer(method: String, path: String, query: String?): Pair<Int, JsonElement?> {
        val (_, kind, vin, tail) = paths.matchEntire(path)!!.destructured
        val vehicle = vehicles[vin]?.jsonObject ?: return 404 to error(4004, "Unknown vehicle $vin")
        return when ("$kind$tail") {
            "vehicles/capabilities" -> 200 to capabilities(vin, vehicle)
            "vehicles/selectivestatus" -> 207 to selectiveStatus(vehicle, query.orEmpty().substringAfter("jobs=").replace("%2C", ",").split(","))
            "vehicles/pendingrequests" -> 200 to pendingRequests(vin)
            "vehicles/parkingposition" -> if (method == "POST") parkingPosition(vin, vehicle) else 405 to error(4005, "Method not allowed")
            "vehiclesoftware/versions" -> 200 to software(vehicle)
            "alerts/speedalerts" -> 200 to buildJsonObject {
                put("data", buildJsonArray { vehicle.number("speedAlertLimit_kmph")?.let { add(buildJsonObject { put("id", 1); put("allowedSpeedLimit_kmph", it) }) } })
            }
            else -> 404 to error(9999, "No such resource: $path")
        }
    }

    private fun capabilities(vin: String, vehicle: JsonObject) = buildJsonObject {
        put("vin", vin)
        put("capabilities", buildJsonObject {
            vehicle.getValue("capabilities").jsonArray.forEach { id ->
                put(id.jsonPrimitive.content, buildJsonObject {
                    put("id", id); put("expirationDate", JsonNull); put("userDisablingAllowed", false)
                    put("operations", JsonObject(emptyMap())); put("isEnabled", true); put("status", JsonArray(emptyList()))
                })
            }
        })
    }

    // One section for each job asked for that the vehicle offers, each value as the backend wraps it.
    private fun selectiveStatus(vehicle: JsonObject, jobs: List<String>) = buildJsonObject {
        val offered = vehicle.getValue("capabilities").jsonArray.map { it.jsonPrimitive.content }
        fun value(body: JsonObject) = buildJsonObject { put("value", JsonObject(body + ("carCapturedTimestamp" to JsonPrimitive(capturedAt)))) }
        jobs.filter { it in offered }.forEach { job ->
            when (job) {
                "access" -> put(job, buildJsonObject {
                    put("accessStatus", value(buildJsonObject {
                        put("overallStatus", if (vehicle.getValue("locked").jsonPrimitive.content == "true") "safe" else "unsafe")
                        put("doors", buildJsonArray {
                            vehicle.getValue("doors").jsonObject.forEach { (name, state) ->
                                add(buildJsonObject { put("name", name); put("status", buildJsonArray { add(if (vehicle.getValue("locked").jsonPrimitive.content == "true") "locked" else "unlocked"); add(state) }) })
                            }
                        })
                    }))
                })
                "measurements" -> put(job, buildJsonObject {
                    put("odometerStatus", value(buildJsonObject { put("odometer", vehicle["odometer_km"]!!) }))
                    put("fuelLevelStatus", value(buildJsonObject {
                        put("currentFuelLevel_pct", vehicle["fuelLevel_pct"]!!); put("currentCngLevel_pct", JsonNull); put("currentSOC_pct", vehicle["soc_pct"]!!)
                        put("primaryEngineType", vehicle["engine"]!!); put("secondaryEngineType", JsonNull); put("carType", vehicle["carType"]!!)
                    }))
                })
                "vehicleLights" -> put(job, buildJsonObject {
                    put("lightsStatus", value(buildJsonObject {
                        put("lights", buildJsonArray { vehicle.getValue("lights").jsonObject.forEach { (name, state) -> add(buildJsonObject { put("name", name); put("status", state) }) } })
                    }))
                })
                "vehicleHealthInspection" -> put(job, buildJsonObject {
                    put("maintenanceStatus", value(buildJsonObject {
                        put("mileage_km", vehicle["odometer_km"]!!)
                        listOf("inspectionDue_km", "inspectionDue_days", "oilServiceDue_km", "oilServiceDue_days").forEach { put(it, vehicle[it]!!) }
                    }))
                })
                "oilLevelStatus" -> put("oilLevel", buildJsonObject { put("oilLevelStatus", value(buildJsonObject { put("value", vehicle["oilLevelOk"]!!) })) })
                "charging" -> put(job, buildJsonObject {
                    put("batteryStatus", value(buildJsonObject {
                        put("currentSOC_pct", vehicle["soc_pct"]!!); put("cruisingRangeElectric_km", vehicle["range_km"]!!); put("navigationTargetSOC_pct", JsonNull)
                    }))
                })
            }
        }
    }

    // Reading the list is the car reporting back: what was in progress is done from now on, and
    // what was reported done has left the list.
    private fun pendingRequests(vin: String): JsonObject {
        val requests = pending.getOrPut(vin) { mutableListOf() }
        synchronized(requests) {
            val answer = buildJsonObject {
                put("data", buildJsonArray {
                    requests.forEach { request ->
                        add(buildJsonObject {
                            put("id", request.id); put("capability", request.capability); put("operation", request.operation)
                            put("httpMethod", request.method); put("status", request.status); put("queuedOperation", JsonNull); put("path", JsonNull)
                        })
                    }
                })
            }
            requests.removeAll { it.status == "successful" }
            requests.filter { it.status == "in_progress" }.forEach { it.status = "successful"; captured += vin }
            return answer
        }
    }

    private fun parkingPosition(vin: String, vehicle: JsonObject): Pair<Int, JsonElement?> {
        if (vin in captured) return 200 to buildJsonObject {
            put("data", JsonObject(vehicle.getValue("position").jsonObject + ("carCapturedTimestamp" to JsonPrimitive(capturedAt))))
        }
        val requests = pending.getOrPut(vin) { mutableListOf() }
        synchronized(requests) {
            if (requests.none { it.capability == "parkingPosition" }) {
                requests += Pending(UUID.randomUUID().toString(), "parkingPosition", "status", "POST", "in_progress")
            }
        }
        return 204 to null
    }

    private fun software(vehicle: JsonObject): JsonObject {
        val software = vehicle.getValue("software").jsonObject
        val available = software["available"]?.takeIf { it != JsonNull }
        return buildJsonObject {
            put("status", if (available == null) "successful" else "available")
            put("installedVersion", buildJsonObject { put("versionNumber", software.getValue("current")) })
            available?.let {
                put("availableVersion", buildJsonObject {
                    put("releaseNotes", buildJsonObject { put("items", buildJsonArray { add(buildJsonObject { put("type", "title"); put("text", it) }) }) })
                })
            }
        }
    }

    private fun JsonObject.number(key: String) = this[key]?.takeIf { it != JsonNull }?.jsonPrimitive

    private fun error(code: Int, message: String) = buildJsonObject {
        put("error", buildJsonObject { put("code", code); put("group", code / 1000); put("info", JsonNull); put("message", message); put("retry", false) })
    }
}
