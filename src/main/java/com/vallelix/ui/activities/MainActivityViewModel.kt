/*
 * Holds the main screen's navigation state and its background work. URL actions are posted to the
 * base class, which is built with homeInteractor. Each HomeResult is folded by stateReducer into
 * HomeState, starting from getDefaultState. The announcement and lockout use cases run at
 * construction, and their flows are exposed as LiveData collected on ioDispatcher. Consent checks
 * and answers run in viewModelScope on ioDispatcher, turn a thrown error into an Error result, and
 * post the outcome wrapped in OneShot. The temp-file cleanups run in the same scope but report
 * nothing.
 */
package com.vallelix.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase
import com.vallelix.feature.activitycontrol.usecase.LockoutModel
import com.vallelix.feature.home.HomeAction
import com.vallelix.feature.home.HomeInteractor
import com.vallelix.feature.home.HomeResult
import com.vallelix.feature.home.HomeState
import com.vallelix.usecase.AcceptConsentForTrackingUseCase
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase
import com.vallelix.usecase.CheckUserConsentForTrackingUseCase
import com.vallelix.usecase.ConsentPrompt
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.util.FeatureToggle
import com.vallelix.util.FileHelper
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View model of MainActivity: app links go through the home interactor into HomeState, while
 * feature announcements, lockout and tracking consent are exposed as LiveData.
 */
class MainActivityViewModel(
    checkIsAnnouncementAvailableUseCase: CheckIsAnnouncementAvailableUseCase,
    checkIsUserLockedOutUseCase: CheckIsUserLockedOutUseCase,
    private val acceptConsentForTrackingUseCase: AcceptConsentForTrackingUseCase,
    private val checkUserConsentForTrackingUseCase: CheckUserConsentForTrackingUseCase,
    private val fileHelper: FileHelper,
    homeInteractor: HomeInteractor,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoViewModel<Action, HomeResult, HomeState>(homeInteractor) {

    /**
     * navigateTo starts as an empty OneShot, so observers see no navigation until a Navigation
     * result arrives.
     */
    override fun getDefaultState(): HomeState = HomeState(navigateTo = OneShot.empty())

    /**
     * A Navigation result replaces navigateTo with a fresh OneShot wrapping it, and copy carries
     * every other HomeState field over.
     */
    override fun stateReducer(): (HomeState, HomeResult) -> HomeState = { prevState, result ->
        when (result) {
            is HomeResult.Navigation -> prevState.copy(navigateTo = OneShot(result))
        }
    }

    /**
     * execute() is called while the view model is built. asLiveData collects the flow on
     * ioDispatcher only while the LiveData has active observers.
     */
    val featureAnnouncementLiveData: LiveData<FeatureToggle<FeatureAnnouncementAvailability>> =
        checkIsAnnouncementAvailableUseCase.execute().asLiveData(ioDispatcher)

    val userLockedOut: LiveData<LockoutModel> = checkIsUserLockedOutUseCase.execute().asLiveData(ioDispatcher)

    /**
     * Only this class writes it; the public acceptTrackingConsent exposes it read-only.
     */
    private val _acceptTrackingConsent = MutableLiveData<OneShot<AcceptTrackingConsentResult>>()
    val acceptTrackingConsent: LiveData<OneShot<AcceptTrackingConsentResult>> = _acceptTrackingConsent

    private val _checkTrackingConsent = MutableLiveData<OneShot<CheckTrackingConsentResult>>()
    val checkTrackingConsent: LiveData<OneShot<CheckTrackingConsentResult>> = _checkTrackingConsent

    /**
     * No value is returned; the resulting navigation reaches observers as navigateTo in the state.
     */
    fun getNavigationFromUrl(url: String) {
        postAction(HomeAction.OpenUrl(url))
    }

    fun checkTrackingConsent() {
        viewModelScope.launch(ioDispatcher) {
            val result = runCatching { checkUserConsentForTrackingUseCase.execute() }.fold(
                onSuccess = { CheckTrackingConsentResult.Success(it) },
                onFailure = { CheckTrackingConsentResult.Error(it) }
            )
            // postValue is used because this runs off the main thread. If two posts happen before
            // the main thread runs, only the later one is delivered.
            _checkTrackingConsent.postValue(OneShot(result))
        }
    }

    /**
     * The answer is sent for networkEid; success or failure comes back through
     * acceptTrackingConsent.
     */
    fun acceptTrackingConsent(networkEid: String, isAccept: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // A failure thrown by the use case becomes Error here. Success carries no data.
            val result = runCatching { acceptConsentForTrackingUseCase.execute(networkEid, isAccept) }.fold(
                onSuccess = { AcceptTrackingConsentResult.Success },
                onFailure = { AcceptTrackingConsentResult.Error(it) }
            )
            _acceptTrackingConsent.postValue(OneShot(result))
        }
    }

    /**
     * Runs without reporting back, and nothing is posted when it finishes.
     */
    fun deleteTempFileProviderImagesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempFileProviderImagesFromDisk()
        }
    }

    fun deleteTempImageFilesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempImageFilesFromDisk()
        }
    }

    sealed class AcceptTrackingConsentResult {
        data object Success : AcceptTrackingConsentResult()
        data class Error(val throwable: Throwable) : AcceptTrackingConsentResult()
    }

    sealed class CheckTrackingConsentResult {
        data class Success(val trackingToggle: FeatureToggle<ConsentPrompt>) : CheckTrackingConsentResult()
        data class Error(val throwable: Throwable) : CheckTrackingConsentResult()
    }
}
