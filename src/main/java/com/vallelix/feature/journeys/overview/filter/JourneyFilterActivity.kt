/*
 * Shows two radio choices, pre-checks the one matching the incoming JourneyStatus, and finishes on
 * the first tap with RESULT_OK and the picked status. The toolbar's navigation button finishes
 * without calling setResult, so the caller gets RESULT_CANCELED and no extra.
 */
package com.vallelix.feature.journeys.overview.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.vallelix.module.data.model.domain.JourneyStatus
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityJourneyFilterBinding

/**
 * Lets the user pick the journey status shown by JourneyOverviewFragment. The current filter comes
 * in and the chosen one goes back under the same "journey_filter" extra.
 */
class JourneyFilterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityJourneyFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJourneyFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.radioToComplete.setText(R.string.JOURNEYS_FILTER_TO_COMPLETE)
        binding.radioCompleted.setText(R.string.JOURNEYS_FILTER_COMPLETED)

        // A missing extra gives null, so neither button starts checked.
        val filter = IntentCompat.getSerializableExtra(intent, EXTRA_FILTER, JourneyStatus::class.java)
        binding.radioToComplete.isChecked = filter == JourneyStatus.TO_COMPLETE
        binding.radioCompleted.isChecked = filter == JourneyStatus.COMPLETED

        // Click listeners are used rather than checked-change ones, so pre-checking above does not
        // finish the activity, and tapping the option that is already checked still returns it.
        binding.radioToComplete.setOnClickListener { finishWithFilter(JourneyStatus.TO_COMPLETE) }
        binding.radioCompleted.setOnClickListener { finishWithFilter(JourneyStatus.COMPLETED) }
    }

    private fun finishWithFilter(filter: JourneyStatus) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTER, filter))
        finish()
    }

    private companion object {
        const val EXTRA_FILTER = "journey_filter"
    }
}
