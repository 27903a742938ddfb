package com.vallelix.feature.settings.privacy

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.api.response.UserSettingsResponse.PrivacyOption
import com.vallelix.module.data.model.api.response.UserSettingsResponse.PrivacyType
import com.vallelix.module.data.model.domain.UserRole
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.Feature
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PrivacySettingsInteractor(
    private val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    internal val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val userRepository: UserRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val acceptConsentForTrackingUseCase: AcceptConsentForTrackingUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<PrivacySettingsAction, PrivacySettingsResult> {

    internal fun loadSettings(action: LoadData) = flow<PrivacySettingsResult> {
        val privacySettingsResponse = loadUserSettingsUseCase
            .executeCo(action.networkEid)

        // The email counts as public only when it is explicitly set to NETWORK. A null privacy
        // map, a missing key, or any other option all mean not public.
        val isPrimaryEmailPublic = privacySettingsResponse
            .privacy
            .orEmpty()
            .let { privacyData ->
                val primaryEmailPrivacyValue = privacyData[PrivacyType.PRIMARY_EMAIL]
                primaryEmailPrivacyValue == PrivacyOption.NETWORK
            }

        // Loading(false) is still emitted by onCompletion after a failure. Because catch sits
        // below it, the failure result comes after Loading(false).
        PrivacySettingsResult.UserSettingsLoaded(
            isPrimaryEmailPublic = isPrimaryEmailPublic,
        )
            .let { emit(it) }
    }
        .onStart { emit(PrivacySettingsResult.Loading(isLoading = true)) }
        .onCompletion { emit(PrivacySettingsResult.Loading(isLoading = false)) }
        .flowOn(dispatcher)
        .catch { throwable -> PrivacySettingsResult.UserSettingsLoadingFailed.also { emit(it) } }

    /**
     * This flow stays open while both source flows emit, so it re-emits whenever the toggles or
     * the active user change. Its completion Loading(false) only arrives once it finishes or is
     * cancelled by a newer LoadData.
     */
    internal fun loadTrackingConsent() =
        combineLatestWithPair(
            flow = featureToggleRepository.getCombinedTogglesFlow(),
            other = filterSome(userRepository.getActiveUserFlow())
        ).map<_, PrivacySettingsResult> { (featureToggles, user) ->
            val shouldDisplayConsentCheckboxWithUsageData = UserRole.SUPERADMIN.isPresent(user.roles)
                    && featureToggles.getFeatureToggle(Feature.ConsentForTracking)

            // Whether the consent is accepted is reported even when the checkbox is hidden.
            // Visibility requires both the SUPERADMIN role and the ConsentForTracking toggle.
            PrivacySettingsResult.TrackingConsentRetrieved(
                isVisible = shouldDisplayConsentCheckboxWithUsageData,
                isAccepted = user.consentForTracking,
            )
        }
            .onStart { emit(PrivacySettingsResult.Loading(isLoading = true)) }
            .onCompletion { emit(PrivacySettingsResult.Loading(isLoading = false)) }
            .flowOn(dispatcher)
            .catch { PrivacySettingsResult.UserRetrievingFailed.also { emit(it) } }


    /**
     * This emits no result on success, because the optimistic value from onStart is already the
     * final state.
     */
    internal fun updateShowEmail(action: UpdateShowEmail) = flow<Unit> {
        val isPrimaryEmailPublic = action.isChecked

        // Exactly one of these two arguments is non-null. Checking adds PRIMARY_EMAIL to the
        // privacy settings, and unchecking deletes it.
        updateUserSettingsUseCase.executeCo(
            networkId = action.networkEid,
            userEid = null,
            settingsPrivacyToUpdate = PrivacyType.PRIMARY_EMAIL.takeIf { isPrimaryEmailPublic },
            settingsPrivacyToDelete = PrivacyType.PRIMARY_EMAIL.takeUnless { isPrimaryEmailPublic },
        )
    }
        .toTypedFlow<PrivacySettingsResult>()
        // Shows the new value right away; the catch below restores the previous one
        .onStart { emit(PrivacySettingsResult.UserSettingsLoaded(isPrimaryEmailPublic = action.isChecked)) }
        .flowOn(dispatcher)
        .catch { throwable ->
            emit(PrivacySettingsResult.UserSettingsLoaded(isPrimaryEmailPublic = !action.isChecked))
        }

    /**
     * This is an optimistic update. If the save throws, the opposite of isChecked is emitted,
     * which assumes the previous value was the negation of the requested one.
     */
    internal fun updateShareUsageData(action: UpdateShareUsageData) = flow<Unit> {
        acceptConsentForTrackingUseCase.execute(action.networkEid, action.isChecked)
    }
        .toTypedFlow<PrivacySettingsResult>()
        // Shows the new value right away; the catch below restores the previous one
        .onStart { emit(PrivacySettingsResult.TrackingConsentSaved(isAccepted = action.isChecked)) }
        .flowOn(dispatcher)
        .catch { throwable ->
            emit(PrivacySettingsResult.TrackingConsentSaved(isAccepted = !action.isChecked))
        }

    /**
     * Each action type gets its own flatMapLatest, so a newer action of one type cancels only the
     * unfinished flow of that same type. For example, a second toggle of the email switch cancels
     * the first save, but a pending consent save keeps running.
     */
    override fun actionProcessor(action: Flow<PrivacySettingsAction>): Flow<PrivacySettingsResult> {
        return merge(
            action.filterIsInstance<LoadData>().flatMapLatest { loadSettings(it) },
            action.filterIsInstance<LoadData>().flatMapLatest { loadTrackingConsent() },
            action.filterIsInstance<UpdateShowEmail>().flatMapLatest { updateShowEmail(it) },
            action.filterIsInstance<UpdateShareUsageData>().flatMapLatest { updateShareUsageData(it) },
        )
    }
}
