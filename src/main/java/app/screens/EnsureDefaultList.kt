/*
 * Suspends while the activity's view model makes sure a default list exists.
 */
package app.screens

import com.garvotix.app.MainActivity

suspend fun reloadPrices(activity: MainActivity) {
    val repository = MainActivity.getViewModel(activity)
    repository.ensureDefaultList()
}
