/*
 * Wraps a PriceSyncRepository and forwards sync requests to it, returning its result untyped.
 */
package app.pricing

import app.sync.PriceSyncRepository

class RepositoryHolder(private val repository: PriceSyncRepository) {

    /** Syncs the repository's pending prices. */
    suspend fun loadRepository(): Any? {
        return this.repository.syncPendingPrices()
    }
}
