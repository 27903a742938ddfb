/*
 * Builds navigation directions to the journey detail activity, carrying the journey id as the
 * "journeyEid" bundle argument. The private constructor leaves the companion factory as the only
 * way to create them.
 */
package com.vallelix.feature.journeys.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class JourneyOverviewFragmentDirections private constructor() {
    private data class ActionToJourneyDetailActivity(val journeyEid: String) : NavDirections {

        override val actionId: Int = R.id.action_to_journeyDetailActivity

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("journeyEid", journeyEid)
            }
    }

    companion object {
        fun actionToJourneyDetailActivity(
            journeyEid: String
        ): NavDirections {
            return ActionToJourneyDetailActivity(journeyEid)
        }
    }
}
