/*
 * Exercises the data layer under Robolectric at three levels: the Room DAOs directly, the default
 * list made when MainActivity starts, and the repository's save, list and receipt flows. The
 * literal list ids 1 and 2 need a fresh database, where the first list gets id 1 and the next gets
 * id 2.
 */
package data

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.model.CameraFrame
import app.navigation.RouteController
import app.pricing.PriceSaveUseCase
import app.screens.insertPrice
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.ShoppingListEntity
import com.garvotix.app.data.local.SyncStatus.PENDING
import com.garvotix.app.data.local.SyncStatus.SYNCED
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.PriceItem
import model.ShoppingList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataLayerTest {

    /** The app's Room database (InitAction kind 1) stores and reads prices and lists. */
    @Test fun roomDatabaseRoundTrip() = runBlocking {
        val db = ApplicationProvider.getApplicationContext<GarvoTixApplication>().database
        val prices = db.priceDao()
        val lists = db.shoppingListDao()
        lists.insert(ShoppingListEntity(name = "Feira", createdAt = 1))
        lists.insert(ShoppingListEntity(name = "Mercado", createdAt = 2))
        // insert returns the new row's id, which deleteById later takes to remove Leite.
        val milk = prices.insert(PriceEntity(label = "Leite", value = 4.79, rawText = "R$ 4,79", listId = 1, createdAt = 1))
        prices.insert(PriceEntity(label = "Pão", value = 2.5, rawText = "R$ 2,50", listId = 1, createdAt = 2, syncStatus = SYNCED))
        prices.insert(PriceEntity(label = "Café", value = 9.0, rawText = "R$ 9,00", listId = 2, createdAt = 3))
        // observeAll(1) keeps only list 1's rows and is expected newest first: Pão (createdAt 2)
        // before Leite (createdAt 1). Café, in list 2, is left out.
        assertEquals(listOf("Pão", "Leite"), prices.observeAll(1).first().map { it.label })
        // 4.79 + 2.5 = 7.29, so the total counts Pão even though it is SYNCED.
        assertEquals(7.29, prices.totalValue(1), 1e-9)
        // Only Leite counts: it takes the default status, which the test expects to be PENDING,
        // while Pão was inserted as SYNCED.
        assertEquals(1, prices.countByStatus(PENDING, 1))
        assertEquals(listOf("Leite"), prices.getByStatus(PENDING, 1).map { it.label })
        prices.deleteById(milk)
        assertEquals(listOf("Pão"), prices.observeAll(1).first().map { it.label })
        assertEquals(listOf("Mercado", "Feira"), lists.observeAll().first().map { it.name })
        // archive hides list 1 from observeAll, but count still reports both rows, archived ones
        // included.
        lists.archive(1)
        assertEquals(listOf("Mercado"), lists.observeAll().first().map { it.name })
        assertEquals(2, lists.count())
    }

    /** Starting MainActivity leaves one default list, the active one; a second call adds none. */
    @Test fun startCreatesOneDefaultList() {
        val repo = MainActivity.getRepository(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val lists = { runBlocking { repo.shoppingLists.first() }.size }
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds
        // in all, until the default list shows up.
        for (i in 0 until 500) {
            if (lists() > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, lists())
        // A second ensureDefaultList must find the existing list and add none.
        runBlocking { repo.ensureDefaultList() }
        assertEquals(1, lists())
        assertEquals(1L, repo.countState.value)
    }

    /** Prices saved by hand and from the camera go PENDING into the active list; receipts and archiving. */
    @Test fun pricesListsAndReceipts() = runBlocking {
        // The activity is only built, not set up, so the test calls ensureDefaultList itself to
        // get list 1.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val repo = MainActivity.getRepository(activity)
        repo.ensureDefaultList()
        PriceSaveUseCase(repo).savePrice(CameraFrame("Leite", 5.99, "R$ 5,99", timestamp = 1))
        repo.createList("Feira")
        // createList makes 'Feira' list 2 and the active list, so the next two saves land there
        // and not in list 1, where the first Leite went.
        assertEquals(2L, repo.countFlow.value)
        PriceSaveUseCase(repo).savePrice(CameraFrame("Leite", 4.79, "R$ 4,79", timestamp = 2))
        insertPrice(activity, "Pão", 2.5, RouteController(NavHostController(activity)))
        assertEquals(
            setOf("Leite" to "R$ 4,79", "Pão" to "R$ 2,50"),
            repo.priceDao.getByStatus(PENDING, 2).map { it.label to it.rawText }.toSet(),
        )
        assertEquals(setOf("Leite", "Pão"), repo.priceItems.first().map { (it as PriceItem).label }.toSet())
        val receipts = repo.receipts.first().associateBy { it.store }
        // Feira's total is 4.79 + 2.5 = 7.29. Its savings of 1.20 equal 5.99 − 4.79, Leite's price
        // in the default list minus its price here, while the default list's savings stay 0.
        assertEquals(7.29, receipts.getValue("Feira").total, 1e-9)
        assertEquals(1.20, receipts.getValue("Feira").savings, 1e-9)
        assertEquals(0.0, receipts.getValue("Minha lista").savings, 1e-9)
        // Archiving list 1 removes it from both shoppingLists and receipts.
        repo.archiveList(1)
        assertEquals(listOf("Feira"), repo.shoppingLists.first().map { (it as ShoppingList).name })
        assertEquals(listOf("Feira"), repo.receipts.first().map { it.store })
    }
}
