/*
 * Application subclass holding app-wide values: an AppVersion built from 1, 2 and 0, the IO
 * dispatcher for database work, and the Room database that an InitAction bound to this
 * application with argument 1 builds on first use.
 */
package com.garvotix.app;

import kotlin.LazyKt;

import app.datastore.InitAction;

import app.screens.AppVersion;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.room.RoomDatabase;

import com.garvotix.app.data.local.AppDatabase;

import kotlin.Lazy;

@StabilityInferred(parameters = 0)
public final class GarvoTixApplication extends Application {

    public static final AppVersion VERSION = new AppVersion(
            1,
            2,
            0
    );

    /** Where PriceSaveUseCase writes prices. */
    public static final CoroutineDispatcher databaseDispatcher = Dispatchers.getIO();

    /** The database's callback; the database needs no work of its own on create or open. */
    public static final RoomDatabase.Callback databaseSetup = new RoomDatabase.Callback() {
    };

    public final Lazy<Object> lazyDatabase = LazyKt.lazy(new InitAction(
            this,
            1
    ));

    /** Base URL of the price server and address of the update manifest (res/values/settings.xml). */
    public String pricesApiUrl;
    public String updateUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        pricesApiUrl = getString(R.string.prices_api_url);
        updateUrl = getString(R.string.update_url);
    }

    public AppDatabase getDatabase() {
        return (AppDatabase) lazyDatabase.getValue();
    }

}
