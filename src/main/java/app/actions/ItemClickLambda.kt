/*
 * A click on a list row, chosen by kind: 2 hands the row's camera frame to the callback in
 * [first]; 6 makes the market in [first] the selection held by the state in [second].
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.model.CameraFrame
import app.ocr.RedeItem

@Suppress("UNCHECKED_CAST")
class ItemClickLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (first as (CameraFrame) -> Unit)(second as CameraFrame)
            6 -> (second as MutableState<String>).value = (first as RedeItem).name
        }
    }
}
