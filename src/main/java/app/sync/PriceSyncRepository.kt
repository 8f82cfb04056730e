/*
 * The app's prices and shopping lists over the Room DAOs, and the sync of pending prices to the
 * price server. countState is the active list, where new prices go: lists are only ever archived,
 * so their count (archived included) is the id of the newest list, and creating a list makes it
 * the active one.
 */
package app.sync

import L1.PriceDto
import app.datastore.FlowMapper
import app.domain.PriceDataSource
import app.model.CameraFrame
import app.network.PricesApi
import com.garvotix.app.data.local.PriceDao
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.ShoppingListDao
import com.garvotix.app.data.local.ShoppingListEntity
import com.garvotix.app.data.local.SyncStatus
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class PriceSyncRepository(
    val priceDao: PriceDao,
    private val api: PricesApi,
    private val shoppingListDao: ShoppingListDao,
) : PriceDataSource {

    val countState = MutableStateFlow(1L)
    val countFlow: StateFlow<Long> = countState.asStateFlow()

    /** The list whose prices the price list counts as pending: the active one. */
    val activeListId: Long get() = countState.value

    /** The active list's prices as model.PriceItem, newest first. */
    val priceItems: Flow<List<Any>> = countState.flatMapLatest { listId ->
        flow { priceDao.observeAll(listId).collect(FlowMapper(this, 2)) }
    }

    /** The active list's prices as priced items, newest first. */
    val prices: Flow<List<CameraFrame>> = countState.flatMapLatest { listId ->
        priceDao.observeAll(listId).map { rows -> rows.map { it.toFrame() } }
    }

    /** The lists not archived, as model.ShoppingList, newest first. */
    val shoppingLists: Flow<List<Any>> = flow { shoppingListDao.observeAll().collect(FlowMapper(this, 1)) }

    /** One receipt per list not archived that has prices (ids 1..countState hold every list). */
    val receipts: Flow<List<Receipt>> = countState.flatMapLatest { count ->
        combine(listOf<Flow<List<Any>>>(shoppingListDao.observeAll()) + (1..count).map { priceDao.observeAll(it) }) { all ->
            @Suppress("UNCHECKED_CAST")
            val lists = all[0] as List<ShoppingListEntity>
            @Suppress("UNCHECKED_CAST")
            val stored = all.drop(1).flatMap { it as List<PriceEntity> }
            val dearest = stored.groupBy { it.label }.mapValues { (_, same) -> same.maxOf { it.value } }
            lists.mapNotNull { list ->
                val items = stored.filter { it.listId == list.id }
                if (items.isEmpty()) null
                else Receipt(
                    list.name,
                    items.map { it.toFrame() },
                    items.sumOf { it.value },
                    items.sumOf { dearest.getValue(it.label) - it.value },
                    list.createdAt,
                )
            }
        }
    }

    /** Creates the first list when there is none, and makes the newest list the active one. */
    suspend fun ensureDefaultList() {
        if (shoppingListDao.count() == 0) shoppingListDao.insert(ShoppingListEntity(name = DEFAULT_LIST_NAME))
        countState.value = shoppingListDao.count().toLong()
    }

    /** Creates a list named [name] and makes it the active one. */
    suspend fun createList(name: String) {
        shoppingListDao.insert(ShoppingListEntity(name = name))
        countState.value = shoppingListDao.count().toLong()
    }

    suspend fun archiveList(id: Long) {
        shoppingListDao.archive(id)
    }

    /**
     * Sends the active list's pending prices, oldest first, marking each SYNCED once the server
     * took it. The first failure stops the sync and leaves the rest pending.
     */
    suspend fun syncPendingPrices(): SyncResult {
        val pending = priceDao.getByStatus(SyncStatus.PENDING, activeListId)
        if (pending.isEmpty()) return NothingToSync
        for (price in pending) {
            try {
                api.submitPrice(PriceDto(price.value, price.label))
            } catch (e: IOException) {
                return SyncError(e.message ?: e.javaClass.simpleName)
            }
            priceDao.update(price.copy(syncStatus = SyncStatus.SYNCED, syncedAt = System.currentTimeMillis()))
        }
        return SyncSuccess(pending.size)
    }

    private fun PriceEntity.toFrame() = CameraFrame(label, value, rawText, id, createdAt)

    private companion object {
        const val DEFAULT_LIST_NAME = "Minha lista"
    }
}
