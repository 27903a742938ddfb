/*
 * Wraps the first and family names in a UserNameRequest and sends them through UserService for the
 * given network and user ids, returning its FeedbackResponse. Because it is a suspend function, it
 * must run from a coroutine; failures are not handled here.
 */
package com.vallelix.feature.activation

import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.api.request.UserNameRequest
import com.vallelix.module.data.model.api.response.FeedbackResponse

class UpdateUserNameUseCase constructor(
    private val userService: UserService
) {
    suspend fun execute(
        networkEid: String,
        userEid: String,
        firstName: String,
        familyName: String
    ): FeedbackResponse =
        userService.updateUserName(
            networkEid,
            userEid,
            UserNameRequest(name = UserNameRequest.Name(firstName, familyName))
        )
}
