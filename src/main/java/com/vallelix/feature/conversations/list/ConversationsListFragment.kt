/*
 * Shows the user's conversations as a Compose list inside a fragment and opens a conversation
 * thread when one is picked or started. The fragment-scoped view model supplies the list state and
 * cursor-based paging. The activity-scoped bridge view model sets the host toolbar and FAB and
 * relays FAB clicks back to this fragment. A FAB click asks the view model to start a
 * conversation. The resulting state reaches onChanged, which opens user selection, and the
 * selected ids open a thread. The view model's emitter subscription follows the view's lifecycle:
 * subscribed, resumed, paused and then unsubscribed in order.
 */
package com.vallelix.feature.conversations.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vallelix.feature.conversations.thread.ConversationThreadActivity
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.viewmodel.FragmentBridgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R

@AndroidEntryPoint
class ConversationsListFragment :
    Hilt_ConversationsListFragment(),
    Observer<ConversationsListState> {

    /**
     * viewModel is scoped to this fragment, while fragmentBridgeViewModel is shared with the host
     * activity so both sides see the same toolbar, FAB and event state.
     */
    private val viewModel: ConversationsListViewModel by viewModels()
    private val fragmentBridgeViewModel: FragmentBridgeViewModel by activityViewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val selectRecipientLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or extra ends the callback early, and non-OK results are
                // ignored, so no thread opens in either case.
                val selectedUsersIds =
                    (result.data?.getStringArrayListExtra("SELECTED_USERS_EIDS") ?: return@registerForActivityResult)
                startActivity(ConversationThreadActivity.getConversationWithUsersIntent(requireContext(), selectedUsersIds))
            }
        }

    /**
     * Runs on every state emission from the lifecycle-bound observer registered in onViewCreated.
     * Selection opens only when startNewConversation yields a non-null network eid for this state.
     */
    override fun onChanged(value: ConversationsListState) {
        value.startNewConversation.get(value)?.let {
            openSelectRecipientsActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null cursor loads from the start. Because this runs in onCreate, a recreated view does
        // not reload the first page.
        viewModel.loadConversations(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle matches the fragment's view, which can be
            // destroyed and recreated while the fragment lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VallelixTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background,
                    ) {
                        val uiState by viewModel.observeUiState()
                        ConversationsList(
                            uiState = uiState,
                            onConversationClick = { openConversation(it) },
                            onRefresh = { viewModel.refreshConversations() },
                            onLoadMore = { lastItemEid -> viewModel.loadConversations(lastItemEid) },
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBridgeViewModel.updateActivityConfiguration(
            destinationId = R.id.conversationListScreen,
            activityConfiguration =
            ActivityConfiguration(
                toolbarTitle = getString(R.string.MENU_ITEM_PRIVATE_MESSAGES),
                toolbarElevation = 4.0f,
                fabState = FabState.SINGLE(FabAction.CONVERSATION),
                isUpButtonEnabled = false,
            ),
        )
        // Only CONVERSATION FAB events start a conversation. The outcome comes back through
        // onChanged rather than directly.
        fragmentBridgeViewModel.observeActivityCalls(viewLifecycleOwner) { event ->
            if (event.fabAction.get(event) == FabAction.CONVERSATION) {
                viewModel.startNewConversation()
            }
        }
        // Observation starts before the emitter subscription and the new-conversation load, so
        // their resulting states reach onChanged.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.subscribeToEmitter()
        viewModel.loadNewConversations()
    }

    override fun onResume() {
        super.onResume()
        // Resumed after super.onResume so updates run only while the fragment is in the
        // foreground.
        viewModel.resumeSubscriptionToEmitter()
    }

    override fun onPause() {
        // Paused before super.onPause, mirroring the resume step.
        viewModel.pauseSubscriptionToEmitter()
        super.onPause()
    }

    override fun onDestroyView() {
        // Pairs with subscribeToEmitter in onViewCreated, so each view creation holds one
        // subscription.
        viewModel.unsubscribeToEmitter()
        super.onDestroyView()
    }

    private fun openConversation(conversation: ConversationUiModel) {
        val intent =
            if (conversation.isNewLocalConversation) {
                // A new local conversation without an otherUserEid produces a null intent, and
                // then nothing is started.
                conversation.otherUserEid?.let {
                    ConversationThreadActivity.getConversationWithUsersIntent(requireContext(), listOf(it))
                }
            } else {
                ConversationThreadActivity.getExistingConversationIntent(requireContext(), conversation.eid)
            }
        intent?.let { startActivity(it) }
    }

    private fun openSelectRecipientsActivity(networkEid: String) {
        val intent =
            SelectUsersActivity.newIntent(
                context = requireActivity(),
                networkEid = networkEid,
                title = getString(R.string.CONVERSATION_SELECT_PARTICIPANTS),
            )
        selectRecipientLauncher.launch(intent)
        // Applied right after launch so the selection screen uses the slide animations.
        requireActivity().overridePendingTransition(
            R.anim.activity_slide_in,
            R.anim.activity_slide_out,
        )
    }

    /**
     * Renders the list with sample states from ConversationsListStateProvider. Refresh and
     * load-more do nothing in the preview.
     */
    @Preview(showBackground = true)
    @Composable
    private fun ConversationsListPreview(@PreviewParameter(ConversationsListStateProvider::class) state: ConversationsListState) {
        ConversationsList(
            uiState = state,
            onConversationClick = { openConversation(it) },
            onRefresh = { },
            onLoadMore = { },
        )
    }
}
