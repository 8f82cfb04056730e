/*
 * Abstract Room database exposing the two DAOs; Room generates the concrete subclass that
 * implements these accessors.
 */
package com.garvotix.app.data.local;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.RoomDatabase;

@StabilityInferred(parameters = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static final int $stable = 0;

    public abstract ShoppingListDao shoppingListDao();

    public abstract PriceDao priceDao();

}
