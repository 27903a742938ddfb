/*
 * Checks that an invite to another network leads the network-selection screen to account
 * activation. The test adds a network to the server that lists the signed-in user as invited, and
 * asks the view model to check for invites. It pumps the main looper for up to ten seconds until
 * the invite result appears in the UI state. That result is passed to
 * `decideNavigationForActivateAccount`, and the resulting activation target must carry the invited
 * network's eid and name.
 */
package com.vallelix.feature.selectnetwork

import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
class SelectNetworkInviteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val viewModel = backend.viewModel(SelectNetworkViewModel::class.java)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anInviteToAnotherNetworkLeadsToActivation() {
        // `add` returns the new network's eid, which the asserts compare against.
        val invited = backend.server.add("networks", JsonObject().apply {
            addProperty("name", "Harbor Works")
            add("invited", JsonArray().apply { add(backend.userEid) })
        })

        viewModel.checkCheckNetworkInvite()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on the first result or at the deadline. In the second case, the `!!` below
        // fails the test.
        while (viewModel.uiState.value?.onCheckNetworkInvite?.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        val next = viewModel.decideNavigationForActivateAccount(viewModel.uiState.value!!.onCheckNetworkInvite.value!!)
        // Both casts fail the test if the decision is not a navigation to `ActivateAccount`.
        val activation = ((next as SelectNetworkAction.NavigationNext).navigationFromSelectNetwork as NavigationFromSelectNetwork.ActivateAccount).accountDataModel
        assertEquals(invited, activation.networkEid)
        assertEquals("Harbor Works", activation.networkName)
    }
}
