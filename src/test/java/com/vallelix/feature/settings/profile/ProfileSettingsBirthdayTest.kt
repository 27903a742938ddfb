/*
 * Stores an empty birthday for the active user and checks that tapping the birthday field opens
 * the picker without a preset date. The view model is created only once the empty value is stored,
 * so it sees that value.
 */
package com.vallelix.feature.settings.profile

import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.UpdateUserProfileUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsBirthdayTest {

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
    fun anEmptyStoredBirthdayOpensThePickerWithoutAPresetDate() {
        backend.selectNetwork()
        val users = backend.injected<GetUserUseCase>("getUserUseCase")
        val update = UpdateUserProfileUseCase(Schedulers.io(), users, backend.injected("provideUserService"))
        // The update runs on the IO scheduler and is subscribed to without handlers. The next line
        // therefore waits for the stored user to change.
        update.execute(backend.networkEid, users.getActiveUser()!!.copy(birthday = "")).subscribe()
        assertTrue(backend.waitFor { users.getActiveUser()?.birthday == "" })
        // Created only after the empty birthday is visible through `getActiveUser`.
        val viewModel = backend.viewModel(ProfileSettingsViewModel::class.java)

        viewModel.onBirthdayClicked()

        // `consume()` takes the pending event. It must equal a picker event built with no
        // arguments.
        assertEquals(ProfileEvent.BirthdayPicker(), viewModel.eventsState.value?.consume())
    }
}
