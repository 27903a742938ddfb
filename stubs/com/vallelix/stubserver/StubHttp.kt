// Stand-in for the app's server (its API, auth and file hosts), which can't be had here: the plumbing
// of the local replacement. Reads one HTTP exchange into a StubRequest (path, query, form, JSON or
// multipart body, bearer token) and writes a StubResponse back.
package com.vallelix.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** One uploaded part of a multipart body. */
class StubPart(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, StandardCharsets.UTF_8)
}

class StubRequest(
    val method: String,
    /** Path without leading and trailing slashes, decoded. */
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    private val contentType: String = headers["content-type"].orEmpty()

    val segments: List<String> = if (path.isEmpty()) emptyList() else path.split("/")

    val bearerToken: String? =
        headers["authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    /** Fields of an urlencoded form body. */
    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(String(body, StandardCharsets.UTF_8)).mapValues { it.value.last() }
        } else {
            emptyMap()
        }
    }

    /** A JSON object body, or null when the body is no JSON object. */
    val json: JsonObject? by lazy {
        if (body.isEmpty() || contentType.startsWith("application/x-www-form-urlencoded") ||
            contentType.startsWith("multipart/")
        ) {
            null
        } else {
            runCatching { JsonParser.parseString(String(body, StandardCharsets.UTF_8)) }
                .getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
        }
    }

    val parts: List<StubPart> by lazy { parseMultipart() }

    fun q(name: String): String? = query[name]?.lastOrNull()

    fun qInt(name: String, default: Int): Int = q(name)?.toIntOrNull() ?: default

    fun qBool(name: String): Boolean? = q(name)?.lowercase()?.let { it == "true" || it == "1" }

    /** A comma-separated query value as a list; empty when absent. */
    fun qList(name: String): List<String> =
        q(name)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /** A value from the form, else from the JSON body. */
    fun field(name: String): String? =
        form[name] ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun parseMultipart(): List<StubPart> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
        val delimiter = "--$boundary".toByteArray(StandardCharsets.ISO_8859_1)
        val result = mutableListOf<StubPart>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var partStart = start + delimiter.size
            if (partStart + 1 < body.size && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) break
            partStart += 2 // CRLF after the delimiter
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) break
            val part = body.copyOfRange(partStart, maxOf(partStart, next - 2))
            val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(StandardCharsets.ISO_8859_1), 0)
            if (headerEnd >= 0) {
                val headerText = String(part, 0, headerEnd, StandardCharsets.UTF_8)
                val partHeaders = headerText.split("\r\n").mapNotNull { line ->
                    val i = line.indexOf(':')
                    if (i < 0) null else line.substring(0, i).trim().lowercase() to line.substring(i + 1).trim()
                }.toMap()
                val disposition = partHeaders["content-disposition"].orEmpty()
                val name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                result += StubPart(name, fileName, partHeaders["content-type"], part.copyOfRange(headerEnd + 4, part.size))
            }
            start = next
        }
        return result
    }

    companion object {
        fun from(exchange: HttpExchange): StubRequest {
            val uri = exchange.requestURI
            val path = URLDecoder.decode(uri.rawPath.orEmpty(), "UTF-8").trim('/')
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
            return StubRequest(
                exchange.requestMethod.uppercase(),
                path,
                parseQuery(uri.rawQuery.orEmpty()),
                headers,
                exchange.requestBody.readBytes(),
            )
        }

        fun parseQuery(raw: String): Map<String, List<String>> {
            val result = LinkedHashMap<String, MutableList<String>>()
            raw.split("&").filter { it.isNotEmpty() }.forEach { pair ->
                val i = pair.indexOf('=')
                val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val value = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                result.getOrPut(key) { mutableListOf() } += value
            }
            return result
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - pattern.size) {
                for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

class StubResponse(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(element: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
            StubResponse(status, element.toString().toByteArray(StandardCharsets.UTF_8), "application/json; charset=utf-8", headers)

        fun noContent() = StubResponse(204, ByteArray(0), "application/json; charset=utf-8")

        /** The API's error answer: its code (a number, as ApiError.Code reads it) and a message. */
        fun error(status: Int, message: String, code: Int = status) = json(
            JsonObject().apply {
                addProperty("code", code)
                addProperty("friendlyMessage", message)
            },
            status,
        )

        /** The OAuth error answer of the auth endpoints, with [headers] such as Retry-After. */
        fun oauthError(status: Int, error: String, description: String, headers: Map<String, String> = emptyMap()) = json(
            JsonObject().apply {
                addProperty("error", error)
                addProperty("error_description", description)
            },
            status,
            headers,
        )
    }
}

/** Thrown by a handler to answer with an API error. */
class StubError(val status: Int, message: String) : RuntimeException(message)
