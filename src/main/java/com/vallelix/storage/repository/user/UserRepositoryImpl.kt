/*
 * Backs UserRepository with Retrofit calls whose responses all pass through enqueueBody, which
 * turns each one into a single success or error listener call. The current user is not cached
 * here: each read goes to dbHandler.activeProfileUser. Fetched users are written back to storage
 * only when their eid matches the active user. The profile and avatar changes fetch the user again
 * after the write succeeds. List endpoints share enqueueUsers, which hands on the users together
 * with the pagination total.
 */
package com.vallelix.storage.repository.user

import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.api.request.DndRequest
import com.vallelix.module.data.model.api.request.UserProfileRequest
import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.api.response.UsersCollectionResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.model.TimeZoneRequestBody
import java.time.LocalDate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Calls VallelixService asynchronously and hands the body to the success callback; a failed call
 * or an unsuccessful HTTP status goes to the error callback.
 */
class UserRepositoryImpl(
    private val service: VallelixService,
    private val dbHandler: IDBHandler,
) : UserRepository {

    /**
     * Read from the database handler on every access, so it tracks what storage holds at that
     * moment.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentUserValue")
    override val currentUser: UserResponse?
        get() = dbHandler.activeProfileUser

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentUserIdValue")
    override val currentUserId: String?
        get() = currentUser?.eid

    /**
     * The getter forms just return the properties, so both forms give the same value.
     */
    override fun getCurrentUser(): UserResponse? = currentUser

    override fun getCurrentUserId(): String? = currentUserId

    override fun setDndOfActiveUserInStorage(dnd: DndResponse, userEid: String) {
        // Does nothing without an active user or when userEid names someone else. Only the stored
        // copy changes, and no request is sent.
        val user = dbHandler.activeProfileUser ?: return
        if (user.eid == userEid) {
            // true stores the copy as the active profile user again.
            dbHandler.replaceUser(user.copy(dnd = dnd), true)
        }
    }

    override fun getUser(
        networkEid: String?,
        userEid: String?,
        timezone: String,
        success: UserRepository.UserListener,
        error: UserRepository.ErrorListener,
    ) {
        // storeIfActive runs before the listener, so success sees storage already updated.
        service.getUser(networkEid, userEid, timezone).enqueueBody({ storeIfActive(it); success.onSuccess(it) }, error)
    }

    override fun getNetworkUsers(networkEid: String?, keyword: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        // Same endpoint as getUsers below, with groupEid null.
        service.getUsers(networkEid, null, null, null, keyword, offset, limit).enqueueUsers(success, error)
    }

    override fun getGroupMembers(networkEid: String?, groupEid: String?, keyword: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        service.getGroupMembers(networkEid, groupEid, keyword, offset, limit).enqueueUsers(success, error)
    }

    override fun getUsers(networkEid: String?, groupEid: String?, keyword: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        service.getUsers(networkEid, groupEid, null, null, keyword, offset, limit).enqueueUsers(success, error)
    }

    override fun getLikers(networkEid: String?, parentEid: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        service.getMessageLikers(networkEid, parentEid, offset, limit).enqueueUsers(success, error)
    }

    override fun getReactors(networkEid: String?, parentEid: String?, reactionType: ReactableModel.ReactionType?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        // A null reactionType is passed on as null instead of a string value.
        service.getMessageReactors(networkEid, parentEid, reactionType?.stringValue, offset, limit).enqueueUsers(success, error)
    }

    override fun getAddressees(networkEid: String?, parentEid: String?, addresseesType: UserRepository.AddresseesType, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        // Maps the enum to one query entry; for example, HAVE_NOT_ACKNOWLEDGED becomes
        // acknowledged=false.
        val filter: Pair<String, Any> = when (addresseesType) {
            UserRepository.AddresseesType.HAVE_READ -> "read" to true
            UserRepository.AddresseesType.HAVE_NOT_READ -> "read" to false
            UserRepository.AddresseesType.HAVE_ACKNOWLEDGED -> "acknowledged" to true
            UserRepository.AddresseesType.HAVE_NOT_ACKNOWLEDGED -> "acknowledged" to false
            UserRepository.AddresseesType.HAVE_COMPLETED -> "completed" to true
            UserRepository.AddresseesType.HAVE_NOT_COMPLETED -> "completed" to false
        }
        // For example, HAVE_READ with offset 20 and limit 10 sends read=true, offset=20, limit=10.
        val query = mapOf(filter, "offset" to offset, "limit" to limit)
        service.getMessageAddressees(networkEid, parentEid, query).enqueueUsers(success, error)
    }

    override fun getAssignees(networkEid: String?, parentEid: String?, groupEid: String?, completed: Boolean, offset: Int, limit: Int, keyword: String?, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        val query = mutableMapOf<String, Any>("completed" to completed, "offset" to offset, "limit" to limit)
        // group and q are added only when present, so a blank keyword such as " " is left out
        // instead of being sent.
        groupEid?.let { query["group"] = it }
        keyword?.takeIf { it.isNotBlank() }?.let { query["q"] = it }
        service.getMessageAssignees(networkEid, parentEid, query).enqueueUsers(success, error)
    }

    override fun getMessageAudience(networkEid: String?, parentEid: String?, rsvp: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        service.getAudience(networkEid, parentEid, rsvp, offset, limit).enqueueUsers(success, error)
    }

    override fun getBirthdays(networkEid: String?, offset: Int, limit: Int, success: UserRepository.UsersListener, error: UserRepository.ErrorListener) {
        // Today's date in the device's default time zone is sent as yyyy-MM-dd.
        service.getBirthdays(networkEid, offset, limit, LocalDate.now().toString()).enqueueUsers(success, error)
    }

    /**
     * Updates the signed-in user, then reads the user back so the caller gets the stored state.
     */
    override fun updateUserInfo(networkEid: String, request: UserProfileRequest, timezone: String, success: UserRepository.UserListener, error: UserRepository.ErrorListener) {
        // Without an active user, the error listener is called at once and no request is made.
        val userEid = currentUserId ?: return error.onFailure(IllegalStateException("No active user"))
        // allowEmpty lets an empty success answer go on to the refetch; the update's own body is
        // not used.
        service.updateUser(networkEid, userEid, request).enqueueBody({
            // error is shared, so a failure of either the update or the refetch reaches the same
            // listener.
            getUser(networkEid, userEid, timezone, { user -> storeIfActive(user); success.onSuccess(user) }, error)
        }, error, allowEmpty = true)
    }

    override fun resetAvatar(networkEid: String, userEid: String, timezone: String, success: UserRepository.UserListener, error: UserRepository.ErrorListener) {
        // Same flow as updateUserInfo, but it acts for the given userEid and does not need an
        // active user.
        service.resetAvatar(networkEid, userEid).enqueueBody({
            getUser(networkEid, userEid, timezone, { user -> storeIfActive(user); success.onSuccess(user) }, error)
        }, error, allowEmpty = true)
    }

    override fun setDndStatus(networkEid: String, userEid: String, request: DndRequest, success: UserRepository.DndListener, error: UserRepository.ErrorListener) {
        // An empty success answer reaches the listener as null.
        service.setDndStatus(networkEid, userEid, request).enqueueBody({ success.onSuccess(it) }, error, allowEmpty = true)
    }

    override fun getDndStatus(networkEid: String, userEid: String, success: UserRepository.DndListener, error: UserRepository.ErrorListener) {
        service.getDndStatus(networkEid, userEid).enqueueBody({ success.onSuccess(it) }, error, allowEmpty = true)
    }

    override fun getPresenceStatus(networkEid: String, userEid: String, onSuccess: UserRepository.PresenceListener, onFailure: UserRepository.ErrorListener) {
        service.getPresenceStatus(networkEid, userEid).enqueueBody({ onSuccess.onSuccess(it) }, onFailure, allowEmpty = true)
    }

    override fun setTimezone(networkEid: String, userEid: String, body: TimeZoneRequestBody, success: UserRepository.SuccessListener, error: UserRepository.ErrorListener) {
        // Any body is ignored; only success matters.
        service.setTimezone(networkEid, userEid, body).enqueueBody({ success.onSuccess() }, error, allowEmpty = true)
    }

    override fun forgotPassword(email: String, successCallback: UserRepository.SuccessListener, errorCallback: UserRepository.ErrorListener) {
        // The body is ignored here too, so an empty answer still counts as success.
        service.forgotPassword(email).enqueueBody({ successCallback.onSuccess() }, errorCallback, allowEmpty = true)
    }

    override fun changePassword(newPassword: String, success: UserRepository.SuccessListener, error: UserRepository.ErrorListener) {
        service.changePassword(newPassword).enqueueBody({ success.onSuccess() }, error, allowEmpty = true)
    }

    private fun storeIfActive(user: UserResponse) {
        // Results for other users never overwrite the stored active profile.
        if (user.eid == currentUserId) {
            dbHandler.replaceUser(user, true)
        }
    }

    /**
     * Uses enqueueBody's default, so an empty collection body is an error rather than a null list.
     */
    private fun Call<UsersCollectionResponse>.enqueueUsers(
        success: UserRepository.UsersListener,
        error: UserRepository.ErrorListener,
    ) = enqueueBody({ success.onSuccess(it.users, it.pagination.total) }, error)

    /**
     * Without allowEmpty a successful answer with no body counts as an error.
     */
    private fun <T> Call<T>.enqueueBody(
        onBody: (T) -> Unit,
        error: UserRepository.ErrorListener,
        allowEmpty: Boolean = false,
    ) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                when {
                    // The status comes first; for example, a 403 goes to error as an HttpException
                    // wrapping that response.
                    !response.isSuccessful -> error.onFailure(HttpException(response))
                    body != null -> onBody(body)
                    // The null is cast to T so one onBody type serves both cases. Callers using
                    // allowEmpty get null on an empty body, matching the nullable DND and presence
                    // listener parameters.
                    allowEmpty -> @Suppress("UNCHECKED_CAST") onBody(null as T)
                    else -> error.onFailure(IllegalStateException("Empty response"))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failures with no HTTP response, such as I/O errors, end here.
                error.onFailure(t)
            }
        })
    }
}
