package app.startup

import app.support.LoadCallback
import java.util.concurrent.ThreadFactory

/** Loads something off the main thread and reports to [LoadCallback]. */
interface BackgroundInitializer {
    fun initialize(callback: LoadCallback)
}

/** Makes threads carrying [name], so the loader's worker is recognisable. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
