// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePollRequest(
    val allow_answers: Boolean,
    val allow_user_suggested_options: Boolean,
    val description: String,
    val enforce_unique_vote: Boolean,
    val max_votes_allowed: Int,
    val name: String,
    val options: List<UpstreamOptionDto>,
    val voting_visibility: String,
    val extraData: Map<String, Any>,
)
