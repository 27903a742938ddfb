/*
 * Shows the debug dialog when a volume key is released, but only in development builds.
 */
package com.vallelix.feature.main.delegates

import android.view.KeyEvent

import androidx.fragment.app.FragmentManager

import com.vallelix.Environment
import com.vallelix.ui.fragments.DebugFragment

class DebugFragmentHandlerDelegate(
    private val environment: Environment,
) {

    fun handleKeyUp(keyCode: Int, fragmentManager: FragmentManager, networkEid: String) {
        if (environment.isDevelopmentBuild &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        ) {
            // The networkEid goes to the dialog, and the dialog is shown in the given manager
            // under the tag "DebugFragment".
            DebugFragment.newInstance(networkEid)
                .show(fragmentManager, "DebugFragment")
        }
    }
}
