/*
 * Holds a dao holder and one current-conditions row so that a later suspend call passes both to
 * SizeModifiers.saveCurrentData.
 */
package app.barometer.data

import app.common.SizeModifiers
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData

class SaveCurrentDataLambda(
    private val repository: PressureDaoHolder,
    private val currentData: RoomCurrentBarometricData
) {
    suspend operator fun invoke() {
        SizeModifiers.saveCurrentData(repository, currentData)
    }
}
