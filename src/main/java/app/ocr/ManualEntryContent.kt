/*
 * The manual entry screen: a header and the product form in a card. A valid form (a name and a
 * positive price) is handed to onSave with the price as a Double.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shows the manual product entry screen: a header with back, then a white card holding
 * ProductFormCard. The name, category and price states are remembered here and passed into the
 * form along with the three category choices. The form's save callback reaches onSave with its
 * price converted to Double. The whole column scrolls and stays inside the system bars.
 */
@Composable
fun ManualEntryContent(onSave: (String, Double) -> Unit, onBack: () -> Any) {
    val name = remember { mutableStateOf("") }
    // Category starts as the first of the three choices passed below. onSave receives only the
    // name and the price.
    val category = remember { mutableStateOf("MERCEARIA") }
    val price = remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        ScreenHeader("Adicionar produto", onBack)
        Spacer(Modifier.height(12.dp))
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            ProductFormCard(
                { n, p -> onSave(n, (p as Number).toDouble()) },
                name, listOf("MERCEARIA", "LATICÍNIOS", "BEBIDAS"), category, price,
            )(this)
        }
    }
}
