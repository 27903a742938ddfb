/*
 * Binds a POLL message into a timeline tile by passing each PollTileUiModel to a set of renderers.
 * Each renderer is built once per holder around its views of the poll layout. The answers renderer
 * shows the poll options with voting turned on, and passes each vote through onOptionClicked with
 * the message eid, the option eid and whether the user had voted for it. All listeners read the
 * lateinit item at click time, so bind must run before any tap and a recycled holder reports its
 * latest model.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.vallelix.controller.adapter.delegates.renderers.AnswersRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.PinnerRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import io.noties.markwon.Markwon
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.MessagePollViewBinding

/**
 * Timeline tile of a POLL message, shown with the poll detail layout; the answers can be voted on
 * in place. A long press opens the message options.
 */
class PollTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val dateUtil: DateUtil,
    private val onOptionClicked: (messageEid: String, optionEid: String, hasUserVotedFor: Boolean) -> Unit = { _, _, _ -> },
    private val onMessageClick: (Message) -> Unit = {},
    private val onMessageOptionsClick: (Message) -> Unit = {},
    private val onAuthorClick: (String) -> Unit = {},
    private val onCommentsClick: (Message) -> Unit = {},
    private val onRecipientsClick: (Message) -> Unit = {},
    private val onReactionClicked: (Reactable, ReactionType, Boolean) -> Unit = { _, _, _ -> },
    private val onReactionsClick: () -> Unit = {},
    private val onReactorsClick: (Reactable) -> Unit = {},
    private val onUrlClicked: (String) -> Unit = {},
    private val markwon: Markwon,
) : AdapterDelegate<PollTileUiModel, PollTileDelegate.ViewHolder> {

    // Keyed on PollTileUiModel's class, so only poll tiles share these holders.
    override fun getViewType(): Int = PollTileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is PollTileUiModel

    // The view is not attached to the parent at inflation; RecyclerView attaches item views
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(MessagePollViewBinding.inflate(context.inflater, parent, false))

    override fun onBindViewHolder(item: PollTileUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    // Inner so the renderers and listeners can use the delegate's callbacks and helpers.
    inner class ViewHolder(
        private val binding: MessagePollViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned at the start of bind and read by every listener and by the body's message-click
         * lambda.
         */
        private lateinit var item: PollTileUiModel

        /**
         * Author and recipient links in the header go to the delegate's callbacks; init sets the
         * LinkMovementMethod these links need to take taps.
         */
        private val headerRenderer = TileHeaderRenderer<PollTileUiModel>(
            binding.messageHeaderView.messageHeaderTextView,
            userClickListener = onAuthorClick,
            recipientsClickListener = { onRecipientsClick(it) },
        )
        /**
         * The poll's outer linear layout is passed as the container.
         */
        private val avatarRenderer = UserAuthorAvatarRenderer<PollTileUiModel>(
            binding.pollLinearLayout,
            binding.messageHeaderView.messageAvatarImageView,
            binding.messageHeaderView.messageHeaderTextView,
        )
        /**
         * Arguments here are positional, with the poll votes icon in the slot that takes the
         * readers icon on news tiles.
         */
        private val interactionRenderer = InteractionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterView.btnReaction,
            binding.messageCountersView.txtReactionsCount,
            binding.messageFooterView.txtCommentCount,
            binding.messageCountersView.imgPollVotes,
            binding.messageCountersView.txtExtraInfo,
            binding.messageCountersView.countersLinearLayout,
            binding.messageCountersView.containerReactions,
        )
        /**
         * stringProvider is passed positionally as the fourth argument.
         */
        private val restrictionRenderer = RestrictionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterLockedView.messageFooterLockedLayout,
            binding.messageFooterLockedView.messageFooterLockedText,
            stringProvider,
        )
        private val timestampRenderer = TimestampRenderer(
            binding.messageHeaderView.messageTimestampTextView,
            binding.messageHeaderView.isEditedTextView,
            binding.messageHeaderView.isEditedDividerTextView,
            binding.messageHeaderView.messageTimestampImageView,
            binding.messageHeaderView.isEndedDividerTextView,
            binding.messageHeaderView.isEndedTextView,
            dateUtil = dateUtil,
        )
        /**
         * Text is not selectable, and a tap on the body opens the message with the bound item.
         */
        private val bodyRenderer = BodyRenderer(
            binding.messageBodyView.messageBodyText,
            messageReadMoreText = binding.messageReadMoreView.messageReadMoreText,
            userClickListener = onAuthorClick,
            messageClickListener = { onMessageClick(item) },
            urlClickListener = onUrlClicked,
            isTextSelectable = false,
            markWon = markwon,
        )
        /**
         * canVote is true, so answers can be voted on from the timeline. onOptionClicked receives
         * message eid, option eid and hasUserVotedFor.
         */
        private val answersRenderer = AnswersRenderer(
            openPollDetailsButton = binding.messagePollAnswersView.openPollDetailsButton,
            answersRecyclerView = binding.messagePollAnswersView.answersRecyclerView,
            stringProvider = stringProvider,
            onVoteClick = onOptionClicked,
            canVote = true,
        )
        /**
         * The more icon is hidden once here, not per bind.
         */
        private val pinnerRenderer = PinnerRenderer(
            binding.viewPinnerInfo.pinInfoContainer,
            binding.viewPinnerInfo.pinnerNameTextView,
            binding.viewPinnerInfo.pinMoreIcon,
        ).apply { isMoreIconVisible(false) }

        /**
         * Listeners are wired once per holder and find the current model through item.
         */
        init {
            itemView.setBackgroundResource(R.color.message_background_color)
            // The colour is resolved from the theme attribute against this item view.
            binding.messageFooterView.messageFooterLinearLayout.setBackgroundColor(
                MaterialColors.getColor(itemView, R.attr.colorNeutralWhite),
            )
            binding.messageHeaderView.messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()
            itemView.setOnClickListener { onMessageClick(item) }
            // The press is consumed only when options exist and were opened; otherwise false
            // reports it unhandled.
            itemView.setOnLongClickListener {
                if (item.hasOptions) onMessageOptionsClick(item)
                item.hasOptions
            }
            // A null authorEid is also ignored.
            binding.messageHeaderView.messageAvatarImageView.setOnClickListener {
                // Anonymized authors have no profile to open.
                item.authorEid?.takeIf { item.authorState != AuthorState.ANONYMIZED }?.let(onAuthorClick)
            }
            // Forwards the bound model as the Reactable, with the reaction type and the remove
            // flag.
            binding.messageFooterView.btnReaction.setReactionsClickListener { reactionType, isRemoveReaction ->
                onReactionClicked(item, reactionType, isRemoveReaction)
            }
            binding.messageFooterView.btnReaction.setReactionsPopupListener { onReactionsClick() }
            binding.messageCountersView.containerReactions.setOnClickListener { onReactorsClick(item) }
            binding.messageFooterView.containerCommentButton.setOnClickListener { onCommentsClick(item) }
        }

        /**
         * item is set before any renderer runs, so callbacks triggered later carry this model.
         */
        fun bind(item: PollTileUiModel) {
            this.item = item
            headerRenderer.render(item)
            avatarRenderer.render(item)
            interactionRenderer.render(item.interactions)
            restrictionRenderer.render(item)
            timestampRenderer.render(item)
            bodyRenderer.render(item)
            answersRenderer.render(item)
            binding.messagePollTitleView.messageTitleTextView.text = item.title
            // A blank title hides the title view rather than leaving an empty line.
            binding.messagePollTitleView.messageTitleTextView.setVisible(item.title.isNotBlank())
            // The pinner is rendered last, after the title.
            pinnerRenderer.render(item)
        }
    }
}
