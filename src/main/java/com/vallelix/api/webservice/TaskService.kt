/*
 * Retrofit endpoints that list, read, create, change, delete, restore and complete tasks in a
 * network. Listing goes through tasks/my/ and tasks/other/, and each has two overloads. One
 * overload filters by a start-time window and assignees. The other filters by due date and
 * recipients and caps the embedded recipients. A single task is read and changed through the
 * messages endpoints under its eid. Sorting is passed as a query map whose keys the caller
 * chooses.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.ComposeTaskRequest
import com.vallelix.module.data.model.api.request.UpdateTaskRequest
import com.vallelix.module.data.model.api.response.ComposeTaskResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Task endpoints. "my" tasks are the ones assigned to the user, "other" tasks the ones the user
 * created or can see. Null query values are left out of the URL.
 */
interface TaskService {

    /**
     * The assignee query is non-null here, so every call sends it. Limit and offset page the list:
     * limit 20 with offset 40 asks for the third page of 20.
     */
    @GET("networks/{network_eid}/tasks/my/")
    suspend fun getMyTasks(
        @Path("network_eid") networkEid: String,
        @Query("assignedBy") assignedByEid: String?,
        @Query("authors") authorEids: String?,
        @Query("assignee") eid: String,
        @Query("embed") embed: String?,
        @Query("properties[author]") authorProperties: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("completed") completed: Boolean?,
        @Query("tags") tags: String?,
        @Query("startsAfter") startsAfter: String?,
        @Query("startsBefore") startsBefore: String?,
        @Query("excludeEarlyRecipientMessages") excludeEarlyRecipientMessages: Boolean?,
        @Query("assignees") assignees: String?,
        @QueryMap sort: Map<String, String>,
    ): MessagesCollectionResponse

    /**
     * This overload sends both "author" and "authors", and the assignee is optional. The
     * recipients limit is a non-null Int, so "limit[recipients]" is always in the URL.
     */
    @GET("networks/{network_eid}/tasks/my/")
    suspend fun getMyTasks(
        @Path("network_eid") eid: String,
        @Query("author") authorEid: String?,
        @Query("authors") authorsEids: String?,
        @Query("assignee") assigneeEid: String?,
        @Query("embed") embed: String?,
        @Query("properties[author]") expand: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("completed") completed: Boolean?,
        @Query("tags") tags: String?,
        @Query("dueDateFrom") dueDateFrom: String?,
        @Query("dueDateTo") dueDateTo: String?,
        @Query("dueDateNone") dueDateNone: Boolean?,
        @Query("recipients") recipientEids: String?,
        @Query("limit[recipients]") expandRecipientsLimit: Int,
        @QueryMap sortOptions: Map<String, String>,
    ): MessagesCollectionResponse

    /**
     * This is the start-window overload for other tasks. It narrows by the required "user" query
     * where getMyTasks uses "assignee".
     */
    @GET("networks/{network_eid}/tasks/other/")
    suspend fun getOtherTasks(
        @Path("network_eid") networkEid: String,
        @Query("assignedBy") assignedByEid: String?,
        @Query("authors") authorEids: String?,
        @Query("user") eid: String,
        @Query("embed") embed: String?,
        @Query("properties[author]") authorProperties: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("completed") completed: Boolean?,
        @Query("tags") tags: String?,
        @Query("startsAfter") startsAfter: String?,
        @Query("startsBefore") startsBefore: String?,
        @Query("excludeEarlyRecipientMessages") excludeEarlyRecipientMessages: Boolean?,
        @Query("assignees") assignees: String?,
        @QueryMap sort: Map<String, String>,
    ): MessagesCollectionResponse

    /**
     * This is the due-date overload for other tasks. It has no user query; an optional
     * "excludeRecipient" drops tasks of that recipient instead.
     */
    @GET("networks/{network_eid}/tasks/other/")
    suspend fun getOtherTasks(
        @Path("network_eid") eid: String,
        @Query("author") reportedEid: String?,
        @Query("authors") authorsEids: String?,
        @Query("excludeRecipient") excludeRecipientEid: String?,
        @Query("embed") embed: String?,
        @Query("properties[author]") expand: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("completed") completed: Boolean?,
        @Query("tags") tags: String?,
        @Query("dueDateFrom") dueDateFrom: String?,
        @Query("dueDateTo") dueDateTo: String?,
        @Query("dueDateNone") dueDateNone: Boolean?,
        @Query("recipients") recipientEids: String?,
        @Query("limit[recipients]") expandRecipientsLimit: Int,
        @QueryMap sortOptions: Map<String, String>,
    ): MessagesCollectionResponse

    /**
     * Every query here is non-null, so embed, the recipients limit and properties are always sent.
     */
    @GET("networks/{network_eid}/messages/{task_eid}/")
    suspend fun getTask(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
        @Query("embed") embed: String,
        @Query("limit[recipients]") recipientsLimit: Int,
        @Query("properties") properties: String,
    ): MessageResponse

    /**
     * The completed filter is required. The search text "q" is optional and is left out when null.
     * Messages and recipients each get their own properties selector.
     */
    @GET("networks/{network_eid}/messages/{task_eid}/groupmessages/")
    suspend fun getMultipleGroupRecipients(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("embed") embed: String,
        @Query("properties[messages]") messageProperties: String,
        @Query("properties[recipients]") recipientProperties: String,
        @Query("completed") completed: Boolean,
        @Query("q") searchText: String?,
    ): MessagesCollectionResponse

    /**
     * A new task is posted to the network's messages collection.
     */
    @POST("networks/{network_eid}/messages/")
    suspend fun createTask(
        @Path("network_eid") networkEid: String,
        @Body request: ComposeTaskRequest,
    ): ComposeTaskResponse

    /**
     * A change is a POST to the task's own URL. With no declared return type, the answer body is
     * dropped, and a non-2xx status is thrown from the call.
     */
    @POST("networks/{network_eid}/messages/{task_eid}/")
    suspend fun updateTask(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
        @Body task: UpdateTaskRequest,
    )

    /**
     * Reversed by undoDeleteTask on the same eid.
     */
    @DELETE("networks/{network_eid}/messages/{task_eid}/")
    suspend fun deleteTask(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
    )

    /**
     * Restores a task removed by deleteTask.
     */
    @POST("networks/{network_eid}/messages/{task_eid}/undelete")
    suspend fun undoDeleteTask(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
    )

    /**
     * Returning Response<Unit> hands the HTTP status back to the caller instead of throwing on a
     * non-2xx answer.
     */
    @POST("networks/{network_eid}/messages/{task_eid}/complete")
    suspend fun markCompleted(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
    ): retrofit2.Response<Unit>

    /**
     * Reverses markCompleted and reports its status the same way.
     */
    @POST("networks/{network_eid}/messages/{task_eid}/uncomplete")
    suspend fun markOngoing(
        @Path("network_eid") networkEid: String,
        @Path("task_eid") taskEid: String,
    ): retrofit2.Response<Unit>
}
