/*
 * Receives broadcasts for the budget widget and turns each one into a block that is handed to
 * ActionRunner.runAsync with the shared workContext dispatcher. onReceive handles two cases
 * itself. Action-trigger intents carry an action key and a widget id. Debug-update and
 * locale-change intents are redirected into onUpdate. Every other action goes to
 * AppWidgetProvider, which calls the update, delete and options-changed overrides. Exceptions
 * thrown while dispatching are logged and not rethrown.
 */
package com.garvotix.app.widget

import broadcast.ActionRunner

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import receiverblocks.deletedBlock
import receiverblocks.launchUpdateBlock
import receiverblocks.optionsChangedBlock
import receiverblocks.triggerBlock
import receiverblocks.updateBlock

import kotlinx.coroutines.CoroutineDispatcher

import banner.InAppBannerComposables

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import java.util.concurrent.CancellationException

class BudgetWidgetReceiver : AppWidgetProvider() {

    /**
     * This dispatcher is passed to every runAsync call in this class.
     */
    @JvmField
    val workContext: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val glanceAppWidget = InAppBannerComposables()

    companion object {
        @JvmStatic
        fun launchUpdate(
            receiver: BudgetWidgetReceiver,
            scope: CoroutineScope,
            context: Context,
        ) {
            // Starts launchUpdateBlock on the caller's scope directly, without going through
            // ActionRunner or workContext.
            scope.launch(block = launchUpdateBlock(context, receiver, null))
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: error("Intent is missing ActionKey extra")
                    // When the extra is absent, the default of -1 is returned, so -1 marks a
                    // missing id. error throws IllegalStateException, and the Throwable catch
                    // below logs it.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) {
                        error("Intent is missing AppWidgetId extra")
                    }
                    ActionRunner.runAsync(this, workContext, triggerBlock(this, context, appWidgetId, actionKey, null))
                    return
                }
                GlanceAppWidgetReceiver.ACTION_DEBUG_UPDATE, Intent.ACTION_LOCALE_CHANGED -> {
                    val manager = AppWidgetManager.getInstance(context)
                    val packageName = context.packageName
                    val canonicalName = checkNotNull(javaClass.canonicalName) { "no canonical name" }
                    val componentName = ComponentName(packageName, canonicalName)
                    // Usa os ids enviados no intent ou, se ausentes, todos os widgets deste receiver
                    val appWidgetIds = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        // The !! throws if the extra exists but does not hold an int array. That
                        // exception is also logged by the catch below.
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        manager.getAppWidgetIds(componentName)
                    }
                    // These broadcasts reuse the normal update path. For example, with no extra
                    // and three placed widgets, all three ids reach onUpdate.
                    onUpdate(context, manager, appWidgetIds)
                    return
                }
            }
            // The standard update, deleted and options-changed broadcasts land here, and the
            // framework routes them to the overrides below.
            super.onReceive(context, intent)
        } catch (e: CancellationException) {
            // Cancelamento é ignorado
        } catch (e: Throwable) {
            // The error calls above end up here as well, so none of these failures propagates out
            // of onReceive.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) = ActionRunner.runAsync(this, workContext, updateBlock(this, context, appWidgetIds, null))

    override fun onDeleted(context: Context, appWidgetIds: IntArray) =
        ActionRunner.runAsync(this, workContext, deletedBlock(this, context, appWidgetIds, null))

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) = ActionRunner.runAsync(this, workContext, optionsChangedBlock(this, context, appWidgetId, newOptions, null))
}
