// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
// An ImageView that shows a GIF by its Giphy id, loaded with Coil 3; it stays empty while the
// service cannot be reached.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil3.load
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.enums.RenditionType

open class GPHMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mediaId: String? = null

    fun setMediaWithId(id: String, renditionType: RenditionType = RenditionType.original) {
        if (id == mediaId) return
        mediaId = id
        setImageDrawable(null)
        GPHCore.gifById(id) { response, e ->
            // A late answer for an earlier id is dropped.
            if (e != null || id != mediaId) return@gifById
            val rendition = when (renditionType) {
                RenditionType.original -> response?.data?.images?.original
            }
            rendition?.gifUrl?.let { load(it) }
        }
    }
}
