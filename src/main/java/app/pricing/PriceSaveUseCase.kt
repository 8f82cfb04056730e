/*
 * Saves a scanned CameraFrame as a pending PriceEntity on the database dispatcher, and wraps
 * either the Long returned by the insert or any exception in a Result.
 */
package app.pricing

import com.garvotix.app.GarvoTixApplication
import app.sync.PriceSyncRepository
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.SyncStatus
import app.model.CameraFrame
import kotlinx.coroutines.withContext

class PriceSaveUseCase(
    private val repository: PriceSyncRepository,
) {
    suspend fun savePrice(frame: CameraFrame): Result<Long> =
        withContext(GarvoTixApplication.databaseDispatcher) {
            try {
                // The active list's id is read once at call time, so a list made later leaves this
                // row in the list it was saved to.
                val listId = repository.countState.value
                Result.success(repository.priceDao.insert(PriceEntity(frame.id, frame.label, frame.price, frame.rawText, listId, frame.timestamp, SyncStatus.PENDING)))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
