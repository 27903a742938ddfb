/*
 * Models an alert message decoded from API JSON with kotlinx.serialization; the keys "EID" and
 * "_embedded" map to eid and embedded, and every field except eid and type may be missing and take
 * its default.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageForAlertsResponse(
    @SerialName("EID") override val eid: String,
    override val type: String,
    val body: String? = null,
    val messageType: String? = null,
    val taskType: TaskType? = null,
    val numRecipients: Int = 0,
    val title: String? = null,
    @SerialName("_embedded") val embedded: Embedded? = null,
    val status: Status? = null
) : IApiObject {
    @Serializable
    enum class TaskType(val value: String) {
        @SerialName("individual") INDIVIDUAL("individual"),
        @SerialName("shared") SHARED("shared"),
        @SerialName("split") SPLIT("split")
    }

    /**
     * Because parent is itself a MessageForAlertsResponse, nested messages decode recursively.
     */
    @Serializable
    data class Embedded(
        val app: AppForAlertsResponse? = null,
        val author: AuthorForAlertsResponse? = null,
        val parent: MessageForAlertsResponse? = null,
        val recipients: List<RecipientForAlertsResponse>? = null
    )

    @Serializable
    enum class Status(val value: String) {
        /**
         * The value property repeats the serial name so code can read it outside serialization.
         */
        @SerialName("published") PUBLISHED("published"),
        @SerialName("scheduled") SCHEDULED("scheduled"),
        @SerialName("draft") DRAFT("draft"),
        @SerialName("duplicated") DUPLICATED("duplicated")
    }
}
