package com.vallelix.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private const val TAG = "FileExt"

/**
 * Deletes the file off the main thread; a failure is only logged.
 */
suspend fun File.deleteSafely(): Boolean = withContext(Dispatchers.IO) {
    try {
        !exists() || delete()
    } catch (e: SecurityException) {
        Logger.debug(TAG, "Could not delete $path: ${e.message}")
        false
    }
}
