/*
 * Room database for the account store: it supplies an open delegate built by AppActivityData, an
 * invalidation tracker for the "user" table, and no migrations or converters.
 */
package com.quanoria.android.barometer.roomaccount.datasource

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import roomdata.AppActivityData
import roomdata.UserDao
import roomdata.UserDao_Impl

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class AccountsDatabase_Impl : AccountsDatabase() {
  init {
    // The user DAO is set up lazily here; the holder is not kept.
    lazy { UserDao_Impl(this) }
  }

  /**
   * No auto-migrations are declared, so the given specs are ignored and an empty list comes back.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  override fun createOpenDelegate(): RoomOpenDelegate = AppActivityData(this)

  /**
   * Only the "user" table is watched; the two empty maps register no shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "user")

  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // UserDao maps to an empty list, so it needs no type converters.
    _typeConvertersMap.put(UserDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }
}
