/*
 * Suspends on UserService.getWhoAmI, passing the embed string through unchanged; the companion
 * holds two comma-separated presets that callers can pass.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.api.response.WhoAmIResponse

class GetWhoAmIUseCase
constructor(private val userService: UserService) {

    companion object {
        const val LOAD_USER_ONLY = "user,users.avatar"
        const val NETWORK_NETWORK_INVITES_USER = "networks,networks.emblem,networkInvites,user,users.avatar"
    }

    suspend fun execute(embed: String?): WhoAmIResponse = userService.getWhoAmI(embed)
}
