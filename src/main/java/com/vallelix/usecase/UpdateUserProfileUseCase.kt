/*
 * Sends a user's editable profile fields to the user service in two styles. The first is an RxJava
 * Single that reloads the user after the update. The second is a suspend call that returns the
 * server's FeedbackResponse. Both build the same UserProfileRequest from the given UserResponse,
 * and user.eid serves as both the target of the call and a field in the body. Cover is not part of
 * this request.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.UserService
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.request.UserProfileRequest
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.module.data.model.api.response.UserResponse
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class UpdateUserProfileUseCase(
    @IoScheduler private val ioScheduler: Scheduler,
    private val getUserUseCase: GetUserUseCase,
    private val userService: UserService,
) {
    /**
     * On success the chain switches to the io scheduler and replaces the update's reply with
     * getUserUseCase.observeUser, so the Single yields the reloaded user rather than the raw
     * server response. If the update fails, the error passes through and no reload happens.
     */
    fun execute(networkEid: String, user: UserResponse): Single<UserResponse> {
        return userService.updateUserProfile(
            networkEid,
            user.eid,
            UserProfileRequest(
                eid = user.eid,
                type = user.type,
                address = user.address,
                name = user.name,
                birthday = user.birthday,
                emailAddresses = user.emailAddresses,
                fullName = user.fullName,
                jobTitle = user.jobTitle,
                languages = user.languages,
                preferredLanguage = user.preferredLanguage,
                primaryEmail = user.primaryEmail,
                telephoneNumbers = user.telephoneNumbers,
                pronouns = user.pronouns,
                bio = user.bio,
                autoTranslation = user.autoTranslation
            )
        )
            .observeOn(ioScheduler)
            .flatMap { getUserUseCase.observeUser(networkEid, user.eid) }
    }

    /**
     * The field mapping repeats execute's exactly, so a field added to one must be added to the
     * other. Unlike execute, this does not re-fetch the user; the caller receives only the
     * feedback response.
     */
    suspend fun executeCo(networkEid: String, user: UserResponse): FeedbackResponse =
        userService.updateUserProfileCo(
            networkEid,
            user.eid,
            UserProfileRequest(
                eid = user.eid,
                type = user.type,
                address = user.address,
                name = user.name,
                birthday = user.birthday,
                emailAddresses = user.emailAddresses,
                fullName = user.fullName,
                jobTitle = user.jobTitle,
                languages = user.languages,
                preferredLanguage = user.preferredLanguage,
                primaryEmail = user.primaryEmail,
                telephoneNumbers = user.telephoneNumbers,
                pronouns = user.pronouns,
                bio = user.bio,
                autoTranslation = user.autoTranslation
            )
        )
}
