/*
 * Supplies, on each call, a File under the application's files directory whose name embeds the
 * given name.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFile(
    private val context: Context,
    private val name: String,
) : Function0<File> {

    override fun invoke(): File {
        return File(context.applicationContext.filesDir, ".preferences_pb${name}datastore/")
    }
}
