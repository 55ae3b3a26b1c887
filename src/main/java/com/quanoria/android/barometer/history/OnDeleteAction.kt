/*
 * Deletes one stored measurement by id by casting the view model's repository to DataStorage to
 * reach its delete call.
 */
package com.quanoria.android.barometer.history

import com.quanoria.android.barometer.datastorage.DataStorage

internal class OnDeleteAction(private val viewModel: HistoryPageViewModel, private val id: Long) {
    suspend fun execute() {
        (viewModel.storageRepository as DataStorage).delete(id)
    }
}
