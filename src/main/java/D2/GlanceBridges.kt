/*
 * Bridges for Glance's Box, Column and Text, called in lowered form with an explicit Composer and
 * changed bits. Each keeps a composable lambda that calls the Glance composable and invokes it
 * through ComposableLambda, the only way to hand it a Composer from plain code.
 */
package D2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

object GlanceBox {
    private val impl: @Composable (GlanceModifier, Alignment, @Composable () -> Unit) -> Unit =
        { modifier, alignment, content -> Box(modifier, alignment, content) }

    @JvmStatic
    fun call(modifier: GlanceModifier, alignment: Alignment, content: Any, composer: Composer, changed: Int) {
        (impl as Any as ComposableLambda).invoke(modifier, alignment, content, composer, changed)
    }
}

object GlanceColumn {
    // vertical 0/1/2 = top/centre/bottom; horizontal 0/1/2 = start/centre/end.
    private val impl: @Composable (GlanceModifier, Int, Int, @Composable ColumnScope.() -> Unit) -> Unit =
        { modifier, vertical, horizontal, content ->
            Column(
                modifier,
                when (vertical) { 1 -> Alignment.CenterVertically; 2 -> Alignment.Bottom; else -> Alignment.Top },
                when (horizontal) { 1 -> Alignment.CenterHorizontally; 2 -> Alignment.End; else -> Alignment.Start },
                content
            )
        }

    @JvmStatic
    fun call(modifier: GlanceModifier?, vertical: Int, horizontal: Int, content: Any, composer: Composer, changed: Int) {
        (impl as Any as ComposableLambda).invoke(modifier ?: GlanceModifier, vertical, horizontal, content, composer, changed)
    }
}

object GlanceText {
    private val impl: @Composable (String, GlanceModifier, TextStyle, Int) -> Unit =
        { text, modifier, style, maxLines -> Text(text, modifier, style, maxLines) }

    // A maxLines of 0 is the lowered call's placeholder for the default: no limit.
    @JvmStatic
    fun call(text: String, modifier: GlanceModifier?, style: TextStyle, maxLines: Int, composer: Composer, changed: Int) {
        (impl as Any as ComposableLambda).invoke(
            text, modifier ?: GlanceModifier, style,
            if (maxLines <= 0) Int.MAX_VALUE else maxLines, composer, changed
        )
    }
}
