/*
 * Turns a list action of the lists screen into a coroutine in the given scope: kind 0 creates a
 * list with the given name (it becomes the active one), any other kind archives the list with the
 * given id.
 */
package app.screens

import com.garvotix.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda(
    val scope: CoroutineScope,
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        scope.launch {
            val repository = MainActivity.getRepository(activity)
            when (kind) {
                0 -> repository.createList(arg as String)
                else -> repository.archiveList(arg as Long)
            }
        }
    }
}
