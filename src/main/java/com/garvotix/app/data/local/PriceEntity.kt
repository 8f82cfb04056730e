/*
 * One captured price with its label, numeric value and source text, linked to a list and carrying
 * its sync state.
 */
package com.garvotix.app.data.local

data class PriceEntity(
    val id: Long = 0,
    val label: String,
    val value: Double,
    val rawText: String,
    val listId: Long = 1,
    val createdAt: Long = System.currentTimeMillis(),
    val syncStatus: SyncStatus = SyncStatus.PENDING,
    val syncedAt: Long? = null
)
