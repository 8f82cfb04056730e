/*
 * Contract for price rows. Every method except observeAll takes a trailing d_2 and returns Object,
 * while observeAll returns a g_2 for one listId. getByStatus, totalValue and countByStatus also
 * take a long.
 */
package com.garvotix.app.data.local;

import R3.g_2;

import v3.d_2;

public interface PriceDao {
    Object insert(
            PriceEntity priceEntity,
            d_2 continuation);

    Object update(
            PriceEntity priceEntity,
            d_2 continuation);

    g_2 observeAll(long listId);

    Object getByStatus(
            com.garvotix.app.data.local.SyncStatus syncStatus,
            long l,
            d_2 continuation);

    Object deleteById(
            long id,
            d_2 continuation);

    Object totalValue(
            long l,
            d_2 continuation);

    Object countByStatus(
            com.garvotix.app.data.local.SyncStatus syncStatus,
            long l,
            d_2 continuation);

}
