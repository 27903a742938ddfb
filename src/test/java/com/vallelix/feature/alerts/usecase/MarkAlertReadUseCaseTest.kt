/*
 * Adds two alerts to the stub server, marks one read through MarkAlertReadUseCase and then all of
 * them through MarkAlertsReadUseCase. After each step it reads every alert's read flag back with
 * GetAlertsUseCase. The use cases answer through listeners on the main looper, so each call goes
 * through await, which drives that looper until the listener reports.
 */
package com.vallelix.feature.alerts.usecase

import com.google.gson.JsonObject
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.storage.repository.alert.AlertRepository
import com.vallelix.stubserver.add
import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MarkAlertReadUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val repository = backend.injected<AlertRepository>("alertRepository")

    @After
    fun tearDown() = backend.stop()

    /**
     * add's return value is what the expected maps below are keyed on, matched against each
     * alert's eid.
     */
    private fun alert(type: String) = backend.server.add("alerts", JsonObject().apply { addProperty("alertType", type) })

    /** Runs a call whose listener reports on the main looper and waits for it. */
    private fun await(call: (done: () -> Unit) -> Unit) {
        var done = false
        call { done = true }
        val deadline = System.currentTimeMillis() + 10_000
        // Without idling the main looper the listener would never run on this test thread. The
        // short sleep keeps the loop from spinning hot while the call is still in progress.
        while (!done && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // After ten seconds without an answer the test fails here, instead of going on to assert
        // on stale results.
        check(done) { "no answer" }
    }

    private fun readStates(): Map<String, Boolean> {
        // Replaced inside onSuccess before done is called, so await only returns once it holds the
        // fetched states.
        var states = emptyMap<String, Boolean>()
        await { done ->
            GetAlertsUseCase(repository).getAlerts(network, null, 20, object : GetAlertsUseCase.Listener {
                override fun onSuccess(alerts: List<AlertResponse>, reachedEnd: Boolean) {
                    states = alerts.associate { it.eid to it.isRead }
                    done()
                }

                // Rethrowing inside the looper run that await drives turns a failed call into a
                // test failure.
                override fun onFailure(t: Throwable) = throw t
            })
        }
        return states
    }

    @Test
    fun oneAlertIsMarkedReadThenAllAre() {
        val first = alert("poll_created")
        val second = alert("task_created")

        await { done ->
            MarkAlertReadUseCase(repository).markAlertRead(network, first, object : MarkAlertReadUseCase.Listener {
                override fun onSuccess() = done()
                override fun onFailure(t: Throwable) = throw t
            })
        }
        // The second alert is still unread, which shows the single-alert call changed only the
        // alert it was given.
        assertEquals(mapOf(first to true, second to false), readStates())

        await { done ->
            MarkAlertsReadUseCase(repository).markAllAlertsRead(network, object : MarkAlertsReadUseCase.Listener {
                override fun onSuccess() = done()
                override fun onFailure(t: Throwable) = throw t
            })
        }
        assertEquals(mapOf(first to true, second to true), readStates())
    }
}
