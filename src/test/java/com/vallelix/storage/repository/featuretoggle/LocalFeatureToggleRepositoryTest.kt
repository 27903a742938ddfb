/*
 * Checks that a change made through the repository's apply call, which maps the current toggles to
 * a copy with updateCheck set, is what a later get returns.
 */
package com.vallelix.storage.repository.featuretoggle

import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalFeatureToggleRepositoryTest {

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
    fun aToggleChangedThroughApplyIsSaved() {
        val repository = backend.injected<LocalFeatureToggleRepository>("localFeatureToggleRepository")

        repository.apply { it.copy(updateCheck = true) }

        // blockingGet waits for the stored value, so the assertion sees the result of the apply
        // above.
        assertTrue(repository.get().blockingGet().updateCheck)
    }
}
