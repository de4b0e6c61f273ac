/*
 * Maps UserDetails objects to the UserDetails table. The constructor builds one insertion adapter
 * for insertUser, selectUser reads one row into a new entity, and getUser checks a password by
 * querying for an equal stored value. Each read acquires a pooled query and releases it together
 * with the cursor in a finally block.
 */
package landario.com.onepassword.roomDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implementation of UserDao, kept by hand in the style of AccountDao_Impl.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserDetails;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // As for logos, an id of 0 becomes NULL through nullif, so SQLite assigns the id.
        return "INSERT OR ABORT INTO `UserDetails`(`id`,`f_name`,`l_name`,`p_name`,`password`,`hint`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        stmt.bindLong(1, value.getId());
        // The array follows the column order of the INSERT, so element i binds at parameter i + 2;
        // for example the password at index 3 binds to parameter 5, and a null element binds SQL
        // NULL.
        String[] _values = {value.getF_name(), value.getL_name(), value.getP_name(), value.getPassword(), value.getHint()};
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 2);
          } else {
            stmt.bindString(_i + 2, _values[_i]);
          }
        }
      }
    };
  }

  @Override
  public void insertUser(UserDetails userDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetails.insert(userDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserDetails selectUser() {
    // Without ORDER BY, SQL does not fix which row comes back when several exist; an empty table
    // yields null.
    final String _sql = "SELECT * FROM UserDetails LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final UserDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new UserDetails();
        _result.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
        _result.setF_name(_cursor.getString(_cursor.getColumnIndexOrThrow("f_name")));
        _result.setL_name(_cursor.getString(_cursor.getColumnIndexOrThrow("l_name")));
        _result.setP_name(_cursor.getString(_cursor.getColumnIndexOrThrow("p_name")));
        _result.setPassword(_cursor.getString(_cursor.getColumnIndexOrThrow("password")));
        _result.setHint(_cursor.getString(_cursor.getColumnIndexOrThrow("hint")));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getUser(String password) {
    final String _sql = "SELECT password FROM UserDetails WHERE password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null password binds NULL, and password = NULL is never true in SQL, so the result is null;
    // otherwise column 0, the only selected column, holds the matching stored password.
    if (password == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, password);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
