/*
 * Builds the navigation action from the email entry screen to the email confirmation screen.
 */
package com.vallelix.feature.emailconfirmation.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class EnterEmailConfirmationFragmentDirections private constructor() {
  companion object {
    public fun actionToEmailConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_emailConfirmationFragment)
  }
}
