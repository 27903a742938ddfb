/*
 * Maps message option types to UI details: whether an option is terminal, and which drawable icon
 * represents it. Both functions are pure lookups on OptionType with no state.
 */
package com.vallelix.feature.options

import com.vallelix.module.data.model.domain.OptionType

import nl.vallelix.libema.R

object MessageOptionsUiMapperHelper {

    /**
     * Exactly END_POLL, DELETE and CANCEL_EVENT return true; every other type, including any added
     * later, falls to false.
     */
    fun isTerminalOption(optionType: OptionType) = when (optionType) {
        OptionType.END_POLL,
        OptionType.DELETE,
        OptionType.CANCEL_EVENT -> true

        else -> false
    }

    /**
     * This when has no else branch, so it compiles only while every OptionType is listed; adding a
     * type requires an icon here. Several types share an icon.
     */
    fun getMessageOptionIcon(optionType: OptionType): Int = when (optionType) {
        // END_POLL and CANCEL_EVENT both use the slashed circle.
        OptionType.END_POLL -> R.drawable.ic_slash_circle
        OptionType.DELETE -> R.drawable.ic_trash
        OptionType.CANCEL_EVENT -> R.drawable.ic_slash_circle
        OptionType.EDIT -> R.drawable.ic_pencil_line
        OptionType.EDIT_HISTORY -> R.drawable.ic_clock_fast_forward
        OptionType.DUPLICATE -> R.drawable.ic_copy
        OptionType.PIN -> R.drawable.ic_pin
        OptionType.UNPIN -> R.drawable.ic_pin_crossed
        OptionType.CONFIGURE_PIN -> R.drawable.ic_settings
        OptionType.LOCK -> R.drawable.ic_lock_locked
        OptionType.UNLOCK -> R.drawable.ic_lock_unlocked
        OptionType.COMMENTABLE -> R.drawable.ic_chat
        OptionType.NOT_COMMENTABLE -> R.drawable.ic_chat_crossed
        OptionType.REACTABLE -> R.drawable.ic_thumbs_up
        OptionType.NOT_REACTABLE -> R.drawable.ic_thumbs_up_crossed
        // Combined comment and reaction toggles reuse the plain comment icons.
        OptionType.COMMENTABLE_REACTABLE -> R.drawable.ic_chat
        OptionType.NOT_COMMENTABLE_REACTABLE -> R.drawable.ic_chat_crossed
        OptionType.NOTIFICATIONS_ON -> R.drawable.ic_bell
        OptionType.NOTIFICATIONS_OFF -> R.drawable.ic_bell_off
        // Both report types share the flag icon, and both block types share the remove icon.
        OptionType.REPORT_MESSAGE -> R.drawable.ic_flag
        OptionType.REPORT_USER -> R.drawable.ic_flag
        OptionType.UN_VOTE -> R.drawable.ic_refresh
        OptionType.REACTIVATE_POLL -> R.drawable.ic_arrow_circle_up_right
        OptionType.TRANSLATE -> R.drawable.ic_translate
        OptionType.REMOVE_TRANSLATION -> R.drawable.ic_translate
        OptionType.REINSTATE_EVENT -> R.drawable.ic_refresh
        OptionType.BLOCK_MESSAGE -> R.drawable.ic_remove_circle_outline
        OptionType.BLOCK_USER -> R.drawable.ic_remove_circle_outline
    }
}
