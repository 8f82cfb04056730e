/*
 * Sends the pending prices to the price server and tells how it went.
 */
package app.usecase

import app.sync.SyncResult

interface SyncPricesUseCase {
    suspend operator fun invoke(): SyncResult
}
