/*
 * Shows one quiz step of a journey: it loads the question and its choices through QuizViewModel,
 * and lets the user pick one answer, submit it and switch between the original and translated
 * text. Every state change reaches onChanged, which redraws the question, the list and the
 * translation toggle, and copies translation flags into fields that toggleTranslation reads later.
 * The chosen answer is kept in selectedItem and shown through an isSelected flag on the matching
 * list item. Selection and submit events go to the parent fragment when it implements
 * QuizAnswerSelectionListener, and each one is logged to analytics.
 */
package com.vallelix.feature.journeys.quiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.renderers.TranslationStateRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.models.TranslationState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.FragmentQuizBinding

@AndroidEntryPoint
class QuizFragment : Hilt_QuizFragment(), Observer<QuizState> {

    private val binding by ViewBindingDelegate(FragmentQuizBinding::inflate)
    private val adapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    /**
     * Answer the user has picked in this view, or null; onPause clears it unless an answer has
     * been submitted.
     */
    private var selectedItem: ChoiceUiModel? = null
    /**
     * Set only from state that carries a submitted answer; once set, onPause keeps the selection.
     */
    private var submittedAnswer: ChoiceUiModel? = null
    private var isTranslated: Boolean = false
    /**
     * Copied from each state in onChanged so that toggleTranslation can choose between toggling
     * and a fresh translation request.
     */
    private var shouldApplyAutoTranslation: Boolean = false
    private var translationState: TranslationState = TranslationState.ORIGINAL
    private val translationStateRenderer by ViewLifecycleAwareDelegate { TranslationStateRenderer(binding.seeTranslationView) }

    @Inject
    lateinit var analytics: AnalyticsWrapper

    private val viewModel by viewModels<QuizViewModel>()

    private val journeyEid: String by argument()
    private val stepEid: String by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate must be added before the adapter is attached to the list below. A tap
        // selects the item locally first, then tells the parent and logs the event.
        adapter.addDelegate(
            QuizAdapterDelegate { item ->
                selectAnswer(item)
                (requireParentFragment() as? QuizAnswerSelectionListener)?.onAnswerSelected(item)
                analytics.logEvent(event = Event.SimpleEvent("[EJ] Select an answer", mapOf("Journey ID" to journeyEid)))
            },
        )

        binding.listChoices.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@QuizFragment.adapter
        }

        viewModel.observeUiState(viewLifecycleOwner, this)

        binding.seeTranslationView.root.setOnClickListener {
            toggleTranslation()
        }

        viewModel.subscribeToData(journeyEid, stepEid)
        viewModel.fetchQuiz(journeyEid, stepEid)
    }

    /**
     * If text is already translated or auto-translation applies, the view model switches away from
     * the current translationState. Otherwise the question has never been translated, so a new
     * translation is requested.
     */
    private fun toggleTranslation() {
        if (isTranslated || shouldApplyAutoTranslation) {
            viewModel.toggleTranslation(journeyEid, translationState)
        } else {
            viewModel.translateQuestion(journeyEid, stepEid)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPause() {
        super.onPause()

        // Drop a selection that was never submitted
        if (submittedAnswer == null) {
            selectedItem?.let { item ->
                findItemInList(item)?.isSelected = false
            }
            selectedItem = null
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when no answer has been picked.
     */
    fun submitAnswer() {
        selectedItem?.let { item ->
            viewModel.submitAnswer(journeyEid, stepEid, item.eid)
        }
    }

    /**
     * Flags are changed on the items in place, so no list change exists for a diff to find; the
     * whole list is redrawn instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectAnswer(item: ChoiceUiModel) {
        // Clears the previous pick first, so at most one item in the list is flagged as selected.
        selectedItem?.let { previousItem ->
            findItemInList(previousItem)?.isSelected = false
        }

        selectedItem = item
        findItemInList(item)?.isSelected = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Matches on eid rather than on the reference, so a stored item still finds its counterpart
     * after setItemsWithDiffs has swapped in new instances.
     */
    private fun findItemInList(item: ChoiceUiModel): ChoiceUiModel? =
        adapter.items
            .filterIsInstance<ChoiceUiModel>()
            .firstOrNull { it.eid == item.eid }

    override fun onChanged(value: QuizState) {
        value.quiz?.run {
            // In translated state a missing translation falls back to the original. For example,
            // TRANSLATED with a null translationTitle still shows title.
            binding.textQuizQuestion.text =
                if (value.translationState == TranslationState.TRANSLATED) value.translationTitle ?: title else title
            binding.textQuizDescription.text =
                if (value.translationState == TranslationState.TRANSLATED) {
                    value.translationDescription ?: description
                } else {
                    description
                }
        }

        // The list is updated before the submitted answer is applied, so selectAnswer flags the
        // item in the new list.
        adapter.setItemsWithDiffs(value.choices, CommonDiffUtilCallback(adapter.items, value.choices))
        value.submittedAnswer?.let { answer ->
            submittedAnswer = answer
            selectAnswer(answer)
        }

        isTranslated = value.translationState == TranslationState.TRANSLATED
        shouldApplyAutoTranslation = value.shouldApplyAutoTranslation
        translationState = value.translationState
        translationStateRenderer.render(
            isVisible = value.isTranslationEnabled,
            isTranslated = value.translationState == TranslationState.TRANSLATED,
            isLoading = value.isTranslating
        )

        // When this yields a value, a translation is requested right away, with no tap on the
        // toggle.
        value.triggerInstantManualTranslation.get(value)?.let {
            viewModel.translateQuestion(
                journeyEid,
                stepEid,
            )
        }
        binding.listChoices.isVisible = !value.isLoading
        binding.progressIndicator.isVisible = value.isLoading

        value.onAnswerSubmitted.get(value)?.let { hasCompleted ->
            (requireParentFragment() as? QuizAnswerSelectionListener)?.onAnswerSubmitted(hasCompleted)
            analytics.logEvent(
                event = Event.SimpleEvent(
                    name = "[EJ] Submit answer",
                    properties = mapOf("Journey ID" to journeyEid),
                )
            )
        }
        value.error.get(value)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    interface QuizAnswerSelectionListener {
        fun onAnswerSelected(item: ChoiceUiModel)
        fun onAnswerSubmitted(hasCompleted: Boolean)
    }

    companion object {
        private const val EXTRA_JOURNEY_EID = "journeyEid"
        private const val EXTRA_STEP_EID = "stepEid"

        /**
         * The bundle keys are spelled the same as the journeyEid and stepEid properties that read
         * them back.
         */
        fun getInstance(journeyEid: String, stepEid: String): QuizFragment {
            return QuizFragment().apply {
                arguments = bundleOf(
                    EXTRA_JOURNEY_EID to journeyEid,
                    EXTRA_STEP_EID to stepEid,
                )
            }
        }
    }
}
