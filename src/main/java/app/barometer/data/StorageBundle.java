package app.barometer.data;

import O2.B_2;

import S8.ObjectPool;

public final class StorageBundle {
    public final B_2 database;

    /**
     * Argument 2 sets this helper apart from the 0 and 1 used by the other holders.
     */
    public final BarometricEntityInserter helper = new BarometricEntityInserter(2);

    public final ObjectPool converter = new ObjectPool(22);

    public StorageBundle(B_2 roomDatabase) {
        this.database = roomDatabase;
    }
}
