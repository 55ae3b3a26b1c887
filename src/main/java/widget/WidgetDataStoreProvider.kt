/*
 * Maps each Glance file key to a preferences file named from the lowercased key. Data store
 * requests are answered with a WidgetDataStore taken from the Hilt application component. Both
 * calls print a line to stdout.
 */
package widget

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.di.ApplicationComponent
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition as WidgetDataStoreProviderBase
import utils.GlanceUtils
import java.io.File

/**
 * Provides the data store file and the data store instance for the barometer widget.
 */
class WidgetDataStoreProvider : WidgetDataStoreProviderBase<Any?> {
    override fun getLocation(
        context: Context,
        fileKey: String,
    ): File {
        println("======= WIDGET data store file location $fileKey")
        // Lowercasing makes keys that differ only in case share one file: "Abc" and "abc" both
        // resolve to barometer_widget_state_abc.
        return GlanceUtils.preferencesDataStoreFile(context, "barometer_widget_state_${fileKey.lowercase()}")
    }

    override suspend fun getDataStore(
        context: Context,
        fileKey: String,
    ): DataStore<Any?> {
        println("======= WIDGET data store get data store $fileKey")
        // fileKey appears only in the log line; the store comes from the component's
        // widgetDataStore provider whatever the key is.
        return (
            EntryPointAccessors.fromApplication(
                context,
                WidgetEntryPoint::class.java,
            ) as ApplicationComponent
        ).widgetDataStore.get() as WidgetDataStore
    }
}
