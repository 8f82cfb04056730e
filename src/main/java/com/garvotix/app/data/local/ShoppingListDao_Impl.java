/*
 * Implements ShoppingListDao over the shopping_lists table of a RoomDatabase. Writes use two
 * objects built once in the constructor: an insertion adapter and a shared archive UPDATE. insert
 * and archive each run inside a transaction through CoroutinesRoom.execute. observeAll wraps a
 * reusable query callable, together with the table name, in CoroutinesRoom.createFlow. count runs
 * one COUNT query through CoroutinesRoom.execute with a CancellationSignal.
 */
package com.garvotix.app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ShoppingListDao_Impl implements ShoppingListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  private final SharedSQLiteStatement __preparedStmtOfArchive;

  public ShoppingListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an entity id of 0 as NULL, and OR ABORT makes a constraint conflict fail
    // the insert.
    this.__insertionAdapterOfShoppingListEntity = new EntityInsertionAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `shopping_lists` (`id`,`name`,`createdAt`,`archived`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ShoppingListEntity entity) {
        // Parameter indexes are 1-based and follow the column list: id, name, createdAt, archived.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getCreatedAt());
        // archived is written as 1 or 0; observeAll reads any non-zero value back as true.
        final int _tmp = entity.getArchived() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    // Compiled once and shared; archive acquires it, binds the id and releases it when done.
    this.__preparedStmtOfArchive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_lists SET archived = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ShoppingListEntity list,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShoppingListEntity.insertAndReturnId(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ShoppingListEntity>> observeAll() {
    // Archived lists are left out and the newest createdAt comes first.
    final String _sql = "SELECT * FROM shopping_lists WHERE archived = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final String[] _tables = new String[] {"shopping_lists"};
    final Callable<List<ShoppingListEntity>> _callable = new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, outside the row loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          // Sized to the cursor's row count; an empty table yields an empty list rather than null.
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp != 0;
            _item = new ShoppingListEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run of the callable reuses _statement, so release is called on it only here, when the
      // callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  @Override
  public Object archive(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if the update or commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfArchive.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Whatever executeUpdateDelete returns is ignored; the method completes with Unit either way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfArchive.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // Counts every list, archived ones included, unlike observeAll.
    final String _sql = "SELECT COUNT(*) FROM shopping_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row, so the 0 fallback applies only if the cursor has no first
          // row.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single run, so unlike observeAll it calls release as soon as the
          // cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty because archived is turned into an int by hand and every other column is a long or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
