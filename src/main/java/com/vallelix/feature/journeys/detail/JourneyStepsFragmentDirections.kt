/*
 * Builds the navigation action from the steps screen to the journey pager, packing journeyEid and
 * a start position (default 0) into the arguments Bundle. The class constructor and the action
 * type are private, so callers can only get the action through the companion factory.
 */
package com.vallelix.feature.journeys.detail

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class JourneyStepsFragmentDirections private constructor() {
  private data class ActionToJourneyPagerScreen(
    val journeyEid: String,
    val position: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_journeyPagerScreen

    override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod", "KotlinRedundantDiagnosticSuppress")
      get() {
        val result = Bundle()
        // The position is always written, even when it is the default 0.
        result.putInt("position", this.position)
        result.putString("journeyEid", this.journeyEid)
        return result
      }
  }

  companion object {
    @CheckResult
    fun actionToJourneyPagerScreen(journeyEid: String, position: Int = 0): NavDirections =
        ActionToJourneyPagerScreen(journeyEid, position)
  }
}
