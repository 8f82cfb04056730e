/*
 * The receipt of one shopping list: store is the list's name, total the sum of its prices, savings
 * what it cost less than the dearest price stored for each item's label.
 */
package app.sync

import app.model.CameraFrame

data class Receipt(
    val store: String,
    val items: List<CameraFrame>,
    val total: Double,
    val savings: Double,
    val createdAt: Long,
)
