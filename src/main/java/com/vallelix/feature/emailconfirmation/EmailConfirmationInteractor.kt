/*
 * Turns a stream of email-confirmation actions into a stream of results. Each action kind is split
 * out by type and handled by its own method, and the resulting flows are merged into one output.
 * The network calls run inside flows whose catch converts a thrown error into an Error result, so
 * one failed request ends only its own inner flow. Sending an address and making one primary both
 * rebuild the cached user profile with a single email address and push it through the profile
 * update use case. The class holds no state between actions beyond its injected services.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.usecase.UpdateUserProfileUseCase
import com.vallelix.usecase.activation.EmailConfirmationUseCase
import com.vallelix.util.Logger
import com.vallelix.util.ValidationUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class EmailConfirmationInteractor(
    private val vallelixService: VallelixServiceCo,
    private val logger: Logger,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val emailConfirmationUseCase: EmailConfirmationUseCase
) : CoInteractor<Action, Result> {

    /**
     * flatMapLatest cancels the in-flight flow of the same action type when a newer one arrives,
     * so a second ConfirmEmail sent while the first request is pending drops the first result.
     * Different action types run concurrently because each has its own branch in merge.
     */
    override fun actionProcessor(action: Flow<Action>) = merge(
        action.filterIsInstance<EmailConfirmationAction.LoadNetworkProfile>().flatMapLatest { loadNetworkProfile(it) },
        action.filterIsInstance<EmailConfirmationAction.ValidateEmail>().flatMapLatest { validateEmail(it) },
        action.filterIsInstance<EmailConfirmationAction.ConfirmEmail>().flatMapLatest { confirmEmail(it) },
        action.filterIsInstance<EmailConfirmationAction.SendEmail>().flatMapLatest { sendEmail(it) },
        action.filterIsInstance<EmailConfirmationAction.MakeEmailPrimary>().flatMapLatest { makeEmailPrimary(it) },
        action.filterIsInstance<EmailConfirmationAction.ConfirmEmailClicked>().flatMapLatest {
            // The click is passed straight through as a result carrying the email, with no
            // validation or network call.
            flowOf(EmailConfirmationResult.OnConfirmEmailClicked(it.email))
        },
        action.filterIsInstance<EmailConfirmationAction.SkipIt>().flatMapLatest { flowOf(EmailConfirmationResult.SkipIt) },
        action.filterIsInstance<EmailConfirmationAction.GoToTimeline>().flatMapLatest { flowOf(EmailConfirmationResult.GoToTimeline) }
    )

    /**
     * A null email is validated as an empty string instead of throwing, and the method emits
     * exactly one ValidateEmail result.
     */
    internal fun validateEmail(action: EmailConfirmationAction.ValidateEmail) =
        flowOf(
            EmailConfirmationResult.ValidateEmail(
                ValidationUtils.isValidEmail(action.email ?: "")
            )
        )

    internal fun loadNetworkProfile(profile: EmailConfirmationAction.LoadNetworkProfile) =
        flow {
            emit(EmailConfirmationResult.Loading)

            val response = vallelixService.getNetworkProfile(
                profile.networkInfo.eid,
                ZoneId.systemDefault().id
            )
            val model = response.toEmailConfirmationUIModel(
                profile.networkInfo,
                profile.navigationFrom
            )

            emit(EmailConfirmationResult.OnLoadNetworkProfile(model))
        }.catch {
            logger.reportWithoutTrace("issue loading WhoAmI", it)
            emit(EmailConfirmationResult.Error(it))
        }

    internal fun confirmEmail(action: EmailConfirmationAction.ConfirmEmail) =
        flow {
            emit(EmailConfirmationResult.Loading)

            val emailConfirmationResponse = emailConfirmationUseCase.confirm(
                networkEid = action.networkEid,
                userEid = action.userEid,
                email = action.email,
                token = action.token
            )

            emit(EmailConfirmationResult.OnEmailVerified(emailConfirmationResponse))
        }.catch {
            emit(EmailConfirmationResult.Error(it))
        }

    internal fun sendEmail(action: EmailConfirmationAction.SendEmail) =
        action.emailConfirmationModel.userResponse.let { userResponse ->
            if (userResponse != null) {

                // Create a new list for emails
                val updatedEmails = mutableListOf<UserResponse.EmailAddress>()

                // Add the new email
                val newEmailAddress = UserResponse.EmailAddress(null, action.email)
                // The list holds only the new address, so the copied profile's emailAddresses
                // contains this one entry and none of the addresses it had before.
                updatedEmails.add(newEmailAddress)

                val updateUserResponse = userResponse.copy(
                    emailAddresses = updatedEmails
                )

                // The update call runs only when this flow is collected. Unlike confirmEmail, no
                // Loading result is emitted first.
                flow<EmailConfirmationResult> {
                    val response = updateUserProfileUseCase.executeCo(
                        action.emailConfirmationModel.networkInfo.eid,
                        updateUserResponse
                    )

                    emit(EmailConfirmationResult.OnEmailSent(response))
                }.catch {
                    emit(EmailConfirmationResult.Error(it))
                }

            } else {
                flowOf(
                    EmailConfirmationResult.Error(
                        Exception("Unable to find the user response object")
                    )
                )
            }
        }

    internal fun makeEmailPrimary(action: EmailConfirmationAction.MakeEmailPrimary) =
        action.emailConfirmationModel.userResponse.let { userResponse ->
            if (userResponse != null) {

                // Create a new list for emails
                val updatedEmails = mutableListOf<UserResponse.EmailAddress>()

                // Add the new email
                val newEmailAddress = UserResponse.EmailAddress(null, action.email, true, true, true)
                updatedEmails.add(newEmailAddress)

                val updateUserResponse = userResponse.copy(
                    emailAddresses = updatedEmails
                )

                flow<EmailConfirmationResult> {
                    val response = updateUserProfileUseCase.executeCo(
                        action.emailConfirmationModel.networkInfo.eid,
                        updateUserResponse
                    )

                    // This is the same update call as in sendEmail; only the emitted result type
                    // differs, which lets the two outcomes be told apart downstream.
                    emit(EmailConfirmationResult.OnMakeEmailPrimaryDone(response))
                }.catch {
                    emit(EmailConfirmationResult.Error(it))
                }

            } else {
                flowOf(
                    EmailConfirmationResult.Error(
                        Exception("Unable to find the user response object")
                    )
                )
            }
        }
}
