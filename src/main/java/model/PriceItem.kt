/*
 * A stored price as the price list shows it; syncStatus is the SyncStatus constant's name.
 */
package model

data class PriceItem(
    val id: Long,
    val label: String,
    val value: Double,
    val rawText: String,
    val createdAt: Long,
    val syncStatus: String,
)
