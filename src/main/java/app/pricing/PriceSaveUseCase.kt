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
    suspend fun savePrice(camera: CameraFrame): Result<Long> =
        withContext(GarvoTixApplication.databaseDispatcher) {
            try {
                val status = SyncStatus.PENDING
                // The count is read once at call time and stored in the row as a Long, so later
                // changes to the count leave this row untouched.
                val latestCount = repository.countState.value
                val count = latestCount.toLong()
                Result.success(repository.priceDao.insert(PriceEntity(camera.id, camera.label, camera.price, camera.rawText, count, camera.timestamp, status)))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
