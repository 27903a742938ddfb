/*
 * Lists a fixed set of option kinds and maps each one to a constant text label through
 * toTrackingProperty.
 */
package com.vallelix.module.data.model.domain

enum class OptionType {
    TRANSLATE,
    REMOVE_TRANSLATION,
    EDIT,
    DUPLICATE,
    PIN,
    UNPIN,
    CONFIGURE_PIN,
    CANCEL_EVENT,
    REINSTATE_EVENT,
    END_POLL,
    REACTIVATE_POLL,
    NOT_COMMENTABLE_REACTABLE,
    COMMENTABLE_REACTABLE,
    NOT_COMMENTABLE,
    COMMENTABLE,
    NOT_REACTABLE,
    REACTABLE,
    LOCK,
    UNLOCK,
    UN_VOTE,
    NOTIFICATIONS_OFF,
    NOTIFICATIONS_ON,
    EDIT_HISTORY,
    DELETE,
    REPORT_MESSAGE,
    REPORT_USER,
    BLOCK_MESSAGE,
    BLOCK_USER;

    /**
     * The when covers all 28 constants with no else branch, so a new constant fails to compile
     * until it gets a label here. Labels do not always echo the names: REMOVE_TRANSLATION gives
     * "Show Original" and DELETE gives "Remove". Casing also varies ("Cancel Event" but "End
     * poll"), so anything comparing these strings depends on the exact text.
     */
    @Suppress("ComplexMethod")
    fun toTrackingProperty(): String = when(this) {
        TRANSLATE -> "Translate"
        REMOVE_TRANSLATION -> "Show Original"
        EDIT -> "Edit"
        DUPLICATE -> "Duplicate"
        PIN -> "Pin"
        UNPIN -> "Unpin"
        CONFIGURE_PIN -> "Configure Pin"
        CANCEL_EVENT -> "Cancel Event"
        REINSTATE_EVENT -> "Reactivate Event"
        END_POLL -> "End poll"
        REACTIVATE_POLL -> "Reactivate poll"
        NOT_COMMENTABLE_REACTABLE -> "Disable comments and reactions"
        COMMENTABLE_REACTABLE -> "Enable comments and reactions"
        LOCK -> "Lock"
        UNLOCK -> "Unlock"
        UN_VOTE -> "Retract vote"
        NOTIFICATIONS_OFF -> "Turn off notifications"
        NOTIFICATIONS_ON -> "Turn on notifications"
        EDIT_HISTORY -> "History"
        DELETE -> "Remove"
        REPORT_MESSAGE -> "Report content"
        REPORT_USER -> "Report user"
        BLOCK_MESSAGE -> "Block content"
        BLOCK_USER -> "Block user"
        NOT_COMMENTABLE -> "Disable comments"
        COMMENTABLE -> "Enable comments"
        NOT_REACTABLE -> "Disable reactions"
        REACTABLE -> "Enable reactions"
    }
}
