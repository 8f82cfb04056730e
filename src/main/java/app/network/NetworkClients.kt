/*
 * Holds the HTTP client and the serial format used for network calls. The no-argument constructor
 * builds defaults, and the other takes ready-made instances.
 */
package app.network

import kotlinx.serialization.json.Json

import L1.UpdateInfoDto
import kotlinx.serialization.SerializationException
import kotlinx.serialization.StringFormat

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

import java.util.concurrent.TimeUnit

class NetworkClients {
    val httpClient: OkHttpClient
    val format: StringFormat

    constructor() {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Connect and read timeouts are both 5 seconds, and they are set on the builder before it
        // is turned into the client.
        builder.connectTimeout(5L, unit)
        builder.readTimeout(5L, unit)
        httpClient = builder.build()
        format = Json { ignoreUnknownKeys = true }
    }

    constructor(httpClient: OkHttpClient, format: StringFormat) {
        this.httpClient = httpClient
        this.format = format
    }

    /** GETs the update manifest at [url]; null when the call fails, the answer is not 2xx or not one. */
    fun fetchUpdateInfo(url: String): UpdateInfoDto? = try {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) null
            else format.decodeFromString(UpdateInfoDto.serializer(), response.body!!.string())
        }
    } catch (e: IOException) {
        null
    } catch (e: SerializationException) {
        null
    }
}
