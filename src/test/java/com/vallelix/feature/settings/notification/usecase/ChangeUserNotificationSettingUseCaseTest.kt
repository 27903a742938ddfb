/*
 * Checks that `ChangeUserNotificationSettingUseCase` maps one notification item to every request
 * type behind it, and changes only the named target. The update use case runs on the trampoline
 * scheduler, so its Rx work stays on the calling thread. The test loads the network aggregate and
 * the user's settings first. It turns the group-membership item on for email and mobile, then off
 * for email. It asserts that the server and the local settings storage both map both alert types
 * to mobile only.
 */
package com.vallelix.feature.settings.notification.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.NotificationTypeResponse.ALERT_ADDED_TO_GROUPS
import com.vallelix.module.data.model.api.response.NotificationTypeResponse.ALERT_REMOVED_FROM_GROUPS
import com.vallelix.module.data.model.api.response.UserSettingsResponse.NotificationTarget.EMAIL
import com.vallelix.module.data.model.api.response.UserSettingsResponse.NotificationTarget.MOBILE
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.storage.UserSettingsRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.LoadUserSettingsUseCase
import com.vallelix.usecase.UpdateUserSettingsUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeUserNotificationSettingUseCaseTest {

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
    private val api = backend.injected<VallelixService>("provideVallelixService")
    private val apiCo = backend.injected<VallelixServiceCo>("provideVallelixServiceCo")
    private val settings = backend.injected<UserSettingsRepository>("userSettingsRepository")
    private val useCase = ChangeUserNotificationSettingUseCase(
        settings, UpdateUserSettingsUseCase(api, apiCo, backend.db, Schedulers.trampoline()),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun togglingAnItemChangesEveryRequestTypeBehindItForThatTargetOnly() = runBlocking {
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        // Loads the user's settings into storage before any change.
        LoadUserSettingsUseCase(api, apiCo, backend.db, settings, Schedulers.trampoline()).executeCo(network)

        // `collect()` drains each flow, so each change finishes before the next one starts.
        useCase.execute(network, EMAIL, NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP, true).collect()
        useCase.execute(network, MOBILE, NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP, true).collect()
        useCase.execute(network, EMAIL, NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP, false).collect()

        // The single item stands for two alert types. Both must end up with mobile only, after
        // email was turned on and then off again.
        val expected = mapOf(ALERT_ADDED_TO_GROUPS to setOf(MOBILE), ALERT_REMOVED_FROM_GROUPS to setOf(MOBILE))
        assertEquals(expected, apiCo.getSettings(network, backend.userEid).notifications)
        // The same map must also be in the local storage, not only on the server.
        assertEquals(expected, settings.userSettingsStorageFlow.first().notifications)
    }
}
