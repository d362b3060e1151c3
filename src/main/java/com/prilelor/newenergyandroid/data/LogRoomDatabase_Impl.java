/*
 * Implements LogRoomDatabase with one table, x_log. createOpenHelper builds the SQLite open
 * helper, and its delegate creates, drops, opens and checks that table. createInvalidationTracker
 * watches only x_log for changes. Room calls both methods while it initialises the database. After
 * that, onOpen stores the live SupportSQLiteDatabase in mDatabase and starts the tracker.
 * clearAllTables empties x_log through the open helper's writable database, and LogDao() hands out
 * a single DAO that is built on first use and shared across threads.
 */
package com.prilelor.newenergyandroid.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogRoomDatabase_Impl extends LogRoomDatabase {
  // Built lazily by LogDao(). It is volatile so that a thread reading a non-null value outside the
  // lock also sees a fully constructed LogDao_Impl.
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version. The first hash string passed after the
    // delegate must match the identity hash that createAllTables writes, so a table change needs
    // both updated together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must agree with the expected TableInfo in
        // onValidateSchema, or opening an existing file fails validation. AUTOINCREMENT stops
        // SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `x_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `createDateLong` INTEGER NOT NULL, `createDate` TEXT NOT NULL, `uid` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which RoomOpenHelper compares with the hash given to its
        // constructor when it opens an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba42e6c01e050a84551a2b97c8a21da6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only x_log is dropped; room_master_table stays. On a destructive migration
        // RoomOpenHelper calls createAllTables next, which rewrites the stored hash.
        _db.execSQL("DROP TABLE IF EXISTS `x_log`");
        // Registered callbacks hear about the destructive migration only after the drop has run.
        // mCallbacks is null when no callback was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before the user
        // callbacks run, so that they all see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected shape of x_log. The fourth Column argument is the primary-key
        // position: 1 for id and 0 for the four columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsX_log = new HashMap<String, TableInfo.Column>(5);
        _columnsX_log.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsX_log.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsX_log.put("createDateLong", new TableInfo.Column("createDateLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsX_log.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsX_log.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysX_log = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesX_log = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoX_log = new TableInfo("x_log", _columnsX_log, _foreignKeysX_log, _indicesX_log);
        final TableInfo _existingX_log = TableInfo.read(_db, "x_log");
        // Any difference, such as a missing uid column or content stored as INTEGER, gives a
        // failed result whose message prints both table descriptions, and the open is rejected.
        if (! _infoX_log.equals(_existingX_log)) {
          return new RoomOpenHelper.ValidationResult(false, "x_log(com.prilelor.newenergyandroid.data.Log).\n"
                  + " Expected:\n" + _infoX_log + "\n"
                  + " Found:\n" + _existingX_log);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba42e6c01e050a84551a2b97c8a21da6", "38918732290a724a875391f3226ad64a");
    // The database file name comes from config.name, and the factory carried in config picks the
    // SQLite helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so observers are only told about changes to
    // x_log.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "x_log");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries, because
    // the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so that invalidation observers are notified when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `x_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The full checkpoint writes the write-ahead log back into the
      // main file so that VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps LogDao to the converter classes its implementation needs, so Room can check that the
    // builder supplied them.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs are declared, so this method and getAutoMigrations both return
    // empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LogDao LogDao() {
    // Double-checked locking. The unlocked read skips the lock once the DAO exists. The second
    // null check inside the lock makes sure two racing threads still create only one LogDao_Impl.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
