/*
 * Contract for shopping lists, implemented by ShoppingListDao_Impl; only observeAll returns a Flow
 * instead of taking a Continuation.
 */
package com.garvotix.app.data.local;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ShoppingListDao {
    Object insert(
            ShoppingListEntity shoppingListEntity,
            Continuation<? super Long> continuation);

    Flow<List<ShoppingListEntity>> observeAll();

    Object archive(
            long id,
            Continuation<? super Unit> continuation);

    Object count(Continuation<? super Integer> continuation);

}
