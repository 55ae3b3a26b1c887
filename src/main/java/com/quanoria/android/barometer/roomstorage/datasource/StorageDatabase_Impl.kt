/*
 * Room database for the barometer storage over barometric_data, time_based_notification_data and
 * current_barometric_data. Each of the three holders is built on first access through its accessor
 * and then reused. AppActivityData receives this database as its open delegate, and
 * initInvalidationTracker passes a connection to the inherited tracker setup.
 */
package com.quanoria.android.barometer.roomstorage.datasource

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import roomdata.AppActivityData
import androidx.sqlite.SQLiteConnection
import app.barometer.data.PressureDaoHolder
import app.barometer.data.SensorDaoHolder
import app.barometer.data.StorageBundle

internal class StorageDatabase_Impl : StorageDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to sensorDao() still share
   * one SensorDaoHolder.
   */
  private val _abstractMethodCache: Lazy<SensorDaoHolder> = lazy { SensorDaoHolder(this) }

  private val _statusCompat: Lazy<PressureDaoHolder> = lazy { PressureDaoHolder(this) }

  private val _mResultMetadata: Lazy<StorageBundle> = lazy { StorageBundle(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  /**
   * These are the same three table names that clearAllTables empties, so a clear reaches every
   * watched table.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "barometric_data", "time_based_notification_data",
      "current_barometric_data")

  override fun createOpenDelegate(): RoomOpenDelegate = AppActivityData(this)

  /** Lets the open delegate start the invalidation tracker on the opened connection. */
  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Passes true as the foreign-key flag to performClear, then clears all three tables.
   */
  override fun clearAllTables() = performClear(true, "barometric_data", "time_based_notification_data", "current_barometric_data")

  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each holder maps to an empty list, so none needs a type converter.
    _typeConvertersMap.put(SensorDaoHolder::class, emptyList())
    _typeConvertersMap.put(PressureDaoHolder::class, emptyList())
    _typeConvertersMap.put(StorageBundle::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun sensorDao(): SensorDaoHolder = _abstractMethodCache.value

  override fun pressureDao(): PressureDaoHolder = _statusCompat.value

  /**
   * Like the two accessors above, this returns the cached lazy instance and never builds a second
   * one.
   */
  override fun storageBundle(): StorageBundle = _mResultMetadata.value
}
