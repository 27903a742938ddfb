/*
 * Shows a journey's steps as pages in a ViewPager2 and drives the buttons and labels around the
 * pager from a view model state. When the view is created, it wires the pager and click listeners,
 * registers itself as the state observer, then asks the view model to observe and fetch steps for
 * the journey id in the navigation arguments. Each emitted state re-diffs the adapter, applies the
 * starting position once, and reads one-shot signals for advancing, completion and errors. Page
 * selection updates the toolbar, swipe permission and buttons, and reports the current step back
 * to the view model. Quiz answer callbacks come in through the listener interface.
 */
package com.vallelix.feature.journeys.page

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.journeys.detail.JourneyStepUiModel
import com.vallelix.feature.journeys.quiz.ChoiceUiModel
import com.vallelix.feature.journeys.quiz.QuizFragment
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.nextPage
import com.vallelix.util.previousPage
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import com.vallelix.viewmodel.rx.OneShot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentJourneyPagerBinding

@AndroidEntryPoint
class JourneyPagerFragment :
    Hilt_JourneyPagerFragment(),
    Observer<JourneyPagerState>,
    QuizFragment.QuizAnswerSelectionListener {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    private val args: JourneyPagerFragmentArgs by navArgs()

    private val viewModel: JourneyPagerViewModel by viewModels()

    /**
     * The navigation position is wrapped in a OneShot, and onChanged moves the pager only when get
     * returns non-null.
     */
    private val initialPagerPosition by lazy { OneShot(args.position) }

    private val binding: FragmentJourneyPagerBinding by ViewBindingDelegate(FragmentJourneyPagerBinding::inflate)
    /**
     * The adapter is held through a view-lifecycle-aware delegate and is built with the journey id
     * and this fragment.
     */
    private val adapter by ViewLifecycleAwareDelegate {
        JourneyPagerAdapter(args.journeyEid, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupViewModel()

        // navArgs reads the arguments bundle and throws if it is absent, so observing and fetching
        // run only when arguments exist.
        if (arguments != null) {
            viewModel.observeJourneySteps(args.journeyEid)
            viewModel.fetchJourneySteps(args.journeyEid)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the submit button on pause means it comes back only through a new answer
        // selection in onAnswerSelected.
        binding.buttonSubmitAnswer.isVisible = false
    }

    override fun onChanged(value: JourneyPagerState) {
        // The adapter's items are replaced first, so the pages exist before setCurrentItem or the
        // error lookup below index into them.
        adapter.updateItemsWithDiffs(value.steps, CommonDiffUtilCallback(adapter.items, value.steps))

        // The starting position is not applied while the pager is still empty.
        if (value.steps.isNotEmpty()) {
            initialPagerPosition.get(value)?.let { position ->
                binding.viewPagerJourneyPage.setCurrentItem(position, false)
            }
        }

        binding.buttonMarkDone.setText(
            getString(
                if (value.stepDetails.isLastStepToCompletion) {
                    R.string.JOURNEYS_COMPLETE_JOURNEY
                } else {
                    R.string.JOURNEYS_COMPLETE_STEP
                }
            )
        )

        // The indicator is reattached on every emission, so it follows the latest item count.
        binding.pageIndicator.attach(binding.viewPagerJourneyPage)

        // Each signal is read through get with this state, and a non-null result fires the event.
        if (value.moveToNextPage.get(value) != null) {
            binding.viewPagerJourneyPage.nextPage()
        }

        if (value.hasCompleted.get(value) != null) {
            findNavController().navigateSafe(
                JourneyPagerFragmentDirections.actionOpenJourneyCompletionDialog(
                    journeyEid = args.journeyEid
                )
            )
        }

        val pageError = value.pageError.get(value)
        if (pageError != null) {
            // The cast expects every item to be a Step. The error state appears only when the
            // failing step is the page on screen, so an error for another step while this one is
            // shown is ignored.
            val currentPage = adapter.items[binding.viewPagerJourneyPage.currentItem] as JourneyStepUiModel.Step
            if (currentPage.stepEid == pageError) {
                displayErrorState()
            }
        }

        val error = value.error.get(value)
        // A general error goes to the ErrorHandler and also unlocks navigation through the error
        // state.
        if (error != null) {
            ErrorHandler.handleError(requireActivity(), error)
            displayErrorState()
        }
    }

    override fun onAnswerSelected(item: ChoiceUiModel) {
        binding.labelQuiz.isVisible = false
        binding.buttonSubmitAnswer.isVisible = true
    }

    /**
     * On completion this opens the same dialog as the state path and shows the complete label;
     * otherwise the next-step button is offered.
     */
    override fun onAnswerSubmitted(hasCompleted: Boolean) {
        if (hasCompleted) {
            findNavController().navigateSafe(
                JourneyPagerFragmentDirections.actionOpenJourneyCompletionDialog(
                    journeyEid = args.journeyEid
                )
            )

            binding.labelComplete.isVisible = true
        } else {
            binding.buttonNextStep.isVisible = true
        }
    }

    /**
     * Next appears only on a done step that is not the last one. With 5 items at position 4, 4 < 4
     * is false, so Next stays invisible. Previous is hidden on the first page or an empty pager. A
     * single page hides the indicator and shows the border view instead.
     */
    private fun updateNavigationButtonState(pagerPosition: Int, itemCount: Int, isDone: Boolean) {
        binding.apply {
            buttonNext.isInvisible = !(isDone && pagerPosition < itemCount - 1)
            buttonPrevious.isInvisible = pagerPosition == 0 || itemCount == 0
            buttonNextStep.isVisible = false
            pageIndicator.isVisible = itemCount > 1
            borderView.isVisible = itemCount <= 1
        }
    }

    /**
     * isInvisible keeps the button's layout space, while isVisible removes the view. For QUESTION,
     * both buttons are hidden and the quiz hint shows until the step is done. The submit button
     * appears later through onAnswerSelected.
     */
    private fun updateMarkAsDoneButtonState(isDone: Boolean, type: StepType) {
        binding.apply {
            when (type) {
                StepType.PAGE, StepType.PAGE_GROUP -> {
                    buttonMarkDone.isInvisible = isDone
                    buttonSubmitAnswer.isInvisible = true
                    labelQuiz.isVisible = false
                    labelComplete.isVisible = isDone
                }
                StepType.QUESTION -> {
                    buttonMarkDone.isInvisible = true
                    buttonSubmitAnswer.isInvisible = true
                    labelComplete.isVisible = isDone
                    labelQuiz.isVisible = !isDone
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun setupView() {
        binding.apply {
            toolbar.setupWithNavController(findNavController())
            NetworkColorUtils.updateToolbarAndSystemBarsColors(
                requireActivity(),
                toolbar,
                appBarLayout
            )

            appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
            viewPagerJourneyPage.updatePaddingFromInsets(position = UiExt.Position.HORIZONTAL)
            buttonPrevious.updateMarginsFromInsets()
            buttonMarkDone.updateMarginsFromInsets()
            buttonSubmitAnswer.updateMarginsFromInsets()
            buttonNextStep.updateMarginsFromInsets()
            buttonNext.updateMarginsFromInsets()
            labelComplete.updateMarginsFromInsets()
            labelQuiz.updateMarginsFromInsets()

            viewPagerJourneyPage.adapter = adapter
            viewPagerJourneyPage.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Swiping is enabled only on done steps, so the user moves past an
                        // unfinished step only by completing it. Each selection also recomputes
                        // the buttons and tells the view model the current step.
                        val item = adapter.items[position] as JourneyStepUiModel.Step
                        toolbar.title = item.title
                        viewPagerJourneyPage.isUserInputEnabled = item.isDone
                        updateNavigationButtonState(position, adapter.itemCount, item.isDone)
                        updateMarkAsDoneButtonState(item.isDone, item.type)
                        viewModel.setCurrentStep(item.stepEid, item.type)
                    }
                }
            )

            // ViewPager2 keeps up to three pages alive on each side of the current one.
            viewPagerJourneyPage.offscreenPageLimit = 3
            pageIndicator.indicatorColor =
                getIndicatorColor(ResourcesCompat.getColor(resources, R.color.green_lighter, null))

            buttonPrevious.setOnClickListener {
                viewPagerJourneyPage.previousPage()
            }

            buttonNext.setOnClickListener {
                viewPagerJourneyPage.nextPage()
            }

            buttonNextStep.setOnClickListener {
                viewPagerJourneyPage.nextPage()
            }

            buttonMarkDone.setOnClickListener {
                // The resumed child fragment is taken as the visible page. first throws if no
                // child is resumed, and the cast expects a JourneyStepPageFragment.
                childFragmentManager.fragments.first { fragment ->
                    fragment.lifecycle.currentState == Lifecycle.State.RESUMED
                }.let { fragment ->
                    (fragment as JourneyStepPageFragment).markAsDone()
                    // Passing PAGE with done true hides the mark-done button and shows the
                    // complete label straight away.
                    updateMarkAsDoneButtonState(true, StepType.PAGE)

                    analytics.logEvent(
                        Event.SimpleEvent(
                            "[EJ] Click Step Completion",
                            mapOf(
                                "Journey ID" to args.journeyEid
                            )
                        )
                    )
                }
            }

            buttonSubmitAnswer.setOnClickListener {
                // The button is hidden before submitting, so the same answer cannot be submitted
                // twice from it.
                childFragmentManager.fragments.first { fragment ->
                    fragment.lifecycle.currentState == Lifecycle.State.RESUMED
                }.let { fragment ->
                    buttonSubmitAnswer.isVisible = false
                    (fragment as QuizFragment).submitAnswer()
                }
            }
        }
    }

    /**
     * In the error state, swiping and both arrows are enabled whatever the position, and the step
     * title is replaced by the generic error title.
     */
    private fun displayErrorState() {
        binding.apply {
            viewPagerJourneyPage.isUserInputEnabled = true
            buttonNext.isVisible = true
            buttonPrevious.isVisible = true
            labelComplete.isVisible = false
            toolbar.title = getString(R.string.ERROR_GENERIC_TITLE)
            buttonMarkDone.isInvisible = true
        }
    }

    private fun setupViewModel() {
        // The fragment itself is the observer, bound to the view lifecycle rather than the
        // fragment's.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    /**
     * The unselected state comes first and matches any dot without state_selected, so only the
     * selected dot gets the full color.
     */
    private fun getIndicatorColor(color: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(color, 51), // 0.2 opacity
            color
        )

        return ColorStateList(states, colors)
    }
}
