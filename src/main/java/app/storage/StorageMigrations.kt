package app.storage

import app.database.migrations.BarometricMigration

/**
 * The steps that bring barometer_db from each earlier schema version to the next, up to 11. The
 * third argument picks the step's SQL in BarometricMigration.
 */
object StorageMigrations {
    @JvmField val MIGRATION_1 = BarometricMigration(1, 2, 1)
    @JvmField val MIGRATION_2 = BarometricMigration(2, 3, 2)
    @JvmField val MIGRATION_3 = BarometricMigration(3, 4, 3)
    @JvmField val MIGRATION_4 = BarometricMigration(4, 5, 9)
    @JvmField val MIGRATION_5 = BarometricMigration(5, 6, 0)
    @JvmField val MIGRATION_6 = BarometricMigration(6, 7, 4)
    @JvmField val MIGRATION_7 = BarometricMigration(7, 8, 5)
    @JvmField val MIGRATION_8 = BarometricMigration(8, 9, 6)
    @JvmField val MIGRATION_9 = BarometricMigration(9, 10, 7)
    @JvmField val MIGRATION_10 = BarometricMigration(10, 11, 8)
}
