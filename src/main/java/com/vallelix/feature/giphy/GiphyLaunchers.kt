package com.vallelix.feature.giphy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launch Giphy picker dialog and handle the result
 */
fun FragmentActivity.launchGiphySelection(onResult: (GiphyResult) -> Unit) {
    // Collection is tied to the activity lifecycle; leaving that scope cancels the flow and
    // dismisses the dialog.
    lifecycleScope.launch {
        GiphyManager.showGiphyDialog(supportFragmentManager)
            .collect { result -> onResult(result) }
    }
}

/**
 * Launch Giphy picker dialog from a Fragment
 */
fun Fragment.launchGiphySelection(onResult: (GiphyResult) -> Unit) {
    // Uses the view lifecycle, so collection stops when the fragment's view is destroyed even if
    // the fragment itself lives on.
    viewLifecycleOwner.lifecycleScope.launch {
        GiphyManager.showGiphyDialog(childFragmentManager)
            .collect { result -> onResult(result) }
    }
}
