/*
 * Application subclass holding app-wide values: an AppVersion built from 1, 2 and 0, a d_2 taken
 * from P_2.b, and the j_2 that A6.b returns for an InitAction bound to this application with
 * argument 1.
 */
package com.garvotix.app;

import D2.A6;

import app.datastore.InitAction;

import app.screens.AppVersion;

import O3.P_2;

import V3.d_2;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import r3.j_2;

@StabilityInferred(parameters = 0)
public final class GarvoTixApplication extends Application {

    public static final AppVersion VERSION = new AppVersion(
            1,
            2,
            0
    );

    public static final d_2 INAPP_BANNER = P_2.b;

    public final j_2 lazyInstance = A6.b(new InitAction(
            this,
            1
    ));

}
