/*
 * The app's full screens, reached from the navigation graph. Each member lays out one screen from
 * the smaller pieces of this package.
 */
package app.ocr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.sync.Receipt
import model.ShoppingList

object ScreensReal {
    val colorTitle = Color(0xFF111827)
    val colorPrimary = Color(0xFF1B8C42)
    val colorMuted = Color(0xFFEAE5DC)

    /** Adds a product by hand; a valid form goes to onSave (name, price). */
    @Composable
    fun ManualScreen(onSave: (String, Double) -> Unit, onBack: () -> Any) = ManualEntryContent(onSave, onBack)

    @Composable
    fun ReciboScreen(receipts: List<Receipt>, onBack: () -> Any) = ReceiptScreenContent(receipts, onBack)

    @Composable
    fun ComparadorScreen(receipts: List<Any?>, onStoreClick: (String) -> Unit, onBack: () -> Any) =
        StoreComparisonContent(receipts, onStoreClick, onBack)

    @Composable
    fun ListasScreen(
        receipts: List<Receipt>,
        lists: List<Any>,
        activeListId: Number,
        onAddList: (String) -> Unit,
        onDeleteList: (Long) -> Unit,
        onBack: () -> Any,
    ) = @Suppress("UNCHECKED_CAST")
        ShoppingListsContent(receipts, lists as List<ShoppingList>, activeListId, onAddList, onDeleteList, onBack)

    /** The start screen; onFinish after a short pause. */
    @Composable
    fun SplashScreen(onFinish: () -> Any) = SplashContent(onFinish)

    @Composable
    fun PerfilScreen(totalSaved: Double, currentUser: String, onSync: () -> Any, onLogout: () -> Any) =
        PerfilContent(totalSaved, currentUser, onSync, onLogout)

    /**
     * The lowered form a restart lambda calls with its composer: draws the same screen there. Its
     * activeListId is a Long, which keeps its JVM signature apart from the composable's.
     */
    @Suppress("UNCHECKED_CAST")
    fun ListasScreen(
        receipts: List<Receipt>,
        lists: List<Any>,
        activeListId: Long,
        onAddList: (String) -> Unit,
        onDeleteList: (Long) -> Unit,
        onBack: () -> Any,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ListasScreen(receipts, lists, activeListId, onAddList, onDeleteList, onBack)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
    /** Corrects an OCR price; the typed value goes to onCorrection. */
    @Composable
    fun CorrecaoOcrScreen(value: Double, onCorrection: (Double) -> Any?, onBack: () -> Any) =
        CorrecaoOcrScreenReal(value, { onCorrection(it) }, { onBack() })

    @Composable
    fun SelecaoMercadoScreen(selectedMarket: String, onConfirm: (String) -> Unit, onBack: () -> Any) =
        MarketListScreen(selectedMarket, onConfirm, onBack)
}
