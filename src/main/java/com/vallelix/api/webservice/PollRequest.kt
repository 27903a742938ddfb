/*
 * Body for createPoll and editPoll. Unlike the nested requests, eid has no SerializedName, and
 * messageType defaults to poll.
 */
package com.vallelix.api.webservice

data class PollRequest(
    val eid: String? = null,
    val messageType: String = "poll",
    val title: String,
    val body: String? = null,
    val recipient: PollRecipientRequest,
    val answers: List<PollAnswerRequest>,
    val commentable: Boolean? = null,
    val reactable: Boolean? = null
)
