/*
 * Checks that RolesViewModel reports a failed roles load: the stub server is stopped after the
 * network is selected, and loadRoles must end with loading off and an error set.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RolesViewModelTest {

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
    fun rolesThatFailToLoadReachTheScreenAsAnError() {
        backend.selectNetwork()
        val viewModel = backend.viewModel(RolesViewModel::class.java)
        // The server cannot be reached while the roles load.
        backend.server.stop()

        viewModel.loadRoles()

        // The error is itself a holder, so its value is what must be non-null; both conditions
        // must hold in the same check.
        assertTrue(backend.waitFor { viewModel.uiState.value?.let { !it.isLoading && it.error.value != null } == true })
    }
}
