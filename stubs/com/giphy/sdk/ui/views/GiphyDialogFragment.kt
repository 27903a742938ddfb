// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
// The service cannot be reached from here, so the dialog offers no search: it says so, closes, and
// reports its dismissal to the listener.
package com.giphy.sdk.ui.views

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme

class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        /**
         * Never called here, unlike the Giphy SDK's dialog, which calls onGifSelected when a GIF
         * is picked and didSearchTerm when a search is made; this stub reports only onDismissed.
         */
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
        fun onDismissed(selectedContentType: GPHContentType)
    }

    private var settings = GPHSettings()
    private var listener: GifSelectionListener? = null
    private var dismissReported = false

    fun setGifSelectionListener(listener: GifSelectionListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeResId = if (settings.theme == GPHTheme.Dark) {
            android.R.style.Theme_Material_Dialog_Alert
        } else {
            android.R.style.Theme_Material_Light_Dialog_Alert
        }
        return AlertDialog.Builder(requireContext(), themeResId)
            .setTitle("GIPHY")
            .setMessage("The Giphy service is not reachable.")
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissReported) {
            dismissReported = true
            listener?.onDismissed(settings.mediaTypeConfig.firstOrNull() ?: GPHContentType.gif)
        }
    }

    companion object {
        fun newInstance(settings: GPHSettings): GiphyDialogFragment =
            GiphyDialogFragment().apply { this.settings = settings }
    }
}
