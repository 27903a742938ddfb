package com.vallelix.storage.repository.network

import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryImplTest {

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

    /** The network selection's steps: SelectNetworkActivity.openTimeline, then MainInteractor.init's aggregate. */
    @Test
    fun afterNetworkSelectionTheSignedInUserIsTheStoredActiveUser() = runBlocking {
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(backend.networkEid)
        // runBlocking waits for the suspend fetch to finish before the assertions read what it
        // stored. The null second argument is passed as it stands.
        backend.application.networkRepositoryCo.getNetworkAggregate(backend.networkEid, null)

        assertEquals(backend.userEid, backend.db.activeProfileUser?.eid)
        assertEquals(backend.userEid, backend.storage.accountId)
    }
}
