/*
 * Implements ShoppingListDao over the shopping_lists table of a RoomDatabase. Writes use two
 * objects built once in the constructor: an insertion adapter and a shared archive UPDATE. insert
 * and archive each run inside a transaction through h_2.c. observeAll wraps a reusable query
 * callable, together with the table name, in e_2 and then i. count runs one COUNT query through
 * h_2.b with a CancellationSignal.
 */
package com.garvotix.app.data.local;

import D2.h6;
import D2.i6;

import R3.g_2;
import R3.i;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.e_2;
import androidx.room.h_2;
import androidx.room.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n1.f;

import r3.m_2;

import v3.d_2;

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
      public void bind(final f statement,
          final ShoppingListEntity entity) {
        // Parameter indexes are 1-based and follow the column list: id, name, createdAt, archived.
        statement.K(1, entity.getId());
        statement.m(2, entity.getName());
        statement.K(3, entity.getCreatedAt());
        // archived is written as 1 or 0; observeAll reads any non-zero value back as true.
        final int _tmp = entity.getArchived() ? 1 : 0;
        statement.K(4, _tmp);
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
      final d_2 $completion) {
    return h_2.c(__db, new Callable<Long>() {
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
  public g_2 observeAll() {
    // Archived lists are left out and the newest createdAt comes first.
    final String _sql = "SELECT * FROM shopping_lists WHERE archived = 0 ORDER BY createdAt DESC";
    final y_2 _statement = y_2.f(0, _sql);
    final String[] _tables = new String[] {"shopping_lists"};
    final Callable<List<ShoppingListEntity>> _callable = new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        final Cursor _cursor = i6.b(__db, _statement, false);
        try {
          // Column positions are resolved by name once per run, outside the row loop.
          final int _cursorIndexOfId = h6.b(_cursor, "id");
          final int _cursorIndexOfName = h6.b(_cursor, "name");
          final int _cursorIndexOfCreatedAt = h6.b(_cursor, "createdAt");
          final int _cursorIndexOfArchived = h6.b(_cursor, "archived");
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

      // Every run of the callable reuses _statement, so o is called on it only here, when the
      // callable itself is finalized.
      @Override
      public void finalize() {
        _statement.o();
      }
    };
    final e_2 _flowSource = new e_2(__db, _tables, _callable, null);
    return new i(_flowSource);
  }

  @Override
  public Object archive(final long id, final d_2 $completion) {
    return h_2.c(__db, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if the update or commit fails.
        final f _stmt = __preparedStmtOfArchive.acquire();
        int _argIndex = 1;
        _stmt.K(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Whatever u returns is ignored; the method completes with m_2.a either way.
            _stmt.u();
            __db.setTransactionSuccessful();
            return m_2.a;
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
  public Object count(final d_2 $completion) {
    // Counts every list, archived ones included, unlike observeAll.
    final String _sql = "SELECT COUNT(*) FROM shopping_lists";
    final y_2 _statement = y_2.f(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = i6.b(__db, _statement, false);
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
          // This statement serves a single run, so unlike observeAll it calls o as soon as the
          // cursor closes.
          _statement.o();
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
