/*
 * Turns a stream of privacy-settings actions into a stream of results for the settings screen.
 * actionProcessor routes each action by type. Each LoadData starts both a one-shot settings load
 * and a long-lived tracking-consent flow. Each update action runs a save and reports the outcome.
 * Work above flowOn runs on the injected IO dispatcher. The catch placed after it turns a failure
 * into error results, so only that inner flow ends and the merged stream keeps going.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.UserSettingsResponse.PrivacyOption
import com.vallelix.module.data.model.api.response.UserSettingsResponse.PrivacyType
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.AcceptConsentForTrackingUseCase
import com.vallelix.usecase.LoadUserSettingsUseCase
import com.vallelix.usecase.UpdateUserSettingsUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.privacy.PrivacySettingsAction
import com.vallelix.viewmodel.privacy.PrivacySettingsAction.LoadData
import com.vallelix.viewmodel.privacy.PrivacySettingsAction.UpdateShareUsageData
import com.vallelix.viewmodel.privacy.PrivacySettingsAction.UpdateShowEmail
import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Holds only immutable dependencies, so every result comes from the flows built for each action.
 * Use cases perform the settings and consent calls, and repositories supply the toggles and the
 * active user.
 */
class PrivacySettingsInteractor(
    private val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    internal val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val userRepository: UserRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val acceptConsentForTrackingUseCase: AcceptConsentForTrackingUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<PrivacySettingsAction, PrivacySettingsResult> {

    /**
     * The flow emits LoadingStarted, then a single UserSettingsLoaded, and then whatever
     * emitSettingsLoadingFinished produces for the completion cause, which is null on success.
     */
    internal fun loadSettings(action: LoadData) = flow<PrivacySettingsResult> {
        // The action's networkEid selects whose settings are fetched; if this call throws, nothing
        // is emitted from the block.
        val privacySettingsResponse = loadUserSettingsUseCase
            .executeCo(action.networkEid)

        // A null privacy map becomes empty, so a missing map and a missing PRIMARY_EMAIL entry
        // both yield a null lookup.
        val isPrimaryEmailPublic = privacySettingsResponse
            .privacy
            .orEmpty()
            .let { privacyData ->
                val primaryEmailPrivacyValue = privacyData[PrivacyType.PRIMARY_EMAIL]
                // Only NETWORK counts as public. A null lookup or any other option compares false,
                // so a response with no privacy data loads with isShowEmail = false.
                primaryEmailPrivacyValue == PrivacyOption.NETWORK
            }

        // LoadingFinished is still emitted by onCompletion after a failure. Because catch sits
        // below it, the failure results come after LoadingFinished.
        emit(PrivacySettingsResult.UserSettingsLoaded(isShowEmail = isPrimaryEmailPublic))
    }
        .onStart { emit(PrivacySettingsResult.LoadingStarted) }
        .onCompletion { emitSettingsLoadingFinished(it) }
        .flowOn(dispatcher)
        .catch { throwable -> emitSettingsError(throwable) }

    /**
     * This flow stays open while both source flows emit, so it re-emits whenever the toggles or
     * the active user change.
     */
    internal fun loadTrackingConsent(): Flow<PrivacySettingsResult> =
        TrackingConsentMappedFlow(
            featureToggleRepository.getCombinedTogglesFlow()
                .combineLatestWithPair(userRepository.activeUserFlow.filterSome()),
        )
            .onStart { emitTrackingConsentLoadingStarted() }
            .onCompletion { emitTrackingConsentLoadingFinished(it) }
            .flowOn(dispatcher)
            .catch { emitTrackingConsentError(it) }

    /**
     * The new value is reported once saved; on failure the previous value is restored.
     */
    internal fun updateShowEmail(action: UpdateShowEmail) = flow<PrivacySettingsResult> {
        // If this save throws, the success emit below is skipped and catch receives the throwable
        // together with the original action.
        requestShowEmailUpdate(action)
        emitShowEmailUpdated(action)
    }
        .flowOn(dispatcher)
        .catch { throwable -> emitShowEmailUpdateError(throwable, action) }

    /**
     * If the save throws, the opposite of isChecked is emitted, which assumes the previous value
     * was the negation of the requested one.
     */
    internal fun updateShareUsageData(action: UpdateShareUsageData) = flow<PrivacySettingsResult> {
        // Consent is saved for the action's networkEid with the requested isChecked value before
        // any result is emitted.
        acceptConsentForTrackingUseCase.execute(action.networkEid, action.isChecked)
        emitShareUsageDataUpdated(action)
    }
        .flowOn(dispatcher)
        .catch { throwable -> emitShareUsageDataError(action, throwable) }

    /**
     * LoadData is filtered twice so one load action drives the settings and consent branches
     * concurrently. A repeated LoadData restarts both and cancels the previous consent
     * subscription.
     */
    override fun actionProcessor(action: Flow<PrivacySettingsAction>): Flow<PrivacySettingsResult> {
        // Each branch uses flatMapLatest, so a new action of the same type cancels the previous
        // one's unfinished work; for example, a quick second UpdateShowEmail drops the first if it
        // is still running.
        return merge(
            action.filterIsInstance<LoadData>().flatMapLatest { loadSettings(it) },
            action.filterIsInstance<LoadData>().flatMapLatest { loadTrackingConsent() },
            action.filterIsInstance<UpdateShowEmail>().flatMapLatest { updateShowEmail(it) },
            action.filterIsInstance<UpdateShareUsageData>().flatMapLatest { updateShareUsageData(it) },
        )
    }
}
