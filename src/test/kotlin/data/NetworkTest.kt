/*
 * Tests the sync and update-check paths over real HTTP. sync points the app at a base URL and runs
 * the price list view model's sync once. It returns the message that sync left and the active
 * list's pending count. save stores a price as the camera path does, using the label as raw text
 * too. Each test also stops the server midway to check the failure handling.
 */
package data

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.model.CameraFrame
import app.network.NetworkClients
import app.pricelist.ui.ListContent
import app.pricelist.ui.PriceListViewModel
import app.pricelist.ui.SyncPricesLambda
import app.pricing.PriceSaveUseCase
import app.pricing.UpdateChecker
import app.screens.ViewModelFactories
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.SyncStatus.PENDING
import com.garvotix.app.data.local.SyncStatus.SYNCED
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.PriceServer

/** Sync and update check against the stand-in price server on a free localhost port. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Lazy, so the rule has created the TemporaryFolder before the file is made, and the server
     * starts only when a test first asks for its port.
     */
    private val version by lazy { tmp.newFile("version.json") }
    private val server by lazy { PriceServer(0, version.toPath()).also { it.start() } }
    private val app get() = ApplicationProvider.getApplicationContext<GarvoTixApplication>()

    @After fun stop() = server.stop()

    /** The price list's sync (ViewModelFactories → RepositoryHolder → repository → PricesApi); its snackbar text. */
    private fun sync(baseUrl: String): Pair<String?, Int> {
        app.pricesApiUrl = baseUrl
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val repo = MainActivity.getRepository(activity)
        // The factory is invoked with empty CreationExtras and its result cast, giving the view
        // model the list screen uses.
        val vm = ViewModelFactories(activity, 2)(CreationExtras.Empty) as PriceListViewModel
        return runBlocking {
            repo.ensureDefaultList()
            // Runs the sync once from an empty list state; the message is read from uiState after
            // it returns.
            SyncPricesLambda(vm, ListContent(emptyList(), 0, true, null))()
            (vm.uiState.value as ListContent).message to repo.priceDao.countByStatus(PENDING, repo.activeListId)
        }
    }

    private fun save(label: String, price: Double) = runBlocking {
        val repo = MainActivity.getRepository(Robolectric.buildActivity(MainActivity::class.java).get())
        repo.ensureDefaultList()
        PriceSaveUseCase(repo).savePrice(CameraFrame(label, price, label))
    }

    @Test fun pendingPricesSync() {
        val url = "http://127.0.0.1:${server.port()}/"
        save("Leite", 4.79)
        save("Pão", 2.5)
        // Both saved prices go up in one sync, leaving none pending; the server's JSON then holds
        // both labels and the price 2.5 as a number.
        assertEquals("2 preço(s) sincronizado(s)" to 0, sync(url))
        assertTrue(server.pricesJson().let { "\"Leite\"" in it && "\"Pão\"" in it && "\"price\":2.5" in it })
        val synced = runBlocking { app.database.priceDao().getByStatus(SYNCED, 1) }
        assertTrue(synced.size == 2 && synced.all { it.syncedAt != null })
        assertEquals("Nada para sincronizar" to 0, sync(url))
        save("Café", 9.0)
        // A path the server does not serve yields HTTP 404, and Café stays pending, so the count
        // is 1.
        assertEquals("Falha: HTTP 404" to 1, sync("http://127.0.0.1:${server.port()}/nada/"))
        server.stop()
        // With the server stopped, the message only has to start with 'Falha: ', and the price is
        // still pending.
        val (down, pending) = sync(url)
        assertTrue(down!!.startsWith("Falha: ") && pending == 1)
    }

    @Test fun updateCheck() = runBlocking {
        val checker = UpdateChecker(NetworkClients(), "http://127.0.0.1:${server.port()}/version.json")
        // The reply includes an unknown "extra" key, which decoding has to tolerate. versionCode
        // 12 with forceUpdate is expected to count as a forced update.
        version.writeText("""{"versionCode":12,"versionName":"1.3","apkUrl":"x","forceUpdate":true,"extra":1}""")
        val update = checker.fetchVersionInfo()
        assertTrue(update.shouldUpdate && update.isForce && update.info?.versionName == "1.3")
        version.writeText("""{"versionCode":10,"versionName":"1.2","apkUrl":"x"}""")
        assertFalse(checker.fetchVersionInfo().shouldUpdate)
        server.stop()
        // With the server stopped, the check is expected to report no update rather than throw.
        assertFalse(checker.fetchVersionInfo().shouldUpdate)
    }
}
