/*
 * The price server's API: submitPrice POSTs one price as JSON to <baseUrl>prices. A failed call or
 * an answer other than 2xx throws IOException.
 */
package app.network

import L1.PriceDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PricesApi(private val client: OkHttpClient, private val json: Json, private val baseUrl: String) {

    suspend fun submitPrice(price: PriceDto) = withContext(Dispatchers.IO) {
        val body = json.encodeToString(PriceDto.serializer(), price).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(baseUrl + "prices").post(body).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        }
    }
}
