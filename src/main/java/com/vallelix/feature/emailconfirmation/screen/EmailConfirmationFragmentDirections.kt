/*
 * Supplies typed NavDirections for the action to the email-confirmed screen. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.vallelix.feature.emailconfirmation.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

public class EmailConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun actionToEmailConfirmedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_emailConfirmedFragment)
  }
}
