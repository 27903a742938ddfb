/*
 * Lists the outcomes the email confirmation flow can emit as Result values, from loading and
 * errors to email sent, verified and made primary. Because the class is sealed, a when over these
 * cases can be checked for exhaustiveness.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.module.data.model.api.response.EmailConfirmationResponse
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.viewmodel.rx.Result

sealed class EmailConfirmationResult : Result {
    data object Loading : EmailConfirmationResult()
    data class Error(val throwable: Throwable) : EmailConfirmationResult()

    data class OnLoadNetworkProfile(val emailConfirmationModel: EmailConfirmationModel) : EmailConfirmationResult()

    data class OnEmailSent(val feedbackResponse: FeedbackResponse) : EmailConfirmationResult()
    /**
     * The Boolean is nullable, so this result can carry no validity verdict as well as true or
     * false.
     */
    data class ValidateEmail(val isEmailValid: Boolean?) : EmailConfirmationResult()
    data class OnConfirmEmailClicked(val email: String) : EmailConfirmationResult()
    data class OnEmailVerified(val emailConfirmationResponse: EmailConfirmationResponse) : EmailConfirmationResult()
    data class OnMakeEmailPrimaryDone(val feedbackResponse: FeedbackResponse) : EmailConfirmationResult()

    data object SkipIt : EmailConfirmationResult()
    data object GoToTimeline : EmailConfirmationResult()
}
