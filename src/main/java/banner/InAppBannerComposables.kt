/*
 * The home-screen budget widget: BudgetWidgetLambda drawing the sum of the active shopping
 * list's prices. The active list is the newest one (its id is the number of lists), and the
 * total follows every change to the lists and prices while the widget's session runs.
 */
package banner

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.widget.BudgetWidgetReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import widget.BudgetWidgetLambda

class InAppBannerComposables : GlanceAppWidget() {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val database = (context.applicationContext as GarvoTixApplication).database
        val listDao = database.shoppingListDao()
        val totals = listDao.observeAll().map { listDao.count().toLong() }.distinctUntilChanged()
            .flatMapLatest { listId -> database.priceDao().observeAll(listId) }
            .map { prices -> prices.sumOf { it.value } }
        val initialTotal = totals.first()
        provideContent {
            BudgetWidgetLambda(totals.collectAsState(initialTotal).value, 1).invoke(currentComposer, 0)
        }
    }

    companion object {
        /** Redraws every placed budget widget, e.g. after prices were saved, deleted or synced. */
        suspend fun refresh(context: Context) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BudgetWidgetReceiver::class.java))
            val manager = GlanceAppWidgetManager(context)
            val widget = InAppBannerComposables()
            ids.forEach { widget.update(context, manager.getGlanceIdBy(it)) }
        }
    }
}
