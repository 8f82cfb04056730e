/*
 * Builds one dependency for the activity on demand, chosen by kind. Kind 0 returns the
 * application's database. Kind 1 builds a price-sync repository over a new HTTP client. Any other
 * value returns a text recognizer helper. Kinds other than 0 create new objects on every call.
 */
package app.screens

import app.http.HttpTimeoutConfig
import app.http.PricesHttpClient
import app.http.interceptor.RetryInterceptor
import app.http.util.DurationChecks
import app.network.JsonConfigurator
import app.network.PricesApi
import app.receipt.TextRecognizerHelper
import app.support.createJson
import app.sync.PriceSyncRepository
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import java.util.concurrent.TimeUnit

class DependencyProvider(val activity: MainActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return (activity.application as GarvoTixApplication).database as Any
            }

            1 -> {
                val dao = (activity.repository).priceDao()
                val retry = RetryInterceptor()
                // The retry interceptor is capped at a single attempt.
                retry.maxAttempts = 1
                val cfg = HttpTimeoutConfig()
                val unit = TimeUnit.SECONDS
                // The timeouts are 15 seconds to connect and 20 seconds each for write and read,
                // all passed through checkDuration before they are stored.
                cfg.connectTimeout = DurationChecks.checkDuration(15L, unit)
                cfg.writeTimeout = DurationChecks.checkDuration(20L, unit)
                cfg.readTimeout = DurationChecks.checkDuration(20L, unit)
                cfg.interceptors.add(retry)
                val client = PricesHttpClient(cfg)
                val json = createJson(JsonConfigurator.primary)
                val api = PricesApi(client, json)
                // The repository combines the price DAO, the API and the shopping-list DAO, both
                // DAOs coming from activity.repository.
                return PriceSyncRepository(dao, api, activity.repository.shoppingListDao())
            }

            else -> {
                return TextRecognizerHelper(activity)
            }
        }
    }
}
