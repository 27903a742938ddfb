/*
 * Shows the comments under one parent item, or the replies under one comment when parentCommentEid
 * is set, in a RecyclerView driven by CommentsListViewModel. During view setup, a coroutine adds a
 * CommentDelegate to the adapter for each feature-toggle emission. The same setup wires the
 * recycler and the load-more button, then registers the fragment as the state observer before
 * calling init. Each CommentsListState arriving in onChanged is diffed into the adapter and sets
 * the visibility of the load-more button and dividers. It also reads the state's event fields,
 * each through get(state), and acts on any that are non-null. Clicks from the delegate go to the
 * view model or start activities, and the options sheet calls back into applyMessageAction.
 */
package com.vallelix.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.CommentDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.sendAnalyticsForCheckReactorsComment
import com.vallelix.extensions.sendAnalyticsForReaction
import com.vallelix.extensions.sendAnalyticsForSeeReactions
import com.vallelix.extensions.sendEventWithContentType
import com.vallelix.extensions.sendOpenImageEvent
import com.vallelix.extensions.sendSwipeImageEvent
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.compose.message.ComposeMessageActivity
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.reactions.ReactionsActivity
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.navigation.toIntent
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import com.vallelix.viewmodel.comments.CommentsListState
import com.vallelix.viewmodel.comments.CommentsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentCommentsListBinding

/**
 * Observes CommentsListState through onChanged. It also acts as the listener that
 * MessageOptionsFragment calls with the option the user picked.
 */
@AndroidEntryPoint
class CommentsListFragment : Hilt_CommentsListFragment(), Observer<CommentsListState>, MessageOptionsFragment.ActionsListener {

    /**
     * A host activity that implements this takes over reply clicks; when the activity does not
     * implement it, the fragment opens the thread screen itself.
     */
    interface ReplyButtonListener {
        fun onReplyButtonClicked(comment: CommentUiModel)
    }

    /**
     * Stored as a fragment argument. It is used for author clicks, comment deletion, edit history
     * and the edit-comment intent.
     */
    @set:VisibleForTesting
    var networkEid: String by argument()
        private set

    /**
     * Identifies the item whose comments are listed. It is passed to init, loadMore, translate,
     * removeTranslation and onEditComment.
     */
    @set:VisibleForTesting
    var parentEid: String by argument()
        private set

    /**
     * Null means a top-level comment list, and non-null means a reply thread under that comment.
     * It also selects the load-more label.
     */
    @set:VisibleForTesting
    var parentCommentEid: String? by argumentOrNull()
        private set

    /**
     * Passed unchanged to CommentDelegate as horizontalMarginPxOverride; it stays null when the
     * factory is called without it.
     */
    @set:VisibleForTesting
    var itemHorizontalMarginPx: Int? by argumentOrNull()
        private set

    /**
     * Mirrors state.loading from the latest onChanged call. While it is true, load-more clicks
     * return early, so a second page request is not sent during a load.
     */
    private var isLoading = false

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @VisibleForTesting
    internal val adapter: DelegatableAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }

    @VisibleForTesting
    internal val viewModel: CommentsListViewModel by viewModels()

    /**
     * onCreateView returns this binding's root, so the inflater and container passed to
     * onCreateView are not used directly.
     */
    private val binding: FragmentCommentsListBinding by ViewBindingDelegate(FragmentCommentsListBinding::inflate)

    companion object {
        private val TAG = CommentsListFragment::class.java.simpleName
        // Builds a top-level list. parentCommentEid is set to null explicitly, which selects the
        // generic load-more label and null thread ids in view-model calls.
        fun newInstance(
            networkEid: String,
            parentEid: String,
            itemHorizontalMarginPx: Int? = null
        ): CommentsListFragment {
            val fragment = CommentsListFragment()
            fragment.networkEid = networkEid
            fragment.parentEid = parentEid
            fragment.parentCommentEid = null
            fragment.itemHorizontalMarginPx = itemHorizontalMarginPx
            return fragment
        }

        // Builds a reply-thread list. The non-null parentCommentEid flows into init, loadMore and
        // translate.
        fun newThreadInstance(
            networkEid: String,
            parentEid: String,
            parentCommentEid: String,
            itemHorizontalMarginPx: Int? = null
        ): CommentsListFragment {
            val fragment = CommentsListFragment()
            fragment.networkEid = networkEid
            fragment.parentEid = parentEid
            fragment.parentCommentEid = parentCommentEid
            fragment.itemHorizontalMarginPx = itemHorizontalMarginPx
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCommentListFragment()
    }

    private fun setupCommentListFragment() {
        // The coroutine is bound to the view lifecycle. The collect call suspends it, so the
        // recycler setup below runs at once without waiting for the first toggle value. Each
        // emission calls addDelegate with a new CommentDelegate built from the toggle values of
        // that emission.
        viewLifecycleOwner.lifecycleScope.launch {
            featureToggleRepository.combinedTogglesFlow.collect { combinedToggles ->
                val isCommentsOnCommentsEnabled = combinedToggles.commentsOnComments
                val isAnimatedReactionsEnabled = combinedToggles.separateCommentsAndReaction

                adapter.addDelegate(
                    CommentDelegate(
                        context = requireContext(),
                        dateUtil = dateUtil,
                        messageOptionsClickListener = { handleMessageOptions(it) },
                        userClickListener = { viewModel.onAuthorClicked(networkEid, it) },
                        reactionClickListener = { message, likeType, isLike ->
                            viewModel.changeReaction(message, likeType, isLike)
                            analytics.sendAnalyticsForReaction(message, isLike, likeType, "Comment")
                        },
                        reactionsPopUpListener = {
                            analytics.sendAnalyticsForSeeReactions("Comment")
                        },
                        likersClickListener = {
                            navigateToLikersScreen(it)
                            analytics.sendAnalyticsForCheckReactorsComment()
                        },
                        repliesClickListener = { comment ->
                            val listener = activity as? ReplyButtonListener
                            if (listener != null) {
                                // The host activity handles the reply, so no thread screen is
                                // started from here.
                                listener.onReplyButtonClicked(comment)
                            } else {
                                // Fallback when the activity is not a ReplyButtonListener: it
                                // opens a separate comments-thread screen rooted at the clicked
                                // comment.
                                navigateToThreadsActivity(comment.eid)
                            }
                        },
                        attachmentClickListener = { handleAttachmentClick(it) },
                        sliderAttachmentClickListener = { slider, position ->
                            navigateToSliderScreen(slider, position)
                            analytics.sendOpenImageEvent(MessageModel.Type.COMMENT)
                        },
                        showMoreClickListener = { viewModel.expandComment(it) },
                        urlClickListener = { viewModel.handleUrlClick(it) },
                        attachmentOptionsClickListener = { handleAttachmentOptionClick(it) },
                        sliderSwipeListener = { analytics.sendSwipeImageEvent(MessageModel.Type.COMMENT) },
                        horizontalMarginPxOverride = itemHorizontalMarginPx,
                        markWon = markwon,
                        commentsOnCommentsEnabled = isCommentsOnCommentsEnabled,
                        separateCommentsAndReaction = isAnimatedReactionsEnabled,
                        seeTranslationClickListener = { message ->
                            viewModel.translate(parentEid, message.eid, parentCommentEid, false)
                            analytics.sendEventWithContentType("Translate content", "Comment")
                        },
                        seeOriginalClickListener = { message ->
                            viewModel.removeTranslation(parentEid, message.eid)
                            analytics.sendEventWithContentType("Show original content", "Comment")
                        },
                        isLowDataModeEnabled = sharedStorageUtils.isLowDataModeEnabled()
                    )
                )
            }
        }

        binding.commentsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.commentsRecycler.adapter = adapter

        // A top-level list shows TIMELINE_CELL_LOAD_MORE, and a thread shows REPLIES_LOAD_MORE.
        binding.commentsLoadMoreTextView.text =
            getText(
                if (parentCommentEid == null)
                    R.string.TIMELINE_CELL_LOAD_MORE
                else
                    R.string.REPLIES_LOAD_MORE
            )

        binding.commentsLoadMoreTextView.setOnClickListener {
            if (isLoading) {
                return@setOnClickListener
            }

            // The count of items already shown is the offset for the next page. For example, with
            // 20 comments in the adapter this calls loadMore(parentEid, parentCommentEid, 20).
            viewModel.loadMore(parentEid, parentCommentEid, adapter.items.size)
        }

        // Registers the fragment as observer against the view lifecycle owner first, then init
        // starts the load for this parent and optional thread.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.init(parentEid, parentCommentEid, false)
    }

    fun scrollToBottom() {
        // Guards against an empty list, where itemCount - 1 would be -1. With 5 items it scrolls
        // to position 4.
        if (adapter.itemCount > 0) {
            binding.commentsRecycler.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onChanged(state: CommentsListState) {
        // Taken first, so load-more clicks are gated by the newest loading flag.
        isLoading = state.loading
        // The diff callback compares the adapter's current items with the new list, so only
        // changed rows are updated.
        adapter.setItemsWithDiffs(state.comments, CommonDiffUtilCallback(adapter.items, state.comments))
        // The button and its divider share one condition: comments are enabled and more pages
        // exist.
        binding.commentsLoadMoreTextView.setVisible(state.commentsEnabled && state.hasMore)
        binding.loadMoreCommentsDividerView.root.setVisible(state.commentsEnabled && state.hasMore)

        // A non-null compose event opens the edit screen with the comment id, title and mentioning
        // flag it carries.
        state.composeComment.get(state)?.let {
            navigateToEditCommentActivity(it.commentEid, it.composeTitle, it.isMentioningEnabled)
        }

        state.navigateToAuthor.get(state)?.let { navigateToUserScreen(it) }

        // Only a toast is shown for an anonymized author; no profile screen opens.
        state.navigateToAnonymizedAuthor.get(state)?.let {
            Toast.makeText(requireContext(), R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
        }

        state.error.get(state)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }

        state.snackbar.get(state)?.let {
            requireActivity().makeSnackbar(it.message, 0).show()
        }

        // Both dividers are hidden together when the comment list is empty.
        binding.commentsDividerTop.root.setVisible(state.comments.isNotEmpty())
        binding.commentsDividerBottom.root.setVisible(state.comments.isNotEmpty())

        // toIntent may return null, in which case nothing is started. Otherwise
        // startActivityOrInform launches the intent.
        state.navigateTo.get(state)?.let { navigation ->
            navigation
                .toIntent(requireContext())
                ?.let { requireContext().startActivityOrInform(it) }
        }

        // Only the presence of this event matters; its value is not used.
        if (state.requestStoragePermission.get(state) != null) {
            PermissionUtil.ensureStoragePermission(requireActivity())
        }
    }

    /**
     * Routes the option chosen in MessageOptionsFragment to the view model or to a screen. Delete,
     * edit history and block/report use messageEid or authorEid from actionData.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        when (actionData.optionType) {
            OptionType.DELETE -> {
                viewModel.deleteComment(networkEid, actionData.messageEid)
            }

            OptionType.EDIT -> {
                viewModel.onEditComment(parentEid, actionData.messageEid)
            }

            OptionType.EDIT_HISTORY -> {
                startActivity(EditHistoryActivity.getIntent(requireContext(), networkEid, actionData.messageEid))
            }

            OptionType.TRANSLATE -> {
                viewModel.translate(parentEid, actionData.messageEid, parentCommentEid, false)
            }

            OptionType.REMOVE_TRANSLATION -> {
                viewModel.removeTranslation(parentEid, actionData.messageEid)
            }

            OptionType.REPORT_MESSAGE -> {
                viewModel.reportMessage(actionData.messageEid)
            }

            OptionType.REPORT_USER -> {
                // A null authorEid skips the report, because reportUser needs the author's id.
                actionData.authorEid?.let {
                    viewModel.reportUser(it)
                }
            }

            OptionType.BLOCK_MESSAGE -> {
                // The block goes through only when authorEid is non-null, even though blockMessage
                // itself receives only messageEid.
                actionData.authorEid?.let {
                    viewModel.blockMessage(actionData.messageEid)
                }
            }

            OptionType.BLOCK_USER -> {
                actionData.authorEid?.let {
                    viewModel.blockUser(it)
                }
            }
            else -> {
                // Any other option type is logged as a warning and has no other effect.
                Logger.reportWarning(TAG, "not implemented: ${actionData.optionType}")
            }
        }
    }

    fun onRefresh() {
        // Reloads from offset 0 instead of the current item count, so paging restarts at the first
        // page.
        viewModel.loadMore(parentEid, parentCommentEid, 0)
    }

    @VisibleForTesting
    internal fun handleMessageOptions(comment: Message) {
        // Only the translate and remove-translation options are offered from this list. Other
        // branches of applyMessageAction can be reached only if the sheet returns other types.
        val optionTypes: List<OptionType> = listOf(
            OptionType.TRANSLATE,
            OptionType.REMOVE_TRANSLATION,
        )
        val messageOptionsFragment = MessageOptionsFragment.newInstance(comment.eid, comment.type.type, optionTypes)
        messageOptionsFragment.listener = this
        // parentFragmentManager throws when the fragment is not attached, so the sheet is shown
        // only while isAdded is true.
        if (isAdded) {
            messageOptionsFragment.show(parentFragmentManager, MessageOptionsFragment.TAG)
        }
    }

    private fun navigateToUserScreen(userEid: String) {
        // Reads the toggles synchronously on the calling thread to pick the profile layout.
        val isUserProfileRedesignEnabled = featureToggleRepository.combinedTogglesBlocking.userProfileRedesign
        startActivity(UserActivity.getStartIntent(requireContext(), userEid, isUserProfileRedesignEnabled))
    }

    @VisibleForTesting
    internal fun navigateToLikersScreen(commentEntity: Reactable) {
        // Copies the six per-type reaction counts into the value passed to the reactions screen,
        // in a fixed order from likes to sad.
        val reactionsCount = with(commentEntity.reactions) {
            ReactionsActivity.ReactionsCount(likeCount, loveCount, celebrateCount, laughCount, surprisedCount, sadCount)
        }
        val intent = ReactionsActivity.getReactionsIntent(
            requireContext(), commentEntity.eid, reactionsCount, "Comment"
        )
        // Uses the context's startActivity rather than the fragment's, with the comment id and the
        // "Comment" label.
        requireContext().startActivity(intent)
    }

    private fun navigateToEditCommentActivity(commentEid: String, recipientTitle: String, isMentioning: Boolean) {
        startActivity(
            ComposeMessageActivity.editCommentIntent(
                requireContext(),
                networkEid = networkEid,
                commentEid = commentEid,
                recipientName = recipientTitle,
                isMentioningEnabled = isMentioning
            )
        )
    }

    @VisibleForTesting
    internal fun navigateToThreadsActivity(commentEid: String) {
        // Opens the thread with the clicked comment as parentCommentEid, under the same parentEid
        // as this list.
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                requireContext(),
                ComposeWrapperType.CommentsThread(parentCommentEid = commentEid, parentEid = parentEid)
            )
        )
    }

    @VisibleForTesting
    internal fun handleAttachmentOptionClick(attachment: AttachmentUiModel.File) {
        val url = attachment.fileUrl
        // Files without a URL get no options sheet, because the sheet needs a URL to act on.
        if (!url.isNullOrEmpty()) {
            AttachmentFileOptionsFragment.newInstance(attachment.fileName, url, attachment.mimeType).show(
                parentFragmentManager,
                AttachmentFileOptionsFragment.TAG
            )
        }
    }

    @VisibleForTesting
    internal fun handleAttachmentClick(attachment: AttachmentUiModel) {
        // Each attachment kind is handled differently. Slider and Images are no-ops here; slider
        // taps arrive through sliderAttachmentClickListener instead.
        when (attachment) {
            is AttachmentUiModel.Image -> {
                startActivity(
                    FullscreenImageActivity.getStartIntent(
                        requireContext(), attachment.url, attachment.name, MessageModel.Type.COMMENT
                    )
                )
                analytics.sendOpenImageEvent(MessageModel.Type.COMMENT)
            }

            is AttachmentUiModel.Video -> {
                val hlsUrl = attachment.hls
                // A video without an HLS URL is ignored.
                if (hlsUrl != null) {
                    startActivity(VideoActivity.getStartIntentForHls(requireContext(), hlsUrl, attachment.url, attachment.name))
                }
            }

            is AttachmentUiModel.File -> {
                // The preview starts only when ensureStoragePermission returns true.
                if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                    viewModel.previewFile(attachment)
                }
            }

            is AttachmentUiModel.Url -> {
                // Opens the link with an ACTION_VIEW intent; startActivityOrInform handles the
                // case where no app can open it.
                startActivityOrInform(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
            }

            is AttachmentUiModel.Slider -> {
            }

            is AttachmentUiModel.Images -> {
            }
        }
    }

    @VisibleForTesting
    internal fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, selectedPosition: Int) {
        // urls and names are built in the same order, so index i refers to the same attachment in
        // both lists. selectedPosition indexes into them: for a three-image slider tapped at 1,
        // the viewer opens on the second image.
        val urls = ArrayList(slider.attachments.map { it.url })
        val names = ArrayList(slider.attachments.map { it.name })
        startActivity(FullscreenImageActivity.getStartIntent(requireContext(), selectedPosition, urls, names, MessageModel.Type.COMMENT))
    }
}
