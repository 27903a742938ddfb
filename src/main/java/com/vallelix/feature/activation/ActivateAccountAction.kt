/*
 * Lists every action the account activation screen can emit: loading the initial data, one action
 * per edited field or checkbox, the activate button click, and a submit that carries all values
 * the activation needs.
 */
package com.vallelix.feature.activation

import com.vallelix.viewmodel.rx.Action

sealed class ActivateAccountAction : Action {
    data class InitData(val accountDataModel: ActivateAccountUIModel) : ActivateAccountAction()
    data class FirstNameChanged(val firstName: String) : ActivateAccountAction()
    data class LastNameChanged(val lastName: String) : ActivateAccountAction()
    data class PasswordChanged(val password: String) : ActivateAccountAction()
    data class ConfirmPasswordChanged(val confirmPassword: String) : ActivateAccountAction()
    data class PrivacyChecked(val isChecked: Boolean) : ActivateAccountAction()
    data class TermsChecked(val isChecked: Boolean) : ActivateAccountAction()
    /**
     * A data object because the click carries no values.
     */
    data object ActivateAccountClicked : ActivateAccountAction()
    /**
     * Carries the collected form values; both version strings are nullable, so a submission can be
     * built without them.
     */
    data class SubmitData(
        val networkEid: String,
        val networkProfileEid: String,
        val firstName: String,
        val lastName: String,
        val privacyStatementVersion: String?,
        val termOfUseVersion: String?,
        val password: String
    ) : ActivateAccountAction()
}
