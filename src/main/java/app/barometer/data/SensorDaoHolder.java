package app.barometer.data;

import O2.B_2;

public final class SensorDaoHolder {
    public final B_2 database;

    /**
     * Built with argument 0; the pressure holder uses 1 and StorageBundle 2.
     */
    public final BarometricEntityInserter helper = new BarometricEntityInserter(0);

    public SensorDaoHolder(B_2 roomDatabase) {
        this.database = roomDatabase;
    }
}
