/*
 * One priced item as the app shows it: what the camera read (label, price, the text it came from)
 * or a stored price. id 0 means not stored yet, so saving it inserts a new row.
 */
package app.model

data class CameraFrame(
    val label: String,
    val price: Double,
    val rawText: String,
    val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val confidence: Int = 94,
) {
    val name: String get() = label
}
