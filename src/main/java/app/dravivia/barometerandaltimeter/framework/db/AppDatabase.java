/*
 * Declares the app's Room database and the two DAOs it exposes, one for barometric data and one
 * for time-based notifications.
 */
package app.dravivia.barometerandaltimeter.framework.db;

import androidx.room.RoomDatabase;

import dao.BarometricDao;
import dao.TimeBasedNotificationDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract BarometricDao barometricDao();

    public abstract TimeBasedNotificationDao timeBasedNotificationDao();
}
