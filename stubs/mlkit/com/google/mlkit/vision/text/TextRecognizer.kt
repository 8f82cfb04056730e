/*
 * Stands in for ML Kit's TextRecognizer, whose native OCR library cannot load on this machine: it
 * recognises the bitmap with tesseract (tess4j, Debian's tessdata) on a background thread and
 * completes a real play-services Task, as ML Kit does.
 */
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.awt.image.BufferedImage
import java.util.concurrent.Executors
import net.sourceforge.tess4j.Tesseract

class TextRecognizer internal constructor(private val language: String) {

    fun process(image: InputImage): Task<Text> = Tasks.call(executor) {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val rgb = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_RGB)
        rgb.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val tesseract = Tesseract().apply {
            setDatapath(TESSDATA)
            setLanguage(language)
            setVariable("user_defined_dpi", "300")
        }
        Text(tesseract.doOCR(rgb).trim())
    }

    private companion object {
        const val TESSDATA = "/usr/share/tesseract-ocr/5/tessdata"
        val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "ocr").apply { isDaemon = true } }
    }
}
