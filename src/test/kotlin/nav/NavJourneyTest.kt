/*
 * Drives MainActivity under Robolectric through three journeys: splash and auth to home and back
 * out by logging off, the skip path that shows and copies a six-digit sync code, and the admin
 * actions whose results arrive as toasts. The helpers wait for a text to appear, tap its first
 * match, and poll for a new toast. The update check talks to a local PriceServer started for that
 * step and stopped afterwards.
 */
package nav

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.sync.SessionManager
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.PriceServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class NavJourneyTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Fails the test if no node shows the text within 10 seconds.
     */
    private fun see(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        see(text)
        // Scrolling is tried but its failure is ignored, since a node outside any scrollable
        // container cannot be scrolled to; the click always goes to the first match.
        rule.onAllNodesWithText(text)[0].run { runCatching { performScrollTo() }; performClick() }
        rule.waitForIdle()
    }

    private fun tapForToast(button: String): String {
        // The count taken before the tap lets the loop tell a new toast from an older one; after
        // 30 seconds without one, the latest older text is returned and the caller's assertion
        // decides.
        val shown = ShadowToast.shownToastCount()
        tap(button)
        // The action resumes on the main looper, which waitForIdle runs (waitUntil does not).
        val end = System.currentTimeMillis() + 30_000
        while (ShadowToast.shownToastCount() == shown && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun session() = SessionManager(rule.activity)

    @Test
    fun startShowsSplashThenAuthAndLogInReachesHomeAndLogOutReturns() {
        rule.onNodeWithText("Suas compras sob controle").assertExists()
        see("Criar conta")
        // By the time the auth screen shows, the repository already holds at least one shopping
        // list.
        assertTrue(runBlocking { MainActivity.getRepository(rule.activity).shoppingLists.first() }.isNotEmpty())
        // "Entrar" hands the fields on unchecked: a blank e-mail logs in as well.
        tap("Entrar")
        see("Início")
        assertTrue(session().isLoggedIn)
        tap("Perfil")
        tap("Sair")
        see("Criar conta")
        assertTrue(!session().isLoggedIn)
        // The second login fills both fields, after logging out has cleared the session.
        rule.onNodeWithText("E-mail").performTextReplacement("ana@exemplo.com")
        rule.onNodeWithText("Senha").performTextReplacement("1234")
        tap("Entrar")
        see("Início")
    }

    @Test
    fun skipShowsTheSyncCodeWhichCopiesAndContinueReachesHome() {
        tap("Pular")
        see("Compartilhar Lista")
        rule.onNodeWithText("Entrar com código").assertDoesNotExist()
        val code = session().syncCode
        // The code is six digits and is shown on screen exactly as the session stores it.
        assertTrue(code.matches(Regex("\\d{6}")))
        rule.onNodeWithText(code).assertExists()
        tap("Copiar")
        see("Copiado!")
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Continuar")
        see("Início")
        // From the profile, sync's "Continuar" returns to the home below it: Back then leaves the app.
        tap("Perfil")
        tap("Sincronizar")
        tap("Continuar")
        see("Início")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back from home finishes the activity, so no screen is left below home.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun adminActionsEachReachTheirEffect() {
        tap("Pular e Usar 100% Offline")
        tap("Admin")
        assertEquals("Nada para sincronizar", tapForToast("Sincronizar pendentes"))
        assertEquals("Lista padrão pronta", tapForToast("Recriar lista padrão"))
        // Port 0 lets the server take any free port, read back through port(); pointing updateUrl
        // at it makes the check fetch the stubbed version.json.
        val server = PriceServer(0, File("stubs/server/version.json").toPath()).apply { start() }
        (rule.activity.application as GarvoTixApplication).updateUrl = "http://127.0.0.1:${server.port()}/version.json"
        // The server is stopped in the finally block even when the assertion fails.
        try {
            assertEquals("Nova versão 1.3.0 disponível", tapForToast("Verificar atualização"))
        } finally {
            server.stop()
        }
    }
}
