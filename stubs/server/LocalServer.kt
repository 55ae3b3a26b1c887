// Stand-in for the app's servers (forecast, elevation, moon phase; others add theirs with route()): one small HTTP
// server on localhost whose answers are computed from each request. start() points the app's clients at it.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/** One request: method, path, decoded query parameters, body text and headers (names in lower case). */
class Request(val method: String, val path: String, val query: Map<String, String>, val body: String, val headers: Map<String, String> = emptyMap())

/** An answer: status code and JSON value (maps, lists, strings, numbers, booleans, null). */
class Answer(val status: Int, val json: Any?)

object LocalServer {
    private val routes = LinkedHashMap<String, (Request) -> Answer>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var server: HttpServer? = null

    /** Answers requests whose path starts with [prefix]; the longest matching prefix wins. */
    fun route(prefix: String, handler: (Request) -> Answer) {
        routes[prefix] = handler
    }

    /** Starts once (port 0 picks a free one) and sets the "barometer.server" property; returns the base URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).also {
            it.createContext("/") { exchange -> serve(exchange) }
            it.start()
            server = it
        }
        val url = "http://localhost:${running.address.port}"
        System.setProperty(Jc.SERVER_PROPERTY, url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(Jc.SERVER_PROPERTY)
    }

    fun parseJson(text: String): Any? = json.fromJson(text)

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            val uri = exchange.requestURI
            val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val request = Request(exchange.requestMethod, uri.path, query, body, headers)
            val handler = routes.entries.filter { uri.path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
            handler?.invoke(request) ?: Answer(404, mapOf("error" to "no route for ${uri.path}"))
        } catch (e: Exception) {
            Answer(400, mapOf("error" to (e.message ?: e.toString())))
        }
        val bytes = json.toJson(answer.json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    init {
        route("/weatherapi/locationforecast/2.0/") { forecast(it) }
        route("/api/v1/lookup") { elevation(it) }
        route("/api/v2/studio/moon-phase") { moonPhase(it) }
        AccountServer.install()
        RecommendationServer.install()
    }

    private fun Request.coordinate(name: String): Double =
        query[name]?.toDoubleOrNull() ?: throw IllegalArgumentException("missing $name")

    /** Ground height in metres: a smooth made-up relief over latitude and longitude, sea level where it dips below. */
    fun elevationAt(latitude: Double, longitude: Double): Double =
        maxOf(0.0, 600.0 + 500.0 * sin(latitude * 0.7) * cos(longitude * 0.9) + 120.0 * sin(latitude * 5.0 + longitude * 3.0))

    /** Sea-level pressure in hPa at a place and time: 1013 with a slow travelling wave. */
    fun pressureAt(latitude: Double, longitude: Double, millis: Long): Double {
        val days = millis / 86_400_000.0
        return 1013.0 + 9.0 * sin(2 * PI * days / 4.0 + longitude / 20.0) + 3.0 * cos(latitude / 10.0)
    }

    /** Air temperature in °C: colder away from the equator and at night (peak at 14:00 UTC plus longitude). */
    fun temperatureAt(latitude: Double, longitude: Double, millis: Long): Double {
        val hour = (millis / 3_600_000.0 + longitude / 15.0) % 24.0
        return 27.0 - 0.4 * abs(latitude) + 5.0 * cos(2 * PI * (hour - 14.0) / 24.0)
    }

    /** The met.no locationforecast "complete" answer: 48 hourly steps from the current hour. */
    private fun forecast(request: Request): Answer {
        val lat = request.coordinate("lat")
        val lon = request.coordinate("lon")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start = (System.currentTimeMillis() / 3_600_000L) * 3_600_000L
        val steps = (0 until 48).map { i ->
            val time = start + i * 3_600_000L
            val pressure = pressureAt(lat, lon, time)
            val temperature = temperatureAt(lat, lon, time)
            val humidity = 60.0 + 30.0 * sin(time / 3_600_000.0 / 7.0)
            val cloud = (humidity - 40.0) * 2.0
            val symbol = when {
                cloud > 90 -> "rain"
                cloud > 50 -> "cloudy"
                cloud > 20 -> "partlycloudy_day"
                else -> "clearsky_day"
            }
            val details = mapOf(
                "air_pressure_at_sea_level" to round1(pressure),
                "air_temperature" to round1(temperature),
                "cloud_area_fraction" to round1(cloud.coerceIn(0.0, 100.0)),
                "cloud_area_fraction_high" to round1((cloud / 2).coerceIn(0.0, 100.0)),
                "cloud_area_fraction_low" to round1((cloud / 3).coerceIn(0.0, 100.0)),
                "cloud_area_fraction_medium" to round1((cloud / 4).coerceIn(0.0, 100.0)),
                "dew_point_temperature" to round1(temperature - (100 - humidity) / 5),
                "fog_area_fraction" to 0.0,
                "relative_humidity" to round1(humidity),
                "ultraviolet_index_clear_sky" to round1(maxOf(0.0, (temperature - 10) / 4)),
                "wind_from_direction" to round1((lon * 7 + i * 5).mod(360.0)),
                "wind_speed" to round1(3.0 + 2.0 * sin(i / 5.0))
            )
            val data = linkedMapOf<String, Any?>("instant" to mapOf("details" to details))
            data["next_1_hours"] = mapOf(
                "summary" to mapOf("symbol_code" to symbol),
                "details" to mapOf("precipitation_amount" to round1(if (cloud > 90) (cloud - 90) / 5 else 0.0))
            )
            data["next_12_hours"] = mapOf("summary" to mapOf("symbol_code" to symbol))
            mapOf("time" to format.format(Date(time)), "data" to data)
        }
        return Answer(200, mapOf(
            "type" to "Feature",
            "geometry" to mapOf("type" to "Point", "coordinates" to listOf(lon, lat, elevationAt(lat, lon))),
            "properties" to mapOf("timeseries" to steps)
        ))
    }

    /** "locations" is "lat,lon" or several joined with '|'. */
    private fun elevation(request: Request): Answer {
        val locations = request.query["locations"] ?: throw IllegalArgumentException("missing locations")
        val results = locations.split('|').map { point ->
            val (lat, lon) = point.split(',').map { it.trim().toDouble() }
            mapOf("latitude" to lat, "longitude" to lon, "elevation" to round1(elevationAt(lat, lon)))
        }
        return Answer(200, mapOf("results" to results))
    }

    /** The moon's age in days on [date] (yyyy-MM-dd, noon UTC), from the new moon of 2000-01-06 18:14 UTC. */
    fun moonAge(date: String): Double {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val days = (format.parse("$date 12:00")!!.time - format.parse("2000-01-06 18:14")!!.time) / 86_400_000.0
        val synodic = 29.530588853
        return days - floor(days / synodic) * synodic
    }

    /** Answers with the URL of the phase image for the observer's date. */
    private fun moonPhase(request: Request): Answer {
        @Suppress("UNCHECKED_CAST")
        val body = parseJson(request.body) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val observer = body["observer"] as Map<String, Any?>
        val date = observer["date"] as String
        val age = moonAge(date)
        val names = listOf("new", "waxing-crescent", "first-quarter", "waxing-gibbous", "full", "waning-gibbous", "last-quarter", "waning-crescent")
        val phase = names[((age / 29.530588853 * 8) + 0.5).toInt() % 8]
        val base = System.getProperty(Jc.SERVER_PROPERTY) ?: "http://localhost"
        return Answer(200, mapOf("data" to mapOf("imageUrl" to "$base/moon/$phase.png?date=$date&age=${round1(age)}")))
    }

    private fun round1(value: Double) = Math.round(value * 10) / 10.0
}

/** Runs the server on the port given as first argument (default 8080) until the process ends. */
fun main(args: Array<String>) {
    println(LocalServer.start(args.firstOrNull()?.toInt() ?: 8080))
}
