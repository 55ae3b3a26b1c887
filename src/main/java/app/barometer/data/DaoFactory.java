/*
 * Supplies storage holders from one generated Room database. Each invoke builds a new holder
 * around that database, and the kind fixed at construction decides which of three holder types is
 * returned.
 */
package app.barometer.data;

import kotlin.jvm.functions.Function0;

import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final int kind;

    public final StorageDatabase_Impl database;

    public DaoFactory(StorageDatabase_Impl storageDatabase_Impl, int i) {
        this.kind = i;
        this.database = storageDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives a SensorDaoHolder and 1 gives a PressureDaoHolder. Every other value, for
        // example 2 or -1, gives a StorageBundle.
        switch (this.kind) {
            case 0:
                return new SensorDaoHolder(this.database);

            case 1:
                return new PressureDaoHolder(this.database);

            default:
                return new StorageBundle(this.database);
        }
    }
}
