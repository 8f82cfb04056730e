package screens

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.format.formatCurrency
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.SyncStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val repo get() = MainActivity.getRepository(rule.activity)

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = rule.waitUntil(10_000) { shown(text) }
    private fun tap(text: String) { waitFor(text); rule.onAllNodesWithText(text)[0].performClick() }
    private fun type(field: Int, text: String) = rule.onAllNodes(hasSetTextAction())[field].performTextInput(text)
    private fun pending() = runBlocking { repo.priceDao.getByStatus(SyncStatus.PENDING, repo.activeListId) }

    /** Splash, log in, then the home screen's [entry]; [seed] runs once the default list exists. */
    private fun open(entry: String, seed: suspend () -> Unit = {}) {
        tap("Entrar")
        waitFor("Início")
        runBlocking { seed() }
        tap(entry)
    }

    private suspend fun price(label: String, value: Double) =
        repo.priceDao.insert(PriceEntity(label = label, value = value, rawText = label, listId = repo.activeListId))

    @Test fun manualEntryAddsPendingPriceAndGoesBack() {
        open("Carrinho")
        type(1, "12,90")
        tap(SAVE)
        rule.waitForIdle()
        assertTrue(shown("Adicionar produto") && pending().isEmpty())
        type(0, "Café 500g")
        tap(SAVE)
        waitFor("Início")
        rule.waitUntil(5_000) { pending().isNotEmpty() }
        assertEquals(listOf("Café 500g" to 12.9), pending().map { it.label to it.value })
    }

    @Test fun priceListShowsPendingAndDeletes() {
        open("Histórico") { price("Leite", 4.79); price("Pão", 7.5) }
        waitFor("2 pendente(s) de sincronização")
        rule.onNodeWithText("Leite").assertExists()
        rule.onNodeWithContentDescription("Excluir Leite").performClick()
        waitFor("1 pendente(s) de sincronização")
        assertTrue(!shown("Leite") && shown("Pão"))
    }

    @Test fun listsCreateRefuseBlankAndArchive() {
        open("Listas")
        waitFor("1 lista(s) · " + formatCurrency(0.0))
        type(0, "   ")
        tap("Criar")
        rule.waitForIdle()
        assertTrue(shown("1 lista(s) · " + formatCurrency(0.0)))
        type(0, "Feira")
        tap("Criar")
        waitFor("Feira")
        rule.waitUntil(5_000) { shown("2 lista(s) · " + formatCurrency(0.0)) }
        assertEquals(2L, repo.countFlow.value)
        rule.onNodeWithContentDescription("Arquivar Feira").performClick()
        rule.waitUntil(5_000) { !shown("Feira") }
    }

    @Test fun receiptShowsActiveListAndSharesTotal() {
        open("Recibo") { price("Arroz", 20.0); price("Feijão", 8.5) }
        waitFor(formatCurrency(28.5))
        assertTrue(shown("Arroz") && shown("Feijão"))
        tap("Compartilhar")
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(formatCurrency(28.5)))
    }

    @Test fun comparisonShowsTotalsAndMarksCheaper() {
        open("Comparar") { price("Arroz", 30.0); repo.createList("Atacado"); price("Arroz", 24.0) }
        waitFor(formatCurrency(30.0))
        assertTrue(shown(formatCurrency(24.0)))
        rule.onNode(hasText("Atacado") and hasText("Mais barato")).assertExists()
        rule.onNode(hasText("Minha lista") and hasText("Mais barato")).assertDoesNotExist()
    }

    private companion object {
        const val SAVE = "Confirmar"
    }
}
