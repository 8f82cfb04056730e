/*
 * Stores a labelled price as a local record marked pending sync, then returns to the previous
 * screen.
 */
package app.screens

import app.navigation.RouteController
import app.support.formatAsPrice
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.PriceEntity
import com.garvotix.app.data.local.SyncStatus

suspend fun insertPrice(activity: MainActivity, label: String, price: Double, navController: RouteController) {
    val repository = MainActivity.getRepository(activity)
    val formattedPrice = price.formatAsPrice()
    val timestamp = System.currentTimeMillis()
    // The entity gets id 0L, the formatted price text, the countState value read at call time, the
    // current time in milliseconds and a PENDING status.
    repository.priceDao.insert(
        PriceEntity(
            0L,
            label,
            price,
            formattedPrice,
            repository.countState.value,
            timestamp,
            SyncStatus.PENDING
        )
    )
    // The back stack is popped only after the insert returns, so a failed insert throws before any
    // navigation happens.
    navController.popBackStack()
}
