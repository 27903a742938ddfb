/*
 * Turns user actions on the email confirmation screen into posted actions and folds the returned
 * results into EmailConfirmationState. Each public method posts exactly one
 * EmailConfirmationAction. The reducer maps each EmailConfirmationResult to a copy of the previous
 * state, setting OneShot events and clearing isLoading when a result ends the work. The model
 * stored by OnLoadNetworkProfile is what later branches read for navigationFrom and the email to
 * confirm. Until that result arrives, navigation events carry null and email edits are dropped.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

internal class EmailConfirmationViewModel(
    interactor: EmailConfirmationInteractor,
    private val logger: Logger
) : CoViewModel<Action, Result, EmailConfirmationState>(interactor) {

    /**
     * Starting state: every event slot is empty, there is no model, and the screen is not loading.
     * isEmailValid starts as false, although its type allows null.
     */
    override fun getDefaultState(): EmailConfirmationState {
        return EmailConfirmationState(
            skipIt = OneShot.empty(),
            goToTimeline = OneShot.empty(),
            isEmailValid = false,
            emailConfirmationModel = null,
            confirmEmailClicked = OneShot.empty(),
            error = OneShot.empty(),
            onEmailSent = OneShot.empty(),
            onMakeEmailPrimaryDone = OneShot.empty(),
            onEmailConfirmationDone = OneShot.empty(),
            triggerConfirmEmail = OneShot.empty(),
            isLoading = false
        )
    }

    override fun stateReducer(): (previousState: EmailConfirmationState, result: Result) -> EmailConfirmationState {
        // Each branch copies the previous state, so any field a branch does not name keeps its
        // value, including OneShot events set by earlier results.
        return { prevState: EmailConfirmationState, result: Result ->
            when (result) {
                is EmailConfirmationResult.ValidateEmail -> prevState.copy(
                    isEmailValid = result.isEmailValid
                )

                is EmailConfirmationResult.SkipIt -> {
                    // The navigation origin is read from the loaded model. Before a profile load
                    // it is null, so the event still fires but carries null.
                    prevState.copy(
                        skipIt = OneShot(prevState.emailConfirmationModel?.navigationFrom)
                    )
                }

                is EmailConfirmationResult.OnLoadNetworkProfile -> {
                    // Stores the loaded model and fires triggerConfirmEmail only when the model
                    // already holds both an email to confirm and a token. If either is null or
                    // empty, the trigger is reset to empty instead of keeping an older event.
                    prevState.copy(
                        emailConfirmationModel = result.emailConfirmationModel,
                        triggerConfirmEmail = if (detectIfEmailVerifyRequired(result.emailConfirmationModel))
                            OneShot(result.emailConfirmationModel)
                        else OneShot.empty(),
                        isLoading = false
                    )
                }

                is EmailConfirmationResult.Loading -> prevState.copy(isLoading = true)

                is EmailConfirmationResult.OnConfirmEmailClicked -> {
                    // Writes the typed email into the model's network info so that later actions
                    // read it from there. If no model is loaded, the model stays null but the
                    // click event still fires.
                    prevState.copy(
                        emailConfirmationModel = prevState.emailConfirmationModel?.copy(
                            networkInfo = prevState.emailConfirmationModel.networkInfo.copy(
                                emailToConfirm = result.email
                            )
                        ),
                        confirmEmailClicked = OneShot(Unit)
                    )
                }

                is EmailConfirmationResult.OnEmailSent -> {
                    // Only signals that the email was sent; isLoading keeps whatever value it had.
                    prevState.copy(
                        onEmailSent = OneShot(Unit)
                    )
                }

                is EmailConfirmationResult.OnMakeEmailPrimaryDone -> {
                    prevState.copy(
                        onMakeEmailPrimaryDone = OneShot(Unit),
                        isLoading = false
                    )
                }

                is EmailConfirmationResult.Error -> prevState.copy(
                    error = OneShot(result.throwable),
                    isLoading = false
                )

                is EmailConfirmationResult.GoToTimeline -> {
                    prevState.copy(
                        goToTimeline = OneShot(prevState.emailConfirmationModel?.navigationFrom)
                    )
                }

                is EmailConfirmationResult.OnEmailVerified -> {
                    prevState.copy(
                        onEmailConfirmationDone = OneShot(Unit),
                        isLoading = false
                    )
                }

                else -> {
                    // Unknown result types are reported and leave the state unchanged, as an equal
                    // copy, instead of failing the reducer.
                    logger.report("Unhandled result: ${result.javaClass.simpleName}")
                    prevState.copy()
                }
            }
        }
    }

    /**
     * Gives false if either emailToConfirm or token is null or empty, so a partial deep-link
     * payload does not start confirmation.
     */
    private fun detectIfEmailVerifyRequired(emailConfirmationModel: EmailConfirmationModel): Boolean {
        return !emailConfirmationModel.networkInfo.emailToConfirm.isNullOrEmpty() &&
            !emailConfirmationModel.networkInfo.token.isNullOrEmpty()
    }

    /**
     * Its result supplies the model that the SkipIt, GoToTimeline and OnConfirmEmailClicked
     * branches read from state.
     */
    fun loadNetworkProfile(
        navigationFrom: EmailConfirmationActivity.Companion.NavigationFrom,
        networkInfo: NetworkInfoModel
    ) {
        postAction(
            EmailConfirmationAction.LoadNetworkProfile(
                networkInfo = networkInfo,
                navigationFrom = navigationFrom
            )
        )
    }

    fun skipIt() {
        postAction(EmailConfirmationAction.SkipIt)
    }

    fun goToTimeLne() {
        postAction(EmailConfirmationAction.GoToTimeline)
    }

    fun validateEmail(email: String) {
        postAction(EmailConfirmationAction.ValidateEmail(email))
    }

    fun confirmEmailClicked(email: String) {
        postAction(EmailConfirmationAction.ConfirmEmailClicked(email))
    }

    fun sendEmail(
        email: String,
        emailConfirmationModel: EmailConfirmationModel
    ) {
        postAction(
            EmailConfirmationAction.SendEmail(
                email = email,
                emailConfirmationModel = emailConfirmationModel
            )
        )
    }

    fun confirmEmail(
        networkEid: String,
        userEid: String,
        email: String,
        token: String
    ) {
        postAction(
            EmailConfirmationAction.ConfirmEmail(
                networkEid = networkEid,
                userEid = userEid,
                email = email,
                token = token
            )
        )
    }

    /**
     * Needs a model whose networkInfo has emailToConfirm set. A null model or a null email throws
     * at the !! before any action is posted.
     */
    fun makeEmailPrimary(emailConfirmationModel: EmailConfirmationModel?) {
        postAction(
            EmailConfirmationAction.MakeEmailPrimary(
                email = emailConfirmationModel?.networkInfo?.emailToConfirm!!,
                emailConfirmationModel = emailConfirmationModel
            )
        )
    }
}
