/*
 * Used as the operation of a fold, this ends with the last element of the chosen type, or the
 * initial accumulator when none matches.
 */
package app.filter

import app.context.ContextElement
import app.layout.FillElement
import app.layout.SpacingElement

/** Fold step that keeps the element when it has the selected type, otherwise the accumulated value. */
class ItemTypeFilter(private val mode: Int) : (Any?, ContextElement) -> Any? {
    override fun invoke(acc: Any?, e: ContextElement): Any? = when (mode) {
        0 -> if (e is FillElement) e else acc
        else -> if (e is SpacingElement) e else acc
    }
    companion object {
        /**
         * Shared instances: mode 0 keeps FillElement, and any nonzero mode keeps SpacingElement.
         */
        val FILL = ItemTypeFilter(0)
        val SPACING = ItemTypeFilter(1)
    }
}
