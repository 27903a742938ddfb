/*
 * Confirms a user's email address by passing the network, user, email and token straight to the
 * user service and returning its response unchanged.
 */
package com.vallelix.usecase.activation

import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.api.response.EmailConfirmationResponse

class EmailConfirmationUseCase(
    private val userService: UserService
) {

    suspend fun confirm(
        networkEid: String,
        userEid: String,
        email: String,
        token: String
    ): EmailConfirmationResponse = userService.confirmEmail(networkEid, userEid, email = email, token = token)
}
