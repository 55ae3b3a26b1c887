package app.barometer.data;

import O2.B_2;

public final class PressureDaoHolder {
    public final B_2 database;

    /**
     * Built with argument 1; the sensor holder uses 0 and StorageBundle 2.
     */
    public final BarometricEntityInserter helper = new BarometricEntityInserter(1);

    public PressureDaoHolder(B_2 roomDatabase) {
        this.database = roomDatabase;
    }
}
