/*
 * Maps each ProfileOptionType to the Android string resources shown for that profile option: a
 * label, an optional description, the texts of an optional confirmation, and an optional snackbar
 * message. Every public method is an exhaustive when over the option type, so adding a new type
 * forces an edit in each one. A null return means the option has no such text, and
 * ProfileOptionUiMappers drops the whole confirmation when any of its four texts is null.
 * Notification descriptions depend on the group: basic groups get a generic text, and other groups
 * get a text chosen by the server-provided name of their type, looked up by id in the groupTypes
 * list.
 */
package com.vallelix.feature.profile.options

import android.content.Context
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import nl.vallelix.libema.R

class ProfileOptionStringProvider(private val context: Context) {

    /**
     * Always returns a non-null label, one per option type; the LEAVE label is reused by
     * getConfirmationTitle as the confirmation title.
     */
    fun getText(
        profileOptionType: ProfileOptionType,
    ): String {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE -> context.getString(R.string.EDIT_PROFILE)
            ProfileOptionType.REPORT_USER -> context.getString(R.string.ACTION_REPORT_USER)
            ProfileOptionType.BLOCK_USER -> context.getString(R.string.ACTION_BLOCK_USER)
            ProfileOptionType.TURN_ON_NOTIFICATIONS -> context.getString(R.string.GROUP_NOTIFICATION_TURN_ON)
            ProfileOptionType.TURN_OFF_NOTIFICATIONS -> context.getString(R.string.GROUP_NOTIFICATION_TURN_OFF)
            ProfileOptionType.LEAVE -> context.getString(R.string.GROUP_ACCESSIBILITY_LEAVE)
        }
    }

    /**
     * Only the two notification options can have a description, and even they return null when
     * groupType is null; groupTypes is consulted only for groups that are not basic.
     */
    fun getDescription(
        profileOptionType: ProfileOptionType,
        groupType: GroupType?,
        groupTypes: List<GroupTypeResponse>?,
    ): String? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.REPORT_USER,
            ProfileOptionType.BLOCK_USER,
            ProfileOptionType.LEAVE,
            -> {
                null
            }
            ProfileOptionType.TURN_ON_NOTIFICATIONS -> {
                // A basic group gets the generic wording without any lookup, so groupTypes may be
                // null or empty here.
                if (groupType != null && GroupType.isBasicGroup(groupType)) {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_ON_DESCRIPTION)
                } else if (groupType != null) {
                    // For other groups, the type name is found by matching groupType.type against
                    // the ids in groupTypes and then parsed. If groupTypes is null or has no
                    // matching id, parse receives null.
                    when (
                        LocalizedGroupType.parse(getLocalizedGroupTypeName(groupTypes, groupType))
                    ) {
                        // A null parse result shares the business-unit text, so a missing or
                        // unrecognised type name still yields a description rather than null.
                        LocalizedGroupType.BUSINESS_UNIT,
                        null,
                        -> context.getString(R.string.business_unit_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.DEPARTMENT -> context.getString(R.string.department_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.LOCAL_DEPARTMENT -> context.getString(R.string.local_department_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.DIVISION -> context.getString(R.string.division_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.LOCATION -> context.getString(R.string.location_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.STORE -> context.getString(R.string.store_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.TEAM -> context.getString(R.string.team_NOTIFICATION_TURN_ON_DESCRIPTION)
                        LocalizedGroupType.REGION -> context.getString(R.string.region_NOTIFICATION_TURN_ON_DESCRIPTION)
                    }
                } else {
                    null
                }
            }
            // Mirrors the TURN_ON_NOTIFICATIONS branch with the turn-off strings; a change to the
            // group-type mapping there needs the same change here.
            ProfileOptionType.TURN_OFF_NOTIFICATIONS -> {
                if (groupType != null && GroupType.isBasicGroup(groupType)) {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_OFF_DESCRIPTION)
                } else if (groupType != null) {
                    when (
                        LocalizedGroupType.parse(getLocalizedGroupTypeName(groupTypes, groupType))
                    ) {
                        LocalizedGroupType.BUSINESS_UNIT,
                        null,
                        -> context.getString(R.string.business_unit_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.DEPARTMENT -> context.getString(R.string.department_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.LOCAL_DEPARTMENT -> context.getString(R.string.local_department_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.DIVISION -> context.getString(R.string.division_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.LOCATION -> context.getString(R.string.location_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.STORE -> context.getString(R.string.store_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.TEAM -> context.getString(R.string.team_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        LocalizedGroupType.REGION -> context.getString(R.string.region_NOTIFICATION_TURN_OFF_DESCRIPTION)
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Returns non-null for exactly REPORT_USER, BLOCK_USER and LEAVE. That is the same set that
     * gets a body, confirm text and cancel text, and getConfirmation needs all four to be
     * non-null.
     */
    fun getConfirmationTitle(
        profileOptionType: ProfileOptionType,
    ): String? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> {
                null
            }
            ProfileOptionType.REPORT_USER -> {
                // Report and block share the generic confirm title, while LEAVE reuses its option
                // label.
                context.getString(R.string.CONFIRM)
            }
            ProfileOptionType.BLOCK_USER -> {
                context.getString(R.string.CONFIRM)
            }
            ProfileOptionType.LEAVE -> {
                context.getString(R.string.GROUP_ACCESSIBILITY_LEAVE)
            }
        }
    }

    /**
     * groupType defaults to null, and with a null group LEAVE returns null. Through
     * getConfirmation, that removes the leave confirmation entirely.
     */
    fun getConfirmationBody(
        profileOptionType: ProfileOptionType,
        groupType: GroupType? = null,
    ): String? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> {
                null
            }
            ProfileOptionType.REPORT_USER -> {
                context.getString(R.string.REPORT_USER_CONFIRMATION_DESCRIPTION)
            }
            ProfileOptionType.BLOCK_USER -> {
                context.getString(R.string.BLOCK_USER_CONFIRMATION_DESCRIPTION)
            }
            ProfileOptionType.LEAVE -> {
                if (groupType != null) {
                    // Public, private, restricted and secret groups each get their own wording;
                    // any other GroupType value falls back to the public text.
                    when (groupType) {
                        GroupType.PUBLIC -> context.getString(R.string.LEAVE_GROUP_CONFIRMATION_DESCRIPTION_PUBLIC)
                        GroupType.PRIVATE -> context.getString(R.string.LEAVE_GROUP_CONFIRMATION_DESCRIPTION_PRIVATE)
                        GroupType.RESTRICTED -> context.getString(R.string.LEAVE_GROUP_CONFIRMATION_DESCRIPTION_RESTRICTED)
                        GroupType.SECRET -> context.getString(R.string.LEAVE_GROUP_CONFIRMATION_DESCRIPTION_SECRET)
                        else -> context.getString(R.string.LEAVE_GROUP_CONFIRMATION_DESCRIPTION_PUBLIC)
                    }
                } else {
                    null
                }
            }
        }
    }

    fun getConfirmButtonText(
        profileOptionType: ProfileOptionType,
    ): String? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> {
                null
            }
            ProfileOptionType.REPORT_USER -> {
                context.getString(R.string.REPORT_BUTTON_TITLE)
            }
            ProfileOptionType.BLOCK_USER -> {
                context.getString(R.string.BLOCK_BUTTON_TITLE)
            }
            ProfileOptionType.LEAVE -> {
                context.getString(R.string.ACTION_LEAVE)
            }
        }
    }

    fun getCancelButtonText(
        profileOptionType: ProfileOptionType,
    ): String? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> {
                null
            }
            ProfileOptionType.REPORT_USER,
            ProfileOptionType.BLOCK_USER,
            ProfileOptionType.LEAVE,
            -> {
                context.getString(R.string.ACTION_CANCEL)
            }
        }
    }

    /**
     * Gives the message shown after an option has been carried out. Edit, report and block have
     * none, so no snackbar is built for them.
     */
    fun getSnackbarStringForOptionType(
        profileOptionType: ProfileOptionType,
    ): String? = when (profileOptionType) {
        ProfileOptionType.EDIT_PROFILE,
        ProfileOptionType.REPORT_USER,
        ProfileOptionType.BLOCK_USER,
        -> null
        ProfileOptionType.TURN_ON_NOTIFICATIONS -> context.getString(R.string.NOTIFICATIONS_TURNED_ON)
        ProfileOptionType.TURN_OFF_NOTIFICATIONS -> context.getString(R.string.NOTIFICATIONS_TURNED_OFF)
        ProfileOptionType.LEAVE -> context.getString(R.string.GROUP_SEARCH_MEMBERSHIP_REQUEST_LEFT_HUD)
    }

    // Looks up the server-provided name of the group type whose id matches the group's type.
    private fun getLocalizedGroupTypeName(groupTypes: List<GroupTypeResponse>?, groupType: GroupType): String? {
        // firstOrNull takes the first entry whose id matches, so when ids are duplicated the
        // earlier name wins. A null list or no match gives null.
        return groupTypes?.firstOrNull { it.id == groupType.type }?.name
    }
}
