/*
 * Provides this screen's one navigation action, which opens the journey completion dialog and
 * passes it the journey id in a Bundle.
 */
package com.vallelix.feature.journeys.page

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

public class JourneyPagerFragmentDirections private constructor() {
    private data class ActionOpenJourneyCompletionDialog(
        public val journeyEid: String
    ) : NavDirections {
        override public val actionId: Int = R.id.action_open_journeyCompletionDialog

        /**
         * A fresh Bundle is built on each read, holding only the journey id under the key
         * "journeyEid".
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("journeyEid", this.journeyEid)
                return result
            }
    }

    public companion object {
        /**
         * The constructor is private, so callers get the action only through this factory.
         */
        public
                fun actionOpenJourneyCompletionDialog(journeyEid: String): NavDirections =
            ActionOpenJourneyCompletionDialog(journeyEid)
    }
}
