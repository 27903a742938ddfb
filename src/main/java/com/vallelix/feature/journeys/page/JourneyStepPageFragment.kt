package com.vallelix.feature.journeys.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.vallelix.ui.activities.custompage.CustomPageFragment
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R

/**
 * A page step of a journey: hosts the step's custom page and reports completion and load errors
 * to the pager's view model.
 */
@AndroidEntryPoint
class JourneyStepPageFragment : Hilt_JourneyStepPageFragment(), CustomPageFragment.CustomPageErrorListener {

    private val journeyEid: String by argument()
    private val stepEid: String by argument()
    private var isDone: Boolean by argument()

    /** Shared with JourneyPagerFragment, which owns the step list. */
    private val pagerViewModel: JourneyPagerViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_journey_step_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page fragment is kept, so the page is not loaded twice after recreation.
        if (childFragmentManager.findFragmentById(R.id.journeyStepPageContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.journeyStepPageContainer, CustomPageFragment.getJourneyInstance(journeyEid, stepEid))
                .commit()
        }
    }

    /**
     * A step already done is not sent again.
     */
    fun markAsDone() {
        if (!isDone) {
            isDone = true
            pagerViewModel.markStepDone(journeyEid, stepEid)
        }
    }

    override fun onError(error: Throwable, pageEid: String) {
        pagerViewModel.markStepHasError(pageEid)
    }

    companion object {
        /**
         * The keys match the property names, which argument() reads from the arguments.
         */
        @JvmStatic
        fun getInstance(journeyEid: String, stepEid: String, isDone: Boolean): JourneyStepPageFragment =
            JourneyStepPageFragment().apply {
                arguments = bundleOf(
                    "journeyEid" to journeyEid,
                    "stepEid" to stepEid,
                    "isDone" to isDone,
                )
            }
    }
}
