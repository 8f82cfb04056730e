/*
 * Walks the home screen through the UI after the local sign-in. It covers the active list's items
 * grouped by category with the budget summary and search, picking a market from the header, and
 * the update check's toast. The helpers wait up to 10 seconds for a text to appear or to go, and
 * tap clicks the first match and then waits for idle.
 */
package home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.SyncStatus
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.PriceServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HomeJourneyTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun see(text: String) = rule.waitUntil(10_000) { shown(text) }
    private fun gone(text: String) = rule.waitUntil(10_000) { !shown(text) }
    private fun tap(text: String) {
        see(text)
        // Clicks the first match, since a text can appear in more than one node.
        rule.onAllNodesWithText(text)[0].performClick()
        rule.waitForIdle()
    }

    /** Splash → auth → "Entrar" (the local session takes any e-mail) → home. */
    private fun home() = tap("Entrar").also { see("Início") }

    @Test
    fun homeGroupsTheActiveListWithItsBudgetAndSearchNarrowsIt() {
        home()
        val repo = MainActivity.getRepository(rule.activity)
        runBlocking {
            // The rows go into the list id held in countState, so they show on the home screen's
            // active list.
            val list = repo.countState.value
            repo.priceDao.insert(PriceEntity(label = "Leite integral", value = 4.79, rawText = "R$ 4,79", listId = list))
            repo.priceDao.insert(PriceEntity(label = "Arroz 5kg", value = 24.90, rawText = "R$ 24,90", listId = list, syncStatus = SyncStatus.SYNCED))
        }
        // R$ 29,69 is 4.79 + 24.90 against the R$ 200,00 target: 29.69 / 200 is 14.8%, shown as
        // 14%, and 200 − 29.69 leaves 170.31.
        listOf("LATICÍNIOS", "Leite integral", "MERCEARIA", "Arroz 5kg", "R$ 29,69", "de R$ 200,00 (meta)", "2 itens").forEach(::see)
        // Only the PENDING row counts as pending.
        see("14% da meta · R$ 170,31 restantes · 1 pendente(s)")
        // Upper-case 'ARROZ' still matches 'Arroz 5kg', so the search ignores case. The item count
        // drops to 1 while the total stays R$ 29,69.
        rule.onNode(hasSetTextAction()).performTextInput("ARROZ")
        gone("Leite integral")
        listOf("Arroz 5kg", "1 itens", "R$ 29,69").forEach(::see)
    }

    @Test
    fun choosingEpaOnTheMarketScreenShowsItInTheHeader() {
        home()
        // Tapping the current market's name in the header opens the market picker. After
        // confirming, the header shows the chosen market and the old name is gone.
        tap("Supermercados BH")
        see("Escolha o mercado")
        tap("EPA")
        tap("Confirmar mercado")
        see("Início")
        see("EPA")
        gone("Supermercados BH")
    }

    @Test
    fun refreshIconTellsWhetherAnUpdateExists() {
        // Port 0 lets the server pick a free port. updateUrl is set before home(), so the check on
        // the home screen asks this server.
        val version = File.createTempFile("version", ".json")
        val server = PriceServer(0, version.toPath()).apply { start() }
        try {
            (rule.activity.application as GarvoTixApplication).updateUrl = "http://127.0.0.1:${server.port()}/version.json"
            home()
            // Each round rewrites the file, then taps the refresh icon: versionCode 12 is expected
            // to announce 1.3.0, and 10 to report the app as current.
            for ((code, message) in listOf(12 to "Nova versão 1.3.0 disponível", 10 to "O app está atualizado")) {
                version.writeText("""{"versionCode":$code,"versionName":"1.3.0","apkUrl":"x"}""")
                rule.onNodeWithContentDescription("Verificar atualização").performClick()
                // The answer comes back through the main looper, which waitUntil alone does not run.
                rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == message }
            }
        } finally {
            // Runs even when a wait times out, so neither the server nor the temp file outlives
            // the test.
            server.stop()
            version.delete()
        }
    }
}
