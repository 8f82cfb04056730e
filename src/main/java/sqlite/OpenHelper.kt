package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Where an [OpenHelper] keeps its open database. */
class DatabaseHolder(var database: SQLiteDatabase? = null)

/** What InitAction's last kind needs to build an [OpenHelper]. */
class OpenHelperProvider(
    val context: Context,
    val name: String?,
    val callback: OpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val writeAheadLoggingEnabled: Boolean = false,
)

/** Framework open helper that keeps its database in [dbRef] and leaves the schema to [callback]. */
class OpenHelper(
    context: Context,
    name: String?,
    val dbRef: DatabaseHolder,
    val callback: Callback,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    abstract class Callback(val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) {
        dbRef.database = db
    }
}
