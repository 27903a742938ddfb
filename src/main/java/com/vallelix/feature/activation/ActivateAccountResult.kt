/*
 * Defines the closed set of results the activation flow emits, each carrying a new field value,
 * validation outcome, error or checkbox state.
 */
package com.vallelix.feature.activation

import com.vallelix.viewmodel.rx.Result

sealed class ActivateAccountResult : Result {
    data class OnInitData(val accountDataModel: ActivateAccountUIModel) : ActivateAccountResult()
    /**
     * The validation outcome is nullable, so a password can be emitted with no PasswordValidation
     * attached.
     */
    data class PasswordChanged(val password: String, val error: PasswordValidation?) : ActivateAccountResult()
    data class ConfirmPasswordChanged(val confirmPassword: String) : ActivateAccountResult()
    data class FirstNameChanged(val firstName: String) : ActivateAccountResult()
    data class LastNameChanged(val lastName: String) : ActivateAccountResult()
    /**
     * Carries no data, so it is a single shared instance, as is ActivateAccountDone.
     */
    data object ActivateAccountClicked : ActivateAccountResult()
    data object ActivateAccountDone : ActivateAccountResult()
    data class OnError(val error: Throwable) : ActivateAccountResult()
    data class TermsConditionChecked(val isChecked: Boolean) : ActivateAccountResult()
    data class PrivacyChecked(val isChecked: Boolean) : ActivateAccountResult()
}
