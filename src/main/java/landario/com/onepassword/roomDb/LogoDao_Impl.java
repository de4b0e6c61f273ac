/*
 * Maps LogoDetails objects to rows of the LogoDetails table and back. An insertion adapter built
 * once in the constructor binds an entity's id, category and uri to a prepared INSERT, and
 * selectLogo reads every row into new entities in id order.
 */
package landario.com.onepassword.roomDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of LogoDao, kept by hand in the style of AccountDao_Impl.
 */
public final class LogoDao_Impl implements LogoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLogoDetails;

  public LogoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogoDetails = new EntityInsertionAdapter<LogoDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the value of a fresh entity, into NULL so SQLite assigns
        // the next id; a nonzero id is inserted as given, and OR ABORT makes a duplicate throw.
        return "INSERT OR ABORT INTO `LogoDetails`(`id`,`category`,`uri`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogoDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
      }
    };
  }

  @Override
  public long insertLogo(LogoDetails logoDetails) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back;
    // otherwise the new row id is returned, 1 for the first row of an empty table.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLogoDetails.insertAndReturnId(logoDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogoDetails> selectLogo() {
    final String _sql = "SELECT * FROM LogoDetails ORDER BY id";
    // The pooled query object is released in finally after the cursor is closed; an empty table
    // gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final List<LogoDetails> _result = new ArrayList<LogoDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogoDetails _item = new LogoDetails();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setUri(_cursor.getString(_cursorIndexOfUri));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
