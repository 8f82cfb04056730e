/*
 * Wraps a PriceSyncRepository and forwards sync requests to it, returning its result untyped.
 */
package app.pricing

import app.sync.PriceSyncRepository
import app.sync.SyncResult
import app.usecase.SyncPricesUseCase

class RepositoryHolder(private val repository: PriceSyncRepository) : SyncPricesUseCase {

    /** Syncs the repository's pending prices. */
    suspend fun loadRepository(): Any? {
        return this.repository.syncPendingPrices()
    }

    override suspend fun invoke(): SyncResult = repository.syncPendingPrices()
}
