/*
 * Checks that a start more than two weeks after the first feedback check leads to
 * FeedbackTransparentActivity being started. The network's toggles are fetched from the stub
 * server with one feature on, saved and made current by a launch. A fresh
 * FeatureToggleRepositoryCo, built on the same local repository, then stands for a new process,
 * and the conditions use case runs against it.
 */
package com.vallelix.feature.feedback

import com.google.gson.Gson
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.stubserver.setFeature
import com.vallelix.testing.SignedInBackend
import com.vallelix.util.Logger
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackFormConditionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aStartAfterTwoWeeksOffersTheFormThatTheStoredTogglesSwitchOn() = runBlocking {
        backend.server.setFeature("personalisation_benchmark_experience", true)
        backend.storage.storeNetworkEid(backend.networkEid)
        // An earlier session fetched the network's toggles; the start after it made them the session's.
        val toggles = backend.injected<FeatureToggleRepositoryCo>("featureToggleRepositoryCo")
        toggles.saveNetworkToggles(backend.injected<VallelixServiceCo>("provideVallelixServiceCo").getNetworkFeatureToggles(backend.networkEid).featureToggles!!)
        toggles.onAppLaunched()
        val dates = FeedbackDatesRepository(backend.application)
        // Fifteen days back, one day past the two weeks.
        dates.saveFirstCheckMillis(System.currentTimeMillis() - Duration.ofDays(15).toMillis())

        // A new process starts: its toggle repository holds only what was stored.
        val started = FeatureToggleRepositoryCo(backend.application, Gson(), backend.injected("localFeatureToggleRepositoryCo"), Logger())
        // A system clock, so now is the same real time the stored date was measured from.
        CheckFeedbackFormConditionsUseCase(started, backend.application, dates, backend.storage, Clock.systemDefaultZone()).execute()

        // nextStartedActivity takes the next intent the application started; with none, null is
        // compared and the test fails.
        assertEquals(FeedbackTransparentActivity::class.java.name, shadowOf(backend.application).nextStartedActivity?.component?.className)
    }
}
