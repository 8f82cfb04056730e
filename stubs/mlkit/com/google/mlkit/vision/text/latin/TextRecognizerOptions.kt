/*
 * Stands in for ML Kit's Latin-script TextRecognizerOptions: tesseract reads it with Portuguese data.
 */
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(val language: String) {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions("por")
    }
}
