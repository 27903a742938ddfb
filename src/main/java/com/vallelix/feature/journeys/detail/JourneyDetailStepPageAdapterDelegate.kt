/*
 * Binds one journey step row in a RecyclerView through the adapter-delegate pattern: the delegate
 * claims Step items, inflates the row layout and hands each item to its inner ViewHolder. The
 * holder picks a label by step type, a check icon and green colour for finished steps, and the
 * title, using the translated title only while the injected isTranslated lambda returns true. A
 * tap on the card reports the row's adapter position to onCardClick and, for question steps, also
 * logs an analytics event carrying the journey id.
 */
package com.vallelix.feature.journeys.detail

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.usecase.kvi.Analytics
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemJourneyStepBinding

internal class JourneyDetailStepPageAdapterDelegate(
    private val journeyEid: String,
    private val analytics: AnalyticsWrapper,
    private val isTranslated: () -> Boolean = { false },
    private val onCardClick: (position: Int) -> Unit
) : AdapterDelegate<JourneyStepUiModel.Step, JourneyDetailStepPageAdapterDelegate.ViewHolder> {

    // The view type is the delegate class's hash code, so every instance of this delegate reports
    // the same int.
    override fun getViewType(): Int = JourneyDetailStepPageAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is JourneyStepUiModel.Step

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewBinding = ItemJourneyStepBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(item: JourneyStepUiModel.Step, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemJourneyStepBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: JourneyStepUiModel.Step) {
            // Used as an expression, this when must cover every StepType, so a new enum entry will
            // not compile until it gets a label here; PAGE and PAGE_GROUP share the read label.
            val stepTypeString = when (item.type) {
                StepType.PAGE, StepType.PAGE_GROUP -> itemView.context.getString(R.string.JOURNEYS_READ)
                StepType.QUESTION -> itemView.context.getString(R.string.JOURNEYS_QUIZ_LABEL)
            }

            // Drawable id 0 clears the end drawable, which matters because recycled holders may
            // still show the check icon from a finished step.
            val (drawable, color) = if (item.isDone) {
                R.drawable.ic_baseline_check_24 to R.color.green_lighter
            } else {
                0 to R.color.text
            }

            with(viewBinding) {
                labelReadStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                labelReadStatus.setTextColor(ResourcesCompat.getColor(root.resources, color, null))
                labelReadStatus.text = stepTypeString
                // When translation is on but translatedTitle is null, the original title is shown
                // instead.
                textTitle.text = if (isTranslated()) item.translatedTitle ?: item.title else item.title

                root.setOnClickListener {
                    // The position is read at tap time, not at bind time, so it follows moves made
                    // after binding.
                    onCardClick(absoluteAdapterPosition)

                    if (item.type == StepType.QUESTION) {
                        analytics.logEvent(
                            event = Event.SimpleEvent(
                                name = "[EJ] Click on question from the Journey overview",
                                properties = mapOf("Journey ID" to journeyEid)
                            )
                        )
                    }
                }
            }
        }
    }
}
