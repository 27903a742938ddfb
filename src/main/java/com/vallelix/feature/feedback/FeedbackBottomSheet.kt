/*
 * Shows a Compose bottom sheet inside a fragment. showFragment sets the form type and shows a new
 * sheet under a fixed tag. Each button dismisses the sheet, and the fill-out button first opens
 * the web form. Dismissal ends in onDismiss, which forwards to the host activity when that
 * activity implements the listener.
 */
package com.vallelix.feature.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks the user to fill out the feedback form of [feedbackType]; filling it out opens the form in
 * FeedbackWebViewActivity. The host activity is told through [FeedbackBottomSheetListener] when the
 * sheet goes away.
 */
@AndroidEntryPoint
class FeedbackBottomSheet : Hilt_FeedbackBottomSheet() {

    /**
     * Filled in when the base class calls inject() during onAttach, so it must not be read before
     * attach.
     */
    @Inject
    lateinit var datesRepository: FeedbackDatesRepository

    /**
     * Set by showFragment before show() and read only when the fill-out button is pressed.
     */
    private var feedbackType: FeedbackType by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeedbackBottomSheetComposable(
                    onDismissClick = { dismiss() },
                    onFillOutFormClick = {
                        startActivity(FeedbackWebViewActivity.getIntent(requireContext(), feedbackType))
                        dismiss()
                    },
                )
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        // The super call comes first, so the dialog is closed before the activity hears of it. The
        // as? cast yields null for other hosts, and then nothing is called.
        super.onDismiss(dialog)
        (activity as? FeedbackBottomSheetListener)?.onDismiss()
    }

    interface FeedbackBottomSheetListener {
        fun onDismiss()
    }

    companion object {
        private val TAG: String = FeedbackBottomSheet::class.java.simpleName

        fun showFragment(fragmentManager: FragmentManager, feedbackType: FeedbackType) {
            // Each call builds a new sheet; nothing here checks whether one is already showing
            // under TAG.
            FeedbackBottomSheet().apply { this.feedbackType = feedbackType }.show(fragmentManager, TAG)
        }
    }
}
