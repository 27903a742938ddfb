/*
 * Declares a callback contract for user lookups and updates. Paged lists report through
 * UsersListener with the page and a total, single users report through UserListener, and failures
 * go to ErrorListener. Because the listeners are fun interfaces, they accept lambdas from both
 * Kotlin and Java. The signed-in user is offered both as properties and as getter methods.
 */
package com.vallelix.storage.repository.user

import com.vallelix.module.data.model.api.request.DndRequest
import com.vallelix.module.data.model.api.request.UserProfileRequest
import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.module.data.model.api.response.PresenceResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.usecase.model.TimeZoneRequestBody

/**
 * Users from the REST API, with callbacks. The signed-in user is the one the database handler
 * stores as the active profile user.
 */
interface UserRepository {

    /**
     * Each value picks one addressee filter: a read, acknowledged or completed flag that must be
     * true or false.
     */
    enum class AddresseesType {
        HAVE_READ,
        HAVE_NOT_READ,
        HAVE_ACKNOWLEDGED,
        HAVE_NOT_ACKNOWLEDGED,
        HAVE_COMPLETED,
        HAVE_NOT_COMPLETED,
    }

    fun interface UsersListener {
        /**
         * total is the server's count across all pages, not the size of users, and users may be
         * null.
         */
        fun onSuccess(users: List<UserResponse>?, total: Int)
    }

    fun interface UserListener {
        fun onSuccess(user: UserResponse)
    }

    fun interface ErrorListener {
        /**
         * e may be an HttpException for an error status, an IllegalStateException for a missing
         * body or a missing active user, or the transport failure itself.
         */
        fun onFailure(e: Throwable?)
    }

    fun interface SuccessListener {
        fun onSuccess()
    }

    fun interface DndListener {
        /**
         * dnd is null when the server answers successfully without a body.
         */
        fun onSuccess(dnd: DndResponse?)
    }

    fun interface PresenceListener {
        /**
         * presence is null when the server answers successfully without a body.
         */
        fun onSuccess(presence: PresenceResponse?)
    }

    // Callers use both the property and the getter-call form; the property gets its own JVM name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentUserValue")
    val currentUser: UserResponse?

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentUserIdValue")
    val currentUserId: String?

    fun getCurrentUser(): UserResponse?

    fun getCurrentUserId(): String?

    fun setDndOfActiveUserInStorage(dnd: DndResponse, userEid: String)

    /**
     * If the returned user is the active one, it is stored before success is called.
     */
    fun getUser(networkEid: String?, userEid: String?, timezone: String, success: UserListener, error: ErrorListener)

    /**
     * offset and limit are passed on to page the list.
     */
    fun getNetworkUsers(networkEid: String?, keyword: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getGroupMembers(networkEid: String?, groupEid: String?, keyword: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getUsers(networkEid: String?, groupEid: String?, keyword: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getLikers(networkEid: String?, parentEid: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getReactors(networkEid: String?, parentEid: String?, reactionType: ReactableModel.ReactionType?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getAddressees(networkEid: String?, parentEid: String?, addresseesType: AddresseesType, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    /**
     * getAssignees leaves out groupEid when it is null and keyword when it is blank.
     */
    @Suppress("LongParameterList")
    fun getAssignees(networkEid: String?, parentEid: String?, groupEid: String?, completed: Boolean, offset: Int, limit: Int, keyword: String?, success: UsersListener, error: ErrorListener)

    fun getMessageAudience(networkEid: String?, parentEid: String?, rsvp: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    fun getBirthdays(networkEid: String?, offset: Int, limit: Int, success: UsersListener, error: ErrorListener)

    /**
     * Needs an active user; the result is the user as read back after the update.
     */
    fun updateUserInfo(networkEid: String, request: UserProfileRequest, timezone: String, success: UserListener, error: ErrorListener)

    fun resetAvatar(networkEid: String, userEid: String, timezone: String, success: UserListener, error: ErrorListener)

    fun setDndStatus(networkEid: String, userEid: String, request: DndRequest, success: DndListener, error: ErrorListener)

    fun getDndStatus(networkEid: String, userEid: String, success: DndListener, error: ErrorListener)

    fun getPresenceStatus(networkEid: String, userEid: String, onSuccess: PresenceListener, onFailure: ErrorListener)

    fun setTimezone(networkEid: String, userEid: String, body: TimeZoneRequestBody, success: SuccessListener, error: ErrorListener)

    fun forgotPassword(email: String, successCallback: SuccessListener, errorCallback: ErrorListener)

    /**
     * No user or network is passed; the service call carries only the new password.
     */
    fun changePassword(newPassword: String, success: SuccessListener, error: ErrorListener)
}
