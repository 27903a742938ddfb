// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

data class DownstreamMemberDto(
    val user: DownstreamUserDto,
    val channel_role: String? = null,
    val banned: Boolean = false,
    val ban_expires: Date? = null,
    override val extraData: Map<String, Any> = emptyMap(),
) : ExtraDataDto
