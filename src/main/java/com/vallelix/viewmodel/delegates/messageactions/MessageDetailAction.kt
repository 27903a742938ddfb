/*
 * Declares a sealed set of action values, each carrying the message, user, file or URL identifiers
 * that a handler needs to act. Every value implements Action, so it can be passed wherever Action
 * is accepted. Because the interface is sealed, all subtypes must live in this module and package,
 * and a when expression over MessageDetailAction can be exhaustive without an else branch.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

sealed interface MessageDetailAction : Action {

    /**
     * These first six are plain classes, so two instances built with the same arguments are not
     * equal; the data classes below compare by their fields.
     */
    class ChangeSubscribe(val messageEid: String, val isSubscribe: Boolean) : MessageDetailAction
    class ChangeCommentable(val messageEid: String, val isCommentable: Boolean) : MessageDetailAction
    class ChangeReactable(val messageEid: String, val isReactable: Boolean) : MessageDetailAction
    class Delete(val messageEid: String, val messageType: MessageModel.Type) : MessageDetailAction
    class Lock(val messageEid: String, val shouldLock: Boolean, val messageType: MessageModel.Type) : MessageDetailAction
    /**
     * fileUrl is the only nullable field here, so handlers must cope with a null URL.
     */
    class PreviewFile(val fileUrl: String?, val fileName: String, val mimeType: String) : MessageDetailAction

    data class TranslateMessage(val messageEid: String) : MessageDetailAction
    data class RemoveTranslation(val messageEid: String) : MessageDetailAction
    data class ChangeReaction(val messageEid: String, val isReact: Boolean, val reactionType: ReactableModel.ReactionType) : MessageDetailAction
    data class DuplicateMessage(val messageEid: String, val messageType: MessageModel.Type) : MessageDetailAction
    data class OpenEditComposeMessage(val messageType: MessageModel.Type, val messageEid: String) : MessageDetailAction
    data class UnpinMessage(val messageEid: String) : MessageDetailAction
    data class HandleUrlClick(val url: String) : MessageDetailAction
    data class ReportUser(val userEid: String) : MessageDetailAction
    data class ReportMessage(val messageEid: String) : MessageDetailAction
    data class BlockMessage(val messageEid: String) : MessageDetailAction
    data class BlockUser(val userEid: String) : MessageDetailAction
    data class OpenEditHistory(val messageEid: String) : MessageDetailAction
    /**
     * Unlike its data-class neighbours, OpenRecipients uses identity equality and the default
     * toString, not messageEid.
     */
    class OpenRecipients(val messageEid: String) : MessageDetailAction
    /**
     * chosenDate is a LocalDateTime, which carries no zone or offset.
     */
    data class PinMessage(val messageEid: String, val chosenDate: LocalDateTime?, val messageType: MessageModel.Type) : MessageDetailAction
}
