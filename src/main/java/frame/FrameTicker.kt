package frame

import androidx.compose.runtime.BroadcastFrameClock
import app.datastore.InitAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Frame clock that ticks at [framesPerSecond] while frames are awaited: each new awaiter runs
 * InitAction kind 8, which launches a [FrameTickJob] in [scope].
 */
class FrameTicker(
    val scope: CoroutineScope,
    var framesPerSecond: Int = 5,
    val nanoTime: () -> Long = System::nanoTime,
) {
    val lock = Any()
    var lastFrameTime = 0L
    val clock = BroadcastFrameClock { InitAction(this, 8)() }

    fun sendFrame(now: Long) {
        synchronized(lock) { lastFrameTime = now }
        clock.sendFrame(now)
    }
}

/** Waits out the rest of the frame, then sends it. */
class FrameTickJob(
    val elapsed: Ref.LongRef,
    val frameDuration: Ref.LongRef,
    val ticker: FrameTicker,
    val now: Long,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay((frameDuration.element - elapsed.element) / 1_000_000)
        ticker.sendFrame(ticker.nanoTime())
    }
}
