/*
 * Shows one poll in detail, with its comments list and a comment input below it, and routes every
 * user action on the poll to PollDetailViewModel. onCreate reads the ids from the intent, builds
 * the renderers, subscribes this activity to PollState and starts the first load. On first
 * creation it also adds the comments and compose fragments. Each state change updates the refresh
 * spinner, re-renders the poll through the renderers, and acts on any navigation, snackbar or
 * error in the state. Votes, reactions and options-menu choices become view-model calls, and their
 * results come back through onChanged.
 */
package com.vallelix.feature.poll

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.vallelix.controller.adapter.delegates.renderers.AnswersRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.PinnerRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.sendAnalyticsForCheckReactorsPoll
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.filepreview.FilePreviewActivity
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToEdit
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.ui.navigation.NavigateToUserFailed
import com.vallelix.ui.navigation.toIntent
import com.vallelix.ui.view.actionItemBadge.ActionItemBadge
import com.vallelix.ui.view.reactions.ReactionButton
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.delegates.messageactions.ReasonNavigateFailed

import dagger.hilt.android.AndroidEntryPoint

import io.noties.markwon.Markwon

import javax.inject.Inject

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityPollsDetailBinding

@AndroidEntryPoint
class PollDetailActivity : Hilt_PollDetailActivity(), MessageOptionsFragment.ActionsListener, Observer<PollState> {

    /**
     * Scoped to this activity through viewModels(), so the same instance outlives configuration
     * changes while the views are rebuilt.
     */
    private val viewModel: PollDetailViewModel by viewModels()
    private lateinit var binding: ActivityPollsDetailBinding

    /**
     * These getters read binding on each access, so they can only be used after onCreate has
     * assigned binding.
     */
    private val commentButton: LinearLayout
        get() = binding.messagePollView.messageFooterView.containerCommentButton
    private val btnReaction: ReactionButton
        get() = binding.messagePollView.messageFooterView.btnReaction
    private val txtCommentCount: TextView
        get() = binding.messagePollView.messageFooterView.txtCommentCount
    private val txtReactionsCount: TextView
        get() = binding.messagePollView.messageCountersView.txtReactionsCount
    private val viewReactionsClick: ConstraintLayout
        get() = binding.messagePollView.messageCountersView.containerReactions

    /**
     * Read from the COMPOSE_COMMENT extra and handed to the compose fragment only when that
     * fragment is first created.
     */
    private var isForcingComposeComment = false
    /**
     * Keeps the last poll's hasOptions value. The menu can be inflated after the poll is rendered,
     * and onCreateOptionsMenu reads this flag in that case.
     */
    private var isOptionsMenuVisible = false
    /**
     * Stays null until onCreateOptionsMenu runs, which is why renderPoll updates it with a safe
     * call.
     */
    private var optionsMenu: MenuItem? = null

    /**
     * Both ids are assigned in onCreate before setupPollDetail, and every later view-model call
     * uses them.
     */
    private lateinit var networkEid: String
    private lateinit var pollEid: String

    /**
     * Read once, blocking, at creation. A toggle change only takes effect for a newly created
     * activity.
     */
    private var isProfileRedesignEnabled = false

    /**
     * Each renderer is created once in initRenderers and reused by every renderPoll call.
     */
    private lateinit var avatarRenderer: UserAuthorAvatarRenderer<PollTileUiModel>
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var answersRenderer: AnswersRenderer
    private lateinit var bodyRenderer: BodyRenderer

    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var tileHeaderRenderer: TileHeaderRenderer<PollTileUiModel>
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var pinnerRenderer: PinnerRenderer

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var stringProvider: StringProvider

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before setContentView so the window can draw behind the system bars.
        // initEdgeToEdge then pads the views by the insets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityPollsDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initToolbar()
        initEdgeToEdge()

        // Falls back to the network id in shared storage when the extra is absent. If both are
        // null, the !! throws.
        networkEid = intent.getStringExtra("NETWORK_EID") ?: sharedStorageUtils.getNetworkEid()!!
        // The poll id extra is mandatory, and a missing value throws here.
        pollEid = intent.getStringExtra("MESSAGE_EID")!!
        isForcingComposeComment = intent.getBooleanExtra("COMPOSE_COMMENT", false)
        isProfileRedesignEnabled = featureToggleRepository.getCombinedTogglesBlocking().userProfileRedesign

        setupPollDetail()

        // After recreation, the fragment manager has already restored the list fragment, and it is
        // reused so the refresh listener talks to the fragment on screen.
        val commentsListFragment =
            (supportFragmentManager.findFragmentById(binding.commentsListContainer.id) as CommentsListFragment?)
                ?: CommentsListFragment.newInstance(networkEid, pollEid)

        // Pull-to-refresh reloads both the poll, with isRefreshing set, and the comments list.
        binding.pollDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.init(pollEid, isRefreshing = true)
            commentsListFragment.onRefresh()
        }

        // Only on first creation. After recreation the fragment manager restores both fragments,
        // and adding them again would stack duplicates in the containers.
        if (savedInstanceState == null) {
            val composeCommentFragment = ComposeCommentFragment.newInstance(
                ComposeCommentFragment.Arguments.NewComment(networkEid, pollEid, isForcingComposeComment, true)
            )

            // commitNow attaches both fragments immediately, so later lookups by container id,
            // such as in focusInputOnComposeComment, find them.
            supportFragmentManager.beginTransaction()
                .add(binding.commentsListContainer.id, commentsListFragment)
                .add(binding.composeCommentContainer.id, composeCommentFragment)
                .commitNow()
        }
    }

    /**
     * Renderers must exist before observing, because onChanged calls renderPoll, which uses the
     * lateinit renderers.
     */
    private fun setupPollDetail() {
        initRenderers()

        // The activity serves as both the lifecycle owner and the observer, so onChanged receives
        // every PollState.
        viewModel.observeUiState(this, this)
        viewModel.init(pollEid)
    }

    private fun initRenderers() {
        with(binding.messagePollView) {
            // The footer takes its background from the theme's colorNeutralWhite attribute, or
            // Color.WHITE if the theme does not resolve it.
            messageFooterView.messageFooterLinearLayout.setBackgroundColor(
                MaterialColors.getColor(
                    this@PollDetailActivity,
                    R.attr.colorNeutralWhite,
                    Color.WHITE
                )
            )
            // A tap on recipients only informs the view model. Any screen change comes back later
            // as navigation in PollState.
            tileHeaderRenderer = TileHeaderRenderer(messageHeaderView.messageHeaderTextView, recipientsClickListener = {
                viewModel.openRecipients(pollEid)
            })
            avatarRenderer = UserAuthorAvatarRenderer(
                pollLinearLayout,
                messageHeaderView.messageAvatarImageView,
                messageHeaderView.messageHeaderTextView
            )
            interactionRenderer = InteractionRenderer(
                messageFooterView.messageFooterLinearLayout,
                messageFooterView.btnReaction,
                messageCountersView.txtReactionsCount,
                messageFooterView.txtCommentCount,
                messageCountersView.imgPollVotes,
                messageCountersView.txtExtraInfo,
                messageCountersView.countersLinearLayout,
                messageCountersView.containerReactions
            )
            restrictionRenderer = RestrictionRenderer(
                messageFooterView.messageFooterLinearLayout,
                messageFooterLockedView.messageFooterLockedLayout,
                messageFooterLockedView.messageFooterLockedText,
                stringProvider,
            )
            timestampRenderer = TimestampRenderer(
                messageHeaderView.messageTimestampTextView,
                messageHeaderView.isEditedTextView,
                messageHeaderView.isEditedDividerTextView,
                messageHeaderView.messageTimestampImageView,
                messageHeaderView.isEndedDividerTextView,
                messageHeaderView.isEndedTextView,
                dateUtil,
            )
            bodyRenderer = BodyRenderer(
                messageBodyText = messageBodyView.messageBodyText,
                messageReadMoreText = messageReadMoreView.messageReadMoreText,
                urlClickListener = { viewModel.handleUrlClick(it) },
                markWon = markwon,
            )
            // With canRetract false, a tap votes at once. Otherwise a confirmation dialog appears,
            // and retractVote is called only from its positive button; Cancel just closes it. The
            // first lambda argument is ignored.
            answersRenderer = AnswersRenderer(
                openPollDetailsButton = messagePollAnswersView.openPollDetailsButton,
                answersRecyclerView = messagePollAnswersView.answersRecyclerView,
                stringProvider = stringProvider,
                onVoteClick = { _, answerEid, canRetract ->
                    if (!canRetract) {
                        viewModel.vote(pollEid, answerEid)
                    } else {
                        val builder =
                            AlertDialog.Builder(this@PollDetailActivity, R.style.AppCompatAlertDialogStyle)
                        builder.setTitle(getString(R.string.CONFIRM_RETRACT_VOTE))
                        builder.setMessage(getString(R.string.CONFIRM_RETRACT_VOTE_DESCRIPTION))
                        builder.setPositiveButton(getString(R.string.RETRACT)) { _, _ ->
                            viewModel.retractVote(pollEid)
                        }
                        builder.setNegativeButton(getString(R.string.ACTION_CANCEL), null).create().show()
                    }
                },
                canVote = true,
            )
            // The pinner's more icon is hidden on this screen.
            pinnerRenderer = PinnerRenderer(
                pinInfoContainer = viewPinnerInfo.pinInfoContainer,
                pinnerNameTextView = viewPinnerInfo.pinnerNameTextView,
                pinMoreIcon = viewPinnerInfo.pinMoreIcon,
            ).apply {
                isMoreIconVisible(false)
            }
        }
    }

    /**
     * The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.POLL)

        val toolbar = binding.toolbar
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this@PollDetailActivity, toolbar, binding.appBarLayout)
    }

    /**
     * The top inset goes to the app bar and the side insets to the refresh layout. The compose
     * container takes the bottom inset plus the IME inset, which keeps the input above the
     * keyboard.
     */
    private fun initEdgeToEdge() {
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.pollDetailSwipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)

        binding.composeCommentContainer.updatePaddingFromInsets(UiExt.Position.BOTTOM, isApplyImeInsets = true)
    }

    override fun onChanged(state: PollState) {
        // The spinner follows state.isLoading on every emission, so it covers both the first load
        // and pull-to-refresh.
        binding.pollDetailSwipeRefreshLayout.isRefreshing = state.isLoading

        // A null poll skips rendering and leaves the previously shown poll in place.
        state.poll?.let { renderPoll(it) }

        // The navigation target is read through get(state), and a null result means nothing
        // happens. Edit opens the poll composer for a result with EDIT_POLL_REQUEST_CODE. Targets
        // without their own branch are turned into an intent by toIntent, and a null intent is
        // skipped.
        state.navigation.get(state)?.let { to ->
            when (to) {
                is NavigateToEdit -> startActivityForResult(
                    ComposeWrapperActivity.getStartIntent(this, ComposeWrapperType.PollComposer(to.messageEid)),
                    EDIT_POLL_REQUEST_CODE
                )

                is NavigateToUserFailed -> {
                    // UserAnonymized is the only failure reason handled here, and it shows the
                    // deleted-user banner as a long toast.
                    when (to.reasonNavigateFailed) {
                        is ReasonNavigateFailed.UserAnonymized -> {
                            Toast.makeText(
                                this@PollDetailActivity,
                                R.string.CONVERSATION_DELETED_USER_BANNER,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }

                is NavigateToFilePreview -> startActivity(
                    FilePreviewActivity.getStartIntent(
                        this@PollDetailActivity,
                        to.fileUrl,
                        to.fileName,
                        to.mimeType,
                        to.networkEid
                    )
                )

                is CloseScreen -> finish()

                else -> to.toIntent(this)?.let {
                    // Starts the converted intent through startActivityOrInform.
                    startActivityOrInform(it)
                }
            }
        }

        // Any snackbar message in the state is shown for the long duration.
        state.snackbar.get(state)?.let {
            makeSnackbar(it.message, BaseTransientBottomBar.LENGTH_LONG).show()
        }

        // Errors read from the state go to the shared ErrorHandler with this activity as context.
        state.error.get(state)?.let {
            ErrorHandler.handleError(this, it)
        }
    }

    /**
     * Listeners are set again on every render, so the lambdas capture the latest poll. Reaction
     * analytics and the reaction counts passed to the likers screen therefore reflect the most
     * recent state.
     */
    private fun renderPoll(poll: PollTileUiModel) {
        with(binding.messagePollView) {
            btnReaction.setReactionsClickListener { reactionType, wasActive ->
                changeReaction(reactionType, wasActive)
                analytics.sendAnalyticsForReaction(poll, wasActive, reactionType, "Poll")
            }

            btnReaction.setReactionsPopupListener { analytics.sendAnalyticsForSeeReactions("Poll") }
            viewReactionsClick.setOnClickListener {
                navigateToLikersScreen(poll)
                analytics.sendAnalyticsForCheckReactorsPoll()
            }
            commentButton.setOnClickListener {
                focusInputOnComposeComment()
            }

            // Both the menu item, if it already exists, and the cached flag are updated. This
            // keeps visibility correct whether the menu is built before or after the poll arrives.
            optionsMenu?.isVisible = poll.hasOptions
            isOptionsMenuVisible = poll.hasOptions

            // An avatar tap goes to navigateToAuthor, which checks whether the author is
            // anonymized.
            messageHeaderView.messageAvatarImageView.setOnClickListener { navigateToAuthor(poll) }
            NetworkColors.getInstance().let {
                messageHeaderView.messageHeaderTextView.setLinkTextColor(it.defaultPrimaryTextColor)
            }

            // LinkMovementMethod makes the link spans in the header text respond to taps, and the
            // link colour comes from the network colours set just above.
            messageHeaderView.messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()
            tileHeaderRenderer.render(poll)
            interactionRenderer.render(poll.interactions)
            restrictionRenderer.render(poll)
            timestampRenderer.render(poll)
            answersRenderer.render(poll)

            // The body is always rendered fully expanded: a copy with isExpanded = true is passed,
            // and the poll held in state keeps its own flag.
            bodyRenderer.render(
                poll.copy(body = poll.body.copy(isExpanded = true)),
            )
            avatarRenderer.render(poll)
            messagePollTitleView.messageTitleTextView.text = poll.title
            // The title view is hidden when the title is blank, for example an empty or
            // whitespace-only string.
            messagePollTitleView.messageTitleTextView.setVisible(poll.title.isNotBlank())
            pinnerRenderer.render(poll)
        }
    }

    /**
     * The button's wasActive flag arrives here as isReact and is passed to the view model
     * unchanged, together with the poll id.
     */
    private fun changeReaction(reactionType: ReactableModel.ReactionType, isReact: Boolean) {
        viewModel.changeReaction(pollEid, isReact, reactionType)
    }

    /**
     * For an anonymized author, a short toast is shown instead of the profile. Otherwise the
     * profile opens only when authorEid is non-null, and a null id does nothing.
     */
    private fun navigateToAuthor(poll: PollTileUiModel) {
        if (poll.authorState != AuthorState.ANONYMIZED) {
            poll.authorEid?.let { authorEid -> navigateToUserScreen(authorEid) }
        } else {
            Toast.makeText(this, R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_options -> {
                // Opens the options sheet for this poll with the activity as listener. The chosen
                // option comes back through applyMessageAction.
                MessageOptionsFragment.newInstance(pollEid, MessageModel.Type.POLL.type).let {
                    it.setListener(this)
                    it.show(supportFragmentManager, MessageOptionsFragment.TAG)
                }
                true
            }

            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the system back action.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Visibility comes from the cached flag, since renderPoll may have run before the menu
     * existed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.message_menu, menu)
        val item = menu.findItem(R.id.action_options)
        item.isVisible = isOptionsMenuVisible

        // The options item is drawn through ActionItemBadge with a badge count of 0.
        ActionItemBadge.update(
            this,
            item,
            R.drawable.ic_more_vert_white_24dp,
            getString(R.string.ACTIONSHEET_MESSAGE_OPTIONS_TITLE),
            0
        )
        // Kept so that later renderPoll calls can show or hide the item directly.
        optionsMenu = item
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Maps each option from the sheet to one view-model call. Both reactable and plain commentable
     * options change only commentability, and user-targeted options do nothing when authorEid is
     * null. END_POLL uses this screen's pollEid rather than the action's messageEid, EDIT_HISTORY
     * opens a screen directly, and any other option is only logged as a warning.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val optionType = actionData.optionType
        val messageEid = actionData.messageEid
        val authorEid = actionData.authorEid
        // The sheet reports the message type in its legacy form, and fromLegacy converts it to
        // MessageModel.Type for the delete, lock, edit and pin calls.
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)

        when (optionType) {
            OptionType.DELETE -> viewModel.delete(messageEid, messageType)
            OptionType.UN_VOTE -> viewModel.retractVote(messageEid)
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(messageEid, true)
            OptionType.COMMENTABLE_REACTABLE, OptionType.COMMENTABLE -> viewModel.changeCommentable(messageEid, true)
            OptionType.NOT_COMMENTABLE_REACTABLE, OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(
                messageEid,
                false,
            )

            OptionType.REACTABLE -> viewModel.changeReactable(messageEid, true)
            OptionType.NOT_REACTABLE -> viewModel.changeReactable(messageEid, false)
            OptionType.UNLOCK -> viewModel.changeLocked(messageEid, messageType, false)
            OptionType.LOCK -> viewModel.changeLocked(messageEid, messageType, true)
            OptionType.REPORT_USER -> authorEid?.let { viewModel.reportUser(it) }
            OptionType.REPORT_MESSAGE -> viewModel.reportMessage(messageEid)
            OptionType.BLOCK_USER -> authorEid?.let { viewModel.blockUser(it) }
            OptionType.BLOCK_MESSAGE -> viewModel.blockMessage(messageEid)
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, messageType)
            OptionType.EDIT_HISTORY -> startActivity(EditHistoryActivity.getIntent(this, networkEid, messageEid))
            OptionType.END_POLL -> viewModel.endPoll(pollEid)
            // The pin call also passes the date chosen in the sheet.
            OptionType.PIN -> viewModel.pin(messageEid, actionData.chosenDate, messageType)
            OptionType.UNPIN -> viewModel.unpin(messageEid)
            else -> Logger.reportWarning(TAG, "not implemented: $optionType")
        }
    }

    /**
     * The profile redesign toggle read in onCreate decides which profile variant UserActivity
     * receives.
     */
    private fun navigateToUserScreen(userEid: String) {
        startActivity(
            UserActivity.getStartIntent(this, userEid, isProfileRedesignEnabled)
        )
    }

    /**
     * The six reaction counts from the currently rendered poll are passed to the reactions screen,
     * along with the "Poll" label.
     */
    private fun navigateToLikersScreen(item: Reactable) =
        startActivity(
            ReactionsActivity.getReactionsIntent(
                this,
                item.eid,
                ReactionsActivity.ReactionsCount(
                    item.reactions.likeCount,
                    item.reactions.loveCount,
                    item.reactions.celebrateCount,
                    item.reactions.laughCount,
                    item.reactions.surprisedCount,
                    item.reactions.sadCount
                ),
                "Poll",
            ),
        )

    /**
     * Depends on the compose fragment that onCreate adds on first creation, or that the fragment
     * manager restores afterwards.
     */
    private fun focusInputOnComposeComment() {
        val fragment =
            supportFragmentManager.findFragmentById(binding.composeCommentContainer.id) as ComposeCommentFragment
        fragment.showKeyboard()
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. A null networkId makes onCreate fall
         * back to the network id in shared storage.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            networkId: String? = null,
            pollEid: String,
            inComposeCommentMode: Boolean
        ): Intent {
            return Intent(context, PollDetailActivity::class.java)
                .putExtra("COMPOSE_COMMENT", inComposeCommentMode)
                .putExtra("NETWORK_EID", networkId)
                .putExtra("MESSAGE_EID", pollEid)
        }

        /**
         * Used as the log tag when an option is not handled.
         */
        private val TAG = PollDetailActivity::class.java.simpleName
        /**
         * The request code passed with the edit-poll intent in onChanged.
         */
        const val EDIT_POLL_REQUEST_CODE = 2
    }
}
