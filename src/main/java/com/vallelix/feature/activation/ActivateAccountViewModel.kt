/*
 * Holds the account activation form state and turns UI events into actions. Each public method
 * wraps its input in an ActivateAccountAction and passes it to postAction from CoViewModel, which
 * is built with the interactor. stateReducer folds each incoming Result into ActivateAccountState,
 * starting from getDefaultState. The reducer owns the cross-field password check, the loading
 * flag, and the OneShot values for the thumbnail, texts, click, completion and error.
 */
package com.vallelix.feature.activation

import com.vallelix.extensions.empty
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class ActivateAccountViewModel constructor(
    interactor: ActivateAccountInteractor,
    private val logger: Logger
) : CoViewModel<Action, Result, ActivateAccountState>(interactor) {

    /**
     * Starting state before any data is loaded: the password already carries PasswordEmpty while
     * confirm has no error, both checkboxes are unchecked, and isLoading holds false.
     */
    override fun getDefaultState(): ActivateAccountState {
        return ActivateAccountState(
            accountDataModel = null,
            thumbnail = OneShot.empty(),
            networkName = OneShot.empty(),
            termsResponse = OneShot.empty(),
            privacyStatementResponse = OneShot.empty(),
            firstName = String.empty(),
            lastName = String.empty(),
            password = PasswordFieldState(String.empty(), PasswordValidation.PasswordEmpty),
            confirmPassword = PasswordFieldState(String.empty()),
            termsChecked = false,
            privacyChecked = false,
            activateAccountClicked = OneShot.empty(),
            activationDone = OneShot.empty(),
            error = OneShot.empty(),
            isLoading = OneShot(false)
        )
    }

    /**
     * Returns a function of the previous state and a Result. Every branch builds the new state
     * through copy, so any field a branch does not name keeps its old value. isLoading goes true
     * on ActivateAccountClicked and back to false on ActivateAccountDone or OnError.
     */
    override fun stateReducer(): (ActivateAccountState, Result) -> ActivateAccountState {
        return { previousState, result ->
            when (result) {
                is ActivateAccountResult.OnInitData -> {
                    // Loads the model into the form: the thumbnail, network name, terms and
                    // privacy texts become fresh OneShot values, and the names prefill the text
                    // fields. The password fields are left untouched.
                    previousState.copy(
                        accountDataModel = result.accountDataModel,
                        thumbnail = OneShot(result.accountDataModel.emblemThumbnailUrl),
                        networkName = OneShot(result.accountDataModel.networkName),
                        termsResponse = OneShot(result.accountDataModel.terms),
                        privacyStatementResponse = OneShot(result.accountDataModel.privacyStatement),
                        firstName = result.accountDataModel.firstName,
                        lastName = result.accountDataModel.lastName,
                        // Nothing to accept counts as accepted
                        termsChecked = result.accountDataModel.terms == null,
                        privacyChecked = result.accountDataModel.privacyStatement == null
                    )
                }
                is ActivateAccountResult.FirstNameChanged -> previousState.copy(firstName = result.firstName)
                is ActivateAccountResult.LastNameChanged -> previousState.copy(lastName = result.lastName)
                is ActivateAccountResult.PasswordChanged -> previousState.copy(
                    password = PasswordFieldState(result.password, result.error),
                    confirmPassword = PasswordFieldState(
                        value = previousState.confirmPassword.value,
                        error = if (previousState.confirmPassword.value.isNotEmpty() && previousState.confirmPassword.value != result.password) {
                            // Rechecks the confirm field against the new password, but only if
                            // something was typed there. Confirm "abc1" with new password "abc12"
                            // gives a mismatch, while an empty confirm never gets an error from
                            // this branch.
                            PasswordValidation.ConfirmPasswordMismatch
                        } else {
                            null
                        }

                    )
                )
                is ActivateAccountResult.ConfirmPasswordChanged -> previousState.copy(
                    confirmPassword = PasswordFieldState(
                        result.confirmPassword,
                        if (previousState.password.value != result.confirmPassword) {
                            // Unlike the password branch, there is no empty check here: with
                            // password "abc1", clearing confirm to "" gives a mismatch, and only
                            // an exact match clears the error.
                            PasswordValidation.ConfirmPasswordMismatch
                        } else {
                            null
                        }
                    )
                )
                is ActivateAccountResult.TermsConditionChecked -> previousState.copy(termsChecked = result.isChecked)
                is ActivateAccountResult.PrivacyChecked -> previousState.copy(privacyChecked = result.isChecked)
                is ActivateAccountResult.ActivateAccountClicked -> previousState.copy(activateAccountClicked = OneShot(Unit), isLoading = OneShot(true))
                is ActivateAccountResult.ActivateAccountDone -> previousState.copy(activationDone = OneShot(Unit), isLoading = OneShot(false))
                is ActivateAccountResult.OnError -> previousState.copy(error = OneShot(result.error), isLoading = OneShot(false))
                else -> {
                    // Results without a branch are reported through the logger and leave the state
                    // as it was.
                    logger.report("Unhandled result: ${result.javaClass.simpleName}")
                    previousState.copy()
                }
            }
        }
    }

    fun initData(activateAccountUIModel: ActivateAccountUIModel) {
        postAction(ActivateAccountAction.InitData(activateAccountUIModel))
    }

    fun firstNameChanged(firstName: String) {
        postAction(ActivateAccountAction.FirstNameChanged(firstName))
    }

    fun lastNameChanged(lastName: String) {
        postAction(ActivateAccountAction.LastNameChanged(lastName))
    }

    fun passwordChanged(password: String) {
        postAction(ActivateAccountAction.PasswordChanged(password))
    }

    fun confirmPasswordChanged(confirmedPassword: String) {
        postAction(ActivateAccountAction.ConfirmPasswordChanged(confirmedPassword))
    }

    fun termCheckChanged(isChecked: Boolean) {
        postAction(ActivateAccountAction.TermsChecked(isChecked))
    }

    fun privacyCheckChanged(isChecked: Boolean) {
        postAction(ActivateAccountAction.PrivacyChecked(isChecked))
    }

    /**
     * Posts only the click; the form values are sent separately through submitData.
     */
    fun activateAccountClicked() {
        postAction(ActivateAccountAction.ActivateAccountClicked)
    }

    /**
     * Builds SubmitData from the UI model's network and profile ids plus the given names and
     * password. privacyStatementVersion and termOfUseVersion are null when the model has no such
     * document, which is the same case where OnInitData marks them as checked.
     */
    fun submitData(accountDataModel: ActivateAccountUIModel, firstName: String, lastName: String, password: String) {
        postAction(
            ActivateAccountAction.SubmitData(
                networkEid = accountDataModel.networkEid,
                networkProfileEid = accountDataModel.profileEid,
                firstName = firstName,
                lastName = lastName,
                privacyStatementVersion = accountDataModel.privacyStatement?.version,
                termOfUseVersion = accountDataModel.terms?.version,
                password = password,
            )
        )
    }
}
