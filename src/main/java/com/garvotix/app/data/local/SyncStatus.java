/*
 * Three sync states; ENTRIES wraps values() once through enumEntries and getEntries hands back that same
 * object each time.
 */
package com.garvotix.app.data.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncStatus {
    PENDING,
    SYNCED,
    ERROR;

    private static final EnumEntries<SyncStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SyncStatus> getEntries() {
        return ENTRIES;
    }
}
