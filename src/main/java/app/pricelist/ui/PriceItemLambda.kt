/*
 * Builds the per-index lookup a lazy list needs, reading items by position, so every index passed
 * in must lie within the items list.
 */
package app.pricelist.ui

import app.model.CameraFrame

// Per-index lookup for the lazy list items: kind 0 yields the item's id, any other kind yields null.
val PriceItemLambda: (List<CameraFrame>, Int) -> (Int) -> Any? = { items, kind ->
    { index ->
        when (kind) {
            0 -> items[index].id
            else -> {
                items[index]
                null
            }
        }
    }
}
