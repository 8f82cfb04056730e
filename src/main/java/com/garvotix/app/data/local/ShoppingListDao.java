/*
 * Contract for shopping lists, implemented by ShoppingListDao_Impl; only observeAll returns a g_2
 * instead of taking a d_2.
 */
package com.garvotix.app.data.local;

import R3.g_2;

import v3.d_2;

public interface ShoppingListDao {
    Object insert(
            ShoppingListEntity shoppingListEntity,
            d_2 continuation);

    g_2 observeAll();

    Object archive(
            long id,
            d_2 continuation);

    Object count(d_2 continuation);

}
