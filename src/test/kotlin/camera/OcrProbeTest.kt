package camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.receipt.TextRecognizerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.GlobalScope
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class OcrProbeTest {
    @Test fun probe() {
        val b = Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888)
        val c = Canvas(b); c.drawColor(Color.WHITE)
        val p = Paint().apply { color = Color.BLACK; textSize = 40f; isAntiAlias = true }
        c.drawText("LEITE INTEGRAL 1L", 20f, 80f, p)
        p.textSize = 64f
        c.drawText("R$ 4,79", 20f, 180f, p)
        val h = TextRecognizerHelper(ApplicationProvider.getApplicationContext())
        val d = GlobalScope.async(Dispatchers.IO) { h.recognizeText(b) }
        while (!d.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("OCR RESULT: " + d.getCompleted().map { it.text })
    }
}
