/*
 * Shows one journey's steps screen: a collapsing header with title, hero image, background colour
 * and progress or completion date, above a list of step cards that ends in a footer. onViewCreated
 * wires the views, subscribes the fragment to the view model's UI state, then requests data. Every
 * state emission goes through onChanged, which redraws the header, list, loading and error views.
 * The last journey and its translated flag are cached in fields and read later by the translation
 * button and by the step adapter delegate. Expanding or collapsing the app bar animates the
 * toolbar icon colour, and a shared drag callback lets the error view lock the app bar.
 */
package com.vallelix.feature.journeys.detail

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.renderers.TranslationStateRenderer
import com.vallelix.extensions.formatMonthDayAndYear
import com.vallelix.extensions.navigateSafe
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.view.NoStretchDrawableItemDecorator
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.helper.AppBarExpandedChangedListener
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentJourneyStepsBinding

@AndroidEntryPoint
class JourneyStepsFragment :
    Hilt_JourneyStepsFragment(),
    Observer<JourneyDetailState> {

    private val args: JourneyStepsFragmentArgs by navArgs()

    private val viewModel: JourneyDetailViewModel by viewModels()

    private val binding: FragmentJourneyStepsBinding by ViewBindingDelegate(FragmentJourneyStepsBinding::inflate)

    private val adapter: DelegatableAdapter by ViewLifecycleAwareDelegate {
        DelegatableAdapter()
    }

    /**
     * The same instance is installed in the app bar behaviour in setupView. onChanged sets it to
     * true when a journey arrives, and showErrorView sets it to false.
     */
    private val lockingAppbarDragCallback = LockingAppbarDragCallback()
    /**
     * Holds only the most recent animator made by the expanded-change listener, so onStop can end
     * it.
     */
    private var toolbarNavigationColorAnimator: ValueAnimator? = null
    private val translationStateRenderer by ViewLifecycleAwareDelegate {
        TranslationStateRenderer(
            binding = binding.seeTranslationView,
        )
    }
    /**
     * Refreshed on every state that carries a journey. It is read when the translation view is
     * clicked and through the delegate's lambda at call time.
     */
    private var isTranslated = false
    /**
     * Stays null until the first state with a journey, so earlier translation clicks do nothing.
     */
    private var journeysUiModel: JourneysUiModel? = null

    @Inject
    lateinit var analytics: AnalyticsWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupViewModel()
        // setupView adds the adapter delegates and listeners before setupViewModel subscribes, so
        // the first delivered state finds them in place.
        loadData()

        analytics.logEvent(Event.SimpleEvent("[EJ] Unique Journey Interaction"))
    }

    override fun onStop() {
        super.onStop()

        // Ending the animator jumps it to its final colour, so no update callbacks run after the
        // fragment stops.
        toolbarNavigationColorAnimator?.end()
    }

    override fun onChanged(value: JourneyDetailState) {
        // Stays empty when the state has no journey, which clears the list when the adapter is
        // updated below.
        var stepsUiModels = emptyList<JourneyStepUiModel>()

        value.journey?.also { journey ->
            journeysUiModel = journey
            binding.listJourneySteps.isVisible = true
            lockingAppbarDragCallback.scrollable = true
            isTranslated = journey.translationState == TranslationState.TRANSLATED

            // takeIf is applied to the fragment only as a condition. If the journey is
            // untranslated or has no translated title, the original title is used.
            val title = takeIf { journey.translationState == TranslationState.TRANSLATED }?.let { journey.translatedTitle } ?: journey.title

            binding.collapsingToolbar.title = title

            binding.textTitle.text = title
            // Color.parseColor throws IllegalArgumentException if backgroundColor is not a
            // parsable colour string.
            binding.root.setBackgroundColor(Color.parseColor(journey.backgroundColor))
            stepsUiModels = journey.steps
            // Force minimum of 1% progress, so progress bar is visible
            binding.progressBarCompletion.progress = (journey.progress * 100).toInt().coerceAtLeast(1)

            if (journey.isNew) {
                viewModel.markJourneyAsViewed(journey.eid)
            }

            // Exactly one of the completion date and the progress bar is visible, depending on
            // whether the journey is completed.
            binding.textCompletionDate.isVisible = journey.status == JourneyStatus.COMPLETED
            binding.progressBarCompletion.isVisible = journey.status != JourneyStatus.COMPLETED

            binding.textCompletionDate.text = resources.getString(R.string.JOURNEYS_COMPLETED_DATE, journey.completionDate?.formatMonthDayAndYear())

            Glide.with(binding.root).load(journey.imageUrl).into(binding.imageHero)

            translationStateRenderer.render(value.isTranslationEnabled, journey.translationState == TranslationState.TRANSLATED, value.isTranslating)
        }

        // When the state's triggerInstantManualTranslation returns a value for this state, a
        // translation is requested for the journey id from the navigation arguments.
        if (value.triggerInstantManualTranslation.get(value) != null) { viewModel.translateJourney(args.journeyEid) }

        // The footer is appended only to a non-empty list. For example, 3 steps become 4 items,
        // while 0 steps stay an empty list with no lone footer.
        val stepsUiModelsWithFooter = stepsUiModels.takeUnless { it.isEmpty() }?.plus(JourneyStepUiModel.Footer) ?: stepsUiModels
        // The centre spinner shows only while loading outside a pull-to-refresh, so two loading
        // indicators never show at once.
        binding.progressBar.isInvisible = !(value.isLoading && !binding.swipeRefreshLayout.isRefreshing)

        if (!value.isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // The current items are captured before replacement so the diff callback compares them
        // with the new list.
        val oldItems = adapter.items
        adapter.setItemsWithDiffs(stepsUiModelsWithFooter, CommonDiffUtilCallback(oldItems, stepsUiModelsWithFooter))

        value.error.get(value)?.also {
            binding.containerError.textError.text = getString(R.string.JOURNEYS_ERROR)
            showErrorView(isNotFoundError = false)
        }

        // Both errors are checked independently. If both are present, the not-found text and
        // layout are applied last and win.
        value.notFoundError.get(value)?.also {
            binding.containerError.textError.text = getString(R.string.JOURNEYS_ACCESS_ERROR)
            showErrorView(isNotFoundError = true)
        }
    }

    private fun toggleTranslation(isTranslated: Boolean, journeysUiModel: JourneysUiModel) {
        // An untranslated journey without auto-translation needs a fresh translation request.
        // Otherwise the view model just toggles from the current translation state.
        if (!isTranslated && !journeysUiModel.shouldApplyAutoTranslation) {
            viewModel.translateJourney(args.journeyEid)
        } else {
            viewModel.toggleTranslation(args.journeyEid, journeysUiModel.translationState)
        }
    }

    /**
     * A not-found error hides the refresh text and icon and makes the container unclickable, so
     * its retry listener cannot fire. Other errors keep retry available.
     */
    private fun showErrorView(isNotFoundError: Boolean) {
        with(binding) {
            containerError.textRefresh.isVisible = !isNotFoundError
            containerError.textRefreshIcon.isVisible = !isNotFoundError
            containerError.root.isClickable = !isNotFoundError
            containerError.root.isVisible = true
            collapsingToolbar.title = getString(R.string.ERROR_GENERIC_TITLE)
            swipeRefreshLayout.isEnabled = false
            listJourneySteps.isVisible = false
            // Collapses without animation and disables dragging, so the header cannot be pulled
            // open over the error.
            appBar.setExpanded(false, false)
            lockingAppbarDragCallback.scrollable = false
        }
    }

    private fun setupView() {
        NetworkColorUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.white))

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        binding.appBar.addOnOffsetChangedListener(object : AppBarExpandedChangedListener() {
            // A new animator is built on each change. Expanding plays from black_text to white.
            // Collapsing calls reverse, which plays from white back to black_text.
            override fun onExpandedChanged(isExpanded: Boolean) {
                val colorTransition = ValueAnimator.ofArgb(ResourcesCompat.getColor(resources, R.color.black_text, null), Color.WHITE)
                colorTransition.duration = 500
                colorTransition.addUpdateListener {
                    val toolbarColor = it.animatedValue as Int
                    NetworkColorUtils.setToolbarNavigationIconColor(binding.toolbar, toolbarColor)
                }
                if (isExpanded) {
                    colorTransition.start()
                } else {
                    colorTransition.reverse()
                }

                toolbarNavigationColorAnimator = colorTransition
            }
        })

        (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = AppBarLayout.Behavior().apply {
                setDragCallback(lockingAppbarDragCallback)
            }
        }.also {
            binding.appBar.layoutParams = it
        }

        adapter.addDelegate(
            JourneyDetailStepPageAdapterDelegate(
                journeyEid = args.journeyEid,
                analytics = analytics,
                isTranslated = { isTranslated },
                onCardClick = {
                    findNavController().navigateSafe(JourneyStepsFragmentDirections.actionToJourneyPagerScreen(args.journeyEid, it))
                },
            ),
        ).addDelegate(
            JourneyDetailStepFooterAdapterDelegate(),
        )

        binding.listJourneySteps.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@JourneyStepsFragment.adapter
            addItemDecoration(
                NoStretchDrawableItemDecorator(
                    AppCompatResources.getDrawable(context, R.drawable.divider_vertical_dashed_line)!!,
                    1,
                ),
            )
        }

        binding.appBar.updatePaddingFromInsets(position = UiExt.Position.TOP_ONLY)
        binding.listJourneySteps.updatePaddingFromInsets(position = UiExt.Position.BOTTOM)

        // The refresh spinner is cleared in onChanged once a state arrives with isLoading false.
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }

        // Retry hides the error container and re-enables pull-to-refresh. The list reappears when
        // onChanged next receives a journey.
        binding.containerError.root.setOnClickListener {
            loadData()
            binding.containerError.root.isVisible = false
            binding.swipeRefreshLayout.isEnabled = true
        }

        binding.seeTranslationView.root.setOnClickListener {
            journeysUiModel?.also {
                toggleTranslation(isTranslated, it)
            }
        }
    }

    private fun setupViewModel() {
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    /**
     * Runs on first view creation, on pull-to-refresh and on error retry. Each run calls
     * observeJourneySteps before fetchJourneySteps for the same journey id.
     */
    private fun loadData() {
        viewModel.observeJourneySteps(args.journeyEid)
        viewModel.fetchJourneySteps(args.journeyEid)
    }

    /**
     * Lets the fragment allow or block user dragging of the app bar at runtime through the
     * scrollable flag.
     */
    class LockingAppbarDragCallback : AppBarLayout.Behavior.DragCallback() {
        var scrollable: Boolean = true
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = scrollable
    }
}
