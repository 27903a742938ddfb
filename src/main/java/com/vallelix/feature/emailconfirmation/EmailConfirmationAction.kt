/*
 * Defines the closed set of actions for the email confirmation screen; because the class is
 * sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.viewmodel.rx.Action

sealed class EmailConfirmationAction : Action {
    data class LoadNetworkProfile(
        val networkInfo: NetworkInfoModel,
        val navigationFrom: EmailConfirmationActivity.Companion.NavigationFrom
    ) : EmailConfirmationAction()

    /**
     * Only this action takes a nullable email, so validation may receive no value at all.
     */
    data class ValidateEmail(
        val email: String?
    ) : EmailConfirmationAction()

    /**
     * SendEmail and MakeEmailPrimary carry identical fields: the email plus the current
     * EmailConfirmationModel.
     */
    data class SendEmail(
        val email: String,
        val emailConfirmationModel: EmailConfirmationModel
    ) : EmailConfirmationAction()

    data class ConfirmEmailClicked(
        val email: String
    ) : EmailConfirmationAction()

    data class MakeEmailPrimary(
        val email: String,
        val emailConfirmationModel: EmailConfirmationModel
    ) : EmailConfirmationAction()

    data class ConfirmEmail(
        val networkEid: String,
        val userEid: String,
        val email: String,
        val token: String
    ) : EmailConfirmationAction()

    /**
     * These actions carry no data; as data objects they get a readable toString and type-based
     * equality.
     */
    data object SkipIt : EmailConfirmationAction()
    data object GoToTimeline : EmailConfirmationAction()
}
