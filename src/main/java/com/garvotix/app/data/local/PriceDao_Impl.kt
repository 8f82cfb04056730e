/*
 * Implements PriceDao on the prices table. Writes go through an insertion adapter, an update
 * adapter and a shared delete statement, each run by CoroutinesRoom.execute inside a transaction.
 * Reads bind the list id, and the status where needed, into a pooled RoomSQLiteQuery, then map the
 * cursor rows to PriceEntity or to a single number. SyncStatus crosses the database boundary as
 * text through one Converters instance. observeAll returns a Flow that is queried again whenever
 * the prices table changes.
 */
package com.garvotix.app.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PriceDao_Impl(
  __db: RoomDatabase,
) : PriceDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfPriceEntity: EntityInsertionAdapter<PriceEntity>

  private val __updateAdapterOfPriceEntity: EntityDeletionOrUpdateAdapter<PriceEntity>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * The same converter both binds and reads syncStatus, so the text written always parses back.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertionAdapterOfPriceEntity = object : EntityInsertionAdapter<PriceEntity>(__db) {
      // nullif(?, 0) makes id 0 bind as NULL, so SQLite assigns a fresh id; any other id replaces
      // the row with that id. Example: an entity with id 0 gets the next id, which insert returns;
      // one with id 7 overwrites row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `prices` (`id`,`label`,`value`,`rawText`,`listId`,`createdAt`,`syncStatus`,`syncedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PriceEntity) {
        // Parameter positions 1 to 8 follow the column order in the INSERT above.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.label)
        statement.bindDouble(3, entity.value)
        statement.bindString(4, entity.rawText)
        statement.bindLong(5, entity.listId)
        statement.bindLong(6, entity.createdAt)
        statement.bindString(7, __converters.fromSyncStatus(entity.syncStatus))
        // A null syncedAt is bound as SQL NULL, which is allowed because the column is nullable.
        if (entity.syncedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.syncedAt)
        }
      }
    }
    this.__updateAdapterOfPriceEntity = object : EntityDeletionOrUpdateAdapter<PriceEntity>(__db) {
      // Parameter 9 carries the WHERE key, so the id is bound twice. If no row has that id,
      // nothing changes. OR ABORT makes a constraint violation throw and undo this statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `prices` SET `id` = ?,`label` = ?,`value` = ?,`rawText` = ?,`listId` = ?,`createdAt` = ?,`syncStatus` = ?,`syncedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PriceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.label)
        statement.bindDouble(3, entity.value)
        statement.bindString(4, entity.rawText)
        statement.bindLong(5, entity.listId)
        statement.bindLong(6, entity.createdAt)
        statement.bindString(7, __converters.fromSyncStatus(entity.syncStatus))
        if (entity.syncedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.syncedAt)
        }
        statement.bindLong(9, entity.id)
      }
    }
    // A single compiled DELETE is shared across calls. Each use must acquire it and then release
    // it.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM prices WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The true argument runs the callable in a transaction off the caller's thread. The result is
   * the row id of the inserted or replaced row.
   */
  public override suspend fun insert(price: PriceEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPriceEntity.insertAndReturnId(price)
        // The transaction is marked successful only if insertion did not throw. endTransaction
        // then commits; without the mark it rolls back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(price: PriceEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle() returns the number of rows changed; that count is discarded here.
        __updateAdapterOfPriceEntity.handle(price)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * An id that matches no row deletes nothing and raises no error.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Release happens in the outer finally, so the shared statement goes back to the pool even
        // when the delete or the transaction fails.
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Returns the rows with the given status in one list, oldest first by createdAt. Arguments are
   * bound before execution, and the statement is released after the single run.
   */
  public override suspend fun getByStatus(status: SyncStatus, listId: Long): List<PriceEntity> {
    val _sql: String = "SELECT * FROM prices WHERE syncStatus = ? AND listId = ? ORDER BY createdAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __converters.fromSyncStatus(status))
    _argIndex = 2
    _statement.bindLong(_argIndex, listId)
    // The signal lets cancelling the calling coroutine also cancel the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PriceEntity>> {
      public override fun call(): List<PriceEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, rather than
          // returning -1.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfRawText: Int = getColumnIndexOrThrow(_cursor, "rawText")
          val _cursorIndexOfListId: Int = getColumnIndexOrThrow(_cursor, "listId")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _cursorIndexOfSyncedAt: Int = getColumnIndexOrThrow(_cursor, "syncedAt")
          // Capacity is the row count. No matching rows yields an empty list, not null.
          val _result: MutableList<PriceEntity> = ArrayList<PriceEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PriceEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            val _tmpRawText: String
            _tmpRawText = _cursor.getString(_cursorIndexOfRawText)
            val _tmpListId: Long
            _tmpListId = _cursor.getLong(_cursorIndexOfListId)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus)
            // Stored text that is not a SyncStatus name makes toSyncStatus throw, and the whole
            // query fails.
            _tmpSyncStatus = __converters.toSyncStatus(_tmp)
            val _tmpSyncedAt: Long?
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmpSyncedAt = null
            } else {
              _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt)
            }
            _item = PriceEntity(_tmpId,_tmpLabel,_tmpValue,_tmpRawText,_tmpListId,_tmpCreatedAt,_tmpSyncStatus,_tmpSyncedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits this list's prices newest first, and runs the query again after every invalidation of
   * prices, so each emission is a fresh full list.
   */
  public override fun observeAll(listId: Long): Flow<List<PriceEntity>> {
    val _sql: String = "SELECT * FROM prices WHERE listId = ? ORDER BY createdAt DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, listId)
    // false means the query does not run in a transaction. The table array ties re-runs to changes
    // in prices only.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("prices"), object : Callable<List<PriceEntity>> {
      public override fun call(): List<PriceEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfRawText: Int = getColumnIndexOrThrow(_cursor, "rawText")
          val _cursorIndexOfListId: Int = getColumnIndexOrThrow(_cursor, "listId")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _cursorIndexOfSyncedAt: Int = getColumnIndexOrThrow(_cursor, "syncedAt")
          val _result: MutableList<PriceEntity> = ArrayList<PriceEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PriceEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            val _tmpRawText: String
            _tmpRawText = _cursor.getString(_cursorIndexOfRawText)
            val _tmpListId: Long
            _tmpListId = _cursor.getLong(_cursorIndexOfListId)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __converters.toSyncStatus(_tmp)
            val _tmpSyncedAt: Long?
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmpSyncedAt = null
            } else {
              _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt)
            }
            _item = PriceEntity(_tmpId,_tmpLabel,_tmpValue,_tmpRawText,_tmpListId,_tmpCreatedAt,_tmpSyncStatus,_tmpSyncedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The statement stays bound so the next
          // emission can reuse it.
          _cursor.close()
        }
      }

      // The query is re-run on every emission, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * COALESCE turns the NULL that SUM gives for no rows into 0. Example: rows worth 2.5 and 3.0
   * give 5.5; an empty list gives 0.0.
   */
  public override suspend fun totalValue(listId: Long): Double {
    val _sql: String = "SELECT COALESCE(SUM(value), 0) FROM prices WHERE listId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, listId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Double> {
      public override fun call(): Double {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Double
          // An aggregate query always yields one row, so the 0.0 branch is only a guard.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getDouble(0)
          } else {
            _result = 0.0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Counts this list's rows in the given status. The count is read as an Int from the single
   * aggregate row.
   */
  public override suspend fun countByStatus(status: SyncStatus, listId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM prices WHERE syncStatus = ? AND listId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __converters.fromSyncStatus(status))
    _argIndex = 2
    _statement.bindLong(_argIndex, listId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * The DAO needs no converters supplied from outside, because it creates its own Converters.
     * AppDatabase_Impl reads this empty list in getRequiredTypeConverters.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
