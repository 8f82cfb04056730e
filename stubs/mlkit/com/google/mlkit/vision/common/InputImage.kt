/*
 * Stands in for ML Kit's InputImage (com.google.mlkit:text-recognition), whose native OCR cannot load
 * here: it only keeps the bitmap (read as it stands) for the tess4j-backed TextRecognizer.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap)
    }
}
