/*
 * Pairs a Room database with a BarometricEntityInserter created in mode 2. DaoFactory returns this
 * holder for every kind other than 0 or 1.
 */
package app.barometer.data;

import androidx.room.RoomDatabase;

public final class StorageBundle {
    public final RoomDatabase database;

    public final BarometricEntityInserter helper = new BarometricEntityInserter(2);

    public StorageBundle(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
