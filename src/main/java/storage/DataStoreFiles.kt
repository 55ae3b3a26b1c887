package storage

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** Where a DataStore file of the app lives. */
object DataStoreFiles {
    @JvmStatic
    fun resolve(context: Context, name: String): File = context.dataStoreFile(name)
}
