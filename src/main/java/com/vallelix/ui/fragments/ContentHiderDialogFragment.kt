/*
 * Shows a full-screen dialog whose toolbar is colored through `NetworkColorUtils` and titled with
 * an optional network name. `getInstance` stores the name; `onCreateView` returns the bound
 * layout; `onActivityCreated` styles the toolbar; and `onStart` stretches the window over the
 * screen.
 */
package com.vallelix.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.ViewBindingDelegate
import androidx.fragment.app.DialogFragment
import nl.vallelix.vallelix.databinding.DialogContentHiderBinding

class ContentHiderDialogFragment : DialogFragment() {
    /**
     * Provides the inflated `DialogContentHiderBinding`; its root is the view returned from
     * `onCreateView`.
     */
    private val binding: DialogContentHiderBinding by ViewBindingDelegate(DialogContentHiderBinding::inflate)
    /**
     * A null name, allowed by `getInstance`, leaves the toolbar without a title.
     */
    private var networkName: String? by argumentOrNull()

    companion object {

        @JvmField
        val TAG: String = ContentHiderDialogFragment::class.java.name

        @JvmStatic
        fun getInstance(networkName: String?): ContentHiderDialogFragment {
            return ContentHiderDialogFragment().apply {
                this.networkName = networkName
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The color update runs before the title is set, on the same toolbar instance.
        binding.toolbar.also {
            NetworkColorUtils.updateToolbarColors(it)
            it.title = networkName
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog over the whole screen with a transparent background
        dialog?.apply {
            // Done in `onStart` because the dialog and its window exist by then; both calls are
            // skipped if either one is null.
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }
}
