package app.executor

import java.util.concurrent.Executors
import javax.inject.Provider

object ExecutorModule {
    /** A single-thread executor for the runtime's work. */
    val executor: Provider<Any?> = Provider { Executors.newSingleThreadExecutor() }
}
