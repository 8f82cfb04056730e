/*
 * Outcome of sending the pending prices to the price server.
 */
package app.sync

sealed class SyncResult

/** [count] prices were sent and are now marked SYNCED. */
data class SyncSuccess(val count: Int) : SyncResult()

/** Sending stopped at a failure; the prices not sent stay PENDING. */
data class SyncError(val message: String) : SyncResult()

/** No price of the active list was pending. */
object NothingToSync : SyncResult()
