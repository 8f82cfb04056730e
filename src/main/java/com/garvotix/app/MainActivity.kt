/*
 * Hosts the app's Compose UI: on creation it enables edge-to-edge drawing and passes the price
 * sync repository and the database to AppScaffold. The database, repository, text recognizer and
 * price parser are all built lazily on first use, so their declaration order does not matter.
 */
package com.garvotix.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.receipt.PriceParser
import app.receipt.TextRecognizerHelper
import app.screens.AppScaffold
import app.screens.DependencyProvider
import app.screens.NewInstanceLambda
import app.sync.PriceSyncRepository
import banner.InAppBannerComposables
import com.garvotix.app.data.local.AppDatabase
import java.text.NumberFormat
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    val database: AppDatabase by lazy {
        DependencyProvider(this, 0)() as AppDatabase
    }
    /**
     * The price sync repository over the database's DAOs and the price server's API; callers
     * read it through getRepository or repository.value.
     */
    val repository: Lazy<PriceSyncRepository> = lazy {
        DependencyProvider(this, 1)() as PriceSyncRepository
    }
    val textRecognizer: TextRecognizerHelper by lazy {
        DependencyProvider(this, 2)() as TextRecognizerHelper
    }
    val priceParser: PriceParser by lazy {
        NewInstanceLambda() as PriceParser
    }
    private val currencyFormat: NumberFormat by lazy {
        NumberFormat.getCurrencyInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppScaffold(repository, database)
        }
        lifecycleScope.launch { repository.value.prices.collect { InAppBannerComposables.refresh(applicationContext) } }
    }

    companion object {
        fun getRepository(activity: MainActivity): PriceSyncRepository = activity.repository.value
    }
}
