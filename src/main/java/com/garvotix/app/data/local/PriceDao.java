/*
 * Contract for price rows. Every method except observeAll takes a trailing Continuation and returns
 * Object, while observeAll returns a Flow for one listId. getByStatus, totalValue and countByStatus also
 * take the list id.
 */
package com.garvotix.app.data.local;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PriceDao {
    Object insert(
            PriceEntity priceEntity,
            Continuation<? super Long> continuation);

    Object update(
            PriceEntity priceEntity,
            Continuation<? super Unit> continuation);

    Flow<List<PriceEntity>> observeAll(long listId);

    Object getByStatus(
            com.garvotix.app.data.local.SyncStatus syncStatus,
            long listId,
            Continuation<? super List<PriceEntity>> continuation);

    Object deleteById(
            long id,
            Continuation<? super Unit> continuation);

    Object totalValue(
            long listId,
            Continuation<? super Double> continuation);

    Object countByStatus(
            com.garvotix.app.data.local.SyncStatus syncStatus,
            long listId,
            Continuation<? super Integer> continuation);

}
