/*
 * Draws a budget widget with Compose through two nested levels of the same class. An instance of
 * any kind other than 0 builds a modifier chain with an opaque green background and padding, then
 * passes a kind 0 instance with the same budget as content. That kind 0 instance wraps
 * BudgetColumnContent, which emits a fixed white title and the budget measured against a fixed
 * 200.0. Every composableLambda key matches the key traced by the lambda it wraps. Each
 * traceEventStart is paired with a traceEventEnd, both only while tracing is on.
 */
package widget

import D2.GlanceBox
import D2.GlanceColumn
import D2.GlanceText
import androidx.glance.layout.fillMaxHeight
import W0.paddingDimension
import androidx.glance.layout.fillMaxWidth
import app.layout.PaddingModifier
import androidx.glance.unit.ColorProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda

// Kind 0 lays out the column of texts; any other kind draws the green box that hosts kind 0.
class BudgetWidgetLambda(private val budget: Double, private val kind: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low bits of changed, masked with 0xb, equal 2 only when no argument changed,
                // so together with composer.skipping the earlier output is reused and nothing
                // below runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Start and end are gated separately on isTraceInProgress, so each start here
                    // is closed by the end at the bottom of this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            535452777, changed, -1,
                            "com.garvotix.app.widget.BudgetWidget.provideGlance.<anonymous>.<anonymous> (BudgetWidget.kt:32)"
                        )
                    }
                    GlanceColumn.call(
                        null, 0, 1,
                        composableLambda(composer, -1165289633, true, BudgetColumnContent(budget)),
                        composer, 3072
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            111355911, changed, -1,
                            "com.garvotix.app.widget.BudgetWidget.provideGlance.<anonymous> (BudgetWidget.kt:31)"
                        )
                    }
                    val modifier = GlanceModifier.fillMaxWidth().then(GlanceModifier.fillMaxHeight())
                    val background = modifier.then(GlanceModifier.background(ColorProvider(Color(0xFF1B8C42))))
                    // 12.dp.value unwraps the Dp to the plain float 12f.
                    val padding = paddingDimension(12.dp.value, 2)
                    GlanceBox.call(
                        background.withPadding(
                            PaddingModifier(
                                paddingDimension(0.0f, 3),
                                padding,
                                padding,
                                paddingDimension(0.0f, 3),
                                padding,
                                padding
                            )
                        ),
                        Alignment.Center,
                        composableLambda(composer, 535452777, true, BudgetWidgetLambda(budget, 0)),
                        composer, 384
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

/**
 * Has no skip check, so both texts are emitted on every call.
 */
class BudgetColumnContent(private val budget: Double) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1165289633, changed, -1,
                "com.garvotix.app.widget.BudgetWidget.provideGlance.<anonymous>.<anonymous>.<anonymous> (BudgetWidget.kt:33)"
            )
        }
        GlanceText.call("Fechou o Carrinho", null, TextStyle(ColorProvider(Color.White)), 0, composer, 6)

        // Formatting uses the default locale: a budget of 57.5 gives "R$ 57.50 / R$ 200.00", or
        // "R$ 57,50 / R$ 200,00" where the decimal separator is a comma.
        GlanceText.call(
            "R$ %.2f".format(budget) + " / R$ %.2f".format(200.0),
            null,
            TextStyle(ColorProvider(Color.White)),
            0, composer, 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
