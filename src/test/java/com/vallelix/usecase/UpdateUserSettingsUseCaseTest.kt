/*
 * Checks that an Rx settings update ends in the server's 410 error when the server demands a newer
 * API version. The use case is built by hand from the injected services, the backend database and
 * the IO scheduler from the Rx module's provider. The test subscribes with a test observer, waits
 * until the observer terminates, and then checks the error.
 */
package com.vallelix.usecase

import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.stubserver.setMinimumApiVersion
import com.vallelix.testing.SignedInBackend
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class UpdateUserSettingsUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    /** As the view-model component builds it. */
    private val useCase = UpdateUserSettingsUseCase(
        backend.injected("provideVallelixService"), backend.injected("provideVallelixServiceCo"), backend.db,
        RxModule_ProvideIoSchedulerFactory.provideIoScheduler(),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun settingsTheServerRejectsEndInItsError() {
        backend.selectNetwork()
        // 410 is the one error status the app's response interceptor hands on as a response.
        backend.server.setMinimumApiVersion("9999.1.0")
        // test() subscribes at once, which starts the request on the IO scheduler.
        val observer = useCase.execute(backend.networkEid, UserSettingsResponse()).test()

        // await with a zero timeout does not block; it is true only once the observer has
        // terminated, and waitFor keeps checking it until then.
        assertTrue(backend.waitFor { observer.await(0, TimeUnit.MILLISECONDS) })
        // Success, or an error of any other type or code, fails this assertion.
        observer.assertError { it is HttpException && it.code() == 410 }
    }
}
