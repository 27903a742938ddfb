/*
 * Shows the archived chat list inside a fragment by hosting a Compose screen in the view it
 * returns. Once the view exists, it looks up an activity-scoped bridge view model and passes it
 * this screen's id and toolbar configuration, so the hosting activity can adjust its chrome for
 * the archive.
 */
package com.vallelix.feature.legacy.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelix.feature.chat.ChatListScreen
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R

@AndroidEntryPoint
class ArchivedChatFragment : Hilt_ArchivedChatFragment() {

    /**
     * Stays null when the host activity does not implement BridgeViewModel, and then no
     * configuration is sent.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ChatListScreen(
                    modifier = Modifier.fillMaxSize(),
                    isArchivedChat = true,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the update below, which reads the field set here.
        initViewModel()
        fragmentBridgeViewModel?.updateActivityConfiguration(
            R.id.archivedChatScreen,
            getActivityConfiguration(),
        )
    }

    private fun initViewModel() {
        requireActivity().also {
            if (it is BridgeViewModel) {
                // Scoped to the activity, so the activity and its other fragments get the same
                // instance.
                fragmentBridgeViewModel = ViewModelProvider(it)[FragmentBridgeViewModel::class.java]
            }
        }
    }

    private fun getActivityConfiguration(): ActivityConfiguration {
        return ActivityConfiguration(getString(R.string.CHAT_ARCHIVE), 4f, FabState.NONE, true, false)
    }
}
