/*
 * Turns message option choices and single message actions into MessageDetailAction values, which
 * Impl hands to one postAction callback, and builds snackbar text for their outcomes through
 * StringProvider. The owning view model must call setPostAction before any method that requests an
 * action, since each such method of Impl goes through that lateinit callback. applyMessageAction
 * is the entry point from the options menu: it resolves the message type, picks the matching
 * action method by OptionType and logs analytics for news deletes. Pin results and option types
 * feed the two snackbar builders.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.feature.options.MessageOptionsUiMapperHelper
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import java.time.LocalDateTime

interface MessageActionsViewModelDelegate {

    fun changeReaction(
        messageEid: String,
        isReact: Boolean,
        reactionType: ReactableModel.ReactionType,
    )

    /**
     * Toggles the reaction: isReact is the opposite of the current isReacted state, so a message
     * already reacted to (isReacted true) yields isReact false and the reaction is removed.
     */
    fun changeReaction(
        message: Reactable,
        reactionType: ReactableModel.ReactionType,
    ) = changeReaction(
        messageEid = message.eid,
        isReact = !message.reactions.isReacted,
        reactionType = reactionType,
    )

    fun openRecipients(messageEid: String)

    fun changeSubscribed(
        messageEid: String,
        isSubscribe: Boolean,
    )

    fun changeCommentable(
        messageEid: String,
        isCommentable: Boolean,
    )

    fun changeReactable(
        messageEid: String,
        isReactable: Boolean,
    )

    fun changeLocked(
        messageEid: String,
        messageType: MessageModel.Type,
        shouldLock: Boolean,
    )

    fun delete(
        messageEid: String,
        messageType: MessageModel.Type,
    )

    fun downloadFile(model: AttachmentUiModel.File)

    fun pin(
        messageEid: String,
        time: LocalDateTime?,
        messageType: MessageModel.Type,
    )

    fun unpin(messageEid: String)

    fun openEditMessage(messageEid: String, messageType: MessageModel.Type)

    fun getPinResultMessage(pinResult: PinResult): String

    fun translate(messageEid: String)

    fun removeTranslation(messageEid: String)

    fun reportMessage(messageEid: String)

    fun reportUser(userEid: String)

    fun blockMessage(messageEid: String)

    fun blockUser(userEid: String)

    fun getBlockUserSuccessText(): String

    fun getBlockMessageSuccessText(): String

    fun getReportUserSuccessText(): String

    fun getReportMessageSuccessText(): String

    /**
     * Overrides inherit this null default, so callers of Impl can also leave out pinResult.
     */
    fun getSnackbarDataForOptionType(optionType: OptionType, pinResult: PinResult? = null): SnackbarData

    /**
     * Unlike getSnackbarDataForOptionType this may return null; Impl decides which option types
     * yield data.
     */
    fun getLegacySnackbarDataForOptionType(optionType: OptionType, pinResult: PinResult? = null): SnackbarData?

    fun handleUrlClick(url: String)

    fun duplicate(messageEid: String, messageType: MessageModel.Type)

    fun openEditHistory(messageEid: String)

    fun applyMessageAction(analytics: AnalyticsWrapper, actionData: MessageOptionsFragment.ActionsListener.ActionData)

    /**
     * Holds no state besides postAction and does no work itself; it only wraps arguments into
     * MessageDetailAction objects or fetches strings from stringProvider.
     */
    class Impl(private val stringProvider: StringProvider) : MessageActionsViewModelDelegate {

        // Receives every action built here; reading it before assignment throws
        // UninitializedPropertyAccessException, so it must be set before the first action call.
        lateinit var postAction: (MessageDetailAction) -> Unit

        // The public var already generates a JVM setter named setPostAction with the same
        // signature; giving this function another JVM name avoids the platform declaration clash,
        // and Kotlin callers still call it setPostAction.
        @JvmName("assignPostAction")
        fun setPostAction(postAction: (MessageDetailAction) -> Unit) {
            this.postAction = postAction
        }

        override fun changeReaction(
            messageEid: String,
            isReact: Boolean,
            reactionType: ReactableModel.ReactionType,
        ) = postAction(
            MessageDetailAction.ChangeReaction(
                messageEid = messageEid,
                isReact = isReact,
                reactionType = reactionType,
            )
        )

        override fun openRecipients(messageEid: String) =
            postAction(MessageDetailAction.OpenRecipients(messageEid = messageEid))

        override fun changeSubscribed(messageEid: String, isSubscribe: Boolean) =
            postAction(MessageDetailAction.ChangeSubscribe(messageEid = messageEid, isSubscribe = isSubscribe))

        override fun changeCommentable(messageEid: String, isCommentable: Boolean) =
            postAction(
                MessageDetailAction.ChangeCommentable(
                    messageEid = messageEid,
                    isCommentable = isCommentable,
                )
            )

        override fun changeReactable(messageEid: String, isReactable: Boolean) =
            postAction(
                MessageDetailAction.ChangeReactable(
                    messageEid = messageEid,
                    isReactable = isReactable,
                )
            )

        override fun changeLocked(
            messageEid: String,
            messageType: MessageModel.Type,
            shouldLock: Boolean,
        ) = postAction(
            MessageDetailAction.Lock(
                messageEid = messageEid,
                shouldLock = shouldLock,
                messageType = messageType,
            )
        )

        override fun delete(messageEid: String, messageType: MessageModel.Type) =
            postAction(
                MessageDetailAction.Delete(
                    messageEid = messageEid,
                    messageType = messageType,
                )
            )

        // Posts a PreviewFile action with the attachment's URL, name and MIME type; what happens
        // to the file is up to the postAction receiver.
        override fun downloadFile(model: AttachmentUiModel.File) =
            postAction(
                MessageDetailAction.PreviewFile(
                    fileUrl = model.fileUrl,
                    fileName = model.fileName,
                    mimeType = model.mimeType,
                )
            )

        // time may be null and is passed through unchanged as chosenDate.
        override fun pin(messageEid: String, time: LocalDateTime?, messageType: MessageModel.Type) =
            postAction(
                MessageDetailAction.PinMessage(
                    messageEid = messageEid,
                    chosenDate = time,
                    messageType = messageType,
                )
            )

        override fun unpin(messageEid: String) = postAction(MessageDetailAction.UnpinMessage(messageEid))

        // OpenEditComposeMessage takes its arguments by position, type first and eid second, so
        // this order must follow its constructor.
        override fun openEditMessage(messageEid: String, messageType: MessageModel.Type) =
            postAction(MessageDetailAction.OpenEditComposeMessage(messageType, messageEid))

        // The when has no else branch, so it must cover every PinResult case, and a new case will
        // not compile until it gets a branch here. Only the pin success text uses message data,
        // namely the chosen date and the message type.
        override fun getPinResultMessage(pinResult: PinResult): String =
            when (pinResult) {
                is PinResult.PinOptimisticSuccess -> {
                    stringProvider.getPinSuccess(
                        pinResult.chosenDate,
                        pinResult.messageType
                    )
                }

                PinResult.PinFail -> {
                    stringProvider.getPinFail()
                }

                PinResult.UnpinOptimisticSuccess -> {
                    stringProvider.getUnpinSuccess()
                }

                PinResult.UnpinFail -> stringProvider.getUnpinFail()
            }

        override fun translate(messageEid: String) = postAction(MessageDetailAction.TranslateMessage(messageEid))

        override fun removeTranslation(messageEid: String) =
            postAction(MessageDetailAction.RemoveTranslation(messageEid))

        override fun reportMessage(messageEid: String) =
            postAction(MessageDetailAction.ReportMessage(messageEid))

        override fun reportUser(userEid: String) = postAction(MessageDetailAction.ReportUser(userEid))

        override fun blockMessage(messageEid: String) = postAction(MessageDetailAction.BlockMessage(messageEid))

        override fun blockUser(userEid: String) =
            postAction(MessageDetailAction.BlockUser(userEid))

        override fun getReportMessageSuccessText(): String = stringProvider.getMessageReportedString()

        override fun getReportUserSuccessText(): String = stringProvider.getUserReportedString()

        override fun getBlockMessageSuccessText(): String = stringProvider.getMessageBlockedString()

        override fun getBlockUserSuccessText(): String = stringProvider.getUserBlockedString()

        // The icon always comes from the option type. The message uses the pin result text and
        // falls back to the option type's string only when pinResult is null; for example, PIN
        // with PinResult.PinFail shows the pin fail text under the PIN icon.
        override fun getSnackbarDataForOptionType(
            optionType: OptionType,
            pinResult: PinResult?,
        ) = SnackbarData(
            iconRes = MessageOptionsUiMapperHelper.getMessageOptionIcon(optionType),
            message = pinResult?.let {
                getPinResultMessage(pinResult)
            } ?: stringProvider.getSnackbarStringForOptionType(optionType)
        )

        // With a pin result the option type is ignored and the snackbar has no icon. Without one,
        // only the four report and block option types produce data, and any other option type
        // returns null.
        override fun getLegacySnackbarDataForOptionType(
            optionType: OptionType,
            pinResult: PinResult?,
        ) = pinResult?.let {
            SnackbarData(message = getPinResultMessage(pinResult))
        } ?: when (optionType) {
            OptionType.REPORT_MESSAGE -> SnackbarData(message = getReportMessageSuccessText())
            OptionType.REPORT_USER -> SnackbarData(message = getReportUserSuccessText())
            OptionType.BLOCK_MESSAGE -> SnackbarData(message = getBlockMessageSuccessText())
            OptionType.BLOCK_USER -> SnackbarData(message = getBlockUserSuccessText())
            else -> null
        }

        override fun handleUrlClick(url: String) =
            postAction(MessageDetailAction.HandleUrlClick(url))

        override fun duplicate(messageEid: String, messageType: MessageModel.Type) =
            postAction(
                MessageDetailAction.DuplicateMessage(
                    messageEid = messageEid,
                    messageType = messageType,
                )
            )

        override fun openEditHistory(messageEid: String) =
            postAction(
                MessageDetailAction.OpenEditHistory(
                    messageEid = messageEid
                )
            )

        override fun applyMessageAction(
            analytics: AnalyticsWrapper,
            actionData: MessageOptionsFragment.ActionsListener.ActionData,
        ) {
            // The legacy message type is converted up front, so the conversion also runs for
            // options that never use it.
            val messageEid = actionData.messageEid
            val authorEid = actionData.authorEid
            val messageType = MessageModel.Type.fromLegacy(actionData.messageType)

            // Option types not listed here reach else and do nothing.
            when (actionData.optionType) {
                OptionType.REPORT_MESSAGE -> reportMessage(messageEid)
                // A null authorEid skips the user report silently, and no action is posted.
                OptionType.REPORT_USER -> authorEid?.let(::reportUser)
                OptionType.BLOCK_MESSAGE -> blockMessage(messageEid)
                // As with reporting, a null authorEid means no block action is posted.
                OptionType.BLOCK_USER -> authorEid?.let(::blockUser)
                // The analytics event is logged before the delete action is posted, so it is
                // recorded whatever becomes of the delete afterwards.
                OptionType.DELETE -> {
                    logDeleteEvent(analytics, messageType)
                    delete(messageEid, messageType)
                }

                OptionType.EDIT -> openEditMessage(messageEid, messageType)
                OptionType.NOTIFICATIONS_OFF -> changeSubscribed(messageEid, false)
                OptionType.NOTIFICATIONS_ON -> changeSubscribed(messageEid, true)
                // The _REACTABLE variants only change whether comments are allowed here;
                // reactability is left as it is.
                OptionType.NOT_COMMENTABLE,
                OptionType.NOT_COMMENTABLE_REACTABLE,
                -> changeCommentable(messageEid, false)

                OptionType.COMMENTABLE,
                OptionType.COMMENTABLE_REACTABLE,
                -> changeCommentable(messageEid, true)

                OptionType.NOT_REACTABLE -> changeReactable(messageEid, false)
                OptionType.REACTABLE -> changeReactable(messageEid, true)
                OptionType.LOCK -> changeLocked(messageEid, messageType, true)
                OptionType.UNLOCK -> changeLocked(messageEid, messageType, false)
                OptionType.EDIT_HISTORY -> openEditHistory(messageEid)
                // chosenDate comes straight from the menu and may be null, which pin passes on
                // unchanged.
                OptionType.PIN -> pin(messageEid, actionData.chosenDate, messageType)
                OptionType.UNPIN -> unpin(messageEid)
                OptionType.DUPLICATE -> duplicate(messageEid, messageType)
                else -> return
            }
        }

        // Only NEWS deletions are logged; the State property is always the PUBLISHED status
        // converted to a string.
        private fun logDeleteEvent(analytics: AnalyticsWrapper, messageType: MessageModel.Type) {
            if (messageType == MessageModel.Type.NEWS) {
                analytics.logEvent(
                    Event.SimpleEvent(
                        name = "Delete a news article",
                        properties = mapOf("State" to MessageResponse.Status.PUBLISHED.toString())
                    )
                )
            }
        }
    }
}
