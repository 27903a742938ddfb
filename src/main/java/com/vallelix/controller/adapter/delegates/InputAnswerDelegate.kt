/*
 * Binds editable poll-answer rows in a list and turns each row's edits and clear-button taps into
 * InputAnswerAction events for an optional listener. The delegate only creates view holders and
 * passes bind calls on to them. Each ViewHolder keeps the bound model, a last-row flag and its own
 * answer watcher. During bind, the holder sets text, hint, colors, single-line mode and the
 * character limit first, then attaches the watcher last. Typing into the last row sends AddAnswer
 * once. A missing or exceeded answer also gets an error background.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.text.Editable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setCharLimitTextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.util.helper.SimpleTextWatcher
import nl.vallelix.vallelix.databinding.RowItemInputListBinding

class InputAnswerDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val listener: ((InputAnswerAction) -> Unit)?
) : AdapterDelegate<InputAnswerUiModel, InputAnswerDelegate.ViewHolder> {
    /**
     * The view type is the hash code of the model class, so every InputAnswerUiModel item shares a
     * single type.
     */
    override fun getViewType() = InputAnswerUiModel::class.java.hashCode()

    override fun isForViewType(
        item: Any,
        position: Int
    ) = item is InputAnswerUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RowItemInputListBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(binding, stringProvider, listener)
    }

    override fun onBindViewHolder(
        item: InputAnswerUiModel,
        holder: ViewHolder
    ) = holder.bind(item)

    class ViewHolder(
        private val binding: RowItemInputListBinding,
        private val stringProvider: StringProvider,
        private val listener: ((InputAnswerAction) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        // bind sets this field, and the click and text callbacks read it indirectly through the
        // holder's state.
        lateinit var item: InputAnswerUiModel
        // bind copies this from the model, and the first AddAnswer clears it, so further typing in
        // the same row does not ask for another row.
        var isLastItem = false
        // The answer watcher currently attached by addTextWatcher, replaced on each bind.
        private var textWatcher: SimpleTextWatcher? = null

        fun bind(
            answer: InputAnswerUiModel
        ) {
            item = answer
            isLastItem = item.isLastItem
            initColors()
            initClearButton(answer)
            initAnswerText(answer)
            setAnswerHint()
            disableAnswerLineBreaks()
            initCharLimit()
            addClickListener()
            // The previous answer watcher is removed before a new one is added, so a recycled
            // holder keeps a single watcher that reports text changes.
            addTextWatcher()
            // Error styling is added only when the answer is missing or over the limit.
            if (answer.isMissing || answer.isExceeded) {
                addErrorColor()
            }
        }

        private fun addTextWatcher() {
            textWatcher?.let { binding.textInputEditText.removeTextChangedListener(it) }
            textWatcher = object : SimpleTextWatcher {
                override fun onTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(sequence, start, before, count)
                    // The clear button follows whether the text has any character other than
                    // whitespace; for example, three spaces hide it.
                    binding.itemClearButton.setVisible(sequence.isNotBlank())
                    // adapterPosition is read when the event fires, so the reported index is the
                    // row's current position, not its position at bind time.
                    listener?.invoke(InputAnswerAction.AnswerTextChanged(adapterPosition, sequence.toString()))
                }

                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    if (editable.isNotBlank()) {
                        // Once text is entered, the placeholder changes from the add-answer hint
                        // to a numbered hint; adapter position 0 gives the number 1.
                        val answersHint: String =
                            stringProvider.getPollAnswersHint(adapterPosition + 1)
                        binding.textInputEditText.hint = answersHint
                        // Typing into the trailing empty answer requests a new empty answer row once
                        if (isLastItem) {
                            listener?.invoke(InputAnswerAction.AddAnswer)
                            isLastItem = false
                        }
                    }
                }
            }.also { binding.textInputEditText.addTextChangedListener(it) }
        }

        private fun addClickListener() {
            binding.itemClearButton.setOnClickListener {
                // Removal is reported using the adapter position the row has at the moment of the
                // tap.
                listener?.invoke(InputAnswerAction.RemoveAnswer(adapterPosition))
            }
        }

        private fun initCharLimit() {
            // The limit is read from the poll compose feature on every bind and is passed to the
            // extension together with the counter text view.
            binding.textInputEditText.setCharLimitTextView(
                com.vallelix.feature.compose.poll.currentPollAnswersCharLimit,
                binding.charLimitTextView
            )
        }

        private fun initAnswerText(answer: InputAnswerUiModel) {
            binding.textInputEditText.setText(answer.text)
        }

        private fun setAnswerHint() {
            // The last row shows the add-answer hint. Other rows show a hint numbered from 1, so
            // position 2 shows 3.
            if (item.isLastItem) {
                binding.textInputEditText.hint = stringProvider.getPollAddAnswersHint()
            } else {
                binding.textInputEditText.hint = stringProvider.getPollAnswersHint(adapterPosition + 1)
            }
        }

        private fun disableAnswerLineBreaks() {
            binding.textInputEditText.let {
                it.maxLines = 1
                it.isSingleLine = true
            }
        }

        private fun initClearButton(answer: InputAnswerUiModel) {
            // On bind, null or empty text hides the button. After that, the answer watcher updates
            // it as the user types.
            binding.itemClearButton.setVisible(!answer.text.isNullOrEmpty())
        }

        private fun addErrorColor() {
            UiUtils.setBackgroundErrorColor(binding.textInputEditText)
            // This watcher calls initColors on every text change, which reapplies the normal
            // accent colors once the user edits the field.
            val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher {
                override fun onTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(sequence, start, before, count)
                    initColors()
                }
            }
            binding.textInputEditText.addTextChangedListener(textWatcher)
        }

        private fun initColors() {
            // The colors come from the NetworkColors singleton's accent color for white
            // backgrounds.
            UiUtils.updateEditTextColors(
                binding.textInputEditText,
                NetworkColors.getInstance().accentColorForWhiteBackground
            )
        }
    }
}
