package com.vallelix

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.vallelix.controller.push.PushRegistrar
import com.vallelix.dagger.IoScheduler
import com.vallelix.error.GlobalRxErrorHandler
import com.vallelix.feature.activitycontrol.LockoutActivity
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase
import com.vallelix.feature.activitycontrol.usecase.GetActivityControlUseCase
import com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase
import com.vallelix.service.CustomMenuService
import com.vallelix.service.PlatformAnnouncementService
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.repository.TrackingRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import com.vallelix.usecase.CheckAnalyticsToInitializeUseCase
import com.vallelix.usecase.FetchAndStoreMenuUseCase
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The application: Hilt's component root. Its injected fields are set by
 * VallelixApplication_MembersInjector during super.onCreate() (Hilt_VallelixApplication), and
 * onCreate then starts the app-wide work they are for: the Rx error handler, push registration,
 * presence, the socket's network callback, announcements, the custom menu, analytics and the
 * activity-control lockout check.
 */
@HiltAndroidApp
open class VallelixApplication : Hilt_VallelixApplication() {

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var localFeatureToggleRepository: LocalFeatureToggleRepository

    @Inject
    lateinit var submitStatusUseCase: SubmitStatusUseCase

    @Inject
    lateinit var emitterSocket: EmitterSocket

    @Inject
    lateinit var platformAnnouncementService: PlatformAnnouncementService

    @Inject
    lateinit var networkAppearedCallback: NetworkAppearedCallback

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var networkRepositoryRx: NetworkRepositoryRx

    @Inject
    lateinit var networkRepositoryCo: NetworkRepositoryCo

    @Inject
    @IoScheduler
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var checkAnalyticsToInitializeUseCase: CheckAnalyticsToInitializeUseCase

    @Inject
    lateinit var trackingRepository: TrackingRepository

    @Inject
    lateinit var lockoutRepository: LockoutRepository

    @Inject
    lateinit var getActivityControlUseCase: GetActivityControlUseCase

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    @Inject
    lateinit var checkIsUserLockedOutUseCase: CheckIsUserLockedOutUseCase

    @Inject
    lateinit var globalRxErrorHandler: GlobalRxErrorHandler

    @Inject
    lateinit var customMenuService: CustomMenuService

    @Inject
    lateinit var fetchAndStoreMenuUseCase: FetchAndStoreMenuUseCase

    @Inject
    lateinit var checkFeedbackFormConditionsUseCase: CheckFeedbackFormConditionsUseCase

    @Inject
    lateinit var pushRegistrar: PushRegistrar

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /** Lives as long as the process; failures in one job do not cancel the others. */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var subscribedMenuNetworkEid: String? = null

    override fun onCreate() {
        // Fields are injected here, in Hilt_VallelixApplication.onCreate().
        super.onCreate()
        application = this

        // Errors that reach no subscriber go to the handler instead of crashing the process.
        RxJavaPlugins.setErrorHandler(globalRxErrorHandler)

        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        pushRegistrar.initialize(processLifecycle)
        processLifecycle.addObserver(presenceObserver)

        // Reconnects the socket when a network comes (back).
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkAppearedCallback)

        platformAnnouncementService.subscribe()

        observeActiveNetwork()
        observeLockout()
        initializeAnalytics()
        checkFeedbackFormConditionsUseCase.execute()
    }

    /** Presence follows the app: online while any screen is started, offline when none is. */
    private val presenceObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())
        }

        override fun onStop(owner: LifecycleOwner) {
            submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Offline())
        }
    }

    /**
     * For each active network: the custom menu channel and stored menu follow it, and its
     * activity-control conditions are fetched so the lockout below stays in force.
     */
    private fun observeActiveNetwork() {
        networkRepositoryCo.getActiveNetworkFlow()
            .distinctUntilChanged { old, new -> old.eid == new.eid }
            .onEach { network ->
                val networkEid = network.eid
                subscribedMenuNetworkEid?.let { customMenuService.unsubscribe(it) }
                customMenuService.subscribe(networkEid)
                subscribedMenuNetworkEid = networkEid
                fetchAndStoreMenuUseCase.execute(networkEid)
                applicationScope.launch(Dispatchers.IO) {
                    runCatching { getActivityControlUseCase.execute(networkEid, TimeZone.getDefault().id) }
                        .onFailure { Logger.reportWarning("VallelixApplication", "Activity control not fetched", it) }
                }
            }
            .catch { globalRxErrorHandler.accept(it) }
            .launchIn(applicationScope)
    }

    /** A locked-out user is sent to the lockout screen, which cannot be left with back. */
    private fun observeLockout() {
        checkIsUserLockedOutUseCase.execute()
            .filter { it.isUserLockedOut }
            .onEach { lockout ->
                startActivity(
                    LockoutActivity.getIntent(this, lockout.networkEid, lockout.userEid)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .catch { globalRxErrorHandler.accept(it) }
            .launchIn(applicationScope)
    }

    /** Analytics starts once the toggle and the user's tracking entry allow it. */
    private fun initializeAnalytics() {
        checkAnalyticsToInitializeUseCase.execute()
            .catch { globalRxErrorHandler.accept(it) }
            .launchIn(applicationScope)
    }

    companion object {
        /** The running application, for code that has no context of its own. */
        @JvmStatic
        lateinit var application: VallelixApplication
            private set

        /** How the process runs; AppModule provides it. Tests set TEST before the app starts. */
        @JvmStatic
        var applicationMode: ApplicationMode = ApplicationMode.NORMAL

        enum class ApplicationMode {
            NORMAL,
            TEST,
        }
    }
}
