/*
 * Deletes one price by id through the repository's DAO, which requires the repository to be a
 * PriceSyncRepository.
 */
package app.pricelist.ui

import app.sync.PriceSyncRepository

class DeletePriceLambda(
    private val viewModel: PriceListViewModel,
    private val id: Long,
) {

    suspend operator fun invoke() {
        (viewModel.repository as PriceSyncRepository).priceDao.deleteById(id)
    }
}
