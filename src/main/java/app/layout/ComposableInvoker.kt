/*
 * Holds a modifier, two integer alignments and a content lambda. Invoking the object repeats the
 * composable call and forwards all four values unchanged in the same order.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.glance.GlanceModifier
import app.widgets.AlignedContainer

/** Renders [AlignedContainer] again with the captured arguments. */
internal class ComposableInvoker(
    private val modifier: GlanceModifier,
    private val firstAlignment: Int,
    private val secondAlignment: Int,
    private val content: ComposableLambda
) {

    @Composable
    operator fun invoke() {
        AlignedContainer(modifier, firstAlignment, secondAlignment, content)
    }
}
