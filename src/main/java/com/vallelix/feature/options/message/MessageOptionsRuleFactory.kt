/*
 * Builds, for one message and one option type, the rule that decides whether that option is
 * offered. provideRule sends the option type to a private builder, and each builder passes
 * buildRule the message plus up to three blocks: a list of message types, an optional list of
 * message permissions, and an optional custom boolean check. The facts those checks need (deleted,
 * pinned, locked, subscribed, ended, cancelled) are read through safe casts to capability
 * interfaces, so a message that lacks an interface falls back to a fixed default. The factory
 * holds no state, and network settings, translations and flags arrive as arguments on each call.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.GroupRole
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.HasPinModel
import com.vallelix.module.data.model.domain.HasPollModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NetworkPermission
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.SubscribableModel
import com.vallelix.module.data.model.domain.TranslationModel

/**
 * Maps each [OptionType] of a message to the [Rule] that decides whether the option applies.
 */
class MessageOptionsRuleFactory {

    /**
     * The when is the return expression and has no else branch, so it must name every OptionType.
     * Several types share a builder: PIN, UNPIN and CONFIGURE_PIN all go to pinRule with the type
     * passed on. Both report options and both block options reuse reportContentOrUserRule, so they
     * are judged by message type alone.
     */
    fun provideRule(
        type: OptionType,
        messageModel: MessageModel,
        network: NetworkResponse,
        translations: TranslationModel?,
        ignoringOptions: Set<OptionType>,
        isDuplicateNewsEnabled: Boolean,
        separateCommentsAndReaction: Boolean
    ): Rule {
        return when (type) {
            OptionType.TRANSLATE -> translateRule(messageModel, network, translations, ignoringOptions)
            OptionType.REMOVE_TRANSLATION -> showOriginalContentRule(messageModel, translations)
            OptionType.EDIT -> editRule(messageModel)
            OptionType.DELETE -> deleteRule(messageModel)
            OptionType.PIN, OptionType.UNPIN, OptionType.CONFIGURE_PIN -> pinRule(messageModel, network, type)
            OptionType.EDIT_HISTORY -> editHistoryRule(messageModel)
            OptionType.UN_VOTE -> unVoteRule(messageModel)
            OptionType.REPORT_USER, OptionType.REPORT_MESSAGE -> reportContentOrUserRule(messageModel)
            OptionType.BLOCK_USER, OptionType.BLOCK_MESSAGE -> reportContentOrUserRule(messageModel)
            OptionType.NOTIFICATIONS_OFF -> notificationOffRule(messageModel)
            OptionType.NOTIFICATIONS_ON -> notificationOnRule(messageModel)
            OptionType.LOCK -> lockRule(messageModel)
            OptionType.UNLOCK -> unlockRule(messageModel)
            OptionType.COMMENTABLE_REACTABLE -> reactableCommentableRule(messageModel, separateCommentsAndReaction)
            OptionType.NOT_COMMENTABLE_REACTABLE -> notReactableNotCommentableRule(messageModel, separateCommentsAndReaction)
            OptionType.COMMENTABLE -> commentableRule(messageModel, separateCommentsAndReaction)
            OptionType.REACTABLE -> reactableRule(messageModel, separateCommentsAndReaction)
            OptionType.NOT_COMMENTABLE -> notCommentableRule(messageModel, separateCommentsAndReaction)
            OptionType.NOT_REACTABLE -> notReactableRule(messageModel, separateCommentsAndReaction)
            OptionType.END_POLL -> endPollRule(messageModel)
            OptionType.REACTIVATE_POLL -> reactivatePollRule(messageModel)
            OptionType.CANCEL_EVENT -> cancelEventRule(messageModel)
            OptionType.REINSTATE_EVENT -> reinstateEventRule(messageModel)
            OptionType.DUPLICATE -> duplicateRule(messageModel, isDuplicateNewsEnabled)
        }
    }

    /**
     * Edit needs the EDIT permission as well as a listed type. APP_UPDATE and NEWS are missing
     * from this list, although deleteRule accepts them.
     */
    private fun editRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.POLL
            +MessageModel.Type.TASK
            +MessageModel.Type.EVENT
        }
        byPermission { +MessageModel.MessagePermission.EDIT }
    }

    private fun duplicateRule(message: MessageModel, isDuplicateNewsEnabled: Boolean) = buildRule(message) {
        byType {
            +MessageModel.Type.TASK
            // NEWS joins the type list only when the flag is on. With the flag off, only TASK
            // messages can be duplicated.
            if (isDuplicateNewsEnabled) {
                +MessageModel.Type.NEWS
            }
        }
        // The permission block is filled only for NEWS, so a TASK reaches buildRule with an empty
        // permission list, while a NEWS message also needs DUPLICATE.
        byPermission {
            if (message.type == MessageModel.Type.NEWS) {
                +MessageModel.MessagePermission.DUPLICATE
            }
        }
    }

    private fun deleteRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.APP_UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.EVENT
            +MessageModel.Type.TASK
        }
        byPermission { +MessageModel.MessagePermission.DELETE }
    }

    private fun translateRule(
        message: MessageModel,
        network: NetworkResponse,
        translation: TranslationModel?,
        ignoringOptions: Set<OptionType>
    ): Rule {
        // When the caller ignores REMOVE_TRANSLATION, translate stays offered even after a
        // translation has been loaded, because the check below accepts this flag in place of a
        // null translation.
        val isRemoveTranslationIgnored = ignoringOptions.contains(OptionType.REMOVE_TRANSLATION)
        // Only an exact true enables translation; any other value turns the option off.
        val isTranslationsEnabled = network.isTranslationsEnabled == true
        // A message that is not a DeletableModel counts as not deleted.
        val isDeleted = (message as? DeletableModel)?.isDeleted ?: false
        // A missing body and an empty body both count as having no body, and the same holds for
        // the title on the next line.
        val hasBody = (message as? HasBodyModel)?.body?.isNotEmpty() == true
        val hasTitle = (message as? HasTitleModel)?.title?.isNotEmpty() == true
        return buildRule(message) {
            byType {
                +MessageModel.Type.COMMENT
                +MessageModel.Type.EVENT
                +MessageModel.Type.TASK
                +MessageModel.Type.NEWS
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
            }
            custom {
                // Example: a live COMMENT with an empty title and a non-empty body, translations
                // enabled and a translation already present passes only if REMOVE_TRANSLATION is
                // in ignoringOptions. With both title and body empty, it always fails.
                !isDeleted &&
                    isTranslationsEnabled &&
                    (
                        translation == null ||
                            isRemoveTranslationIgnored
                        ) &&
                    (
                        hasTitle ||
                            hasBody
                        )
            }
        }
    }

    /**
     * Offered only while a translation exists and the message is not deleted, which mirrors the
     * translation == null test in translateRule. Unlike translate, it does not look at the network
     * flag or at title and body.
     */
    private fun showOriginalContentRule(message: MessageModel, translation: TranslationModel?): Rule {
        val isDeleted = (message as? DeletableModel)?.isDeleted ?: false
        return buildRule(message) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.NEWS
                +MessageModel.Type.TASK
                +MessageModel.Type.EVENT
                +MessageModel.Type.COMMENT
                +MessageModel.Type.POLL
            }
            custom {
                translation != null &&
                    !isDeleted
            }
        }
    }

    private fun pinRule(message: MessageModel, network: NetworkResponse, optionType: OptionType): Rule {
        // The network-wide PIN_UPDATE permission is one way to pass. The admin check below is the
        // other, and either one is enough.
        val hasPermission = network.hasPermission(
            NetworkPermission.PIN_UPDATE.permission
        )
        val recipients = (message as? HasRecipientsModel)?.recipients
        // True when any recipient's end-user metadata carries the ADMIN role. A null recipient
        // list or null metadata counts as false.
        val isUserAdminInRecipients = recipients?.any { recipient ->
            recipient.endUserMetadata?.role == GroupRole.ADMIN
        } ?: false
        // The pin target must be either a NETWORK recipient or a group of one of the four types
        // listed next. A message without recipients has neither and never passes.
        val isPinnableRecipientInRecipients = recipients?.any { recipient ->
            recipient.type == RecipientModel.Type.NETWORK
        } ?: false
        val hasPinnableGroupInRecipients = recipients?.any { recipient ->
            recipient.groupType == GroupType.BUSINESS_UNIT ||
                recipient.groupType == GroupType.LOCAL_DEPARTMENT ||
                recipient.groupType == GroupType.DEPARTMENT ||
                recipient.groupType == GroupType.PUBLIC
        } ?: false
        val pinModel = message as? HasPinModel
        // Pinning needs an unpinned message, unpinning and configuring need a pinned one
        val isPinStateMatching = when (optionType) {
            // A message that is not a HasPinModel counts as unpinned. PIN then yields true, while
            // UNPIN and CONFIGURE_PIN yield false.
            OptionType.PIN -> pinModel?.pinned?.not() ?: true
            OptionType.UNPIN -> pinModel?.pinned ?: false
            OptionType.CONFIGURE_PIN -> pinModel?.pinned ?: false
            else -> false
        }
        return buildRule(message) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.NEWS
                +MessageModel.Type.POLL
            }
            // Example: an UPDATE sent to a PUBLIC group by a user who has no network permission
            // but is ADMIN in a recipient, not yet pinned, passes for PIN and fails for UNPIN.
            custom {
                (hasPermission || isUserAdminInRecipients) &&
                    (isPinnableRecipientInRecipients || hasPinnableGroupInRecipients) &&
                    isPinStateMatching
            }
        }
    }

    private fun editHistoryRule(message: MessageModel): Rule {
        // A message that is not an EditableModel counts as unedited, so edit history is never
        // offered for it.
        val isEdited = (message as? EditableModel)?.isEdited == true
        return buildRule(message) {
            byType {
                +MessageModel.Type.UPDATE
                +MessageModel.Type.POLL
                +MessageModel.Type.COMMENT
            }
            custom {
                isEdited
            }
        }
    }

    /**
     * A message must be unlocked, not ended and already voted on. Only a PollModel can supply a
     * vote, so any other message always fails.
     */
    private fun unVoteRule(message: MessageModel): Rule {
        // The locked and ended flags default to false when the casts fail; hasUserVoted defaults
        // to false as well, which blocks the option.
        val isPollLocked = (message as? RestrictableModel)?.restrictionState?.isLocked ?: false
        val isPollEnded = (message as? PollModel)?.isEnded ?: false
        val hasUserVoted = (message as? PollModel)?.hasUserVoted ?: false
        return buildRule(message) {
            byType { +MessageModel.Type.POLL }
            custom {
                hasUserVoted && !isPollLocked && !isPollEnded
            }
        }
    }

    /**
     * No permission or custom check applies, so any message of a listed type passes, whoever its
     * author is.
     */
    private fun reportContentOrUserRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.APP_UPDATE
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
            +MessageModel.Type.EVENT
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
        }
    }

    private fun notificationOnRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
            +MessageModel.Type.EVENT
        }
        // A message that is not a SubscribableModel defaults to subscribed, so this rule fails for
        // it. notificationOffRule defaults it to not subscribed, so neither on nor off is offered
        // for such a message.
        custom { !((message as? SubscribableModel)?.isSubscribed ?: true) }
    }

    private fun notificationOffRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
            +MessageModel.Type.EVENT
        }
        custom { (message as? SubscribableModel)?.isSubscribed ?: false }
    }

    private fun lockRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
        }
        // Lock and unlock both use the LOCK permission and differ only in the current lock state.
        byPermission { +MessageModel.MessagePermission.LOCK }
        // Comparing with false means a missing restriction state fails here and also fails the ==
        // true test in unlockRule, so neither option appears.
        custom { (message as? RestrictableModel)?.restrictionState?.isLocked == false }
    }

    private fun unlockRule(message: MessageModel) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.POLL
            +MessageModel.Type.UPDATE
        }
        byPermission { +MessageModel.MessagePermission.LOCK }
        custom { (message as? RestrictableModel)?.restrictionState?.isLocked == true }
    }

    /**
     * The combined options apply only to NEWS and only when comments and reactions are not managed
     * separately. The four separate options below require the opposite flag value, so the two
     * groups never appear together.
     */
    private fun reactableCommentableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType { +MessageModel.Type.NEWS }
        // All six comment and reaction rules require the DELETE permission; none of them has a
        // permission of its own.
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            // Offered when comments and reactions are jointly disabled. A missing restriction
            // state compares unequal to true and fails.
            !separateCommentsAndReactions &&
                (message as? RestrictableModel)?.restrictionState?.isCommentsAndReactionDisabled == true
        }
    }

    private fun commentableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.EVENT
            +MessageModel.Type.UPDATE
            +MessageModel.Type.POLL
        }
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            val state = (message as? RestrictableModel)?.restrictionState
            // The separate rules also require that the message is not locked. The combined rules
            // do not look at the lock state.
            val isCommentDisabled = state != null && state.isCommentDisabled && !state.isLocked
            // Example: with separation on and a state that has comments disabled and is unlocked,
            // this passes. If the same state is locked, it fails.
            separateCommentsAndReactions && isCommentDisabled
        }
    }

    private fun reactableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.EVENT
            +MessageModel.Type.UPDATE
            +MessageModel.Type.POLL
        }
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            val state = (message as? RestrictableModel)?.restrictionState
            val isReactionDisabled = state != null && state.isReactionDisabled && !state.isLocked
            // Same pattern as commentableRule, but it reads the reaction flag instead of the
            // comment flag.
            separateCommentsAndReactions && isReactionDisabled
        }
    }

    private fun notReactableNotCommentableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType { +MessageModel.Type.NEWS }
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            // The inverse of reactableCommentableRule: it passes when the joint flag is false. A
            // missing state fails here as well.
            !separateCommentsAndReactions &&
                (message as? RestrictableModel)?.restrictionState?.isCommentsAndReactionDisabled == false
        }
    }

    private fun notCommentableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.EVENT
            +MessageModel.Type.UPDATE
            +MessageModel.Type.POLL
        }
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            val state = (message as? RestrictableModel)?.restrictionState
            // Passes while comments are still enabled and the message is unlocked. It is the
            // inverse of commentableRule on the comment flag, and both fail when the state is
            // missing or locked.
            val isCommentEnabled = state != null && !state.isCommentDisabled && !state.isLocked
            separateCommentsAndReactions && isCommentEnabled
        }
    }

    private fun notReactableRule(
        message: MessageModel,
        separateCommentsAndReactions: Boolean
    ) = buildRule(message) {
        byType {
            +MessageModel.Type.NEWS
            +MessageModel.Type.EVENT
            +MessageModel.Type.UPDATE
            +MessageModel.Type.POLL
        }
        byPermission { +MessageModel.MessagePermission.DELETE }
        custom {
            val state = (message as? RestrictableModel)?.restrictionState
            val isReactionEnabled = state != null && !state.isReactionDisabled && !state.isLocked
            // Example: separation on, reactions enabled and not locked passes. With separation
            // off, it fails whatever the state is.
            separateCommentsAndReactions && isReactionEnabled
        }
    }

    private fun endPollRule(message: MessageModel): Rule {
        val isPollLocked = (message as? RestrictableModel)?.restrictionState?.isLocked ?: false
        // The ended flag is read through HasPollModel here, while unVoteRule reads it through
        // PollModel. A failed cast counts as not ended.
        val isEnded = (message as? HasPollModel)?.isEnded ?: false
        return buildRule(message) {
            byType { +MessageModel.Type.POLL }
            byPermission { +MessageModel.MessagePermission.END_POLL }
            // A locked poll blocks both ending and reactivating. The ended flag decides which of
            // the two applies.
            custom { !isEnded && !isPollLocked }
        }
    }

    private fun reactivatePollRule(message: MessageModel): Rule {
        val isPollLocked = (message as? RestrictableModel)?.restrictionState?.isLocked ?: false
        val isEnded = (message as? HasPollModel)?.isEnded ?: false
        return buildRule(message) {
            byType { +MessageModel.Type.POLL }
            byPermission { +MessageModel.MessagePermission.REACTIVATE_POLL }
            // Requires an ended, unlocked POLL and the REACTIVATE_POLL-style permission named on
            // the line above.
            custom { isEnded && !isPollLocked }
        }
    }

    private fun cancelEventRule(message: MessageModel): Rule {
        // A message that is not a HasEventModel counts as not cancelled. Cancel may then pass, but
        // reinstate, which needs isCancelled to be true, never does.
        val isCancelled = (message as? HasEventModel)?.isCancelled ?: false
        return buildRule(message) {
            byType { +MessageModel.Type.EVENT }
            byPermission { +MessageModel.MessagePermission.CANCEL_EVENT }
            custom { !isCancelled }
        }
    }

    private fun reinstateEventRule(message: MessageModel): Rule {
        val isCancelled = (message as? HasEventModel)?.isCancelled ?: false
        return buildRule(message) {
            byType { +MessageModel.Type.EVENT }
            // Reinstating requires its own permission, separate from CANCEL_EVENT, and a cancelled
            // event.
            byPermission { +MessageModel.MessagePermission.REINSATE_EVENT }
            custom { isCancelled }
        }
    }
}
