package widget

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.ShoppingListEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class BudgetWidgetTest {
    @Test
    fun placedWidgetShowsActiveListTotalAndFollowsSaves() {
        val app = ApplicationProvider.getApplicationContext<GarvoTixApplication>()
        val db = app.database
        fun save(label: String, value: Double) = runBlocking {
            db.priceDao().insert(PriceEntity(label = label, value = value, rawText = "R$ $value", listId = 1))
        }
        runBlocking { db.shoppingListDao().insert(ShoppingListEntity(name = "Minha lista")) }
        save("Arroz", 4.79)
        save("Café", 24.90)
        val host = BudgetWidgetHost(app)
        assertEquals(listOf("Fechou o Carrinho", "R$ 29,69 / R$ 200,00"), host.texts())
        // While Glance's session runs, the widget follows the list by itself.
        save("Leite", 5.0)
        assertEquals("R$ 34,69 / R$ 200,00", host.texts { "R$ 34,69 / R$ 200,00" in it }.last())
        // Once the session is over, the app redraws it when a price is saved.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        save("Pão", 10.0)
        assertEquals("R$ 44,69 / R$ 200,00", host.texts { "R$ 44,69 / R$ 200,00" in it }.last())
        WorkManager.getInstance(app).cancelAllWork() // ends the widget's Glance session
    }
}
