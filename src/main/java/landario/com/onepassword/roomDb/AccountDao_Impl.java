/*
 * Room implementation of AccountDao. Three statement adapters built in the constructor turn an
 * AccountDetails into bound INSERT, DELETE and UPDATE statements, and each write method runs one
 * adapter inside a transaction. The three category queries bind the category, read the cursor by
 * column name into new AccountDetails objects, and always close the cursor and release the pooled
 * statement. select reads only the first row of the whole table.
 */
package landario.com.onepassword.roomDb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AccountDao_Impl implements AccountDao {
  /**
   * Database that all statements and transactions in this class run against.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that compiles the INSERT once and binds each entity's fields into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountDetails;

  /**
   * Adapter for DELETE; only the entity's id is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccountDetails;

  /**
   * Adapter for UPDATE; the four data columns are bound, then the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccountDetails;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Example: a fresh
    // AccountDetails with id 0 gets the next generated id. An entity with id 5 is inserted as 5,
    // and OR ABORT fails the insert if row 5 already exists.
    this.__insertionAdapterOfAccountDetails = new EntityInsertionAdapter<AccountDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AccountDetails`(`id`,`Catgory`,`AccountName`,`Password`,`Description`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDetails value) {
        // Parameter indexes follow the column list of the INSERT: id 1, Catgory 2, AccountName 3,
        // Password 4, Description 5. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCatgory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatgory());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Deletes by primary key alone, so an entity whose other fields differ from the stored row
    // still removes it.
    this.__deletionAdapterOfAccountDetails = new EntityDeletionOrUpdateAdapter<AccountDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccountDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccountDetails = new EntityDeletionOrUpdateAdapter<AccountDetails>(__db) {
      @Override
      public String createQuery() {
        // The row with the same id takes the new values; an id with no row updates nothing.
        return "UPDATE OR ABORT `AccountDetails` SET `Catgory` = ?,`AccountName` = ?,`Password` = ?,`Description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDetails value) {
        // Indexes 1 to 4 follow the SET order; the id goes last at 5 to match the WHERE
        // placeholder.
        if (value.getCatgory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatgory());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  /**
   * setTransactionSuccessful before endTransaction commits the insert. If the insert throws,
   * endTransaction runs without that mark and the insert is rolled back.
   */
  @Override
  public void insert(AccountDetails accountDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountDetails.insert(accountDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AccountDetails accountDetails) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is not passed on; an id with no row
      // deletes nothing without error.
      __deletionAdapterOfAccountDetails.handle(accountDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AccountDetails accountDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountDetails.handle(accountDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountDetails> getAccount(String category) {
    final String _sql = "SELECT * FROM AccountDetails WHERE Catgory = ?";
    // Takes a statement from Room's pool with one argument slot; the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so a
      // renamed field fails here and not with a silent wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatgory = _cursor.getColumnIndexOrThrow("Catgory");
      final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("AccountName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      // Sized from the row count so the list does not grow while the rows are added.
      final List<AccountDetails> _result = new ArrayList<AccountDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountDetails _item;
        _item = new AccountDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCatgory;
        // getString returns null for a NULL column, so missing values stay null in the entity.
        _tmpCatgory = _cursor.getString(_cursorIndexOfCatgory);
        _item.setCatgory(_tmpCatgory);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _item.setAccountName(_tmpAccountName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the normal path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Without an ORDER BY clause, which row comes first is up to SQLite.
   */
  @Override
  public AccountDetails select() {
    final String _sql = "SELECT * FROM AccountDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatgory = _cursor.getColumnIndexOrThrow("Catgory");
      final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("AccountName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final AccountDetails _result;
      // moveToFirst is false on an empty table, and the method then returns null, not an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new AccountDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCatgory;
        _tmpCatgory = _cursor.getString(_cursorIndexOfCatgory);
        _result.setCatgory(_tmpCatgory);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _result.setAccountName(_tmpAccountName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAccount but sorted by name in reverse. SQLite's default binary collation
   * compares character codes, so uppercase sorts before lowercase. Example: "apple", "Bank" and
   * "Zoo" come back as apple, Zoo, Bank.
   */
  @Override
  public List<AccountDetails> descendingAccount(String category) {
    final String _sql = "SELECT * FROM AccountDetails WHERE Catgory = ? ORDER BY AccountName DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatgory = _cursor.getColumnIndexOrThrow("Catgory");
      final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("AccountName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final List<AccountDetails> _result = new ArrayList<AccountDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountDetails _item;
        _item = new AccountDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCatgory;
        _tmpCatgory = _cursor.getString(_cursorIndexOfCatgory);
        _item.setCatgory(_tmpCatgory);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _item.setAccountName(_tmpAccountName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Ascending counterpart of descendingAccount. With binary collation, "Bank", "Zoo" and "apple"
   * come back in that order. A NULL AccountName sorts before all strings.
   */
  @Override
  public List<AccountDetails> ascendingAccount(String category) {
    final String _sql = "SELECT * FROM AccountDetails WHERE Catgory = ? ORDER BY AccountName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatgory = _cursor.getColumnIndexOrThrow("Catgory");
      final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("AccountName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final List<AccountDetails> _result = new ArrayList<AccountDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountDetails _item;
        _item = new AccountDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCatgory;
        _tmpCatgory = _cursor.getString(_cursorIndexOfCatgory);
        _item.setCatgory(_tmpCatgory);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _item.setAccountName(_tmpAccountName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
