/*
 * Provides navigation out of the timeline. The private constructor leaves the companion factory as
 * the only entry point, and its action carries just a destination id with no arguments.
 */
package com.vallelix.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

public class TimelineFragmentDirections private constructor() {
    companion object {
        fun actionToJourneyCenterScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_JourneyCenterScreen)
    }
}
