package com.vallelix.feature.compose.event

import com.vallelix.extensions.empty
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.getEndLocalDateTime
import com.vallelix.util.getStartLocalDateTime

/**
 * A null location name becomes an empty string, and the two enabled flags are the negation of the
 * restriction state's disabled flags.
 */
fun EventModel.toComposeEventModel() =
        ComposeEventModel(
                eid = eid,
                recipients = recipients,
                title = title,
                body = body,
                startDate = startLocalDateTime,
                endDate = endLocalDateTime,
                location = location.name ?: String.empty(),
                isAllDay = isAllDay,
                headerImage = headerImage,
                commentsEnabled = !restrictionState.isCommentDisabled,
                reactionsEnabled = !restrictionState.isReactionDisabled
        )

/**
 * An empty list maps to an empty list, and a null name becomes an empty string.
 */
fun List<RecipientModel>.toComposeEventRecipients() =
        this.map {
            ComposeEventRecipientModel(
                    eid = it.eid,
                    type = it.type.getRecipientType(),
                    name = it.name ?: String.empty()
            )
        }

fun UserModel.toComposeEventRecipients() =
        ComposeEventRecipientModel(
                eid = eid,
                type = RecipientType.USER,
                name = name.fullName
        )

fun RecipientGroupModel.toComposeEventRecipients() =
        ComposeEventRecipientModel(
                eid = eid,
                type = RecipientType.entries.firstOrNull { it.type == this.type } ?: RecipientType.NONE,
                name = name
        )

/**
 * Only NETWORK, GROUP and USER map across; every other type, including any added later, becomes
 * NONE.
 */
fun RecipientModel.Type.getRecipientType() =
        when (this) {
            RecipientModel.Type.NETWORK -> RecipientType.NETWORK
            RecipientModel.Type.GROUP -> RecipientType.GROUP
            RecipientModel.Type.USER -> RecipientType.USER
            else -> RecipientType.NONE
        }
