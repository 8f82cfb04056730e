/*
 * Copies a code string to the system clipboard as plain text when invoked, then raises a shared
 * copied flag.
 */
package app.auth

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState

internal class ClipboardCopyAction(
    private val context: Context,
    private val code: String,
    private val copied: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
        // Set only after the clip is placed, so Compose readers of this flag recompose once the
        // copy has happened.
        copied.value = true
    }
}
