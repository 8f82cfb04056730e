/*
 * Three sync states; ENTRIES wraps values() once through g7.a and getEntries hands back that same
 * object each time.
 */
package com.garvotix.app.data.local;

import D2.g7;

import y3.a_2;

public enum SyncStatus {
    PENDING,
    SYNCED,
    ERROR;

    private static final a_2 ENTRIES = g7.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
