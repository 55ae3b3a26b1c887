package com.quanoria.android.barometer.roomstorage.datasource

import androidx.room.RoomDatabase
import app.barometer.data.PressureDaoHolder
import app.barometer.data.SensorDaoHolder
import app.barometer.data.StorageBundle

/**
 * The app's database "barometer_db": barometric_data (sensorDao), current_barometric_data
 * (pressureDao) and time_based_notification_data (storageBundle). Room finds StorageDatabase_Impl
 * beside it.
 */
abstract class StorageDatabase : RoomDatabase() {
    abstract fun sensorDao(): SensorDaoHolder

    abstract fun pressureDao(): PressureDaoHolder

    abstract fun storageBundle(): StorageBundle
}
