// Replacement for the FastVPN admin API (a server that can't be had): a real local server over okhttp's
// mockwebserver, answering from stubs/server/admin-data.json, each answer wrapped as AdminInterceptor expects.
package adminapi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class AdminApiServer(dataFile: File = File("stubs/server/admin-data.json")) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject

    val server = MockWebServer()

    // A test puts its own answer for a path here, e.g. "mm/fenvenia/" to a 403
    val overrides = ConcurrentHashMap<String, MockResponse>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /** Starts on this machine and returns the url that the app's setting takes. */
    fun start(): String {
        server.start()
        return server.url("/").toString()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        overrides[path]?.let { return it }
        val body: JsonElement = when (path) {
            "mm/asudkoi/" -> JsonObject().apply { add("configura", data["servers"]) }
            "mm/fenvenia/" -> accounts(url.queryParameter("for"))
            "mm/admin/" -> JsonObject().apply { add("azimuth", JsonArray().apply { add(data["adConfig"]) }) }
            "mm/jungaa/" -> data["ipInfo"]
            "mm/ha/" -> data["upgrade"]
            "mm/pot/" -> data["notice"]
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("break", data["break"].asString).setBody(wrap(body.toString()))
    }

    // "for" is the selected country code as the char codes of its letters; none means every account
    private fun accounts(forCodes: String?) = JsonArray().apply {
        data["accounts"].asJsonArray
            .filter { forCodes == null || it.asJsonObject["resp"].asString.map { c -> c.code }.joinToString("") == forCodes }
            .forEach { add(it) }
    }

    companion object {
        /** {"data": x}: x is the Base64 of the JSON with one extra character at index 3. */
        fun wrap(json: String): String {
            val encoded = Base64.getEncoder().encodeToString(json.toByteArray())
            return JsonObject().apply { addProperty("data", encoded.substring(0, 3) + "x" + encoded.substring(3)) }.toString()
        }
    }
}
