/*
 * Holds the loaded list state: prices, pending count, sync flag and a one-off message.
 * copyWithSyncAndMessage replaces only the last two.
 */
package app.pricelist.ui

data class ListContent(
    val prices: List<Any>,
    val pendingCount: Int,
    val isSyncing: Boolean,
    val message: String?,
) : PriceListState() {
    fun copyWithSyncAndMessage(
        isSyncing: Boolean,
        message: String?,
    ) = ListContent(prices, pendingCount, isSyncing, message)

    override fun toString(): String =
        "Content(prices=$prices, pendingCount=$pendingCount, isSyncing=$isSyncing, message=$message)"
}
