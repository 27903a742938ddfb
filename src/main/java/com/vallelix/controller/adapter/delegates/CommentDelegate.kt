/*
 * Binds comment rows in a RecyclerView. The delegate claims any CommentUiModel item, inflates a
 * RowItemCommentBinding and hands each bound item to its ViewHolder. The ViewHolder builds its
 * renderers once over its views and wires its click listeners once in init. On each bind it stores
 * the current item, so those listeners report whichever comment the row now shows. Drawing is
 * split between the shared renderers and the holder's own methods for reactions, replies and the
 * header, and user actions leave only through the callbacks passed to the constructor.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.DeletableRenderer
import com.vallelix.controller.adapter.delegates.renderers.OptionsRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.HasOptions
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.util.DateUtil
import com.vallelix.util.NetworkColors
import io.noties.markwon.Markwon
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.MessageTranslationViewBinding
import nl.vallelix.vallelix.databinding.RowItemCommentBinding

/**
 * Most callbacks default to no-ops, but reactionsPopUpListener, markWon, dateUtil and
 * isLowDataModeEnabled must be supplied. commentsOnCommentsEnabled and separateCommentsAndReaction
 * are fixed per delegate, so every row bound by it follows the same reply and reaction rules.
 */
class CommentDelegate(
    private val context: Context,
    private val dateUtil: DateUtil,
    private val messageOptionsClickListener: (item: HasOptions) -> Unit = {},
    private val userClickListener: (eid: String) -> Unit = {},
    private val reactionClickListener: (item: Reactable, reactionType: ReactionType, reacted: Boolean) -> Unit = { _, _, _ -> },
    private val reactionsPopUpListener: () -> Unit,
    private val likersClickListener: (item: Reactable) -> Unit = {},
    private val repliesClickListener: (item: CommentUiModel) -> Unit = {},
    private val attachmentClickListener: (item: AttachmentUiModel) -> Unit = {},
    private val sliderAttachmentClickListener: (item: AttachmentUiModel.Slider, position: Int) -> Unit = { _, _ -> },
    private val showMoreClickListener: (item: Message) -> Unit = {},
    private val urlClickListener: (url: String) -> Unit = {},
    private val attachmentOptionsClickListener: (attachment: AttachmentUiModel.File) -> Unit = {},
    private val sliderSwipeListener: () -> Unit = {},
    private val horizontalMarginPxOverride: Int? = null,
    private val markWon: Markwon,
    private val commentsOnCommentsEnabled: Boolean = false,
    private val separateCommentsAndReaction: Boolean = false,
    private val seeTranslationClickListener: (message: Message) -> Unit = {},
    private val seeOriginalClickListener: (message: Message) -> Unit  = {},
    private val isLowDataModeEnabled: Boolean
) : AdapterDelegate<CommentUiModel, CommentDelegate.ViewHolder> {

    override fun getViewType() = UpdateTileUiModel::class.java.hashCode()

    // Matches on the runtime type alone; the position is ignored.
    override fun isForViewType(item: Any, position: Int) = item is CommentUiModel

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        RowItemCommentBinding.inflate(context.inflater, parent, false)
    )

    // The item goes straight to the holder, which keeps it for its click listeners until the next
    // bind.
    override fun onBindViewHolder(item: CommentUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(private val binding: RowItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        // Assigned at the start of bind; the init listeners read it, so a click that arrives
        // before the first bind would throw UninitializedPropertyAccessException.
        private lateinit var item: CommentUiModel

        private val translationViewBinding: MessageTranslationViewBinding = binding.translationLayout
        private val avatarRenderer: UserAuthorAvatarRenderer<CommentUiModel> = UserAuthorAvatarRenderer(
            layout = itemView,
            messageAvatarImageView = binding.messageAvatarImageView,
            messageHeaderTextView = binding.messageHeaderTextView
        )
        private val optionRendered: OptionsRenderer = OptionsRenderer(binding.headerOptionsCompatImageButton)
        // Receives the same see-translation view as seeTranslationRenderer; in bind this renderer
        // runs after that one, so it has the last word on that view.
        private val translationRenderer: TranslationRenderer = TranslationRenderer(
            translationLayout = translationViewBinding.translationLayout,
            messageBodyText = binding.messageBodyView.messageBodyText,
            translationBodyHtmlTextView = translationViewBinding.bodyInclude.translationBodyHtmlTextView,
            translationTitleTextView = translationViewBinding.bodyInclude.translationTitleTextView,
            seeTranslationsView = binding.seeTranslationLayout.root,
            seeOriginalView = binding.translationLayout.seeOriginalLayout.root,
            seeOriginalClickListener = seeOriginalClickListener
        )
        private val bodyRenderer: BodyRenderer = BodyRenderer(
            messageBodyText = binding.messageBodyView.messageBodyText,
            messageReadMoreText = binding.messageReadMoreText,
            userClickListener = userClickListener,
            urlClickListener = urlClickListener,
            markWon = markWon,
        )
        private val deletableRenderer: DeletableRenderer = DeletableRenderer(
            containerLikeButton = binding.containerLikeButton,
            txtReactionsCount = binding.txtReactionsCount,
            messageEmbedLayout = binding.messageEmbedLayout,
            readMoreTextView = binding.messageReadMoreText,
            messageBodyTextView = binding.messageBodyView.messageBodyText
        )
        private val seeTranslationRenderer: SeeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationsView = binding.seeTranslationLayout.root,
            seeTranslationClickListener =seeTranslationClickListener
        )
        // Three of these views are looked up by id from the library's R rather than taken from the
        // binding.
        private val timestampRenderer: TimestampRenderer = TimestampRenderer(
            binding.txtMessageTimestamp,
            binding.txtEditedLabel,
            binding.txtEditedDivider,
            itemView.findViewById(R.id.messageTimestampImageView),
            itemView.findViewById(R.id.isEndedDividerTextView),
            itemView.findViewById(R.id.isEndedTextView),
            dateUtil)

        // The cast requires the row's root view to be a ViewGroup. Small images are always
        // requested for comment attachments.
        private val attachmentRenderer = AttachmentRenderer(
            layout = itemView as ViewGroup,
            messageEmbedLayout = binding.messageEmbedLayout,
            shouldDisplaySmallImage = true,
            attachmentClickListener = attachmentClickListener,
            sliderAttachmentClickListener = sliderAttachmentClickListener,
            attachmentOptionsClickListener = attachmentOptionsClickListener,
            sliderSwipeListener = sliderSwipeListener,
            isLowDataModeEnabled = isLowDataModeEnabled
        )

        init {
            // Each lambda reads item when it fires rather than capturing it here, so one set of
            // listeners serves every item the recycled holder is bound to.
            binding.messageReadMoreText.setOnClickListener { showMoreClickListener(item) }

            binding.btnReactionComment.setReactionsClickListener { reactionType: ReactionType, reacted: Boolean ->
                reactionClickListener(item, reactionType, reacted)
            }

            binding.btnReactionComment.setReactionsPopupListener {
                reactionsPopUpListener()
            }

            binding.containerReactions.setOnClickListener { likersClickListener(item) }

            binding.messageAvatarImageView.setOnClickListener { navigateToAuthor() }

            binding.headerOptionsCompatImageButton.setOnClickListener { messageOptionsClickListener(item) }

            val networkColors = NetworkColors.getInstance()

            binding.messageHeaderTextView.setOnClickListener { navigateToAuthor() }

            // Lets clickable spans inside the header respond to taps, alongside the plain click
            // listener that opens the author.
            binding.messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()

            binding.messageReadMoreText.setTextColor(networkColors.networkLinkColor)

            // Only the left and right padding are replaced and the top and bottom are kept; an
            // override of 24 gives 24px on both sides.
            horizontalMarginPxOverride?.let {
                binding.commentRowContainer.setPadding(
                    it,
                    binding.commentRowContainer.paddingTop,
                    it,
                    binding.commentRowContainer.paddingBottom
                )
            }
        }

        private fun navigateToAuthor() {
            // A comment with no author eid makes avatar and header taps do nothing.
            item.authorEid?.let(userClickListener)
        }

        fun bind(item: CommentUiModel) {
            this.item = item

            optionRendered.render(item)
            timestampRenderer.render(item)
            deletableRenderer.render(item)
            // For a deleted comment the body, attachment and reaction passes are skipped, so those
            // views are touched this time only by the renderers that run for every item.
            if (!item.isDeleted()) {
                bodyRenderer.render(item)
                attachmentRenderer.render(item)
                renderLikes(item)
            }
            seeTranslationRenderer.render(item)
            translationRenderer.render(item)
            avatarRenderer.render(item)
            renderReplies(item)
            renderTileHeader(item)
        }

        private fun renderReplies(item: CommentUiModel) {
            // Reset on every bind so the lambda captures the newly bound item rather than a
            // previous one.
            binding.containerReplyButton.setOnClickListener { repliesClickListener(item) }

            // The row-wide tap is only installed when replies are enabled; otherwise the row keeps
            // whatever listener it had.
            if (commentsOnCommentsEnabled) {
                binding.commentRowContainer.setOnClickListener { repliesClickListener(item) }
            }

            binding.txtReplyCount.text = item.numReplies.toString()
            binding.txtReplyCount.setVisible(item.numReplies > 0)

            // A deleted or locked comment keeps the reply button only if it already has replies:
            // deleted with 2 replies shows it, locked with 0 hides it. A comment whose parent was
            // deleted never shows it.
            val areRepliesEnabled = commentsOnCommentsEnabled && !item.isParentCommentDeleted &&
                    !(item.isDeleted() && item.numReplies <= 0) &&
                    !(item.isLocked && item.numReplies <= 0)

            binding.containerReplyButton.setVisible(areRepliesEnabled)
        }

        private fun renderLikes(item: CommentUiModel) {
            // True means the like button is shown. Without separation, only a lock hides it; with
            // separation, a reaction restriction hides it too, so an unlocked comment with
            // reactions disabled shows it only in the first mode.
            val isDisabledForThisComment = if (separateCommentsAndReaction) {
                !item.isLocked && !item.restrictionState.isReactionDisabled
            } else {
                !item.isLocked
            }

            binding.containerLikeButton.setVisible(isDisabledForThisComment)

            binding.btnReactionComment.isSelected = item.reactions.isReacted
            binding.txtLikeLabel.setVisible(item.reactions.isReacted)
            binding.btnReactionComment.setReaction(
                item.reactions.isReacted,
                item.reactions.reactionType
            )
            // A null count leaves the text empty and hides the view.
            binding.txtReactionsCount.text = item.reactions.count ?: ""
            binding.txtReactionsCount.setVisible(item.reactions.count != null)

            binding.apply {
                val reactions = item.reactions
                // Each reaction icon shows on its own count. With likeCount 2 and the rest 0, only
                // the like icon and the reactions container appear.
                imgReactionLike.setVisible(reactions.likeCount > 0)
                imgReactionLove.setVisible(reactions.loveCount > 0)
                imgReactionCelebrate.setVisible(reactions.celebrateCount > 0)
                imgReactionLaugh.setVisible(reactions.laughCount > 0)
                imgReactionSurprised.setVisible(reactions.surprisedCount > 0)
                imgReactionSad.setVisible(reactions.sadCount > 0)

                binding.containerReactions.setVisible(
                    reactions.likeCount > 0 ||
                            reactions.loveCount > 0 ||
                            reactions.celebrateCount > 0 ||
                            reactions.laughCount > 0 ||
                            reactions.surprisedCount > 0 ||
                            reactions.sadCount > 0
                )
            }
        }

        private fun renderTileHeader(item: CommentUiModel) {
            // A failed post replaces the whole header with a bold failure message and returns
            // early, so no author name or pronoun is drawn.
            if (item.isPostingFailed) {
                val string = context.resources.getString(R.string.POST_MESSAGE_TEXT_FAILED)
                val spannable = SpannableString(string)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
                binding.messageHeaderTextView.text = spannable
                return
            }

            val displayName = when {
                // Without a pronoun the display name equals the author name, and the coloured span
                // that follows covers zero characters.
                item.pronoun.isNullOrEmpty() -> "${item.authorName}"
                else -> "${item.authorName} (${item.pronoun})"
            }

            // The pronoun suffix is shown in the secondary text colour
            val styledAuthorName = SpannableString(displayName).apply {
                // The span runs from the end of the author name to the end of the text. For the
                // author name "Ana" and the pronoun "she/her", the text "Ana (she/her)" is 13
                // characters, so characters 3 to 13, " (she/her)", get the colour.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.message_secondary_text_color
                        )
                    ),
                    item.authorName.length,
                    displayName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            binding.messageHeaderTextView.text = styledAuthorName
        }
    }
}
