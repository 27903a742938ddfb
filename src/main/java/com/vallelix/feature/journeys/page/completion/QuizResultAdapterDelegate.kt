/*
 * Binds one quiz result row for each QuestionUiModel in a delegate-based RecyclerView adapter.
 * Each row shows the question title, a check or cross icon tinted green or red, and labels for the
 * submitted answer and the correct answer. The translation lambda is called on every bind, so
 * rebinding after it changes switches the row between translated and original text. Whenever
 * translation is on and a translated text is null, the row falls back to the original text. Both
 * answer labels are built by getAnswerFormattedText, which fills a string resource with the answer
 * and colours only the inserted answer.
 */
package com.vallelix.feature.journeys.page.completion

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.journeys.detail.QuestionUiModel
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemQuizResultBinding

class QuizResultAdapterDelegate(
    private val shouldShowTranslation: () -> Boolean
) : AdapterDelegate<QuestionUiModel, QuizResultAdapterDelegate.ViewHolder> {
    /**
     * Every instance returns the same value because it comes from the class, not the item, so all
     * rows from this delegate share one view type.
     */
    override fun getViewType(): Int {
        return this::class.java.hashCode()
    }

    /**
     * Matches on the item's type alone, and the position is ignored.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is QuestionUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ViewHolder(ItemQuizResultBinding.inflate(parent.context.inflater, parent, false))
    }

    override fun onBindViewHolder(item: QuestionUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemQuizResultBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: QuestionUiModel) {
            with(viewBinding) {
                textQuestion.text = if (shouldShowTranslation()) item.translatedTitle ?: item.title else item.title
                // Uses equals on the two choices, so two null choices count as correct.
                val isCorrect = item.correctChoice == item.submittedChoice

                Glide.with(itemView)
                    .load(if (isCorrect) R.drawable.ic_check_round_green else R.drawable.ic_times_circle_solid)
                    .into(imageCheckmark)

                // The tint goes on the ImageView itself, so it applies to whichever drawable Glide
                // loads.
                imageCheckmark.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        if (isCorrect) R.color.green_success else R.color.free_speech_red
                    )
                )

                // When translation is on, a missing translated text falls back to the original
                // text, and a null choice gives null.
                val submittedChoiceText = if (shouldShowTranslation()) {
                    item.submittedChoice?.translatedText ?: item.submittedChoice?.text
                } else {
                    item.submittedChoice?.text
                }
                // A null text leaves the label as it was from an earlier bind on this recycled
                // holder, and the visibility rules below hide it in that case.
                submittedChoiceText?.let {
                    textSubmittedAnswerLabel.text = getAnswerFormattedText(
                        itemView.context,
                        R.string.YOUR_ANSWER_LABEL,
                        R.color.free_speech_red,
                        it
                    )
                }

                val correctChoiceText = if (shouldShowTranslation()) {
                    item.correctChoice?.translatedText ?: item.correctChoice?.text
                } else {
                    item.correctChoice?.text
                }
                correctChoiceText?.let {
                    textCorrectAnswerLabel.text = getAnswerFormattedText(
                        itemView.context,
                        R.string.CORRECT_ANSWER_LABEL,
                        R.color.green_success,
                        it
                    )
                }

                // The submitted answer shows only when it is wrong. The correct answer label shows
                // only when there is a correct choice.
                textSubmittedAnswerLabel.isVisible = !isCorrect && submittedChoiceText != null
                textCorrectAnswerLabel.isVisible = correctChoiceText != null
            }
        }
    }

    /**
     * Returns the filled string resource with the answer text coloured.
     */
    private fun getAnswerFormattedText(
        context: Context,
        @StringRes stringId: Int,
        @ColorRes color: Int,
        text: String
    ): SpannableString {
        // The answer is passed as the format argument, so its position depends on the resource's
        // format.
        val formattedText: String = context.getString(stringId, text)
        val spannableString: SpannableString = SpannableString(formattedText)

        // The start is where the format inserts its argument, found with a marker character. For a
        // format "Answer: %s" with "Yes", the start is 8 and the end is 11. The resource must
        // insert text, or indexOf gives -1 and setSpan fails.
        val startIndex: Int = context.getString(stringId, "\uFFFF").indexOf('\uFFFF')
        val colorSpan: ForegroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, color))
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the colour,
        // but text inserted at its end does not.
        spannableString.setSpan(
            colorSpan,
            startIndex,
            startIndex + text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
