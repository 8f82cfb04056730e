/*
 * Hosts the app's Compose UI: on creation it enables edge-to-edge drawing and passes the view
 * model and the price sync repository to AppScaffold. The repository, session manager and view
 * model are all built lazily on first use, so their declaration order does not matter.
 */
package com.garvotix.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.screens.AppScaffold
import app.sync.PriceSyncRepository
import app.sync.SessionManager
import java.text.NumberFormat
import viewmodel.PriceSyncViewModel

class MainActivity : ComponentActivity() {

    private val repository: PriceSyncRepository by lazy {
        PriceSyncRepository(applicationContext)
    }
    /**
     * The factory takes the repository, this activity and the session manager. ViewModelProvider
     * keeps the instance in the activity's ViewModelStore, so the factory runs only when no
     * PriceSyncViewModel is stored there yet.
     */
    private val viewModel: PriceSyncViewModel by lazy {
        ViewModelProvider(this, PriceSyncViewModel.factory(repository, this, sessionManager))[PriceSyncViewModel::class.java]
    }
    private val sessionManager: SessionManager by lazy {
        SessionManager(applicationContext)
    }
    private val currencyFormat: NumberFormat by lazy {
        NumberFormat.getCurrencyInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppScaffold(viewModel, repository)
        }
    }
}
