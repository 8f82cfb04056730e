/*
 * Draws one of four composable blocks, chosen by kind: a market list screen wired to navigation, a
 * camera frame card, a selectable market card, or the content of a back-stack entry. Each block
 * casts first and second to the types it needs, so kind must match what was stored in those two
 * fields, or the cast throws. Kinds 1 and 2 read a list index from the argument, and the last
 * block reads a back-stack entry from it.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.ItemClickLambda
import app.model.CameraFrame
import app.navcontent.EntryContentLambda
import androidx.navigation.compose.LocalOwnersProvider
import app.ocr.MarketListScreen
import app.ocr.RedeItem
import app.ocr.SelectableMarketCardContent
import app.ocr.colorPrimary
import app.ocr.colorWhite
import app.ui.components.ItemCard
import kotlin.jvm.internal.Lambda

/**
 * Composable content blocks; [kind] picks the block, [first] and [second] hold what it captures.
 */
@Suppress("UNCHECKED_CAST")
class NavContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(4) {

    /**
     * Builds kind 2 with the state in first and the items in second, the order in which branch 2
     * casts them back.
     */
    constructor(items: List<RedeItem>, state: MutableState<String>) : this(2, state, items)

    @Composable
    operator fun invoke(scope: Any?, argument: Any?) {
        when (this.kind) {

            0 -> {
                val state = this.first as MutableState<String>
                // Branch 0 reads the selected market and the controller, and both are handed on to
                // the selection and back callbacks.
                val navController = this.second as NavHostController

                MarketListScreen(
                    selectedMarket = state.value,
                    onConfirm = SelectMarketLambda(0, navController, state),
                    onBack = navAction(navController, 23)
                )
            }


            1 -> {
                // The argument is the list position; an index outside the list throws.
                val index = argument as Int
                val items = this.first as List<CameraFrame>

                val item = items[index]

                val callback = this.second as (CameraFrame) -> Unit

                // Keyed on both callback and item, so the click handler is rebuilt only when
                // either one changes.
                val onClick = remember(callback, item) {
                    ItemClickLambda(2, callback, item)
                }

                ItemCard(item, onClick = onClick)
            }

            2 -> {
                val index = argument as Int
                val items = this.second as List<RedeItem>

                val item = items[index]

                val state = this.first as MutableState<String>

                // A card is highlighted when its name equals the state value, so two items with
                // the same name would both be highlighted.
                val isSelected = item.name == state.value

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 5.dp)
                        .clickable(onClick = remember(item) {
                            ItemClickLambda(6, item, state)
                        }),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isSelected) colorPrimary else colorWhite
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    SelectableMarketCardContent(
                        isSelected = isSelected,
                        item = item
                    )
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, and it needs an
                // AnimatedContentScope and a back-stack entry as its arguments.
                val contentScope = scope as AnimatedContentScope
                val key = this.first as SaveableStateHolder

                val entryId = argument as NavBackStackEntry
                val entriesState = this.second as State<List<NavBackStackEntry>>

                // Newest matching entry of the visible back stack
                val theEntry = entriesState.value.lastOrNull { it == entryId }

                // If the entry is no longer in the visible stack, nothing is drawn for it.
                if (theEntry != null) {
                    // The entry's content is drawn inside its saveable-state provider, using the
                    // holder held in first.
                    theEntry.LocalOwnersProvider(key) {
                        EntryContentLambda(2, theEntry, contentScope)()
                    }
                }
            }
        }
    }
}
