/*
 * Sends a request again when it fails with an I/O error, up to maxAttempts tries in all; the last
 * failure is thrown.
 */
package app.http.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    var maxAttempts = 3

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= maxAttempts) throw e
                attempt++
            }
        }
    }
}
