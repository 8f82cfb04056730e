package widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.garvotix.app.R
import com.garvotix.app.widget.BudgetWidgetReceiver
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Places the budget widget on a Robolectric home screen and reads the texts it shows. */
class BudgetWidgetHost(private val context: Context) {
    private val shadow = shadowOf(AppWidgetManager.getInstance(context))
    private val provider = ComponentName(context, BudgetWidgetReceiver::class.java)
    val id = nextId++

    init {
        // Robolectric starts no manifest providers, so WorkManager (Glance's sessions) is set up
        // here, for this test's application.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // As a launcher does: the provider is installed, an id is bound to it, and the system asks for an update.
        shadow.addInstalledProvider(AppWidgetProviderInfo().apply { provider = this@BudgetWidgetHost.provider; initialLayout = R.layout.glance_default_loading_layout })
        shadow.bindAppWidgetId(id, provider)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** The widget's texts once Glance has drawn them and [ready] accepts them (up to 30 s). */
    fun texts(ready: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        val end = System.currentTimeMillis() + 30_000
        var shown = texts(shadow.getViewFor(id))
        while (!ready(shown) && System.currentTimeMillis() < end) {
            // Glance paces its frames by the real clock and waits out the gap on the main looper,
            // whose clock Robolectric holds still: move that clock on as real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            shown = texts(shadow.getViewFor(id))
        }
        return shown
    }

    private companion object {
        var nextId = 1
    }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
