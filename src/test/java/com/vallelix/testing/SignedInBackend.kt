package com.vallelix.testing

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.vallelix.EnvironmentRepository
import com.vallelix.VallelixApplication
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.storage.repository.auth.AuthRepository
import com.vallelix.stubserver.VallelixStubServer
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URI
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app as Robolectric starts it from its manifest (VallelixApplication, through the test host's
 * TestVallelixApplication), signed in as the server stand-in's test user: the tests get the objects that the
 * application's component injects, never a second wiring. What the component's entry point
 * (SingletonComponentEntryPoint) exposes is read through it; other bindings through [injected].
 *
 * The app's environment is fixed when the application is created, before a test's instance exists: each test
 * class calls [startServer] from its @BeforeClass (and [stopServer] from its @AfterClass), and each test's
 * application finds a fresh server stand-in on that port. Call [stop] when a test is done.
 */
class SignedInBackend {
    val application = RuntimeEnvironment.getApplication() as VallelixApplication
    private val entryPoint = EntryPoints.get(application, SingletonComponentEntryPoint::class.java)

    val server = serverOfClass!!
    val networkEid: String = server.networkEid
    val userEid: String = server.userEid

    val db = entryPoint.dbHandler()
    val storage = entryPoint.sharedStorageUtils()

    init {
        var error: Throwable? = null
        var done = false
        injected<AuthRepository>("authRepository").login(
            VallelixStubServer.TEST_USERNAME, VallelixStubServer.TEST_PASSWORD, { done = true }, { error = it; done = true },
        )
        waitFor { done }
        check(done && error == null) { "sign-in failed: $error" }
    }

    /** Runs the main looper in bounded steps until [condition] holds or ten seconds pass; returns whether it holds. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return condition()
    }

    /** The network selection's steps (as NetworkRepositoryImplTest takes them): screens read the chosen network and its stored aggregate. */
    fun selectNetwork() {
        entryPoint.navigationService().setNetworkEidAndClearState(networkEid)
        runBlocking { application.networkRepositoryCo.getNetworkAggregate(networkEid, null) }
    }

    /** See the companion's [injected]. */
    fun <T> injected(binding: String): T = SignedInBackend.injected(binding)

    /** A screen's view model as the app's view-model component (under an activity's) builds it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>): T {
        val singleton = (application as GeneratedComponentManager<*>).generatedComponent()
        val retained = (singleton as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(null)).build()
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            .activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        val component = (activity as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return (component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[type]!!.get() as T
    }

    /** Stops this test's server stand-in and starts a fresh one on its port for the next test's application. */
    fun stop() {
        server.stop()
        val port = URI(System.getProperty(EnvironmentRepository.PROPERTY_BASE_URL)!!).port
        // The port may be held a moment longer by a connection of the stopped stand-in.
        serverOfClass = generateSequence { VallelixStubServer() }.take(50).firstNotNullOf { next ->
            runCatching { next.start(port); next }.onFailure { next.stop(); Thread.sleep(100) }.getOrNull()
        }
    }

    companion object {
        private var serverOfClass: VallelixStubServer? = null

        /** Picks the port and points the app at it (the system property), before the application is created. */
        @JvmStatic
        fun startServer() {
            serverOfClass = VallelixStubServer()
            System.setProperty(EnvironmentRepository.PROPERTY_BASE_URL, serverOfClass!!.start())
        }

        /**
         * The app's own object for a binding that no entry point exposes, as the application's component holds
         * it: the provider the component keeps for it (a field named after the binding, e.g. "providePollService"
         * or "filesRepository"), else the component's method of that name (e.g. "authRepository").
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> injected(binding: String): T {
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
            val provider = component.javaClass.declaredFields.firstOrNull { it.name == "${binding}Provider" }
            return if (provider != null) {
                (provider.apply { isAccessible = true }.get(component) as Provider<*>).get() as T
            } else {
                component.javaClass.getDeclaredMethod(binding).apply { isAccessible = true }.invoke(component) as T
            }
        }

        @JvmStatic
        fun stopServer() {
            serverOfClass?.stop()
            serverOfClass = null
            System.clearProperty(EnvironmentRepository.PROPERTY_BASE_URL)
        }
    }
}
