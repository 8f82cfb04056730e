package launcher

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import widget.BudgetWidgetHost
import java.io.File

/**
 * Runs the app from its manifest and walks it through the steps given in -Dsteps (separated by
 * ';'): `tap:TEXT` (or an icon's description), `type:FIELD LABEL=VALUE`, `back`, `wait:TEXT`,
 * `camera:IMAGE FILE`, `widget` (the first places the budget widget on the home screen; each prints
 * its texts). Prints the texts on screen (and a new Toast, and an activity the app started) after the
 * start and after each step, and saves the last screen, its sheets and dialogs included, as a PNG
 * (-Dpng, default target/launch.png). Not part of `mvn test` (the class name matches no test
 * pattern); run with `mvn -q test -Dtest=Launch -Dsteps=...`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pt-rBR-w411dp-h891dp-xhdpi")
class Launch {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        rule.waitForIdle()
        show("start")
        settle()
        show("after the splash")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> node(arg).run { runCatching { performScrollTo() }; performClick() }
                "type" -> node(arg.substringBefore('=')).performTextReplacement(arg.substringAfter('='))
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> rule.waitUntil(10_000) { rule.onAllNodesWithText(arg).fetchSemanticsNodes().isNotEmpty() }
                "camera" -> answerCamera(arg)
                "widget" -> widget = widget ?: BudgetWidgetHost(rule.activity.application as GarvoTixApplication)
                else -> error("unknown step: $step")
            }
            settle()
            if (step == "widget") println("== widget\n" + widget!!.texts().joinToString("\n") { "  $it" }) else show(step)
        }
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread {
            // The activity's window, then the windows above it (a sheet, a dialog), each in its place.
            for (view in WindowManagerGlobal.getInstance().windowViews) {
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) }.let { view.draw(it) }
            }
        }
        val png = File(System.getProperty("png") ?: "target/launch.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${png.absolutePath}")
    }

    /** The first node showing [text], else the first one described by it (icons). */
    private fun node(text: String) =
        if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) rule.onAllNodesWithText(text)[0]
        else rule.onAllNodesWithContentDescription(text)[0]

    /** Answers the camera app the screen started with the picture in [path]. */
    private fun answerCamera(path: String) {
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult ?: error("the camera was not opened")
        val bytes = File(path).readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("not an image: $path")
        rule.runOnUiThread { activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data", picture)) }
    }

    /** Lets effects, animations and background work finish. */
    private fun settle() {
        repeat(3) {
            rule.waitForIdle()
            rule.mainClock.advanceTimeBy(1_500)
            Thread.sleep(200)
        }
        rule.waitForIdle()
    }

    private var toasts = 0
    private var widget: BudgetWidgetHost? = null

    private fun show(title: String) {
        println("== $title")
        if (ShadowToast.shownToastCount() > toasts) println("  (toast) ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        // Reading them leaves the camera's request to the `camera:` step.
        generateSequence { shadowOf(rule.activity.application).nextStartedActivity }.forEach { started ->
            println("  (activity) ${started.action}")
            started.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { println("    $it") }
            started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)?.let { println("    $it") }
        }
        rule.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().forEach { n ->
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [${it.text}]") }
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
        }
    }
}
