/*
 * Turns a stream of settings actions into results: loading the user's preferences, and switching
 * auto-translation on or off. The toggle emits the new value before the update runs and a value to
 * restore if it fails. actionProcessor splits actions by type and runs each type through
 * flatMapLatest, so a newer action of a type cancels unfinished work for the older one; both
 * branches are merged. A toggle first waits for a non-blank "network_eid" in shared preferences.
 */
package com.vallelix.feature.settings.preferences

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.LoadUserPreferencesUseCase
import com.vallelix.usecase.UpdateTranslationPreferenceUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PreferencesSettingsInteractor(
    private val loadUserPreferencesUseCase: LoadUserPreferencesUseCase,
    private val updateTranslationPreferenceUseCase: UpdateTranslationPreferenceUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : CoInteractor<PreferencesSettingsAction, PreferencesSettingsResult> {

    /**
     * A failed load becomes an OnError result with previous = false instead of ending the stream.
     */
    fun subscribe(action: PreferencesSettingsAction.Subscribe): Flow<PreferencesSettingsResult> = flow<PreferencesSettingsResult> {
        val model = loadUserPreferencesUseCase.executeCo()
        emit(PreferencesSettingsResult.Loaded(model))
    }.catch { throwable ->
        emit(PreferencesSettingsResult.OnError(throwable, previous = false))
    }

    /**
     * onStart emits ToggleApplied before the update, so the screen shows the value at once; on
     * failure previous is the old value, e.g. enabling (true) that fails reports false.
     */
    fun toggleAutoTranslation(action: PreferencesSettingsAction.ToggleAutoTranslation): Flow<PreferencesSettingsResult> = flow<PreferencesSettingsResult> {
        // first() suspends until a non-blank eid appears, then cancels collection, which
        // unregisters the listener.
        val eid = getNetworkEidFlow().first()
        updateTranslationPreferenceUseCase.executeCo(eid, action.enabled)
        emit(PreferencesSettingsResult.ToggleSucceeded)
    }.onStart {
        emit(PreferencesSettingsResult.ToggleApplied(action.enabled))
    }.catch { throwable ->
        emit(PreferencesSettingsResult.OnError(throwable, previous = !action.enabled))
    }

    private fun getNetworkEidFlow(): Flow<String> {
        val networkEid: MutableStateFlow<String?> = MutableStateFlow(
            sharedPreferenceRepository.sharedPreferences.getString("network_eid", null)
        )

        // Only the eid key matters; a failed read sets null, which filterNotNull drops, so waiting
        // continues.
        val onSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if ("network_eid" == key) {
                try {
                    networkEid.value = sharedPreferenceRepository.sharedPreferences.getString("network_eid", null)
                } catch (e: Exception) {
                    networkEid.value = null
                }
            }
        }

        return networkEid
            .onCompletion {
                sharedPreferenceRepository.sharedPreferences
                    .unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
            }
            .onStart {
                sharedPreferenceRepository.sharedPreferences
                    .registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
            }
            .filterNotNull()
            .filter { it.isNotBlank() }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun actionProcessor(action: Flow<PreferencesSettingsAction>): Flow<PreferencesSettingsResult> {
        return merge(
            action.filterIsInstance<PreferencesSettingsAction.Subscribe>().flatMapLatest(::subscribe),
            action.filterIsInstance<PreferencesSettingsAction.ToggleAutoTranslation>().flatMapLatest(::toggleAutoTranslation)
        )
    }
}
