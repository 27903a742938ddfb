/*
 * Binds event tiles in a RecyclerView timeline. The delegate claims every EventTileUiModel and
 * inflates one layout per view holder. On bind it passes the item's fields to a set of renderers
 * and to its own helpers for title, date, location, status and reminder. Each holder registers its
 * click listeners once in init, and they read the most recently bound item from a lateinit field,
 * so bind must run before any click is handled. RSVP buttons show the current response by turning
 * the other buttons grey and giving the chosen one a response color, and status rendering follows
 * location rendering so that a cancelled event hides the location.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.vallelix.controller.adapter.delegates.renderers.BubbleTextRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.OptionsRenderer
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.HasEventModel.EventResponse
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.models.Commentable
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.EventTileUiModel.Status
import com.vallelix.ui.models.HasOptions
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Reminder
import com.vallelix.ui.view.customView.TintedImageView
import com.vallelix.usecase.StringProvider
import com.vallelix.util.FeatureToggle
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ViewTimelineEventTileBinding

/**
 * Every callback defaults to a no-op except reactionsPopUpListener, which callers must supply. The
 * holders call these callbacks with the tile that is bound at the time of the click.
 */
class EventTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val messageClickListener: (Message) -> Unit = {},
    private val messageOptionsClickListener: (HasOptions) -> Unit = {},
    private val commentClickListener: (Commentable) -> Unit = {},
    private val eventStatusClickListener: (EventTileUiModel, EventResponse) -> Unit = { _, _ -> },
    private val recipientsClickListener: (Message) -> Unit = {},
    private val reactionClickListener: (Reactable, ReactionType, Boolean) -> Unit = { _, _, _ -> },
    private val reactionsPopUpListener: () -> Unit,
    private val likersClickListener: (Reactable) -> Unit = {},
    private val eventReminderClickListener: (String) -> Unit = {},
    private val seeTranslationClickListener: (Message) -> Unit = {},
) : AdapterDelegate<EventTileUiModel, EventTileDelegate.ViewHolder> {

    // The view type comes from the hash code of the EventTileUiModel class object, so it is the
    // same for every event tile and all tiles share one pool of recycled holders.
    override fun getViewType(): Int = EventTileUiModel::class.java.hashCode()

    // The position is ignored, so any EventTileUiModel at any position is handled here.
    override fun isForViewType(item: Any, position: Int) = item is EventTileUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Passing false for attachToParent leaves it to the RecyclerView to add the inflated root
        // to the parent.
        val binding =
            ViewTimelineEventTileBinding.inflate(context.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: EventTileUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    // The holder is an inner class so that its listeners and styling can reach the delegate's
    // context, stringProvider and callbacks.
    inner class ViewHolder(
        private val binding: ViewTimelineEventTileBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val footerViewBinding = binding.messageFooterView
        private val eventRsvpViewBinding = binding.eventRsvpView
        private val messageCountersViewBinding = binding.messageCountersView
        private val seeTranslationView: LinearLayout = binding.seeTranslationView.root

        private val recipientRenderer = RecipientRenderer(binding.recipientLabelTextView)
        private val optionsRendered = OptionsRenderer(binding.headerOptionsCompatImageButton)
        private val bubbleRenderer = BubbleTextRenderer(
            binding.messageBubbleTitleView.bubbleTitleLinearLayout,
            binding.messageBubbleTitleView.bubbleTitleTextView,
        )
        private val headerImageRenderer = HeaderImageRenderer(itemView, binding.headerImageView)
        private val interactionRenderer = InteractionRenderer(
            footerViewBinding.messageFooterLinearLayout,
            footerViewBinding.btnReaction,
            messageCountersViewBinding.txtReactionsCount,
            footerViewBinding.txtCommentCount,
            messageCountersViewBinding.imgEventAttendees,
            messageCountersViewBinding.txtExtraInfo,
            messageCountersViewBinding.countersLinearLayout,
            messageCountersViewBinding.containerReactions,
        )

        private val restrictionRenderer = RestrictionRenderer(
            footerViewBinding.messageFooterLinearLayout,
            null,
            null,
            stringProvider,
        )

        /**
         * Only bind assigns this field. The listeners registered in init read it when a click
         * happens, so a recycled holder always reports the tile it currently shows.
         */
        private lateinit var item: EventTileUiModel

        /**
         * This block runs once per holder, not per bind. The lambdas read the item property
         * instead of capturing a value, so they never need to be registered again.
         */
        init {
            itemView.setBackgroundResource(R.color.message_background_color)
            footerViewBinding.messageFooterLinearLayout.setBackgroundColor(
                MaterialColors.getColor(
                    itemView,
                    R.attr.colorNeutralWhite,
                ),
            )
            // The same item is passed where Message, Reactable, Commentable and HasOptions are
            // expected, so EventTileUiModel must be a subtype of each.
            itemView.setOnClickListener { messageClickListener(item) }
            // The reaction type and the remove flag from the reaction button are forwarded
            // unchanged, together with the bound tile.
            footerViewBinding.btnReaction.setReactionsClickListener { reactionType, isRemoveReaction ->
                reactionClickListener(
                    item,
                    reactionType,
                    isRemoveReaction,
                )
            }
            footerViewBinding.btnReaction.setReactionsPopupListener { reactionsPopUpListener() }
            messageCountersViewBinding.containerReactions.setOnClickListener {
                likersClickListener(
                    item,
                )
            }
            footerViewBinding.containerCommentButton.setOnClickListener {
                commentClickListener(
                    item,
                )
            }
            binding.headerOptionsCompatImageButton.setOnClickListener {
                messageOptionsClickListener(
                    item,
                )
            }
            binding.recipientLabelTextView.setOnClickListener { recipientsClickListener(item) }
            // Each RSVP button sends a fixed EventResponse. The current status is not checked, so
            // tapping the response that is already chosen sends it again.
            eventRsvpViewBinding.rsvpMaybeLinearLayout.setOnClickListener {
                eventStatusClickListener(
                    item,
                    EventResponse.MAYBE,
                )
            }
            eventRsvpViewBinding.rsvpDeclineLinearLayout.setOnClickListener {
                eventStatusClickListener(
                    item,
                    EventResponse.DECLINE,
                )
            }
            eventRsvpViewBinding.rsvpAttendingLinearLayout.setOnClickListener {
                eventStatusClickListener(
                    item,
                    EventResponse.ATTEND,
                )
            }
            // The event id is forwarded only when the reminder feature is enabled and its value
            // allows setting a reminder. In every other case the tap does nothing.
            eventRsvpViewBinding.rsvpReminderLinearLayout.setOnClickListener {
                when (val reminder = item.reminder) {
                    is FeatureToggle.Enabled -> if (reminder.value.canSetReminder) {
                        eventReminderClickListener(
                            item.eid,
                        )
                    }

                    FeatureToggle.Disabled -> {}
                }
            }
        }

        /**
         * The tile is rebuilt completely on each bind, because a holder may be showing a different
         * tile from an earlier bind.
         */
        fun bind(item: EventTileUiModel) {
            // The item is stored before anything else, so the init listeners point at the new tile
            // as soon as bind starts.
            this.item = item

            recipientRenderer.render(item.recipientsBadge)
            bubbleRenderer.render(item.bubble?.text)
            headerImageRenderer.render(item.headerImageUrl)

            interactionRenderer.render(item.interactions)
            restrictionRenderer.render(item)
            optionsRendered.render(item)

            // The order matters. renderLocation sets the location visibility, and renderStatus
            // runs after it, so for a cancelled event showCancelled has the final say over
            // eventLocationTextView.
            renderTitle(item.title)
            renderDate(item.eventDate)
            renderLocation(item.location)
            renderStatus(item.status)
            renderReminderFeature(item.reminder)

            // Unlike the init listeners, this listener is replaced on every bind and captures this
            // bind's parameter. The translation view is made visible for every tile.
            seeTranslationView.run {
                setVisible(true)
                setOnClickListener {
                    seeTranslationClickListener(item)
                }
            }
        }

        private fun renderTitle(title: String) {
            binding.headerTitleTextView.text = title
        }

        private fun renderDate(date: EventDate) {
            // A Simple date shows a month and a day. A Multi date shows a range from start to end
            // in the same view.
            when (date) {
                is EventDate.Simple -> {
                    binding.eventDateSimpleDateView.setDate(date.month, date.day)
                }

                is EventDate.Multi -> {
                    binding.eventDateSimpleDateView.setDateRange(date.start, date.end)
                }
            }
        }

        private fun renderLocation(location: EventLocation) {
            val hat = location.location
            // The line is shown if there is a location or an edit mark. For example, location
            // "Hall A" with isEdited gives "Hall A", a space, the separator string, a space and
            // then the edited text. An empty location with isEdited shows only the edited text. An
            // empty location without an edit is hidden.
            if (hat.isNotEmpty() || location.isEdited) {
                val txt = StringBuilder(hat)
                if (location.isEdited) {
                    // The separator is added only when there is location text before it, so an
                    // edit-only line does not start with the separator.
                    if (hat.isNotEmpty()) {
                        txt.append(" ")
                        txt.append(itemView.resources.getString(R.string.unicode_middle_dot))
                        txt.append(" ")
                    }
                    txt.append(itemView.resources.getString(R.string.MESSAGE_EDITED))
                }
                binding.eventLocationTextView.text = txt
                binding.eventLocationTextView.setVisible(true)
            } else {
                binding.eventLocationTextView.setVisible(false)
            }
        }

        private fun renderStatus(status: Status) {
            // For Active, showCancelled(false) makes the RSVP row visible first, and the inner
            // when then only restyles the three buttons.
            when (status) {
                // Cancelled hides the location and the RSVP row but leaves the reminder row to
                // renderReminderFeature. Past hides the cancelled banner and the RSVP row and
                // leaves the location visibility as renderLocation set it.
                Status.Cancelled -> showCancelled(true)
                Status.Past -> {
                    showCancelled(false)
                    showResponseButtons(false)
                }
                is Status.Active -> {
                    showCancelled(false)
                    when (status.eventResponse) {
                        EventResponse.ATTEND -> showAttendingButton()
                        EventResponse.MAYBE -> showMaybeButton()
                        EventResponse.DECLINE -> showDeclinedButton()
                        // No response turns all three buttons grey and relies on the
                        // showCancelled(false) call above to show the row.
                        EventResponse.UNSPECIFIED -> showNotRespondedButton()
                    }
                }
            }
        }

        /**
         * The reminder row is shown or hidden only by the feature toggle, whatever the event
         * status is. Its style is refreshed on every bind while the feature is enabled.
         */
        private fun renderReminderFeature(reminderActive: FeatureToggle<Reminder>) {
            when (reminderActive) {
                is FeatureToggle.Enabled -> {
                    renderReminder(reminderActive.value.isReminderActive)
                    eventRsvpViewBinding.rsvpReminderLinearLayout.setVisible(true)
                }

                FeatureToggle.Disabled -> eventRsvpViewBinding.rsvpReminderLinearLayout.setVisible(
                    false,
                )
            }
        }

        /**
         * Both branches set the icon and the colors. This keeps a recycled holder from carrying
         * over the blue active style from the tile it showed before. An active reminder uses the
         * ic_bell icon with blue text and tint. An inactive one uses ic_bell_rsvp with the grey
         * default style.
         */
        private fun renderReminder(isActive: Boolean) = if (isActive) {
            val blueColor = context.getColorCompat(R.color.blue)
            eventRsvpViewBinding.run {
                rsvpReminderTextView.setTextColor(blueColor)
                rsvpReminderImageView.setImageResource(R.drawable.ic_bell)
                rsvpReminderImageView.setTintColor(blueColor)
            }
        } else {
            eventRsvpViewBinding.rsvpReminderImageView.setImageResource(R.drawable.ic_bell_rsvp)
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpReminderTextView,
                eventRsvpViewBinding.rsvpReminderImageView,
            )
        }

        /**
         * Cancelled and response buttons are mutually exclusive: showing the banner hides the
         * location and the RSVP row, and hiding the banner shows the RSVP row again and leaves
         * the location as renderLocation set it.
         */
        private fun showCancelled(show: Boolean) {
            binding.eventCancelledLinearLayout.setVisible(show)
            if (show) binding.eventLocationTextView.setVisible(false)
            showResponseButtons(show.not())
        }

        private fun showResponseButtons(show: Boolean) {
            eventRsvpViewBinding.rsvpButtonsLinearLayout.setVisible(show)
        }

        /**
         * This follows the same pattern as the declined and maybe styles: the other two buttons
         * are reset to grey, the chosen button gets its response color, and the row is shown
         * again.
         */
        private fun showAttendingButton() {
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpMaybeTextView,
                eventRsvpViewBinding.rsvpMaybeTintedImageView,
            )
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpDeclineTextView,
                eventRsvpViewBinding.rsvpDeclineTintedImageView,
            )
            // The attending color is applied to both the label and the icon tint so the two always
            // match.
            val greenColor = ContextCompat.getColor(context, R.color.event_attending)
            eventRsvpViewBinding.rsvpAttendingTextView.setTextColor(greenColor)
            eventRsvpViewBinding.rsvpAttendingTintedImageView.setTintColor(greenColor)

            showResponseButtons(true)
        }

        private fun showDeclinedButton() {
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpMaybeTextView,
                eventRsvpViewBinding.rsvpMaybeTintedImageView,
            )
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpAttendingTextView,
                eventRsvpViewBinding.rsvpAttendingTintedImageView,
            )
            val redColor = ContextCompat.getColor(context, R.color.event_declined)
            eventRsvpViewBinding.rsvpDeclineTextView.setTextColor(redColor)
            eventRsvpViewBinding.rsvpDeclineTintedImageView.setTintColor(redColor)

            showResponseButtons(true)
        }

        private fun showMaybeButton() {
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpDeclineTextView,
                eventRsvpViewBinding.rsvpDeclineTintedImageView,
            )
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpAttendingTextView,
                eventRsvpViewBinding.rsvpAttendingTintedImageView,
            )
            val yellowColor = ContextCompat.getColor(context, R.color.event_maybe)
            eventRsvpViewBinding.rsvpMaybeTextView.setTextColor(yellowColor)
            eventRsvpViewBinding.rsvpMaybeTintedImageView.setTintColor(yellowColor)

            showResponseButtons(true)
        }

        /**
         * Unlike the other three styles, this one does not call showResponseButtons. Its only
         * caller reaches it after showCancelled(false) has already made the row visible.
         */
        private fun showNotRespondedButton() {
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpAttendingTextView,
                eventRsvpViewBinding.rsvpAttendingTintedImageView,
            )
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpMaybeTextView,
                eventRsvpViewBinding.rsvpMaybeTintedImageView,
            )
            rsvpDefaultStyle(
                eventRsvpViewBinding.rsvpDeclineTextView,
                eventRsvpViewBinding.rsvpDeclineTintedImageView,
            )
        }

        /**
         * Text and icon use separate grey resources. Both are resolved on every call, so a button
         * reset to grey this way loses any response color it had before.
         */
        private fun rsvpDefaultStyle(textView: TextView, imageView: TintedImageView) {
            val grey = context.getColorCompat(R.color.rsv_button_text_disabled)
            textView.setTextColor(grey)

            val greyIcon = context.getColorCompat(R.color.grey_icon)
            imageView.setTintColor(greyIcon)
        }
    }

}
