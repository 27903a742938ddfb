/*
 * Holds the journey banner state and exposes it to View observers and to Compose. load() watches
 * the combined feature toggles. While employeeJourney is on, it follows the journey availability
 * flow, and otherwise it emits false. Each result or error replaces the whole LiveData value.
 */
package com.vallelix.feature.journeys

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.viewmodel.ViewModelUiState
import com.vallelix.viewmodel.rx.OneShot

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class JourneyBannerViewModel(
    private val toggleRepository: FeatureToggleRepositoryCo,
    private val getJourneysAvailabilityUseCase: GetJourneysAvailabilityUseCase
) : ViewModel(), ViewModelUiState<BannerUiState> {
    /**
     * The starting value: the banner has no journeys and no pending error.
     */
    private val defaultState = BannerUiState.JourneyUiState(
        hasJourneys = false,
        error = OneShot.empty()
    )
    private val uiState: MutableLiveData<BannerUiState.JourneyUiState> = MutableLiveData(defaultState)

    override fun observeUiState(
        owner: LifecycleOwner,
        observer: Observer<BannerUiState>
    ) {
        // Every value this class stores is non-null, so the assertion holds.
        uiState.observe(owner) { state -> observer.onChanged(state!!) }
    }

    @Composable
    fun observeUiState(): State<BannerUiState.JourneyUiState> {
        return uiState.observeAsState(defaultState)
    }

    fun load() {
        viewModelScope.launch {
            // When the toggles emit again, transformLatest cancels the inner flow it was
            // collecting. For example, turning employeeJourney off stops following journeys and
            // emits false.
            toggleRepository.getCombinedTogglesFlow().transformLatest { featureToggles ->
                val journeysAvailability = if (featureToggles.employeeJourney) {
                    getJourneysAvailabilityUseCase.getAvailabilityFlow(JourneyStatus.TO_COMPLETE)
                } else {
                    flowOf(false)
                }
                emitAll(journeysAvailability)
            }.catch { catchedExc ->
                uiState.value = BannerUiState.JourneyUiState(
                    hasJourneys = false,
                    error = OneShot(catchedExc)
                )
            }.collect { availableJourneys ->
                uiState.value = BannerUiState.JourneyUiState(
                    hasJourneys = availableJourneys,
                    error = OneShot.empty()
                )
            }
        }
    }
}
