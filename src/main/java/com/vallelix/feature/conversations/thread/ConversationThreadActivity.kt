/*
 * Hosts a Compose screen for one conversation thread, started either with an existing conversation
 * eid or with a list of user eids, but never both. onCreate restores those arguments from saved
 * state or the intent, validates them and asks ConversationThreadViewModel to load or start the
 * conversation. The observed view model state is rendered by ConversationThread and also passed to
 * handleState, which reacts to one-shot events: upgrading the arguments to a real conversation,
 * opening a profile or settings, or closing after leaving. Read-only mode, set by the stream chat
 * toggle or an archived chat, blocks the options menu and leaving. Without an active network the
 * activity finishes with no content.
 */
package com.vallelix.feature.conversations.thread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.options.ConversationOptionsFragment
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.activities.ChatSettingsActivity
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.FileUtils
import com.vallelix.util.Logger
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.NetworkColorUtils.updateToolbarAndSystemBarsColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

@AndroidEntryPoint
class ConversationThreadActivity :
    Hilt_ConversationThreadActivity(),
    ConversationOptionsFragment.ConversationOptionListener {

    @Inject
    lateinit var networkRepository: NetworkRepositoryCo

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    /**
     * Exactly one of conversationEid and userEids is non-empty after launch; handleState later
     * overwrites conversationEid with the loaded conversation's eid.
     */
    private var conversationEid: String? = null
    private var isArchived = false
    private var userEids: ArrayList<String>? = null

    private val viewModel: ConversationThreadViewModel by viewModels()

    /**
     * False while the thread was started from user eids and the view model has not yet reported a
     * real conversation; it decides whether conversationEid is written to saved state.
     */
    private var isRealConversation = true

    /**
     * Computed again on every read through a blocking toggle lookup, so it follows toggle changes
     * and the archived flag without any caching.
     */
    private val isReadOnly: Boolean
        get() = featureToggleRepository.getCombinedTogglesBlocking().isStreamChatEnabled || isArchived

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and the bar colours are applied right
        // after it.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        updateToolbarAndSystemBarsColors(this)

        // Restoring must run before the check, because the check reads the restored fields. With
        // both extras set or both missing, require throws IllegalArgumentException and the launch
        // crashes.
        restoreStateOrLoadFromIntent(savedInstanceState, intent)
        checkValidArguments()

        when {
            // For example, userEids ["u1","u2"] takes this branch and marks the thread as not yet
            // real, even if a conversation eid was also set earlier.
            !userEids.isNullOrEmpty() -> {
                isRealConversation = false
                // when starting a new conversation, the list of userEids will be used
                viewModel.loadOrStartConversationWithUsers(userEids!!)
            }
            !conversationEid.isNullOrEmpty() -> {
                // The first page is requested with isFromPagination false; later pages come from
                // onLoadMore.
                viewModel.initConversation(conversationEid!!)
                viewModel.loadMessages(conversationEid = conversationEid!!, isFromPagination = false)
            }
        }

        // A null active network, or a network without an eid, ends the activity before any UI is
        // set.
        networkRepository.getActiveNetwork()?.eid?.let { activeNetworkEid ->
            setContent {
                ContentContainer(activeNetworkEid)
            }
        } ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(EXTRA_USER_EIDS, userEids)

        // If the thread has not been upgraded yet, only the user eids are saved. Recreating the
        // activity then starts again from the users, and the check in onCreate still passes.
        if (isRealConversation) {
            outState.putString(EXTRA_CONVERSATION_EID, conversationEid)
        }
        outState.putBoolean(EXTRA_IS_ARCHIVED_CHAT, isArchived)
        super.onSaveInstanceState(outState)
    }

    /**
     * Adds nothing of its own; persistable state is handled by the superclass.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    private fun checkValidArguments() {
        // Compares emptiness on both sides. For example, userEids null with conversationEid "c1"
        // gives true != false, which passes; both null gives true != true, which fails.
        require(userEids.isNullOrEmpty() != conversationEid.isNullOrEmpty()) {
            "Only one of the extras $EXTRA_USER_EIDS and $EXTRA_CONVERSATION_EID must be set."
        }
    }

    private fun restoreStateOrLoadFromIntent(savedInstanceState: Bundle?, intent: Intent) {
        // Saved state wins over the intent for each field on its own. After an upgrade, saved
        // userEids is null and falls back to the intent extra, so the launch intent must not carry
        // both extras.
        userEids = savedInstanceState?.getStringArrayList(EXTRA_USER_EIDS)
            ?: intent.extras?.getStringArrayList(EXTRA_USER_EIDS)

        conversationEid = savedInstanceState?.getString(EXTRA_CONVERSATION_EID)
            ?: intent.extras?.getString(EXTRA_CONVERSATION_EID)

        // Once saved state exists, the intent's archived flag is ignored, even if the saved bundle
        // lacks the key.
        isArchived = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(EXTRA_IS_ARCHIVED_CHAT, false)
        } else {
            intent.extras?.getBoolean(EXTRA_IS_ARCHIVED_CHAT, false) ?: false
        }
    }

    @Composable
    private fun ContentContainer(networkEid: String) {
        VallelixTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // handleState runs inside composition on every recomposition. Its starts of
                // activities, toasts and finish calls depend on each event's get(state) returning
                // null once it has been handled.
                val state = viewModel.observeUiState()
                handleState(state.value)
                Content(state.value, networkEid)
            }
        }
    }

    @Composable
    private fun Content(state: ConversationThreadState, networkEid: String) {
        // This value is read once per composition. The options path checks isReadOnly again when
        // it is clicked.
        val readOnly = isReadOnly

        ConversationThread(
            state = state,
            networkEid = networkEid,
            readOnly = readOnly,
            onNavigateUp = {
                hideSoftKeyboard()
                finish()
            },
            onAttachmentClick = { attachment ->
                handleAttachmentClick(uiModel = attachment)
            },
            onUriClick = { uri ->
                startActivityOrInform(Intent(Intent.ACTION_VIEW, uri))
            },
            onLoadMore = {
                state.conversation?.eid?.let {
                    // Pagination uses the eid of the loaded conversation from the state, not the
                    // activity field.
                    viewModel.loadMessages(conversationEid = it, isFromPagination = true)
                }
            },
            onOptionsClick = {
                if (!isReadOnly) {
                    state.conversation?.let { openOptions(it.isOneOnOne) }
                }
            },
            onTitleClick = {
                state.conversation?.let { conversation ->
                    if (conversation.isOneOnOne) {
                        // Only the conversation eid is passed here. The profile opens later, when
                        // the resulting openUserProfile event reaches handleState.
                        viewModel.openUserProfile(conversation.eid)
                    } else {
                        openConversationSettings(networkEid, conversation.eid)
                    }
                }
            }
        )
    }

    private fun handleState(state: ConversationThreadState) {
        state.conversation?.eid?.let { it ->
            conversationEid = it
        }
        // The upgrade event carries the new conversation eid, which replaces the user-eid
        // arguments before the next save.
        state.upgradeToRealConversation.get(state)?.let { upgradeArgumentsToRealConversation(it) }
        state.openUserProfile.get(state)?.let { openUserProfile(it) }
        // The value of this event is used as the network eid. Nothing happens until the state
        // holds a conversation.
        state.openConversationSettings.get(state)?.let {
            state.conversation?.eid?.let { conversationEid ->
                openConversationSettings(it, conversationEid)
            }
        }
        // The event value is not used. Its presence alone shows the toast and closes the screen.
        state.leaveConversation.get(state)?.let {
            Toast.makeText(this@ConversationThreadActivity, nl.vallelix.libema.R.string.CONVERSATION_ACTIVE_USER_LEFT, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun upgradeArgumentsToRealConversation(conversationEid: String) {
        isRealConversation = true
        // Clearing userEids keeps the saved bundle holding only a conversation eid, which the
        // argument check requires.
        userEids = null
        this.conversationEid = conversationEid
    }

    private fun openOptions(isOneOnOneConversation: Boolean) {
        // This repeats the read-only check from the click handler, because the mode can change
        // between the click and this call.
        if (isReadOnly) return

        ConversationOptionsFragment.newInstance(isOneOnOneConversation).apply {
            setListener(this@ConversationThreadActivity)
            show(supportFragmentManager, ConversationOptionsFragment.TAG)
        }
    }

    override fun onConversationActionSelected(action: ConversationOptionsFragment.ConversationOptionListener.Action) {
        if (isReadOnly) return

        when (action) {
            // LEAVE and VIEW_PROFILE use the activity field, which handleState keeps in step with
            // the loaded conversation.
            ConversationOptionsFragment.ConversationOptionListener.Action.LEAVE -> conversationEid?.let(::leaveConversation)
            ConversationOptionsFragment.ConversationOptionListener.Action.SETTINGS -> viewModel.openConversationSettings()
            ConversationOptionsFragment.ConversationOptionListener.Action.VIEW_PROFILE -> conversationEid?.let(viewModel::openUserProfile)
        }
    }

    private fun openUserProfile(userEid: String) {
        // The toggle is read at each call, so the redesign flag matches the moment the profile is
        // opened.
        val isUserProfileRedesign = featureToggleRepository.getCombinedTogglesBlocking().userProfileRedesign
        startActivity(UserActivity.getStartIntent(this, userEid, isUserProfileRedesign))
    }

    private fun openConversationSettings(networkEid: String, conversationEid: String) {
        // The current read-only mode is passed on, so the settings screen can restrict itself in
        // the same way.
        startActivity(ChatSettingsActivity.newIntent(this, networkEid, conversationEid, isReadOnly))
    }

    private fun leaveConversation(conversationEid: String) {
        if (isReadOnly) return

        // The view model is asked to leave only after the positive button. The null cancel
        // listener just dismisses the dialog. The activity closes later, through the
        // leaveConversation event in handleState.
        val alertDialogBuilder = AlertDialog.Builder(this@ConversationThreadActivity, nl.vallelix.libema.R.style.AppCompatAlertDialogStyle)
        alertDialogBuilder.setMessage(nl.vallelix.libema.R.string.CONVERSATION_CONFIRM_LEAVE)
        alertDialogBuilder.setPositiveButton(getString(nl.vallelix.libema.R.string.ACTION_LEAVE)) { _, _ ->
            viewModel.leaveConversation(conversationEid)
        }
        alertDialogBuilder.setNegativeButton(getString(nl.vallelix.libema.R.string.ACTION_CANCEL), null)
        alertDialogBuilder.create().show()
    }

    private fun handleAttachmentClick(uiModel: AttachmentUiModel) {
        // A File without a URL is ignored. Any attachment type other than Image and File is only
        // logged as a warning.
        when (uiModel) {
            is AttachmentUiModel.Image -> openFullScreenImageActivity(uiModel)
            is AttachmentUiModel.File -> uiModel.fileUrl?.let { FileUtils.downloadFile(this, it, uiModel.fileName) }
            else -> Logger.reportWarning(
                ConversationThreadActivity::class.simpleName,
                "Unhandled attachment type for conversations: ${uiModel::class.java.simpleName}"
            )
        }
    }

    private fun openFullScreenImageActivity(image: AttachmentUiModel.Image) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                this,
                image.url,
                image.name,
                MessageModel.Type.PRIVATE
            )
        )
    }

    // region Static
    companion object {

        /**
         * These keys serve both as intent extras and as saved-state keys, so restoring works the
         * same way from either source.
         */
        private const val EXTRA_CONVERSATION_EID = "conversation_eid"
        private const val EXTRA_USER_EIDS = "user_eids"
        private const val EXTRA_IS_ARCHIVED_CHAT = "is_archived_chat"

        fun getExistingConversationIntent(
            context: Context,
            conversationEid: String,
            isArchivedChat: Boolean = false
        ): Intent =
            Intent(context, ConversationThreadActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_EID, conversationEid)
                .putExtra(EXTRA_IS_ARCHIVED_CHAT, isArchivedChat)

        /**
         * The list is copied into an ArrayList so that restoreStateOrLoadFromIntent can read it
         * back with getStringArrayList.
         */
        fun getConversationWithUsersIntent(context: Context, userEids: List<String>, isArchivedChat: Boolean = false): Intent =
            Intent(context, ConversationThreadActivity::class.java)
                .putExtra(EXTRA_USER_EIDS, ArrayList(userEids))
                .putExtra(EXTRA_IS_ARCHIVED_CHAT, isArchivedChat)
    }

    // endregion

    // region Previews
    @Composable
    private fun ConversationThreadPreview(state: ConversationThreadState) {
        // Renders the thread with an empty network eid and no-op callbacks, without the view model
        // or toggles.
        VallelixPreviewTheme {
            ConversationThread(
                state = state,
                networkEid = "",
                onNavigateUp = {},
                onAttachmentClick = {},
                onUriClick = {},
                onLoadMore = {},
                onOptionsClick = {},
                onTitleClick = {}
            )
        }
    }
    // endregion
}
