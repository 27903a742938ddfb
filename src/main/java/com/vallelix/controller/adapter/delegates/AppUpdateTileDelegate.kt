/*
 * Binds AppUpdateTileUiModel items into the shared update-message layout. Each ViewHolder builds
 * one renderer per part of the tile around its views when it is created: header, avatar, footer
 * interactions, restriction lock, timestamp, body, translation links and attachments. Every click
 * listener is wired once in init. On each bind the holder stores the item and runs all renderers
 * over it, and the listeners read that stored item when fired, so they act on whichever message
 * the holder shows at the time. The callbacks come in through the constructor, and all but markwon
 * and lowDataMode default to doing nothing.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AuthorAvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.AppUpdateTileUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import io.noties.markwon.Markwon
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.MessageUpdateContentViewBinding

/**
 * Timeline tile of an APP_UPDATE message, shown like an update; its author is an app, so the
 * author clicks open the app screen. A long press opens the message options.
 */
class AppUpdateTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val dateUtil: DateUtil,
    private val onMessageClick: (Message) -> Unit = {},
    private val onMessageOptionsClick: (Message) -> Unit = {},
    private val onAuthorClick: (String) -> Unit = {},
    private val onAppClick: (String) -> Unit = {},
    private val onCommentsClick: (Message) -> Unit = {},
    private val onRecipientsClick: (Message) -> Unit = {},
    private val onReactionClicked: (Reactable, ReactionType, Boolean) -> Unit = { _, _, _ -> },
    private val onReactionsClick: () -> Unit = {},
    private val onReactorsClick: (Reactable) -> Unit = {},
    private val onAttachmentClicked: (AttachmentUiModel) -> Unit = {},
    private val onSliderClicked: (AttachmentUiModel.Slider, Int) -> Unit = { _, _ -> },
    private val onUrlClicked: (String) -> Unit = {},
    private val onLongAttachmentClicked: (AttachmentUiModel.File) -> Unit = {},
    private val onSliderImageSwipe: () -> Unit = {},
    private val markwon: Markwon,
    private val lowDataMode: Boolean,
) : AdapterDelegate<AppUpdateTileUiModel, AppUpdateTileDelegate.ViewHolder> {

    // Uses the model class hash as its view type, which must not equal the view type of any other
    // delegate in the same adapter.
    override fun getViewType(): Int = AppUpdateTileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is AppUpdateTileUiModel

    // Inflates with the constructor's context, not the parent's.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(MessageUpdateContentViewBinding.inflate(context.inflater, parent, false))

    override fun onBindViewHolder(item: AppUpdateTileUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: MessageUpdateContentViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * bind must set this before any listener from init reads it.
         */
        private lateinit var item: AppUpdateTileUiModel

        /**
         * Names in the header go to onAppClick rather than onAuthorClick, and recipient links pass
         * on the Message they receive.
         */
        private val headerRenderer = TileHeaderRenderer<AppUpdateTileUiModel>(
            binding.messageHeaderView.messageHeaderTextView,
            userClickListener = onAppClick,
            recipientsClickListener = { onRecipientsClick(it) },
        )
        private val avatarRenderer = AuthorAvatarRenderer<AppUpdateTileUiModel>(
            binding.updateContainerLayout,
            binding.messageHeaderView.messageAvatarImageView,
            binding.messageHeaderView.messageHeaderTextView,
        )
        /**
         * Draws the reaction button, reaction and comment counts and the counters row from
         * item.interactions, not from the whole item.
         */
        private val interactionRenderer = InteractionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterView.btnReaction,
            binding.messageCountersView.txtReactionsCount,
            binding.messageFooterView.txtCommentCount,
            null,
            readersCount = binding.messageCountersView.txtExtraInfo,
            countersLayout = binding.messageCountersView.countersLinearLayout,
            reactionsClick = binding.messageCountersView.containerReactions,
        )
        /**
         * Given both the normal and the locked footer, it renders them against the item's
         * restriction state, with texts from stringProvider.
         */
        private val restrictionRenderer = RestrictionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterLockedView.messageFooterLockedLayout,
            binding.messageFooterLockedView.messageFooterLockedText,
            stringProvider = stringProvider,
        )
        /**
         * Fills the timestamp through dateUtil along with the header's edited and ended markers
         * and their dividers.
         */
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
         * User links in the body go to onAuthorClick, URLs to onUrlClicked, and other taps on the
         * text open the message. Markdown is rendered by the given Markwon, and the text is not
         * selectable.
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
         * Tapping "see translation" opens the message, the same as tapping the tile.
         */
        private val seeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationsView = binding.seeTranslationView.root,
            seeTranslationClickListener = { onMessageClick(item) },
        )
        /**
         * Shares seeTranslationView with seeTranslationRenderer, and bind runs this renderer after
         * that one.
         */
        private val translationRenderer = TranslationRenderer(
            translationLayout = binding.messageTranslationView.translationLayout,
            messageBodyText = binding.messageBodyView.messageBodyText,
            translationBodyHtmlTextView = binding.messageTranslationView.bodyInclude.translationBodyHtmlTextView,
            translationTitleTextView = binding.messageTranslationView.bodyInclude.translationTitleTextView,
            seeTranslationsView = binding.seeTranslationView.root,
            seeOriginalView = binding.messageTranslationView.seeOriginalLayout.root,
        )
        /**
         * Images are drawn at full size, never small. Long presses on files go to
         * onLongAttachmentClicked, and lowDataMode is passed on for the attachments to use.
         */
        private val attachmentRenderer = AttachmentRenderer(
            layout = binding.updateContainerLayout,
            messageEmbedLayout = binding.messageEmbedView.messageEmbedLayout,
            shouldDisplaySmallImage = false,
            attachmentClickListener = onAttachmentClicked,
            sliderAttachmentClickListener = onSliderClicked,
            attachmentOptionsClickListener = onLongAttachmentClicked,
            sliderSwipeListener = onSliderImageSwipe,
            isLowDataModeEnabled = lowDataMode,
        )
        init {
            // Backgrounds are set once here because they do not depend on the item. The footer
            // takes the theme's colorNeutralWhite attribute.
            itemView.setBackgroundResource(R.color.message_background_color)
            binding.messageFooterView.messageFooterLinearLayout.setBackgroundColor(
                MaterialColors.getColor(itemView, R.attr.colorNeutralWhite),
            )
            // LinkMovementMethod is needed for the clickable spans in the header text to respond
            // to taps.
            binding.messageHeaderView.messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()
            itemView.setOnClickListener { onMessageClick(item) }
            // Returns hasOptions as the result, so for a message without options the long press is
            // not consumed and nothing opens.
            itemView.setOnLongClickListener {
                if (item.hasOptions) onMessageOptionsClick(item)
                item.hasOptions
            }
            binding.messageHeaderView.messageAvatarImageView.setOnClickListener {
                // Avatar taps go to onAppClick with the author eid, and do nothing when that eid
                // is null.
                item.authorEid?.let(onAppClick)
            }
            // The button reports the chosen reaction type and whether it is a removal; both go on
            // with the bound item as the Reactable.
            binding.messageFooterView.btnReaction.setReactionsClickListener { reactionType, isRemoveReaction ->
                onReactionClicked(item, reactionType, isRemoveReaction)
            }
            binding.messageFooterView.btnReaction.setReactionsPopupListener { onReactionsClick() }
            // Tapping the reactions counter asks for the list of reactors, while the popup
            // listener above fires without an item.
            binding.messageCountersView.containerReactions.setOnClickListener { onReactorsClick(item) }
            binding.messageFooterView.containerCommentButton.setOnClickListener { onCommentsClick(item) }
        }

        /**
         * Stores the item first so the listeners use it, then runs every renderer. The interaction
         * renderer alone gets item.interactions rather than the item.
         */
        fun bind(item: AppUpdateTileUiModel) {
            this.item = item
            headerRenderer.render(item)
            avatarRenderer.render(item)
            interactionRenderer.render(item.interactions)
            restrictionRenderer.render(item)
            timestampRenderer.render(item)
            bodyRenderer.render(item)
            seeTranslationRenderer.render(item)
            translationRenderer.render(item)
            attachmentRenderer.render(item)
        }
    }
}
