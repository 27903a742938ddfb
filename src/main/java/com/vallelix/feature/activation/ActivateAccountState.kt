package com.vallelix.feature.activation

import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Values the view applies once (header, terms, events) are OneShots; the form fields are plain
 * values the user keeps editing.
 */
data class ActivateAccountState(
    val accountDataModel: ActivateAccountUIModel?,
    val thumbnail: OneShot<String>,
    val networkName: OneShot<String>,
    val termsResponse: OneShot<TermsResponse?>,
    val privacyStatementResponse: OneShot<PrivacyStatementResponse?>,
    val firstName: String,
    val lastName: String,
    val password: PasswordFieldState<String>,
    val confirmPassword: PasswordFieldState<String>,
    val termsChecked: Boolean,
    val privacyChecked: Boolean,
    val activateAccountClicked: OneShot<Unit>,
    val activationDone: OneShot<Unit>,
    val error: OneShot<Throwable>,
    val isLoading: OneShot<Boolean>
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * Names filled in, both passwords without errors, and everything that must be accepted
     * accepted.
     */
    fun isFormValid(): Boolean =
        firstName.isNotBlank() &&
            lastName.isNotBlank() &&
            password.error == null &&
            confirmPassword.value.isNotEmpty() &&
            confirmPassword.error == null &&
            termsChecked &&
            privacyChecked
}
