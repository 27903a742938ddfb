/*
 * Lets a screen take a photo into a caller-given Uri or pick an image, video or any file, and
 * reports each successful result through attachmentResult. onCreate registers both launchers, and
 * every capture or pick call uses them, so onCreate must run before any of those calls. A
 * cancelled or empty result posts nothing.
 */
package com.vallelix.util

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AttachmentObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    private lateinit var getContent: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var imageDestinationPath: Uri
    /**
     * Holds -1 until a pick call sets it. The GetContent callback reads it to tag the returned
     * Uri.
     */
    private var requestType = -1

    private val _attachmentResult = MutableLiveData<AttachmentResult>()
    val attachmentResult: LiveData<AttachmentResult> = _attachmentResult

    override fun onCreate(owner: LifecycleOwner) {
        takePicture = registry.register(VALLELIX_TAKE_PICTURE_KEY, ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                // TakePicture returns only success, so the stored destination Uri is posted,
                // always tagged as an image.
                _attachmentResult.postValue(AttachmentResult(REQUEST_TYPE_IMAGE, imageDestinationPath))
            }
        }

        getContent = registry.register(VALLELIX_GET_CONTENT_KEY, ActivityResultContracts.GetContent()) { result ->
            if (result != null) {
                // Tags the result with the type set by the most recent pick call. Because
                // postValue is used, rapid results may collapse to the latest.
                _attachmentResult.postValue(AttachmentResult(requestType, result))
            }
        }
    }

    fun captureImage(uri: Uri) {
        // Stored before launch because the callback needs it once the camera returns.
        imageDestinationPath = uri
        takePicture.launch(imageDestinationPath)
    }

    fun pickUpImage() {
        // Set before launching because the shared GetContent callback can't tell which pick
        // started it.
        requestType = REQUEST_TYPE_IMAGE
        getContent.launch("image/*")
    }

    fun pickUpVideo() {
        requestType = REQUEST_TYPE_VIDEO
        getContent.launch("video/*")
    }

    fun pickUpFile() {
        requestType = REQUEST_TYPE_FILE
        getContent.launch("*/*")
    }

    class AttachmentResult(val requestType: Int, val uri: Uri)

    companion object {
        private const val VALLELIX_GET_CONTENT_KEY = "vallelixGetContent"
        private const val VALLELIX_TAKE_PICTURE_KEY = "vallelixTakePicture"
        const val REQUEST_TYPE_IMAGE = 0
        const val REQUEST_TYPE_VIDEO = 1
        const val REQUEST_TYPE_FILE = 2
    }
}
