/*
 * Pairs a Room database with its own BarometricEntityInserter, created in mode 1. DaoFactory
 * builds this holder for kind 1.
 */
package app.barometer.data;

import androidx.room.RoomDatabase;

public final class PressureDaoHolder {
    public final RoomDatabase database;

    public final BarometricEntityInserter helper = new BarometricEntityInserter(1);

    public PressureDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
