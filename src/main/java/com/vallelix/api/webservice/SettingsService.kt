package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.DebugPushNotificationsRequest
import com.vallelix.module.data.model.api.request.SetEventRemindersRequest
import com.vallelix.module.data.model.api.response.EventRemindersResponse
import com.vallelix.module.data.model.api.response.SetEventRemindersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Settings that are not stored per user under users/{user_eid}/settings/: the network's default
 * event reminders and the push notification self-test.
 */
interface SettingsService {

    @GET("networks/{network_eid}/settings/event-reminders/")
    suspend fun getDefaultEventReminderSettings(
        @Path("network_eid") networkEid: String,
    ): EventRemindersResponse

    @POST("networks/{network_eid}/settings/event-reminders/")
    suspend fun setDefaultEventReminderSettings(
        @Path("network_eid") networkEid: String,
        @Body request: SetEventRemindersRequest,
    ): SetEventRemindersResponse

    /**
     * Asks the server to send a test push notification to the given device.
     */
    @POST("my-devices/debug-push")
    suspend fun debugPushNotifications(
        @Body request: DebugPushNotificationsRequest,
    ): Response<Unit>
}
