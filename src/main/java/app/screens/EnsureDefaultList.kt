/*
 * Suspends while the activity's repository makes sure a default list exists.
 */
package app.screens

import com.garvotix.app.MainActivity

suspend fun ensureDefaultList(activity: MainActivity) {
    val repository = MainActivity.getRepository(activity)
    repository.ensureDefaultList()
}
