package com.vallelix.util.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Builds the camera intent for taking a photo and remembers the file the camera writes it to,
 * since the camera's result carries no image. The file survives a recreated screen through
 * [saveState] and [restoreState].
 */
class CaptureImageIntentHolder {

    /** The file of the last capture intent; null before the first one or after [clear]. */
    var destinationFile: File? = null
        private set

    /** A new camera intent, writing to a new file in the app's cache, which becomes [destinationFile]. */
    fun createCaptureIntent(context: Context): Intent {
        val directory = File(context.cacheDir, CAPTURE_DIRECTORY).apply { mkdirs() }
        val file = File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", directory)
        destinationFile = file
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun clear() {
        destinationFile = null
    }

    fun saveState(outState: Bundle) {
        destinationFile?.let { outState.putString(STATE_DESTINATION_FILE, it.absolutePath) }
    }

    fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.getString(STATE_DESTINATION_FILE)?.let { destinationFile = File(it) }
    }

    private companion object {
        const val CAPTURE_DIRECTORY = "captures"
        const val FILE_PROVIDER_AUTHORITY = "nl.vallelix.libema.fileprovider"
        const val STATE_DESTINATION_FILE = "capture_image_destination_file"
    }
}
