/*
 * Runs once when the app's content starts: makes sure the default shopping list exists.
 */
package app.screens

import com.garvotix.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ActivityStartEffect(
    val activity: MainActivity,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ensureDefaultList(activity)
    }
}
