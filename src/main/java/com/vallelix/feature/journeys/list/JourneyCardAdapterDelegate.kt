/*
 * Binds each JourneyCardUiModel in a RecyclerView list to a journey card. The delegate claims any
 * item of that type, inflates the card layout and hands the item to its ViewHolder. The holder
 * stores the item and renders the title, badge, dates, translation control, hero image and
 * progress image. Card and continue clicks are wired once per holder, while the translation click
 * is rewired on each bind.
 */
package com.vallelix.feature.journeys.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.controller.adapter.delegates.renderers.TranslationStateRenderer
import com.vallelix.extensions.formatMonthDayAndYear
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.models.TranslationState
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemJourneyCardBinding

class JourneyCardAdapterDelegate(
    private val onCardClick: (JourneysModel) -> Unit,
    private val onSeeTranslationClick: (String, JourneyCardUiModel) -> Unit,
    private val isTranslationEnabled: () -> Boolean
) : AdapterDelegate<JourneyCardUiModel, JourneyCardAdapterDelegate.ViewHolder> {

    /**
     * Derived from the delegate's class hash, so every instance of this delegate reports the same
     * view type.
     */
    override fun getViewType() = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is JourneyCardUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemJourneyCardBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: JourneyCardUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    @DrawableRes
    private fun getProgressImage(progress: Float) = when (progress) {
        0f -> R.drawable.img_journey_progress_0
        in (0f..0.25f) -> R.drawable.img_journey_progress_1
        in (0.25f..0.5f) -> R.drawable.img_journey_progress_2
        in (0.5f..0.75f) -> R.drawable.img_journey_progress_3
        else -> R.drawable.img_journey_progress_4
    }

    inner class ViewHolder(private val viewBinding: ItemJourneyCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val translationStateRenderer = with(viewBinding) {
            TranslationStateRenderer(seeTranslationView)
        }

        /**
         * Set by bind and read by the click listeners in init; a click before the first bind
         * throws UninitializedPropertyAccessException.
         */
        lateinit var item: JourneyCardUiModel

        /**
         * These listeners are registered once and read the current item, so a recycled holder
         * reports the journey it was last bound to.
         */
        init {
            with(viewBinding) {
                root.setOnClickListener {
                    onCardClick.invoke(item.journey)
                }
                buttonContinue.setOnClickListener {
                    onCardClick(item.journey)
                }
            }
        }

        fun bind(uiModel: JourneyCardUiModel) {
            with(viewBinding) {
                this@ViewHolder.item = uiModel

                val journey = uiModel.journey
                val translation = uiModel.translation

                // The translated title, when present, replaces the journey's own title.
                labelTitle.text = translation?.title ?: journey.title

                groupNewBadge.isVisible = journey.isNew
                // Progress and continue are shown only for a journey that has started and is
                // unfinished. For example, isNew false and completionDate null shows both, while a
                // completed journey shows only the completion label.
                imageProgress.isVisible = !journey.isNew && journey.completionDate == null
                buttonContinue.isVisible = !journey.isNew && journey.completionDate == null
                labelCompletionDate.isVisible = journey.completionDate != null

                root.context.run {
                    labelAssignedDate.text = resources.getString(
                        R.string.JOURNEYS_ASSIGNED_DATE,
                        journey.assignedDate.formatMonthDayAndYear()
                    )
                    labelCompletionDate.text = resources.getString(
                        R.string.JOURNEYS_COMPLETED_DATE,
                        journey.completionDate?.formatMonthDayAndYear()
                    )
                }

                translationStateRenderer.render(
                    isVisible = isTranslationEnabled(),
                    isTranslated = uiModel.translationState == TranslationState.TRANSLATED
                )

                // Reassigned on every bind because it captures this bind's eid and uiModel.
                seeTranslationView.root.setOnClickListener {
                    onSeeTranslationClick(journey.eid, uiModel)
                }

                // Color.parseColor throws IllegalArgumentException if backgroundColor is not a
                // parsable colour, which aborts the bind.
                with(Glide.with(root)) {
                    load(journey.imageUrl)
                        .placeholder(ColorDrawable(Color.parseColor(journey.backgroundColor)))
                        .into(imageHero)
                    load(getProgressImage(journey.progress))
                        .fitCenter()
                        .into(imageProgress)
                }
            }
        }
    }
}
