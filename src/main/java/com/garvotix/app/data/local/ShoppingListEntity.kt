/*
 * A named shopping list with its creation time and an archived flag.
 */
package com.garvotix.app.data.local

data class ShoppingListEntity(
    val id: Long = 0,
    val name: String,
    val createdAt: Long = System.currentTimeMillis(),
    val archived: Boolean = false
)
