/*
 * A shopping list as the screens show it.
 */
package model

data class ShoppingList(
    val id: Long,
    val name: String,
    val createdAt: Long,
    val archived: Boolean,
)
