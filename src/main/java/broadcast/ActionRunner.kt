/*
 * Runs a receiver's work off the main thread while the broadcast is kept alive with goAsync,
 * in a scope of its own that is cancelled when the block ends. Failures are logged.
 */
package broadcast

import android.content.BroadcastReceiver
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object ActionRunner {
    fun runAsync(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        val scope = CoroutineScope(SupervisorJob() + context)
        val pending = receiver.goAsync()
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
            } finally {
                scope.cancel()
                pending?.finish()
            }
        }
    }
}
