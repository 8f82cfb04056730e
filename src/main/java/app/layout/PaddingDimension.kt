/*
 * Combines a fixed Dp amount with a list of resource ids. Addition sums the dp parts and
 * concatenates the id lists, keeping both order and duplicates.
 */
package app.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PaddingDimension(
    val dp: Dp = 0.dp,
    val resourceIds: List<Int> = emptyList()
) {
    operator fun plus(other: PaddingDimension): PaddingDimension {
        return PaddingDimension(dp + other.dp, resourceIds + other.resourceIds)
    }

    companion object {
        /**
         * Zero is the identity for plus: 0.dp and an empty id list.
         */
        val Zero: PaddingDimension = PaddingDimension()
    }
}
