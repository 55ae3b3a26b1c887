/*
 * Concrete Room database with two tables, barometric_data and time_based_notification_data. h
 * builds an open helper whose delegate holds the CREATE and DROP SQL, the steps run on open, and a
 * schema check that compares each live table with the expected columns. That delegate is given the
 * same hash string it writes into room_master_table. g registers both tables with an
 * InvalidationTracker, o maps each DAO interface to its converters, and n and j report no
 * auto-migration specs and no migrations, while the two DAO getters lazily build one shared
 * implementation each.
 */
package app.dravivia.barometerandaltimeter.framework.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.BarometricDao;
import dao.BarometricDaoImpl;
import dao.TimeBasedNotificationDao;
import dao.TimeBasedNotificationDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until barometricDao() first runs; volatile so a thread reading it outside the
  // lock sees a fully built object.
  private volatile BarometricDao _barometricDao;

  // Same lazy, volatile caching as _barometricDao, used by timeBasedNotificationDao().
  private volatile TimeBasedNotificationDao _timeBasedNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper h(DatabaseConfiguration configuration) {
    // The anonymous delegate gathers the table SQL and the schema check; the two hash strings
    // after it go to RoomOpenHelper with it, and the first matches the value a(db) stores.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void a(SupportSQLiteDatabase db) {
        // The nullable columns (address, elevation, temperature, server_ids, user_id) lack NOT
        // NULL here and are marked false in g's check, so the two places must change together.
        db.p("CREATE TABLE IF NOT EXISTS `barometric_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `value` REAL NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL, `temperature` REAL, `server_ids` TEXT, `synced` INTEGER NOT NULL, `user_id` INTEGER)");
        // id is a TEXT primary key with no autoincrement, so every row needs an id supplied by the
        // caller.
        db.p("CREATE TABLE IF NOT EXISTS `time_based_notification_data` (`id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, overwriting an older hash instead of
        // failing on the key; the hash must match the first string passed to RoomOpenHelper below.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f6c824be7110948652d66b5ebd28dc7')");
      }

      @Override
      public void b(SupportSQLiteDatabase db) {
        // Both tables are dropped before each entry of f gets b(db), so those entries run after
        // the tables are gone.
        db.p("DROP TABLE IF EXISTS `barometric_data`");
        db.p("DROP TABLE IF EXISTS `time_based_notification_data`");
        // f may be null, and then no entries are called; c and d use the same guard.
        if (AppDatabase_Impl.this.f != null) {
          int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.f != null) {
          int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase db) {
        // db is stored in field a and passed to t before the entries of f get c(db), so those
        // entries run after both steps.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.t(db);
        if (AppDatabase_Impl.this.f != null) {
          int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase db) {
      }

      @Override
      public void f(SupportSQLiteDatabase db) {
        DBUtil.a(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
        // Expected layout of barometric_data, with capacity 11 for its 11 columns; in each Column
        // the third argument is true for NOT NULL columns and the fourth is the primary-key
        // position, 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsBarometricData = new HashMap<String, TableInfo.Column>(11);
        _columnsBarometricData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("elevation", new TableInfo.Column("elevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("server_ids", new TableInfo.Column("server_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarometricData.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarometricData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarometricData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarometricData = new TableInfo("barometric_data", _columnsBarometricData, _foreignKeysBarometricData, _indicesBarometricData);
        // TableInfo.read loads the live table's layout and equals compares it with the expected
        // one; for example, if address were NOT NULL in the file, its notNull flag would differ
        // and validation would fail.
        final TableInfo _existingBarometricData = TableInfo.read(db, "barometric_data");
        if (!_infoBarometricData.equals(_existingBarometricData)) {
          // Returns at the first mismatch, so time_based_notification_data is not checked when
          // barometric_data already fails; the message shows both the expected and the found
          // layout.
          return new RoomOpenHelper.ValidationResult(false, "barometric_data(app.dravivia.barometerandaltimeter.framework.db.model.BarometricData).\n"
                  + " Expected:\n" + _infoBarometricData + "\n"
                  + " Found:\n" + _existingBarometricData);
        }
        // Same check for the notification table, with capacity 5 for its five columns and id as
        // the only key column.
        final HashMap<String, TableInfo.Column> _columnsTimeBasedNotificationData = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeBasedNotificationData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBasedNotificationData.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBasedNotificationData.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBasedNotificationData.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBasedNotificationData.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeBasedNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeBasedNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeBasedNotificationData = new TableInfo("time_based_notification_data", _columnsTimeBasedNotificationData, _foreignKeysTimeBasedNotificationData, _indicesTimeBasedNotificationData);
        final TableInfo _existingTimeBasedNotificationData = TableInfo.read(db, "time_based_notification_data");
        if (!_infoTimeBasedNotificationData.equals(_existingTimeBasedNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "time_based_notification_data(app.dravivia.barometerandaltimeter.framework.db.model.TimeBasedNotificationData).\n"
                  + " Expected:\n" + _infoTimeBasedNotificationData + "\n"
                  + " Found:\n" + _existingTimeBasedNotificationData);
        }
        // Reached only when both live tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f6c824be7110948652d66b5ebd28dc7", "29b81aa0a8560b202318476bff15543d");
    // The open callback is wrapped in a helper configuration built from configuration.b, with
    // configuration.c as the database name, and configuration.a creates the helper that is
    // returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.b).name(configuration.c).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // No shadow tables or views exist, so both maps are empty and only the two named tables are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "barometric_data","time_based_notification_data");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    // Each DAO interface maps to the converter classes its implementation reports through
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarometricDao.class, BarometricDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeBasedNotificationDao.class, TimeBasedNotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> n() {
    // No auto-migration specs are declared, so the returned set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> j(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No migrations are supplied; Arrays.asList() with no arguments yields an empty fixed-size
    // list.
    return Arrays.asList();
  }

  @Override
  public BarometricDao barometricDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // inside the lock stops two threads that both saw null from building two instances.
    if (_barometricDao != null) {
      return _barometricDao;
    } else {
      synchronized(this) {
        if(_barometricDao == null) {
          _barometricDao = new BarometricDaoImpl(this);
        }
        return _barometricDao;
      }
    }
  }

  @Override
  public TimeBasedNotificationDao timeBasedNotificationDao() {
    // Same pattern as barometricDao(), also locking on this, so while one getter builds its DAO
    // the other waits.
    if (_timeBasedNotificationDao != null) {
      return _timeBasedNotificationDao;
    } else {
      synchronized(this) {
        if(_timeBasedNotificationDao == null) {
          _timeBasedNotificationDao = new TimeBasedNotificationDaoImpl(this);
        }
        return _timeBasedNotificationDao;
      }
    }
  }
}
