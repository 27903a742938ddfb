/*
 * Turns a flow of account-activation UI actions into a flow of results. actionProcessor splits the
 * single action flow by type into nine branches and merges them, so results from different
 * branches interleave in arrival order. Each branch uses transformLatest, so a newer action of the
 * same type cancels unfinished work for the older one. Most branches wrap the action's field in a
 * matching result. Password analysis and submission run on the IO dispatcher and turn exceptions
 * into OnError results.
 */
package com.vallelix.feature.activation

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.activation.ActivateAccountAction.ActivateAccountClicked
import com.vallelix.feature.activation.ActivateAccountAction.ConfirmPasswordChanged
import com.vallelix.feature.activation.ActivateAccountAction.PasswordChanged
import com.vallelix.feature.activation.ActivateAccountAction.PrivacyChecked
import com.vallelix.feature.activation.ActivateAccountAction.InitData
import com.vallelix.feature.activation.ActivateAccountAction.SubmitData
import com.vallelix.feature.activation.ActivateAccountAction.TermsChecked
import com.vallelix.feature.activation.ActivateAccountAction.FirstNameChanged
import com.vallelix.feature.activation.ActivateAccountAction.LastNameChanged
import com.vallelix.feature.password.PasswordAnalyzer
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.module.data.model.api.response.JoinNetworkResponse
import com.vallelix.usecase.activation.JoinNetworkUseCase
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * The IO dispatcher is used only by the password and submit flows; every other branch runs in the
 * collector's context.
 */
class ActivateAccountInteractor(
    private val passwordAnalyzer: PasswordAnalyzer,
    private val joinNetworkUseCase: JoinNetworkUseCase,
    private val updateUserNameUseCase: UpdateUserNameUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * transformLatest requires opting into ExperimentalCoroutinesApi.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        FirstNameChangedFilter(action).transformLatest {
            emitAll(firstNameChanged(it))
        },

        LastNameChangedFilter(action).transformLatest {
            emitAll(lastNameChanged(it))
        },

        PasswordChangedFilter(action).transformLatest {
            // A new PasswordChanged cancels analysis still running for the previous one, so typing
            // "ab" then "abc" quickly may yield only the result for "abc".
            emitAll(passwordChanged(it))
        },

        action.filterIsInstance<PrivacyChecked>().transformLatest {
            emitAll(privacyCheckedChanged(it))
        },

        action.filterIsInstance<TermsChecked>().transformLatest {
            emitAll(termCheckedChanged(it))
        },

        action.filterIsInstance<SubmitData>().transformLatest { action ->
            emitAll(submitData(action))
        },

        action.filterIsInstance<InitData>().transformLatest {
            emit(ActivateAccountResult.OnInitData(it.accountDataModel))
        },

        action.filterIsInstance<ActivateAccountClicked>().transformLatest {
            // This result carries no data and does not start submission; submission happens only
            // when a separate SubmitData action arrives.
            emit(ActivateAccountResult.ActivateAccountClicked)
        },

        action.filterIsInstance<ConfirmPasswordChanged>().transformLatest {
            // The confirmation is forwarded as is, without being analysed or compared with the
            // password here.
            emitAll(confirmPasswordChanged(it))
        }
    )

    internal fun confirmPasswordChanged(
        changed: ConfirmPasswordChanged
    ): Flow<ActivateAccountResult> = flow {
        emit(ActivateAccountResult.ConfirmPasswordChanged(changed.confirmPassword))
    }

    internal fun passwordChanged(
        action: PasswordChanged
    ): Flow<ActivateAccountResult> = flow<ActivateAccountResult> {
        // Can throw if the analyzer returns null; the catch below turns that into OnError.
        val passWordValidation = analysePassword(action.password)

        emit(ActivateAccountResult.PasswordChanged(action.password, passWordValidation))
    }
        .flowOn(ioDispatcher)
        .catch {
            // catch ends this inner flow, so no PasswordChanged result follows an error for that
            // input, but later actions are still handled.
            emit(ActivateAccountResult.OnError(it))
        }

    /**
     * Progress is shown from the ActivateAccountClicked result; this flow emits ActivateAccountDone
     * only after both requests succeed.
     */
    internal fun submitData(action: SubmitData): Flow<ActivateAccountResult> = flow<ActivateAccountResult> {
        // The name update runs first and must succeed: if it throws, joining is never attempted
        // and an OnError result is emitted.
        updateProfileDetails(action)
        // If joining throws, ActivateAccountDone is skipped and OnError is emitted, even though
        // the name was already updated.
        joinNetwork(action)

        emit(ActivateAccountResult.ActivateAccountDone)
    }
        .flowOn(ioDispatcher)
        .catch {
            emit(ActivateAccountResult.OnError(it))
        }

    /**
     * The returned FeedbackResponse is ignored by submitData; only a thrown exception changes the
     * outcome.
     */
    internal suspend fun updateProfileDetails(action: SubmitData): FeedbackResponse =
        updateUserNameUseCase.execute(action.networkEid, action.networkProfileEid, action.firstName, action.lastName)

    internal suspend fun joinNetwork(action: SubmitData): JoinNetworkResponse {
        val map = HashMap<String, String>()
        // Optional keys are omitted when null, so with both versions null the map holds only the
        // password.
        action.privacyStatementVersion?.let { map["privacyStatementVersion"] = it }
        // The terms-of-use version is sent under the key agreementVersion.
        action.termOfUseVersion?.let { map["agreementVersion"] = it }
        map["password"] = action.password
        return joinNetworkUseCase.join(action.networkEid, map)
    }

    internal fun firstNameChanged(firstNameAction: FirstNameChanged): Flow<ActivateAccountResult> = flow {
        emit(ActivateAccountResult.FirstNameChanged(firstNameAction.firstName))
    }

    internal fun lastNameChanged(lastNameAction: LastNameChanged): Flow<ActivateAccountResult> = flow {
        emit(ActivateAccountResult.LastNameChanged(lastNameAction.lastName))
    }

    /**
     * requireNotNull throws IllegalArgumentException on a null level; the when covers all five
     * levels, so adding a level breaks compilation here.
     */
    internal fun analysePassword(password: String): PasswordValidation? = when (requireNotNull(passwordAnalyzer.analyze(password))) {
        PasswordAnalyzer.PasswordStrengthLevel.EMPTY -> PasswordValidation.PasswordEmpty
        PasswordAnalyzer.PasswordStrengthLevel.TOO_SHORT -> PasswordValidation.PasswordTooShort
        PasswordAnalyzer.PasswordStrengthLevel.VERY_WEAK -> PasswordValidation.PasswordVeryWeak
        PasswordAnalyzer.PasswordStrengthLevel.WEAK -> PasswordValidation.PasswordWeak
        // null means the password has no validation problem.
        PasswordAnalyzer.PasswordStrengthLevel.STRONG -> null
    }

    internal fun termCheckedChanged(termsConditionCheckAction: TermsChecked): Flow<ActivateAccountResult> = flow {
        emit(ActivateAccountResult.TermsConditionChecked(termsConditionCheckAction.isChecked))
    }

    /**
     * Forwards the checkbox state unchanged; no check couples it to the terms checkbox.
     */
    internal fun privacyCheckedChanged(privacyChecked: PrivacyChecked): Flow<ActivateAccountResult> = flow {
        emit(ActivateAccountResult.PrivacyChecked(privacyChecked.isChecked))
    }
}
