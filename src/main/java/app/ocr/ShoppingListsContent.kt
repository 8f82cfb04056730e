/*
 * The shopping lists screen: how many lists there are and what their receipts add up to (with a
 * bar against the R$ 200 goal), a field that creates a list (blank names are refused by
 * InputSubmitAction), and one card per list. The active list (activeListId) is
 * drawn on green; the bin archives a list.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.format.formatCurrency
import app.home.compose.ProgressBarContent
import app.sync.Receipt
import app.ui.AppColors
import model.ShoppingList

/**
 * Builds the lists screen from the receipts, the lists and the active list's id. The receipts'
 * totals are summed twice, once for the summary line and once for ProgressBarContent. The new-list
 * field keeps its text in local state, and that state goes with onAddList into InputSubmitAction,
 * which is the Criar button's click handler. Each list card compares its id with the active id to
 * pick its colours, and its bin calls onDeleteList with that id.
 */
@Composable
fun ShoppingListsContent(
    receipts: List<Receipt>,
    lists: List<ShoppingList>,
    activeListId: Number,
    onAddList: (String) -> Unit,
    onDeleteList: (Long) -> Unit,
    onBack: () -> Any,
) {
    val newName = remember { mutableStateOf("") }
    // activeListId can be any Number and is narrowed to Long so that it compares with the lists'
    // Long ids. For example, an Int 3 becomes 3L and matches id 3, while a Double 3.7 truncates to
    // 3.
    val activeId = activeListId.toLong()
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        ScreenHeader("Minhas listas", onBack)
        // The count covers every list. The sum covers every receipt given, not only those of the
        // active list, and is 0.0 when there are none.
        Text(
            "${lists.size} lista(s) · ${formatCurrency(receipts.sumOf { it.total })}",
            color = AppColors.colorSubtitle, modifier = Modifier.padding(horizontal = 12.dp),
        )
        Spacer(Modifier.height(8.dp))
        // The sum is computed again here from the same receipts, so the bar and the line above
        // agree.
        ProgressBarContent(receipts.sumOf { it.total }, 200)
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = newName.value,
                onValueChange = { newName.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Nome da nova lista") },
                singleLine = true,
            )
            Spacer(Modifier.width(8.dp))
            // The action receives the state object rather than its value, so it can read the text
            // that is current when the button is tapped.
            Button(
                onClick = InputSubmitAction(onAddList, newName, 0),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorPrimary),
            ) { Text("Criar") }
        }
        lists.forEach { list ->
            Spacer(Modifier.height(8.dp))
            // Only a list whose id equals activeId is highlighted. If none matches, every card
            // stays white.
            val active = list.id == activeId
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = if (active) AppColors.colorPrimary else Color.White),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // ListItemCardContent also gets activeId, and it is invoked with this column's
                    // scope.
                    Column(Modifier.weight(1f)) { ListItemCardContent(list, activeId)(this) }
                    // The bin passes only the list's id. What archiving does is left to
                    // onDeleteList.
                    IconButton(onClick = { onDeleteList(list.id) }) {
                        // The description names the list, so each bin is announced separately. On
                        // the active card the icon turns white to stand out against the fill.
                        Icon(Icons.Default.Delete, "Arquivar ${list.name}", tint = if (active) Color.White else AppColors.colorSubtitle)
                    }
                }
            }
        }
    }
}
