/*
 * The work BudgetWidgetReceiver hands to ActionRunner, one block per broadcast. The trailing
 * argument is the unused continuation slot of the lowered call.
 */
package receiverblocks

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.garvotix.app.widget.BudgetWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation

/** Redraws every given widget. */
fun updateBlock(receiver: BudgetWidgetReceiver, context: Context, ids: IntArray, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val manager = GlanceAppWidgetManager(context)
    ids.map { id -> async { receiver.glanceAppWidget.update(context, manager.getGlanceIdBy(id)) } }.awaitAll()
}

/** A new size is drawn by redrawing the widget. */
fun optionsChangedBlock(receiver: BudgetWidgetReceiver, context: Context, id: Int, options: Bundle, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    receiver.glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(id))
}

/** The widget keeps no state of its own, so nothing is left to clear. */
fun deletedBlock(receiver: BudgetWidgetReceiver, context: Context, ids: IntArray, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

/** The widget has no click actions, so no action key can name one. */
fun triggerBlock(receiver: BudgetWidgetReceiver, context: Context, id: Int, actionKey: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}

/** Glance's own receiver registry is internal to Glance; updates go by AppWidgetManager ids. */
fun launchUpdateBlock(context: Context, receiver: BudgetWidgetReceiver, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
