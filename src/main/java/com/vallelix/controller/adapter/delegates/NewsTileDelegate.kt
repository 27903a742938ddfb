/*
 * Binds a NEWS tile by passing each NewsTileUiModel to a set of renderers, each built once per
 * holder around its own views of the inflated binding. Most renderers work on the nested message
 * layout. The bubble title, header image, headline and acknowledgement label sit on the outer tile
 * binding. The holder keeps the last bound model in a lateinit field, and every listener wired in
 * init reads that field at click time, so callbacks report whatever item a recycled holder
 * currently shows. bind must run before any click reaches the holder, or reading the field throws.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.vallelix.controller.adapter.delegates.renderers.AckNewsLabelRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.BubbleRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.PinnerRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.SeeTranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.controller.adapter.delegates.renderers.UserAuthorAvatarRenderer
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import io.noties.markwon.Markwon
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ViewTimelineNewsTileBinding

/**
 * Timeline tile of a NEWS message: bubble, header image and title above the shared message
 * content. Attachments are left to the detail screen. A long press opens the message options.
 */
class NewsTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val dateUtil: DateUtil,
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
    private val onTranslateClick: (Message) -> Unit = {},
) : AdapterDelegate<NewsTileUiModel, NewsTileDelegate.ViewHolder> {

    // Keyed on the model class, so the adapter sends every NewsTileUiModel here and reuses holders
    // only among news tiles.
    override fun getViewType(): Int = NewsTileUiModel::class.java.hashCode()

    // Position is ignored; the item's type alone decides.
    override fun isForViewType(item: Any, position: Int) = item is NewsTileUiModel

    // Inflated with the context given to the delegate, not attached to the parent, because
    // RecyclerView attaches item views itself.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ViewTimelineNewsTileBinding.inflate(context.inflater, parent, false))

    override fun onBindViewHolder(item: NewsTileUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    // Inner so its renderers and listeners can reach the delegate's callbacks, markwon,
    // stringProvider and dateUtil.
    inner class ViewHolder(
        private val tileBinding: ViewTimelineNewsTileBinding,
    ) : RecyclerView.ViewHolder(tileBinding.root) {

        /**
         * Short name for the nested message layout, which holds header, body, footer, counters and
         * pinner views; the tile-only views are reached through tileBinding.
         */
        private val binding = tileBinding.messageUpdateView

        /**
         * Read by the click lambdas and by the body renderer's message-click lambda, so it must be
         * assigned before any of them fire.
         */
        private lateinit var item: NewsTileUiModel

        /**
         * Author and recipient taps in the header text go straight to the delegate's callbacks.
         * The LinkMovementMethod set in init lets links in that text take taps.
         */
        private val headerRenderer = TileHeaderRenderer<NewsTileUiModel>(
            binding.messageHeaderView.messageHeaderTextView,
            userClickListener = onAuthorClick,
            recipientsClickListener = { onRecipientsClick(it) },
        )
        /**
         * Given the container, the avatar view and the header text view, rather than the avatar
         * alone.
         */
        private val avatarRenderer = UserAuthorAvatarRenderer<NewsTileUiModel>(
            binding.updateContainerLayout,
            binding.messageHeaderView.messageAvatarImageView,
            binding.messageHeaderView.messageHeaderTextView,
        )
        /**
         * The readers slot gets the news readers icon and the extra-info text, and the reactions
         * container is passed as the reactions tap area.
         */
        private val interactionRenderer = InteractionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterView.btnReaction,
            binding.messageCountersView.txtReactionsCount,
            binding.messageFooterView.txtCommentCount,
            binding.messageCountersView.imgNewsReaders,
            readersCount = binding.messageCountersView.txtExtraInfo,
            countersLayout = binding.messageCountersView.countersLinearLayout,
            reactionsClick = binding.messageCountersView.containerReactions,
        )
        /**
         * Gets both the normal footer and the locked footer with its text, plus stringProvider for
         * wording.
         */
        private val restrictionRenderer = RestrictionRenderer(
            binding.messageFooterView.messageFooterLinearLayout,
            binding.messageFooterLockedView.messageFooterLockedLayout,
            binding.messageFooterLockedView.messageFooterLockedText,
            stringProvider = stringProvider,
        )
        /**
         * Besides the timestamp, it gets the edited and ended markers with their dividers, and
         * dateUtil for formatting.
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
         * Text is not selectable here, and a tap on the body goes to onMessageClick with the bound
         * item, the same as a tap on the row.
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
         * A tap on "see translation" passes the bound item to onTranslateClick.
         */
        private val seeTranslationRenderer = SeeTranslationRenderer(
            seeTranslationsView = binding.seeTranslationView.root,
            seeTranslationClickListener = { onTranslateClick(item) },
        )
        /**
         * Shares messageBodyText with bodyRenderer and seeTranslationsView with
         * seeTranslationRenderer. Because bind calls it after both, whatever it sets on those
         * shared views is what remains.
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
         * The bubble title lives on the outer tile, above the message layout.
         */
        private val bubbleRenderer = BubbleRenderer(
            tileBinding.messageBubbleTitleView.bubbleTitleLinearLayout,
            tileBinding.messageBubbleTitleView.bubbleTitleTextView,
        )
        /**
         * Gets the item view as well as the image view.
         */
        private val headerImageRenderer = HeaderImageRenderer(itemView, tileBinding.headerImageView)
        private val ackNewsLabelRenderer = AckNewsLabelRenderer(
            tileBinding.newsAckInclude.root,
            tileBinding.newsAckInclude.ackNewsTextView,
        )
        /**
         * The more icon is hidden once at creation, not on each bind.
         */
        private val pinnerRenderer = PinnerRenderer(
            binding.viewPinnerInfo.pinInfoContainer,
            binding.viewPinnerInfo.pinnerNameTextView,
            binding.viewPinnerInfo.pinMoreIcon,
        ).apply { isMoreIconVisible(false) }

        /**
         * Everything here is set once per holder; bind only changes content and the item field.
         */
        init {
            itemView.setBackgroundResource(R.color.message_background_color)
            // The footer colour is resolved from the theme attribute against this view at
            // creation.
            binding.messageFooterView.messageFooterLinearLayout.setBackgroundColor(
                MaterialColors.getColor(itemView, R.attr.colorNeutralWhite),
            )
            binding.messageHeaderView.messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()
            itemView.setOnClickListener { onMessageClick(item) }
            // Returns hasOptions, so the long press counts as handled only when the options were
            // opened; otherwise the system treats it as unhandled.
            itemView.setOnLongClickListener {
                if (item.hasOptions) onMessageOptionsClick(item)
                item.hasOptions
            }
            // A null authorEid does nothing either.
            binding.messageHeaderView.messageAvatarImageView.setOnClickListener {
                // Anonymized authors have no profile to open.
                item.authorEid?.takeIf { item.authorState != AuthorState.ANONYMIZED }?.let(onAuthorClick)
            }
            // The bound model is passed as the Reactable, together with the chosen reaction and
            // whether it removes one.
            binding.messageFooterView.btnReaction.setReactionsClickListener { reactionType, isRemoveReaction ->
                onReactionClicked(item, reactionType, isRemoveReaction)
            }
            binding.messageFooterView.btnReaction.setReactionsPopupListener { onReactionsClick() }
            // Opening the list of reactors and opening comments both use the bound item at tap
            // time.
            binding.messageCountersView.containerReactions.setOnClickListener { onReactorsClick(item) }
            binding.messageFooterView.containerCommentButton.setOnClickListener { onCommentsClick(item) }
        }

        /**
         * item is assigned first so that any callback fired during or after rendering sees the new
         * model. The interaction and bubble renderers get only their part of the model; the header
         * image gets only its URL.
         */
        fun bind(item: NewsTileUiModel) {
            this.item = item
            headerRenderer.render(item)
            avatarRenderer.render(item)
            interactionRenderer.render(item.interactions)
            restrictionRenderer.render(item)
            timestampRenderer.render(item)
            bodyRenderer.render(item)
            seeTranslationRenderer.render(item)
            translationRenderer.render(item)
            bubbleRenderer.render(item.bubble)
            headerImageRenderer.render(item.headerImageUrl)
            // The headline is set directly, with no renderer and no visibility change.
            tileBinding.headerTitleTextView.text = item.title
            ackNewsLabelRenderer.render(item)
            pinnerRenderer.render(item)
        }
    }
}
