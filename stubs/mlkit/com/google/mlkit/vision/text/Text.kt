/*
 * Stands in for ML Kit's recognised Text: only the whole text, lines separated by '\n'.
 */
package com.google.mlkit.vision.text

class Text(val text: String)
