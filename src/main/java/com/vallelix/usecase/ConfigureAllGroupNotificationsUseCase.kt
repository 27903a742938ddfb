/*
 * Turns notifications of one type on or off network-wide, picking the enable or disable endpoint
 * by flag and returning the Retrofit response unchecked.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import retrofit2.Response

class ConfigureAllGroupNotificationsUseCase(
    private val groupService: GroupService
) {
    suspend fun execute(networkEid: String, type: String, enable: Boolean): Response<Unit> {
        return if (enable) {
            groupService.enableAllNotifications(networkEid, type)
        } else {
            groupService.disableAllNotifications(networkEid, type)
        }
    }
}
