/*
 * Builds the SQLite schema for three tables and hands out one lazily created DAO per kind. Room
 * opens the database through createOpenHelper, whose delegate creates or drops the tables. On each
 * open it stores the database and starts the invalidation tracker over the same TABLES list that
 * clearAllTables empties.
 */
package landario.com.onepassword.roomDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Implementation of AppDatabase, kept by hand in the style of AccountDao_Impl; Room.databaseBuilder
 * finds it by its name. The tables carry the column names that the entities and the DAO SQL use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * One list drives dropping, clearing and change tracking, so a new table must be added here as
   * well as in createAllTables.
   */
  private static final String[] TABLES = {"AccountDetails", "LogoDetails", "UserDetails"};

  private volatile AccountDao _accountDao;

  private volatile LogoDao _logoDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper stores the identity string passed below on create and
    // compares it on each open, so changing any CREATE statement without changing that string lets
    // an older database open with its old tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Catgory` TEXT, `AccountName` TEXT, `Password` TEXT, `Description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogoDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `uri` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_name` TEXT, `l_name` TEXT, `p_name` TEXT, `password` TEXT, `hint` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Runs on every open; internalInitInvalidationTracker sets up change tracking on this
        // connection for the TABLES names.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "onepassword-schema-1", "onepassword-schema-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Each DELETE runs on its own, outside a transaction; SQLite keeps AUTOINCREMENT counters, so
    // ids after a clear continue from the old maximum.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    for (String _table : TABLES) {
      _db.execSQL("DELETE FROM `" + _table + "`");
    }
  }

  @Override
  public AccountDao AccountsDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the lock on this database keeps it to one instance; LogoDao and UserDao below follow the
    // same pattern.
    if (_accountDao == null) {
      synchronized (this) {
        if (_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
      }
    }
    return _accountDao;
  }

  @Override
  public LogoDao LogoDao() {
    if (_logoDao == null) {
      synchronized (this) {
        if (_logoDao == null) {
          _logoDao = new LogoDao_Impl(this);
        }
      }
    }
    return _logoDao;
  }

  @Override
  public UserDao UserDao() {
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }
}
