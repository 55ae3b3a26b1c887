package com.quanoria.android.barometer.roomstorage.datasource

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import roomdata.AppActivityData
import app.barometer.data.PressureDaoHolder
import storagedata.PressureDaoHolder_Impl
import app.barometer.data.SensorDaoHolder
import storagedata.SensorDaoHolder_Impl
import app.barometer.data.StorageBundle
import storagedata.StorageBundle_Impl

internal class StorageDatabase_Impl : StorageDatabase() {
  /**
   * Each DAO is built on first access and then reused by its getter.
   */
  private val _abstractMethodCache: Lazy<SensorDaoHolder> = lazy { SensorDaoHolder_Impl(this) }

  private val _statusCompat: Lazy<PressureDaoHolder> = lazy { PressureDaoHolder_Impl(this) }

  private val _mResultMetadata: Lazy<StorageBundle> = lazy { StorageBundle_Impl(this) }

  /**
   * An empty list, since no auto migrations are declared.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  /**
   * These names match the entities' tableName values, so renaming a table means changing both, or
   * observers miss its changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "barometric_data", "time_based_notification_data",
      "current_barometric_data")

  override fun createOpenDelegate(): RoomOpenDelegate = AppActivityData(this)

  /**
   * None of the three DAOs needs type converters.
   */
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SensorDaoHolder::class, emptyList())
    _typeConvertersMap.put(PressureDaoHolder::class, emptyList())
    _typeConvertersMap.put(StorageBundle::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun getBarometricDataDao(): SensorDaoHolder = _abstractMethodCache.value

  override fun getTimeBasedNotificationDao(): PressureDaoHolder = _statusCompat.value

  override fun getCurrentBarometricDataDao(): StorageBundle = _mResultMetadata.value
}
