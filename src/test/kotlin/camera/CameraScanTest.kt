/*
 * Drives the scan journey on a Robolectric phone-sized screen. tag draws a price tag; scan walks
 * from the offline start to the capture button and answers the camera request with that bitmap.
 * Each test then checks the detection screen: the first checks the rows stored after saving, and
 * the second follows the no-price error through the correction sheet. The helpers wait up to 20
 * seconds for a text before acting on it.
 */
package camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.SyncStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A white picture of a price tag, one line of black text per argument. */
fun tag(vararg lines: String): Bitmap {
    // At textSize 44 and a 100-pixel step, lines sit on baselines 80 and 180, so two lines fit in
    // the 240-pixel height; a third, at 280, would fall below the bitmap.
    val bitmap = Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
    val paint = Paint().apply { color = Color.BLACK; textSize = 44f; isAntiAlias = true }
    lines.forEachIndexed { i, line -> canvas.drawText(line, 20f, 80f + 100f * i, paint) }
    return bitmap
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CameraScanTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val repo get() = MainActivity.getRepository(rule.activity)

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = rule.waitUntil(20_000) { shown(text) }
    /**
     * onNodeWithText needs exactly one match, so tap fails if the text is shown more than once.
     */
    private fun tap(text: String) { waitFor(text); rule.onNodeWithText(text).performClick() }

    /** Home, the scan button, "Fotografar", and the camera app answers with [picture]. */
    private fun scan(picture: Bitmap) {
        // Grants CAMERA on the shadow application before the flow starts, so the capture step runs
        // with the permission held.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        tap("Pular e Usar 100% Offline")
        waitFor("Início")
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Escanear").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Escanear")[0].performClick()
        tap("Fotografar")
        // Idling first lets the click's launch be recorded, so nextStartedActivityForResult finds
        // the camera request instead of null.
        rule.waitForIdle()
        val camera = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        // The reply carries the bitmap in the "data" extra, the slot the platform's image-capture
        // result uses for its thumbnail.
        shadowOf(rule.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
    }

    @Test fun scannedPriceSavedTwiceAsPendingThenHome() {
        scan(tag("LEITE INTEGRAL 1L", "R$ 4,79"))
        waitFor("Preco detectado")
        rule.onNodeWithText("LEITE INTEGRAL 1L").assertExists()
        rule.onNode(hasSetTextAction() and hasText("4,79")).assertExists()
        // After '+', the single 'Adicionar' is expected to store two identical PENDING rows, read
        // back for the list id held in countState.
        tap("+")
        tap("Adicionar")
        waitFor("Início")
        val rows = runBlocking { repo.priceDao.getByStatus(SyncStatus.PENDING, repo.countState.value) }
        assertEquals(listOf("LEITE INTEGRAL 1L" to 4.79, "LEITE INTEGRAL 1L" to 4.79), rows.map { it.label to it.value })
    }

    @Test fun noPriceShowsErrorAndCorrectionReachesSheet() {
        scan(tag("LEITE INTEGRAL 1L"))
        waitFor("Não encontramos o preço na etiqueta. Tente posicionar a etiqueta no centro do quadro com boa iluminação.")
        // 'Corrigir' opens the sheet, the typed '5,49' replaces the field's text, and 'Confirmar'
        // returns to the detection screen with that value in the editable field.
        tap("Corrigir")
        waitFor("Corrigir preço")
        rule.onNode(hasSetTextAction()).performTextReplacement("5,49")
        tap("Confirmar")
        waitFor("Preco detectado")
        rule.onNode(hasSetTextAction() and hasText("5,49")).assertExists()
    }
}
