/*
 * Pairs a Room database with a BarometricEntityInserter created in mode 0. DaoFactory builds this
 * holder for kind 0.
 */
package app.barometer.data;

import androidx.room.RoomDatabase;

public final class SensorDaoHolder {
    public final RoomDatabase database;

    public final BarometricEntityInserter helper = new BarometricEntityInserter(0);

    public SensorDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
