/*
 * Converts domain enums into the matching MessageResponse enums. Each when lists every entry, so
 * adding an entry to a source enum stops compilation until it is mapped here.
 */
@file:JvmName("ModelToApiMappersKt")

package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

fun HasStatusModel.Status.toMessageStatus() =
    when (this) {
        HasStatusModel.Status.PUBLISHED -> MessageResponse.Status.PUBLISHED
        HasStatusModel.Status.SCHEDULED -> MessageResponse.Status.SCHEDULED
        HasStatusModel.Status.DRAFT -> MessageResponse.Status.DRAFT
        HasStatusModel.Status.DUPLICATED -> MessageResponse.Status.DUPLICATED
        // UNKNOWN has no response status, so the return type is nullable and callers must handle
        // null.
        HasStatusModel.Status.UNKNOWN -> null
    }

fun HasEventModel.EventResponse.toMessageRsvpStatus() =
    when (this) {
        // The names differ between the two enums: ATTEND maps to YES and DECLINE maps to NO.
        HasEventModel.EventResponse.ATTEND -> MessageResponse.RsvpStatus.YES
        HasEventModel.EventResponse.MAYBE -> MessageResponse.RsvpStatus.MAYBE
        HasEventModel.EventResponse.DECLINE -> MessageResponse.RsvpStatus.NO
        HasEventModel.EventResponse.UNSPECIFIED -> MessageResponse.RsvpStatus.UNSPECIFIED
    }
