package com.vallelix.feature.giphy

import androidx.fragment.app.FragmentManager
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.views.GiphyDialogFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

/**
 * Manages GiphyDialogFragment interactions.
 */
object GiphyManager {
    
    /**
     * Shows the GIF selection dialog and emits the selection result
     * 
     * @param fragmentManager The FragmentManager to use for showing the dialog
     * @return Flow<GiphyResult> emitting the result
     */
    fun showGiphyDialog(fragmentManager: FragmentManager): Flow<GiphyResult> = callbackFlow {
        val settings = GPHSettings().apply {
            theme = GPHTheme.Light
            stickerColumnCount = 3
            mediaTypeConfig = supportedContentTypes
        }
        
        val gifDialog = GiphyDialogFragment.newInstance(settings).apply {
            setGifSelectionListener(object : GiphyDialogFragment.GifSelectionListener {
                override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
                    // trySend does not suspend, so it can be called from this non-suspending
                    // listener callback.
                    trySend(GiphyResult.Success(media))
                    // The channel is closed before dismissing, so the Cancelled sent from
                    // onDismissed is dropped and collectors see only Success for one selection.
                    close()
                    dismiss()
                }
                
                override fun didSearchTerm(term: String) {
                    // Nothing to do on search
                }
                
                override fun onDismissed(selectedContentType: GPHContentType) {
                    trySend(GiphyResult.Cancelled)
                    // Closing the channel ends the flow; without it collection would wait until
                    // the caller's scope is cancelled.
                    close()
                }
            })
        }
        
        gifDialog.show(fragmentManager, "giphy_dialog")
        
        // Runs when the flow ends or its collector is cancelled, so the dialog is never left
        // showing after collection stops.
        awaitClose {
            gifDialog.dismiss()
        }
    }
}
