/*
 * Shows a full-screen dialog that the user can't dismiss, summarising a completed journey and its
 * quiz results. When the view is created it bolds the journeys title inside a hint. It wires Close
 * to log an analytics event and finish the activity, and Stay to navigate back. It attaches the
 * quiz list and its adapter delegate, then registers as the observer of the view model's UI state
 * and asks it to subscribe to the journey id from the navigation arguments. Each state update
 * stores the translation flag. When a quiz is present, each update also enlarges the score
 * percentage in the message and numbers every question before handing them to the adapter.
 */
package com.vallelix.feature.journeys.page.completion

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.ui.view.SpaceItemDecoration
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.dpToPx
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.DialogJourneyCompletionBinding

@AndroidEntryPoint
internal class JourneyCompletionDialogFragment : Hilt_JourneyCompletionDialogFragment(), Observer<JourneyCompletionState> {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    /**
     * Written on every state update; the lambda given to QuizResultAdapterDelegate returns
     * whatever value this field holds at the moment it is called, not the value at setup.
     */
    private var shouldShowTranslation = false

    private val binding by ViewBindingDelegate(DialogJourneyCompletionBinding::inflate)
    private val args: JourneyCompletionDialogFragmentArgs by navArgs()
    private val viewModel: JourneyCompletionViewModel by viewModels()
    private val adapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AppCompatAlertDialogStyle
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is started, so the full-screen size is
        // applied here rather than at view creation.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val separator = getString(R.string.JOURNEYS_TITLE)
        val hint = getString(R.string.JOURNEYS_COMPLETED_HINT, separator)
        val spannableString = SpannableString(hint)
        // The bold span covers the first occurrence of the title text within the formatted hint.
        val separatorStartIndex = hint.indexOf(separator)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            separatorStartIndex,
            separatorStartIndex + separator.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.textHint.text = spannableString

        binding.buttonClose.setOnClickListener {
            analytics.logEvent(
                Event.SimpleEvent(
                    name = "[EJ] Click Journey Completion",
                    properties = mapOf("Journey ID" to args.journeyEid)
                )
            )
            // Close ends the whole hosting activity, unlike Stay below, which only pops this
            // dialog.
            activity?.finish()
        }

        binding.buttonStay.setOnClickListener {
            findNavController().navigateUp()
        }

        // Back presses and outside taps don't dismiss the dialog, so the user must leave through
        // one of the two buttons.
        isCancelable = false

        binding.listQuiz.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@JourneyCompletionDialogFragment.adapter
            addItemDecoration(SpaceItemDecoration(8.dpToPx(requireContext())))
        }

        // The delegate gets a lambda rather than the flag itself, so rows reflect the latest
        // shouldShowTranslation from state.
        adapter.addDelegate(QuizResultAdapterDelegate { shouldShowTranslation })

        // Registers this fragment with the view lifecycle owner, then starts loading for the
        // journey id passed in the navigation arguments.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.subscribe(args.journeyEid)
    }

    override fun onChanged(value: JourneyCompletionState) {
        shouldShowTranslation = value.shouldShowTranslation
        val quiz = value.quiz
        // With no quiz, only the translation flag changes; the list visibility, message and items
        // keep their previous values.
        if (quiz != null) {
            binding.listQuiz.isVisible = true

            // The percentage is rounded to the nearest integer, e.g. 7 correct of 9 gives 0.7777 ×
            // 100 = 77.78, which becomes "78%".
            val percentage = "${((quiz.chosenCorrectly / quiz.totalQuestions.toFloat()) * 100).roundToInt()}%"
            val formattedMessage = getString(R.string.JOURNEYS_COMPLETED_MESSAGE_WITH_SCORE, percentage)
            val spannableString = SpannableString(formattedMessage)
            val separatorStartIndex = formattedMessage.indexOf(percentage)
            // INCLUSIVE_EXCLUSIVE spans the first occurrence of the percentage text in the message
            // and sets it in the H1 text appearance.
            spannableString.setSpan(
                TextAppearanceSpan(requireContext(), R.style.TextAppearance_App_H1),
                separatorStartIndex,
                separatorStartIndex + percentage.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.textMessage.text = spannableString

            // Prefix each question (and its translation) with its 1-based number
            adapter.setItems(
                quiz.questions.mapIndexed { index, question ->
                    val number = index + 1
                    // copy leaves the state's own question objects unnumbered, e.g. the third
                    // question "Foo" is shown as "3. Foo", and a null translated title stays null.
                    question.copy(
                        title = "$number. ${question.title}",
                        translatedTitle = question.translatedTitle?.let { "$number. $it" }
                    )
                }
            )
        }
    }
}
