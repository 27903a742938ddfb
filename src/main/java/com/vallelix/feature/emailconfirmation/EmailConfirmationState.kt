/*
 * Holds the whole email confirmation screen state as one immutable value. Fields wrapped in
 * OneShot carry events set by the reducer, such as navigation, errors and completion signals.
 * Plain fields hold values that persist across updates: email validity, the loaded model and the
 * loading flag.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class EmailConfirmationState(
    val skipIt: OneShot<EmailConfirmationActivity.Companion.NavigationFrom?>,
    val goToTimeline: OneShot<EmailConfirmationActivity.Companion.NavigationFrom?>,
    val isEmailValid: Boolean?,
    val emailConfirmationModel: EmailConfirmationModel?,
    val confirmEmailClicked: OneShot<Unit>,
    val error: OneShot<Throwable>,
    val onEmailSent: OneShot<Unit>,
    val onMakeEmailPrimaryDone: OneShot<Unit>,
    val onEmailConfirmationDone: OneShot<Unit>,
    val triggerConfirmEmail: OneShot<EmailConfirmationModel>,
    val isLoading: Boolean
) : UiStateWithId by UiStateWithIdDelegate()
