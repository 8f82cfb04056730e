/*
 * Builds one dependency for the activity on demand, chosen by kind. Kind 0 returns the
 * application's database. Kind 1 builds a price-sync repository over a new HTTP client. Any other
 * value returns a text recognizer helper. Kinds other than 0 create new objects on every call.
 */
package app.screens

import app.http.interceptor.RetryInterceptor
import app.network.PricesApi
import app.receipt.TextRecognizerHelper
import app.sync.PriceSyncRepository
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class DependencyProvider(val activity: MainActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return (activity.application as GarvoTixApplication).database
            }

            1 -> {
                val dao = activity.database.priceDao()
                val retry = RetryInterceptor()
                // The retry interceptor is capped at a single attempt.
                retry.maxAttempts = 1
                val builder = OkHttpClient.Builder()
                // The timeouts are 15 seconds to connect and 20 seconds each for write and read,
                // all checked by the builder before they are stored.
                builder.connectTimeout(15L, TimeUnit.SECONDS)
                builder.writeTimeout(20L, TimeUnit.SECONDS)
                builder.readTimeout(20L, TimeUnit.SECONDS)
                builder.addInterceptor(retry)
                val client = builder.build()
                val json = Json { ignoreUnknownKeys = true }
                val api = PricesApi(client, json, (activity.application as GarvoTixApplication).pricesApiUrl)
                // The repository combines the price DAO, the API and the shopping-list DAO, both
                // DAOs coming from activity.database.
                return PriceSyncRepository(dao, api, activity.database.shoppingListDao())
            }

            else -> {
                return TextRecognizerHelper(activity)
            }
        }
    }
}
