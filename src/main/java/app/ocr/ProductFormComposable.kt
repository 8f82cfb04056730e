/*
 * Captures every argument of a screen call with its changed flags, so the Compose runtime can
 * redraw that screen later through a plain two-argument function.
 */
package app.ocr

import androidx.compose.runtime.Composer
import app.compat.updateChangedFlags
import app.sync.Receipt

// Re-invokes ListasScreen with the captured arguments when its scope is recomposed.
class ProductFormComposable(
    val receipts: List<Receipt>,
    val lists: List<Any>,
    val activeListId: Long,
    val onAddList: (String) -> Unit,
    val onDeleteList: (Long) -> Unit,
    val onBack: () -> Any,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit of the stored flags marks the call as forced, so the restarted
        // screen is redrawn instead of skipped.
        ScreensReal.ListasScreen(
            receipts,
            lists,
            activeListId,
            onAddList,
            onDeleteList,
            onBack,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
