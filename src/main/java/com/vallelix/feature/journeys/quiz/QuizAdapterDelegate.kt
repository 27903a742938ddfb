/*
 * Renders each ChoiceUiModel as a quiz answer row in a RecyclerView and sends taps back through
 * clickListener. The holder keeps the bound item so its click handler, set once in init, reports
 * whichever choice the row currently shows. Background, feedback, enablement and typeface are
 * recomputed on every bind from isSelected and the nullable isCorrectAnswer.
 */
package com.vallelix.feature.journeys.quiz

import android.view.ViewGroup
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemQuizBinding

class QuizAdapterDelegate(
    private val clickListener: (model: ChoiceUiModel) -> Unit
) : AdapterDelegate<ChoiceUiModel, QuizAdapterDelegate.ViewHolder> {

    /**
     * The class hash is the same for every instance, so all rows from this delegate share one view
     * type.
     */
    override fun getViewType(): Int = QuizAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is ChoiceUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.inflater
        val viewBinding = ItemQuizBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(item: ChoiceUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemQuizBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Assigned in bind; a tap before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var item: ChoiceUiModel

        init {
            viewBinding.textAnswer.setOnClickListener {
                clickListener(item)
            }
        }

        fun bind(item: ChoiceUiModel) {
            this.item = item
            // Order matters: a selected wrong choice turns red first, then any choice marked
            // correct turns green even if unselected, and null or unselected wrong choices keep
            // the selector.
            viewBinding.textAnswer.setBackgroundResource(
                when {
                    item.isSelected && item.isCorrectAnswer == false -> R.drawable.bordered_rounded_rectangle_red
                    item.isCorrectAnswer ?: false -> R.drawable.bordered_rounded_rectangle_green
                    else -> R.drawable.bordered_rounded_rectangle_selector
                }
            )
            // Shown only for a selected choice that has been graded; text and colour are set only
            // in the two branches below.
            viewBinding.textFeedback.isVisible = item.isSelected && item.isCorrectAnswer != null
            if (item.isSelected && item.isCorrectAnswer == false) {
                viewBinding.textFeedback.text = itemView.context.getText(R.string.JOURNEYS_QUIZ_WRONG_NOTE)
                viewBinding.textFeedback.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.free_speech_red, null))
            } else if (item.isSelected && item.isCorrectAnswer ?: false) {
                viewBinding.textFeedback.text = itemView.context.getText(R.string.JOURNEYS_QUIZ_CORRECT_NOTE)
                viewBinding.textFeedback.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.green_success, null))
            }
            viewBinding.textAnswer.text = item.text
            viewBinding.textAnswer.isSelected = item.isSelected
            // Choices stay tappable only while isCorrectAnswer is null.
            viewBinding.textAnswer.isEnabled = item.isCorrectAnswer == null
            // && binds tighter than ||, so the text is bold when selected and ungraded, or
            // whenever isCorrectAnswer is true; a selected wrong choice is normal weight.
            viewBinding.textAnswer.setTypeface(null, if (item.isSelected && item.isCorrectAnswer == null || item.isCorrectAnswer == true) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
