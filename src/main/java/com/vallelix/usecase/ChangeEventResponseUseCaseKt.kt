/*
 * Maps domain event responses onto the API model's RSVP statuses, one status per response.
 */
@file:JvmName("ChangeEventResponseUseCaseKt")

package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.HasEventModel

/**
 * Because `when` is used as an expression over the enum, every constant needs a branch.
 */
private fun HasEventModel.EventResponse.toLegacyStatus() = when (this) {
    HasEventModel.EventResponse.ATTEND -> MessageResponse.RsvpStatus.YES
    HasEventModel.EventResponse.MAYBE -> MessageResponse.RsvpStatus.MAYBE
    HasEventModel.EventResponse.DECLINE -> MessageResponse.RsvpStatus.NO
    HasEventModel.EventResponse.UNSPECIFIED -> MessageResponse.RsvpStatus.UNSPECIFIED
}
