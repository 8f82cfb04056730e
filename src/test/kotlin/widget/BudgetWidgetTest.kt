package widget

import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.ShoppingListEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class BudgetWidgetTest {
    @Test
    fun placedWidgetShowsActiveListTotalAndFollowsSaves() {
        val app = ApplicationProvider.getApplicationContext<GarvoTixApplication>()
        val db = app.database
        runBlocking {
            db.shoppingListDao().insert(ShoppingListEntity(name = "Minha lista"))
            db.priceDao().insert(PriceEntity(label = "Arroz", value = 4.79, rawText = "R$ 4,79", listId = 1))
            db.priceDao().insert(PriceEntity(label = "Café", value = 24.90, rawText = "R$ 24,90", listId = 1))
        }
        val host = BudgetWidgetHost(app)
        assertEquals(listOf("Fechou o Carrinho", "R$ 29,69 / R$ 200,00"), host.texts())
        runBlocking { db.priceDao().insert(PriceEntity(label = "Leite", value = 5.0, rawText = "R$ 5,00", listId = 1)) }
        assertEquals("R$ 34,69 / R$ 200,00", host.texts { "R$ 34,69 / R$ 200,00" in it }.last())
        WorkManager.getInstance(app).cancelAllWork() // ends the widget's Glance session
    }
}
