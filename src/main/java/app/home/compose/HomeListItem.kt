/*
 * Row data for the home list: only the name is required, and the other fields have defaults.
 */
package app.home.compose

data class HomeListItem(
    val name: String,
    val quantity: Int = 1,
    val unitPrice: String? = null,
    val total: String? = null,
    val hasOcr: Boolean = true,
    val checked: Boolean = false,
    val category: String = ""
)
