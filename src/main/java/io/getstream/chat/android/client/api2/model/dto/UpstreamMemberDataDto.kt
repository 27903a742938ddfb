/*
 * Carries a member's user id plus free-form extra data; both properties are non-null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpstreamMemberDataDto(
    val user_id: String,
    override val extraData: Map<String, Any>,
) : ExtraDataDto
