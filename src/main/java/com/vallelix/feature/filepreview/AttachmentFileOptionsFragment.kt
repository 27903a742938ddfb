/*
 * Shows a bottom sheet that offers a download of one attachment whose name, URL and MIME type come
 * from fragment arguments set in newInstance. It uses an AttachmentOptionsViewModel scoped to the
 * host activity, so other screens of that activity can share its state. A tap on the download
 * option first checks storage permission and then asks the view model to download. The fragment
 * observes the view model's state, passes errors to the error handler, and when a download has
 * started it shows a toast and dismisses itself.
 */
package com.vallelix.feature.filepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentAttachmentOptionsBinding

@AndroidEntryPoint
class AttachmentFileOptionsFragment : Hilt_AttachmentFileOptionsFragment(), Observer<AttachmentOptionsState> {

    /**
     * The activity is the owner, and both the extras and the factory come from the activity, so
     * the view model outlives this sheet.
     */
    private val viewModel: AttachmentOptionsViewModel by viewModels<AttachmentOptionsViewModel>({
        requireActivity()
    }, ActivityCreationExtrasProducer(fragment = this@AttachmentFileOptionsFragment), {
        requireActivity().defaultViewModelProviderFactory
    })
    private val binding by ViewBindingDelegate(FragmentAttachmentOptionsBinding::inflate)

    private var fileName by argument<String>()
    private var url by argument<String>()
    private var mimeType by argument<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.downloadOptionText.setOnClickListener {
            // The download starts only when the permission check returns true; otherwise the tap
            // does nothing further.
            if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                viewModel.startDownload(fileName, url, mimeType)
            }
        }
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onStart() {
        super.onStart()

        // Expansion is done in onStart, after the view exists, so the sheet opens fully.
        UiUtils.expandBottomSheetFragment(view)
    }

    override fun onChanged(value: AttachmentOptionsState) {
        value.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }
        // The toast and the dismiss run only when the one-shot download event yields a value.
        value.downloadStarted.get(value)?.run {
            Toast.makeText(requireContext(), R.string.DOWNLOAD_STARTED, Toast.LENGTH_SHORT)
                .show()
            dismiss()
        }
    }

    companion object {
        val TAG = AttachmentFileOptionsFragment::class.java.simpleName

        /**
         * The values are stored as fragment arguments, so they are kept when the system re-creates
         * the fragment.
         */
        fun newInstance(fileName: String, url: String, mimeType: String): AttachmentFileOptionsFragment =
            AttachmentFileOptionsFragment().apply {
                this.fileName = fileName
                this.url = url
                this.mimeType = mimeType
            }
    }
}
