/*
 * Builds and opens the SQLite database behind AppDatabase, with a prices table and a
 * shopping_lists table at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema, then lets the configured factory make the
 * helper. The invalidation tracker watches both tables, so Flow queries in the DAOs re-run after
 * writes. The two DAOs are created lazily and share this database instance.
 */
package com.garvotix.app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on first access and then reused, so every priceDao() call returns the same
   * PriceDao_Impl bound to this database.
   */
  private val _priceDao: Lazy<PriceDao> = lazy {
    PriceDao_Impl(this)
  }

  private val _shoppingListDao: Lazy<ShoppingListDao> = lazy {
    ShoppingListDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate declares schema version 2. The first string passed after the delegate must
    // match the one stored in room_master_table by createAllTables, because Room compares them on
    // open to detect a schema change.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. IF NOT EXISTS makes each statement a no-op if the
      // table or index is already there.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT keeps ids from being reused after deletes. syncedAt is the only column
        // that may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `value` REAL NOT NULL, `rawText` TEXT NOT NULL, `listId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `syncedAt` INTEGER)")
        // This non-unique index serves the syncStatus filters in PriceDao_Impl.getByStatus and
        // countByStatus.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_prices_syncStatus` ON `prices` (`syncStatus`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `archived` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52881beb6e2ddd1a8ad379acbb78db70')")
      }

      // Used on destructive migration: both tables are dropped, and each registered callback is
      // then told through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `prices`")
        db.execSQL("DROP TABLE IF EXISTS `shopping_lists`")
        // mCallbacks is null when no RoomDatabase.Callback was registered, so every notification
        // loop checks it first.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase must be set before the invalidation tracker is initialised, so that the tracker
      // and the onOpen callbacks work against the opened connection.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step. It removes FTS sync triggers, of which this schema
      // declares none.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what read() finds in the
      // real database. The first mismatch returns an invalid result that prints both descriptions;
      // the result is valid only if both tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsPrices: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        // Arguments are name, type, notNull, primary-key position, default value and origin. id
        // has position 1 as the sole key column; every other column has 0, meaning it is not part
        // of the key.
        _columnsPrices.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("value", TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("rawText", TableInfo.Column("rawText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("listId", TableInfo.Column("listId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrices.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here to match the nullable syncedAt column in createAllTables.
        _columnsPrices.put("syncedAt", TableInfo.Column("syncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrices: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPrices: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The index must match by name, by uniqueness (false), by column list and by ASC order, or
        // validation fails.
        _indicesPrices.add(TableInfo.Index("index_prices_syncStatus", false, listOf("syncStatus"),
            listOf("ASC")))
        val _infoPrices: TableInfo = TableInfo("prices", _columnsPrices, _foreignKeysPrices,
            _indicesPrices)
        val _existingPrices: TableInfo = read(db, "prices")
        // Any difference fails the check, for example a missing index or a column with another
        // type.
        if (!_infoPrices.equals(_existingPrices)) {
          return ValidationResult(false, "prices(com.garvotix.app.data.local.PriceEntity).\n"
              + " Expected:\n" + _infoPrices + "\n"
              + " Found:\n" + _existingPrices)
        }
        val _columnsShoppingLists: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsShoppingLists.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingLists.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingLists.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingLists.put("archived", TableInfo.Column("archived", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShoppingLists: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShoppingLists: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShoppingLists: TableInfo = TableInfo("shopping_lists", _columnsShoppingLists,
            _foreignKeysShoppingLists, _indicesShoppingLists)
        val _existingShoppingLists: TableInfo = read(db, "shopping_lists")
        if (!_infoShoppingLists.equals(_existingShoppingLists)) {
          return ValidationResult(false, "shopping_lists(com.garvotix.app.data.local.ShoppingListEntity).\n"
              + " Expected:\n" + _infoShoppingLists + "\n"
              + " Found:\n" + _existingShoppingLists)
        }
        return ValidationResult(true, null)
      }
    }, "52881beb6e2ddd1a8ad379acbb78db70", "ae6d3da92df14d90ae37e0ec9c5d85c4")
    // The helper uses the configured database name, and this open callback runs create, migrate
    // and validate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views are tracked. Writes to either named table notify observers such as
   * the Flow from PriceDao_Impl.observeAll.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "prices", "shopping_lists")
  }

  /**
   * Deletes all rows but keeps the tables, in one transaction. Both tables are emptied together or
   * not at all.
   */
  public override fun clearAllTables() {
    // Throws if it is called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `prices`")
      _db.execSQL("DELETE FROM `shopping_lists`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after endTransaction so that the deletions in the write-ahead log
      // reach the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Both DAOs report empty lists from getRequiredConverters, so no converter has to be supplied
   * from outside.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(PriceDao::class.java, PriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShoppingListDao::class.java, ShoppingListDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so both this set and the list below are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily created DAO, so repeated calls share a single instance.
   */
  public override fun priceDao(): PriceDao = _priceDao.value

  public override fun shoppingListDao(): ShoppingListDao = _shoppingListDao.value
}
