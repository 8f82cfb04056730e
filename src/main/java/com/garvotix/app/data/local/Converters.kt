/*
 * Stores SyncStatus in Room columns as its enum name and reads it back with valueOf, which throws
 * on any text that is not a constant name.
 */
package com.garvotix.app.data.local

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromSyncStatus(value: SyncStatus): String {
        return value.name
    }

    @TypeConverter
    fun toSyncStatus(value: String): SyncStatus {
        return SyncStatus.valueOf(value)
    }
}
