package com.vallelix.feature.options.message

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.vallelix.extensions.beautify
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.util.compose.addHighlightTextStringAnnotation
import java.time.ZonedDateTime
import nl.vallelix.libema.R

/**
 * Turns a message type and an option type into the localized text for the message options menu and
 * its confirmation dialogs. Every text is read from the Context at call time, so the text follows
 * the Context's current resources.
 */
class MessageOptionsStringProvider(
    private val context: Context
) {

    /**
     * The when has no else and is used as an expression, so it must cover every OptionType; a new
     * OptionType will not compile until it gets a branch here. The result is String?: null means
     * this option has no label for this message type. For example, (NEWS, TRANSLATE) gives
     * TRANSLATE_NEWS, while (COMMENT, PIN) goes through getPinString and gives null.
     */
    fun getString(messageType: MessageModel.Type, optionType: OptionType) = when (optionType) {
        OptionType.DELETE -> getDeleteString(messageType)
        OptionType.EDIT -> getEditString(messageType)
        OptionType.UNPIN -> getUnpinString(messageType)
        OptionType.PIN -> getPinString(messageType)
        OptionType.CANCEL_EVENT -> context.getString(R.string.MESSAGE_EVENT_CANCEL)
        OptionType.REPORT_MESSAGE -> context.getString(R.string.ACTION_REPORT_MESSAGE)
        OptionType.REPORT_USER -> context.getString(R.string.ACTION_REPORT_USER)
        OptionType.BLOCK_MESSAGE -> context.getString(R.string.ACTION_BLOCK_MESSAGE)
        OptionType.BLOCK_USER -> context.getString(R.string.ACTION_BLOCK_USER)
        OptionType.END_POLL -> context.getString(R.string.MESSAGE_POLL_END)
        OptionType.REACTIVATE_POLL -> context.getString(R.string.REACTIVATE_POLL)
        // Each listed type gets the same NOTIFICATIONS_OFF text. Any other type, such as COMMENT
        // or TASK, gives null.
        OptionType.NOTIFICATIONS_OFF -> when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.NOTIFICATIONS_OFF)
            MessageModel.Type.UPDATE -> context.getString(R.string.NOTIFICATIONS_OFF)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.NOTIFICATIONS_OFF)
            MessageModel.Type.EVENT -> context.getString(R.string.NOTIFICATIONS_OFF)
            MessageModel.Type.NEWS -> context.getString(R.string.NOTIFICATIONS_OFF)
            else -> null
        }
        OptionType.NOTIFICATIONS_ON -> when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.NOTIFICATIONS_ON)
            MessageModel.Type.UPDATE -> context.getString(R.string.NOTIFICATIONS_ON)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.NOTIFICATIONS_ON)
            MessageModel.Type.EVENT -> context.getString(R.string.NOTIFICATIONS_ON)
            MessageModel.Type.NEWS -> context.getString(R.string.NOTIFICATIONS_ON)
            else -> null
        }
        // This pair of options has text only for NEWS. The separate NOT_COMMENTABLE and
        // COMMENTABLE options further down have text for every type.
        OptionType.NOT_COMMENTABLE_REACTABLE -> when (messageType) {
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_COMMENTS_OFF)
            else -> null
        }
        OptionType.COMMENTABLE_REACTABLE -> when (messageType) {
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_COMMENTS_ON)
            else -> null
        }
        // The lock helpers accept a nullable type. Here they always receive a non-null value, and
        // only POLL, UPDATE, APP_UPDATE and NEWS produce text.
        OptionType.LOCK -> getLockString(messageType)
        OptionType.UNLOCK -> getUnlockString(messageType)
        OptionType.CONFIGURE_PIN -> context.getString(R.string.CONFIGURE_PIN)
        OptionType.UN_VOTE -> context.getString(R.string.MESSAGE_POLL_RETRACT_VOTE)
        OptionType.REINSTATE_EVENT -> context.getString(R.string.MESSAGE_EVENT_REINSTATE)
        OptionType.EDIT_HISTORY -> context.getString(R.string.MESSAGE_SHOW_EDIT_HISTORY)
        // EVENT and TASK share the generic TRANSLATE text. NEWS, COMMENT and UPDATE get their own
        // text. APP_UPDATE and POLL fall to null.
        OptionType.TRANSLATE -> when (messageType) {
            MessageModel.Type.EVENT -> context.getString(R.string.TRANSLATE)
            MessageModel.Type.NEWS -> context.getString(R.string.TRANSLATE_NEWS)
            MessageModel.Type.COMMENT -> context.getString(R.string.TRANSLATE_COMMENT)
            MessageModel.Type.UPDATE -> context.getString(R.string.TRANSLATE_UPDATE)
            MessageModel.Type.TASK -> context.getString(R.string.TRANSLATE)
            else -> null
        }
        OptionType.REMOVE_TRANSLATION -> context.getString(R.string.SHOW_ORIGINAL)
        // Only NEWS and TASK can be duplicated, and each has its own text.
        OptionType.DUPLICATE -> when (messageType) {
            MessageModel.Type.NEWS -> context.getString(R.string.ACTION_DUPLICATE)
            MessageModel.Type.TASK -> context.getString(R.string.TASK_DUPLICATE)
            else -> null
        }
        // These four comment and reaction toggles return the same text for every message type.
        OptionType.NOT_COMMENTABLE -> context.getString(R.string.DISABLE_COMMENTS)
        OptionType.COMMENTABLE -> context.getString(R.string.ENABLE_COMMENTS)
        OptionType.NOT_REACTABLE -> context.getString(R.string.DISABLE_REACTIONS)
        OptionType.REACTABLE -> context.getString(R.string.ENABLE_REACTIONS)
    }

    /**
     * Parameters come in the order option, then message type, which is the reverse of getString.
     * Any option not listed, such as LOCK or TRANSLATE, gives null.
     */
    fun getConfirmationTitle(optionType: OptionType, messageType: MessageModel.Type) =
        when (optionType) {
            OptionType.DELETE -> getDeleteConfirmTitle(messageType)
            OptionType.EDIT -> getEditConfirmTitle(messageType)
            // Only POLL has its own unpin title. UPDATE and APP_UPDATE share the message title,
            // NEWS has its own, and any other type gives null.
            OptionType.UNPIN -> {
                when (messageType) {
                    MessageModel.Type.POLL -> context.getString(R.string.POLL_PIN_UNPIN_TITLE)
                    MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_PIN_UNPIN_TITLE)
                    MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_PIN_UNPIN_TITLE)
                    MessageModel.Type.NEWS -> context.getString(R.string.NEWS_PIN_UNPIN_TITLE)
                    else -> null
                }
            }
            // The PIN title does not depend on the message type. It reuses CONFIGURE_PIN, the same
            // text getString gives for the CONFIGURE_PIN option.
            OptionType.PIN -> context.getString(R.string.CONFIGURE_PIN)
            OptionType.CANCEL_EVENT -> context.getString(R.string.MESSAGE_EVENT_CANCEL)
            // All four report and block options share a single CONFIRM title. Their body text and
            // button text come from getConfirmationDescription and getConfirmationButton.
            OptionType.REPORT_MESSAGE, OptionType.REPORT_USER, OptionType.BLOCK_MESSAGE, OptionType.BLOCK_USER -> context.getString(
                R.string.CONFIRM
            )

            OptionType.END_POLL -> context.getString(R.string.MESSAGE_POLL_END)
            OptionType.REACTIVATE_POLL -> context.getString(R.string.REACTIVATE_POLL)
            else -> null
        }

    /**
     * Covers the same option set as getConfirmationTitle, minus nothing. DELETE and EDIT depend on
     * the message type; every other listed option has fixed text, and unlisted options give null.
     */
    fun getConfirmationDescription(optionType: OptionType, messageType: MessageModel.Type) = when (optionType) {
        OptionType.DELETE -> getDeleteConfirmBody(messageType)
        OptionType.EDIT -> getEditConfirmBody(messageType)
        OptionType.UNPIN -> context.getString(R.string.MESSAGE_UNPIN_DESCRIPTION)
        OptionType.PIN -> context.getString(R.string.CONFIRM_CONFIGURE_PIN_DESCRIPTION)
        OptionType.CANCEL_EVENT -> context.getString(R.string.MESSAGE_EVENT_CANCEL_DESCRIPTION)
        OptionType.REPORT_MESSAGE -> context.getString(R.string.REPORT_INAPPROPRIATE_MESSAGE_CONFIRMATION_DESCRIPTION)
        OptionType.REPORT_USER -> context.getString(R.string.REPORT_USER_CONFIRMATION_DESCRIPTION)
        OptionType.BLOCK_MESSAGE -> context.getString(R.string.BLOCK_MESSAGE_CONFIRMATION_DESCRIPTION)
        OptionType.BLOCK_USER -> context.getString(R.string.BLOCK_USER_CONFIRMATION_DESCRIPTION)
        OptionType.END_POLL -> context.getString(R.string.CONFIRM_END_POLL_DESCRIPTION)
        OptionType.REACTIVATE_POLL -> context.getString(R.string.CONFIRM_REACTIVATE_POLL_DESCRIPTION)
        else -> null
    }

    /**
     * Button text depends only on the option, never on the message type. EDIT uses the
     * DIALOG_TOS_CONTINUE text, and CANCEL_EVENT uses the DISMISS_BUTTON_TITLE text.
     */
    fun getConfirmationButton(optionType: OptionType) = when (optionType) {
        OptionType.DELETE -> context.getString(R.string.ACTION_DELETE)
        OptionType.EDIT -> context.getString(R.string.DIALOG_TOS_CONTINUE)
        OptionType.UNPIN -> context.getString(R.string.MESSAGE_PIN_UNPIN_ACTION)
        OptionType.PIN -> context.getString(R.string.PIN_POST)
        OptionType.CANCEL_EVENT -> context.getString(R.string.DISMISS_BUTTON_TITLE)
        OptionType.REPORT_MESSAGE -> context.getString(R.string.REPORT_BUTTON_TITLE)
        OptionType.REPORT_USER -> context.getString(R.string.REPORT_BUTTON_TITLE)
        OptionType.BLOCK_MESSAGE -> context.getString(R.string.BLOCK_BUTTON_TITLE)
        OptionType.BLOCK_USER -> context.getString(R.string.BLOCK_BUTTON_TITLE)
        OptionType.END_POLL -> context.getString(R.string.END)
        OptionType.REACTIVATE_POLL -> context.getString(R.string.REACTIVATE)
        else -> null
    }

    /**
     * This and the other get()-only properties look up their string on each access. Nothing is
     * cached.
     */
    val configurePinTitle get() = context.getString(R.string.MESSAGE_PIN_CONFIGURE_TITLE)

    val configurePinButton get() = context.getString(R.string.SAVE_BUTTON)

    /**
     * Returns null when no time is given. Otherwise the time is converted to an Instant and
     * formatted by beautify with this Context before being inserted into the
     * MESSAGE_PIN_PINNED_UNTIL text.
     */
    fun getPinnedUntilDescription(time: ZonedDateTime?) =
        time?.let { context.getString(R.string.MESSAGE_PIN_PINNED_UNTIL, it.toInstant().beautify(context)) }

    /**
     * These three properties supply the title, body and positive button for the retract-vote
     * confirmation. They are used in place of the option-based methods above.
     */
    val retractConfirmTitle get() = context.getString(R.string.CONFIRM_RETRACT_VOTE)
    val retractConfirmBody get() = context.getString(R.string.CONFIRM_RETRACT_VOTE_DESCRIPTION)
    val retractPositiveButton get() = context.getString(R.string.RETRACT)

    /**
     * Private; reached only through getString for DELETE. TASK uses TASK_REMOVE text, and types
     * not listed give null.
     */
    private fun getDeleteString(messageType: MessageModel.Type): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.MESSAGE_POLL_DELETE)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_UPDATE_DELETE)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_UPDATE_DELETE)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_DELETE)
            MessageModel.Type.COMMENT -> context.getString(R.string.MESSAGE_COMMENT_DELETE)
            MessageModel.Type.EVENT -> context.getString(R.string.MESSAGE_EVENT_DELETE)
            MessageModel.Type.TASK -> context.getString(R.string.TASK_REMOVE)
            else -> null
        }
    }

    /**
     * Unlike most helpers here, this never returns null: POLL gets its own title and every other
     * type falls back to CONFIRM.
     */
    fun getDeleteConfirmTitle(messageType: MessageModel.Type) =
        when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.MESSAGE_POLL_DELETE)
            else -> context.getString(R.string.CONFIRM)
        }

    /**
     * Only POLL has an edit confirmation title. This pairs with getEditConfirmBody, which is also
     * POLL-only.
     */
    fun getEditConfirmTitle(messageType: MessageModel.Type) =
        when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.POLL_EDIT_CONFIRM_TITLE)
            else -> null
        }

    /**
     * This and the two functions below it supply the replace-pin confirmation, using data from
     * MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo.
     */
    val replacePinTitle get() = context.getString(R.string.MESSAGE_PIN_REPLACE_TITLE)

    /**
     * Chooses between the text with a date and the text without one, depending on whether
     * pinnedUntil is set. A missing pinner name is passed as an empty string, so the placeholder
     * becomes blank rather than showing null.
     */
    fun getReplacePinDescription(info: MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo) =
        if (info.pinnedUntil != null) {
            // pinnedUntil was checked just above, so the !! here relies on that check.
            context.getString(
                R.string.MESSAGE_PIN_REPLACE_DESCRIPTION_UNTIL,
                info.pinnerName?.fullName ?: "",
                info.pinnedUntil!!.toInstant().beautify(context)
            )
        } else {
            // This is the case with no end time, so only the pinner name is filled in.
            context.getString(R.string.MESSAGE_PIN_REPLACE_DESCRIPTION, info.pinnerName?.fullName ?: "")
        }

    /**
     * Builds the same choice as getReplacePinDescription, but from the CONFIRM_REPLACE_PIN texts.
     * The result is wrapped in an AnnotatedString so the name and the date can be marked for
     * highlighting.
     */
    fun getReplacePinDescriptionAnnotatedString(info: MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo) =
        if (info.pinnedUntil != null) {
            context.getString(
                R.string.CONFIRM_REPLACE_PIN_UNTIL_DESCRIPTION,
                info.pinnerName?.fullName ?: "",
                info.pinnedUntil!!.toInstant().beautify(context)
            )
        } else {
            context.getString(R.string.CONFIRM_REPLACE_PIN_DESCRIPTION, info.pinnerName?.fullName ?: "")
        }.let {
            // it is the fully formatted sentence, which is appended first. The highlight calls
            // that follow receive the same pieces of text that were inserted into it.
            buildAnnotatedString {
                append(it)
                // No highlight is added when the name is null, even though an empty string was
                // formatted into the sentence in that case.
                if (info.pinnerName?.fullName != null) {
                    addHighlightTextStringAnnotation(info.pinnerName?.fullName.orEmpty())
                }
                // beautify is called again here rather than reusing the earlier result. The
                // highlighted text therefore equals the inserted date only if both calls produce
                // the same string.
                if (info.pinnedUntil != null) {
                    addHighlightTextStringAnnotation(info.pinnedUntil!!.toInstant().beautify(context))
                }
            }
        }

    /**
     * Button for the replace-pin confirmation, which reuses the general MESSAGE_PIN_ACTION text.
     */
    val replacePinConfirmationButton get() = context.getString(R.string.MESSAGE_PIN_ACTION)

    /**
     * Private; reached only through getString for EDIT. UPDATE and APP_UPDATE share the same text,
     * and types not listed give null.
     */
    private fun getEditString(messageType: MessageModel.Type): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.MESSAGE_POLL_EDIT)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_UPDATE_EDIT)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_UPDATE_EDIT)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_EDIT)
            MessageModel.Type.COMMENT -> context.getString(R.string.MESSAGE_COMMENT_EDIT)
            MessageModel.Type.EVENT -> context.getString(R.string.MESSAGE_EVENT_EDIT)
            MessageModel.Type.TASK -> context.getString(R.string.TASK_EDIT)
            else -> null
        }
    }

    /**
     * Reached through getConfirmationDescription for DELETE. TASK is not listed, so a task
     * deletion has a title from getDeleteConfirmTitle but a null body.
     */
    fun getDeleteConfirmBody(messageType: MessageModel.Type) =
        when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.POLL_CONFIRM_DELETE)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_CONFIRM_DELETE)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_CONFIRM_DELETE)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_CONFIRM_DELETE)
            MessageModel.Type.COMMENT -> context.getString(R.string.MESSAGE_COMMENT_CONFIRM_DELETE)
            MessageModel.Type.EVENT -> context.getString(R.string.MESSAGE_EVENT_DELETE_DESCRIPTION)
            else -> null
        }

    /**
     * Only POLL has an edit confirmation body. Every other type gives null, matching
     * getEditConfirmTitle.
     */
    fun getEditConfirmBody(messageType: MessageModel.Type) =
        when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.POLL_EDIT_CONFIRM_DESCRIPTION)
            else -> null
        }

    /**
     * Covers the same four types as getPinString, so pin and unpin labels exist for the same
     * message types.
     */
    private fun getUnpinString(messageType: MessageModel.Type): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.POLL_PIN_REMOVE)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_PIN_REMOVE)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_PIN_REMOVE)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_PIN_REMOVE)
            else -> null
        }
    }

    /**
     * For POLL this uses the POLL_PIN_SET text. UPDATE and APP_UPDATE use MESSAGE_PIN_TITLE, NEWS
     * uses NEWS_PIN_TITLE, and any other type gives null.
     */
    private fun getPinString(messageType: MessageModel.Type): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.POLL_PIN_SET)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_PIN_TITLE)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_PIN_TITLE)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_PIN_TITLE)
            else -> null
        }
    }

    /**
     * A null type falls into else and gives null, the same result as an unlisted type.
     */
    private fun getLockString(messageType: MessageModel.Type?): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.MESSAGE_POLL_LOCK)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_LOCK)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_LOCK)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_LOCK)
            else -> null
        }
    }

    /**
     * Mirrors getLockString across the same four types, so lock and unlock labels are always
     * available together.
     */
    private fun getUnlockString(messageType: MessageModel.Type?): String? {
        return when (messageType) {
            MessageModel.Type.POLL -> context.getString(R.string.MESSAGE_POLL_UNLOCK)
            MessageModel.Type.UPDATE -> context.getString(R.string.MESSAGE_UNLOCK)
            MessageModel.Type.APP_UPDATE -> context.getString(R.string.MESSAGE_UNLOCK)
            MessageModel.Type.NEWS -> context.getString(R.string.NEWS_UNLOCK)
            else -> null
        }
    }
}
