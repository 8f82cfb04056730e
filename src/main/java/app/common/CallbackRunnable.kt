package app.common

import app.startup.AppInitializer
import app.support.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

/**
 * The load AppInitializer.initialize queues: builds [initializer]'s runtime component, reports it or the
 * failure to [callback], then shuts [executor] down. [kind] 3 is the only kind there is.
 */
class CallbackRunnable(
    val initializer: AppInitializer,
    val callback: LoadCallback,
    val executor: ThreadPoolExecutor,
    val kind: Int,
) : Runnable {
    override fun run() {
        try {
            callback.onLoaded(initializer.createComponent())
        } catch (t: Throwable) {
            callback.onFailed(t)
        } finally {
            executor.shutdown()
        }
    }
}
