/*
 * Holds the state of an event composer screen and turns domain event, user and recipient models
 * into the composer's own models. ComposeEventState is an immutable data class whose defaults
 * describe a blank composer, so a new state is made with copy(). The extension functions convert
 * an EventModel to a ComposeEventModel and convert recipients, users and groups to
 * ComposeEventRecipientModel. Recipient types that cannot be matched become RecipientType.NONE.
 */
package com.vallelix.feature.compose.event

import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.io.File
import com.vallelix.extensions.empty
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.getEndLocalDateTime
import com.vallelix.util.getStartLocalDateTime

/**
 * UiStateWithId is delegated to a UiStateWithIdDelegate built by the header expression. That
 * expression runs for every instance, so each copy() gets its own delegate. The three nullable
 * File fields keep the separate stages of a cover image: the empty capture target, the captured
 * file and the cropped result.
 */
data class ComposeEventState(
    val showCoverImageMenu: OneShot<ShowCoverImageMenu> = OneShot.empty(),
    val coverImageEvents: OneShot<Events> = OneShot.empty(),
    val openDateTimePicker: OneShot<EventDateTimeRenderer.EventDateTimeType> = OneShot.empty(),
    val lastCapturedCoverImageEmptyFile: File? = null,
    val lastCapturedCoverImageFile: File? = null,
    val lastCroppedCoverImageFile: File? = null,
    val openImageCropper: OneShot<CoverImage> = OneShot.empty(),
    val coverImage: CoverImage? = null,
    val eventModel: ComposeEventModel? = null,
    val uploadedCoverImageEid: OneShot<String?> = OneShot.empty(),
    val selectRecipient: OneShot<String> = OneShot.empty(),
    val status: Status? = null,
    val error: OneShot<Throwable?> = OneShot.empty(),
    val isEditingEvent: Boolean = false,
    val isUploadCoverImageInProgress: Boolean = false,
    val capturedCoverUri: OneShot<String> = OneShot.empty(),
    val profileAvatarUrl: String? = null,
    val recipients: List<RecipientUiModel> = emptyList(),
    val defaultCoverImageUrl: String? = null,
    val eventCreated: OneShot<Unit> = OneShot.empty(),
    val shouldShowUnsavedChangesDialog: Boolean = false,
    val closeScreen: OneShot<CloseScreen> = OneShot.empty(),
) : UiStateWithId by UiStateWithIdDelegate() {
    enum class ComposerEventType {
        PRIVATE_EVENT,
        PUBLIC_EVENT,
        EDIT_EVENT,
    }

    /**
     * status is null by default, so a fresh state holds none of these values until one is set.
     */
    enum class Status {
        CAN_CREATE,
        CAN_NOT_CREATE,
        SENDING,
        SENDING_SUCCEED,
    }
}

/**
 * A null location name becomes an empty string. The restriction flags are negated, so
 * isCommentDisabled = true gives isCommentable = false.
 */
fun EventModel.toComposeEventModel() =
        ComposeEventModel(
                eid = eid,
                recipients = recipients,
                title = title,
                body = body,
                startDate = getStartLocalDateTime(),
                endDate = getEndLocalDateTime(),
                location = location.name ?: String.empty(),
                isAllDay = isAllDay,
                headerAttachmentEid = headerEid,
                headerBackgroundUrl = headerImage,
                isCommentable = !restrictionState.isCommentDisabled,
                isReactable = !restrictionState.isReactionDisabled
        )

/**
 * Maps one to one and keeps the input order, so an empty list gives an empty list. A null name
 * becomes an empty string.
 */
fun List<RecipientModel>.toComposeEventRecipients() =
        this.map {
            ComposeEventRecipientModel(
                    eid = it.eid,
                    type = it.type.getRecipientType(),
                    name = it.name ?: String.empty()
            )
        }

/**
 * A user is always typed USER and named by the full name.
 */
fun UserModel.toComposeEventRecipients() =
        ComposeEventRecipientModel(
                eid = eid,
                type = RecipientType.USER,
                name = name.fullName
        )

/**
 * Picks the first RecipientType whose type property equals the group's type. If no entry matches,
 * it falls back to NONE.
 */
fun RecipientGroupModel.toComposeEventRecipients() =
        ComposeEventRecipientModel(
                eid = eid,
                type = RecipientType.entries.firstOrNull { it.type == this.type } ?: RecipientType.NONE,
                name = name
        )

/**
 * Only NETWORK, GROUP and USER map directly; any other constant gives NONE.
 */
fun RecipientModel.Type.getRecipientType() =
        when (this) {
            RecipientModel.Type.NETWORK -> RecipientType.NETWORK
            RecipientModel.Type.GROUP -> RecipientType.GROUP
            RecipientModel.Type.USER -> RecipientType.USER
            else -> RecipientType.NONE
        }
