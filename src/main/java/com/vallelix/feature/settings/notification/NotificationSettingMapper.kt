/*
 * Turns notification-settings domain values into localized strings and UI models for the settings
 * screens, resolving every label through the injected Context's string resources. The public
 * mappers build screen titles, section headers, toggle rows, the privacy-level row and page
 * titles, while private extension functions hold the enum-to-resource tables they share.
 * Group-related wording depends on an optional LocalizedGroupType, and most of these paths fall
 * back to an empty string when it is null. Apart from the Context, no state is kept, so the
 * methods can be called in any order, and each string is read from resources at call time.
 */
package com.vallelix.feature.settings.notification

import android.content.Context
import androidx.annotation.StringRes
import com.vallelix.feature.settings.notification.NotificationSection.*
import com.vallelix.feature.settings.notification.NotificationSettingUiModel.NotificationItemUiModel
import com.vallelix.feature.settings.notification.NotificationSettingUiModel.NotificationSectionUiModel
import com.vallelix.feature.settings.notification.NotificationSettingUiModel.PrivacyLevelUiModel
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.DeviceResponse.PrivacyLevel.*
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import com.vallelix.usecase.model.notification.NotificationSettings
import nl.vallelix.libema.R

/**
 * The Context is used only by getString at the bottom, so every label produced here comes from its
 * resources.
 */
class NotificationSettingMapper(private val context: Context) {

    /**
     * Exhaustive when with no else branch: adding a SettingsScreen constant fails compilation
     * until it gets a title here. Push and email variants share titles, so CONVERSATION_EMAIL and
     * CONVERSATION_PUSH_NOTIFICATIONS both yield NOTIFICATION_CONVERSATIONS_UPDATE_TILE, and
     * TASKS_EMAIL yields NOTIFICATION_PUSH_TASKS_TITLE.
     */
    fun mapScreenToTitle(screen: SettingsScreen) = when (screen) {
        SettingsScreen.UPDATES -> getString(R.string.NOTIFICATION_PUSH_UPDATE_TILE)
        SettingsScreen.CONVERSATION_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_TILE)
        SettingsScreen.CONVERSATION_EMAIL -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_TILE)
        SettingsScreen.NETWORK -> getString(R.string.NOTIFICATION_NETWORK_UPDATE_TILE)
        SettingsScreen.PUSH_NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_PUSH_TITLE)
        SettingsScreen.NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_TITLE)
        SettingsScreen.EMAIL -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_EMAIL_TITLE)
        SettingsScreen.TASKS_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_PUSH_TASKS_TITLE)
        SettingsScreen.TASKS_EMAIL -> getString(R.string.NOTIFICATION_PUSH_TASKS_TITLE)
        SettingsScreen.JOURNEYS -> getString(R.string.JOURNEYS_TITLE)
    }

    /**
     * Title and subtitle come from the same section and group type. For BUSINESS_UNITS or
     * DEPARTMENTS with a null group type, both come back as empty strings. For example,
     * DEPARTMENTS with STORE gives NOTIFICATION_TITLE_store over NOTIFICATION_DESCRIPTION_store.
     */
    fun mapNotificationSection(
        notificationSection: NotificationSection,
        localizedGroupType: LocalizedGroupType?
    ) = NotificationSectionUiModel(
        type = notificationSection,
        title = notificationSection.toTitle(localizedGroupType),
        subTitle = notificationSection.toDescription(localizedGroupType)
    )

    /**
     * Passes the item and its enabled flag through unchanged; only the display text is derived,
     * via NotificationItem.toTitle.
     */
    fun mapNotificationModel(notificationModel: NotificationModel) = NotificationItemUiModel(
        item = notificationModel.item,
        enabled = notificationModel.isEnabled,
        text = notificationModel.item.toTitle()
    )

    /**
     * The row title is the same for every level; only the mapped level and its label vary. For
     * example, MEDIUM becomes SHOW_AUTHOR with the PRIVACY_MEDIUM_TITLE text.
     */
    fun mapPrivacyLevel(level: DeviceResponse.PrivacyLevel) = PrivacyLevelUiModel(
        level = level.toUi(),
        title = getString(R.string.NOTIFICATION_SETTINGS_PRIVACY_TITLE),
        levelText = level.toDescription()
    )

    /**
     * MY_BASIC_GROUPS_STRUCTURED always gets the generic group description and ignores
     * localizedGroupType. Every other collection type uses the same per-group-type description
     * table as NotificationSection.toDescription.
     */
    fun mapCollectionTypeToHeader(type: GroupsCollectionType, localizedGroupType: LocalizedGroupType?) = when (type) {
        GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED -> getString(R.string.NOTIFICATION_DESCRIPTION_group)
        else -> {
            // mapPageTitle's when has no else branch, so these eight constants cover every
            // non-null LocalizedGroupType, and the else here is reached only by null, which yields
            // an empty header.
            when (localizedGroupType) {
                LocalizedGroupType.BUSINESS_UNIT -> getString(R.string.NOTIFICATION_DESCRIPTION_business_unit)
                LocalizedGroupType.DEPARTMENT -> getString(R.string.NOTIFICATION_DESCRIPTION_department)
                LocalizedGroupType.LOCAL_DEPARTMENT -> getString(R.string.NOTIFICATION_DESCRIPTION_local_department)
                LocalizedGroupType.DIVISION -> getString(R.string.NOTIFICATION_DESCRIPTION_division)
                LocalizedGroupType.LOCATION -> getString(R.string.NOTIFICATION_DESCRIPTION_location)
                LocalizedGroupType.STORE -> getString(R.string.NOTIFICATION_DESCRIPTION_store)
                LocalizedGroupType.TEAM -> getString(R.string.NOTIFICATION_DESCRIPTION_team)
                LocalizedGroupType.REGION -> getString(R.string.NOTIFICATION_DESCRIPTION_region)
                else -> ""
            }
        }
    }

    /**
     * Unlike the header and section mappers, a null group type here falls back to the generic
     * group title rather than an empty string. For example, null gives NOTIFICATION_TITLE_group
     * and TEAM gives NOTIFICATION_TITLE_team.
     */
    fun mapPageTitle(type: LocalizedGroupType?) = when (type) {
        null -> getString(R.string.NOTIFICATION_TITLE_group)
        LocalizedGroupType.BUSINESS_UNIT -> getString(R.string.NOTIFICATION_TITLE_business_unit)
        LocalizedGroupType.DEPARTMENT -> getString(R.string.NOTIFICATION_TITLE_department)
        LocalizedGroupType.LOCAL_DEPARTMENT -> getString(R.string.NOTIFICATION_TITLE_local_department)
        LocalizedGroupType.DIVISION -> getString(R.string.NOTIFICATION_TITLE_division)
        LocalizedGroupType.LOCATION -> getString(R.string.NOTIFICATION_TITLE_location)
        LocalizedGroupType.STORE -> getString(R.string.NOTIFICATION_TITLE_store)
        LocalizedGroupType.TEAM -> getString(R.string.NOTIFICATION_TITLE_team)
        LocalizedGroupType.REGION -> getString(R.string.NOTIFICATION_TITLE_region)
    }

    /**
     * Exhaustive over NotificationItem, so every toggle row has a label and a new item constant
     * cannot compile without one.
     */
    private fun NotificationItem.toTitle() = when (this) {
        NotificationItem.NEW_UPDATE_ON_PROFILE -> getString(R.string.NOTIFICATION_SETTINGS_NEW_UPDATES_PROFILE_TITLE)
        NotificationItem.NEW_UPDATE_ON_TIMELINE -> getString(R.string.NOTIFICATION_SETTINGS_NEW_UPDATES_TITLE)
        NotificationItem.NEW_COMMENT_ON_UPDATE -> getString(R.string.NOTIFICATION_SETTINGS_OWN_UPDATES_TITLE)
        NotificationItem.NEW_COMMENT_ON_COMMENT -> getString(R.string.NOTIFICATION_SETTINGS_OTHER_UPDATES_TITLE)
        NotificationItem.NEW_REPLY_IN_THREAD -> getString(R.string.NOTIFICATION_SETTINGS_NEW_REPLY_IN_THREAD)
        NotificationItem.NEW_REPLY_IN_UPDATE -> getString(R.string.NOTIFICATION_SETTINGS_NEW_REPLY_IN_UPDATE)
        NotificationItem.NEW_PRIVATE_MESSAGE -> getString(R.string.NOTIFICATION_SETTINGS_PRIVATE_MESSAGES_TITLE)
        NotificationItem.MENTION -> getString(R.string.NOTIFICATION_SETTINGS_MENTION_TITLE)
        NotificationItem.NEW_NEWS_ON_NETWORK -> getString(R.string.NOTIFICATION_SETTINGS_NEWS_TITLE)
        NotificationItem.NEW_INVITATION_FOR_GROUP -> getString(R.string.NOTIFICATION_SETTINGS_GROUP_INVITATION)
        NotificationItem.APPROVAL_OR_DENIAL_OF_GROUP_MEMBERSHIP_REQUEST -> getString(R.string.NOTIFICATION_SETTINGS_GROUP_APPROVE_DENIAL)
        NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP -> getString(R.string.NOTIFICATION_SETTINGS_GROUP_REMOVAL)
        NotificationItem.REQUEST_TO_JOIN_GROUP_I_MANAGE -> getString(R.string.NOTIFICATION_SETTINGS_GROUP_ADMIN_JOIN_REQUEST)
        NotificationItem.INVITATION_OR_CHANGES_ON_EVENT -> getString(R.string.NOTIFICATION_SETTINGS_EVENT_TITLE)
        NotificationItem.POLL_CHANGES -> getString(R.string.NOTIFICATION_SETTINGS_POLL_TITLE)
        NotificationItem.NEW_TASK_ASSIGNED -> getString(R.string.NOTIFICATION_SETTINGS_TASK_ASSIGNED)
        NotificationItem.TASK_IS_COMPLETED -> getString(R.string.NOTIFICATION_SETTINGS_TASK_COMPLETED)
        NotificationItem.TASK_OVERDUE -> getString(R.string.NOTIFICATION_SETTINGS_TASK_OVERDUE)
        NotificationItem.TASK_OVERDUE_REMINDER -> getString(R.string.NOTIFICATION_SETTINGS_TASK_REMINDER)
        NotificationItem.JOURNEY_ENROLLMENT -> getString(R.string.NOTIFICATION_SETTINGS_JOURNEY_ASSIGNED)
    }

    /**
     * BUSINESS_UNITS and DEPARTMENTS share one branch whose wording depends only on
     * localizedGroupType, not on which of the two sections it is. GROUPS always uses the generic
     * group title.
     */
    private fun NotificationSection.toTitle(localizedGroupType: LocalizedGroupType?) = when (this) {
        BUSINESS_UNITS,
        DEPARTMENTS -> when (localizedGroupType) {
            LocalizedGroupType.BUSINESS_UNIT -> getString(R.string.NOTIFICATION_TITLE_business_unit)
            LocalizedGroupType.DEPARTMENT -> getString(R.string.NOTIFICATION_TITLE_department)
            LocalizedGroupType.LOCAL_DEPARTMENT -> getString(R.string.NOTIFICATION_TITLE_local_department)
            LocalizedGroupType.DIVISION -> getString(R.string.NOTIFICATION_TITLE_division)
            LocalizedGroupType.LOCATION -> getString(R.string.NOTIFICATION_TITLE_location)
            LocalizedGroupType.STORE -> getString(R.string.NOTIFICATION_TITLE_store)
            LocalizedGroupType.TEAM -> getString(R.string.NOTIFICATION_TITLE_team)
            LocalizedGroupType.REGION -> getString(R.string.NOTIFICATION_TITLE_region)
            else -> ""
        }
        // The remaining branches ignore localizedGroupType entirely.
        GROUPS -> getString(R.string.NOTIFICATION_TITLE_group)
        UPDATES -> getString(R.string.NOTIFICATION_PUSH_UPDATE_TILE)
        CONVERSATIONS_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_TILE)
        CONVERSATIONS_EMAIL -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_TILE)
        NETWORK -> getString(R.string.NOTIFICATION_NETWORK_UPDATE_TILE)
        PUSH_NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_PUSH_TITLE)
        EMAIL_NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_EMAIL_TITLE)
        DND -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_DND_TITLE)
        TASKS_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_PUSH_TASKS_TITLE)
        // TASKS_EMAIL shares the push title, but toDescription gives it its own email description,
        // so the two task sections differ only in their subtitles.
        TASKS_EMAIL -> getString(R.string.NOTIFICATION_PUSH_TASKS_TITLE)
        JOURNEYS -> getString(R.string.JOURNEYS_TITLE)
        DIAGNOSTICS -> getString(R.string.PUSH_NOTIFICATION_DIAGNOSTIC)
    }

    /**
     * This mirrors toTitle branch for branch, so a new NotificationSection constant needs entries
     * in both tables. The grouped sections read the same description table as
     * mapCollectionTypeToHeader.
     */
    private fun NotificationSection.toDescription(localizedGroupType: LocalizedGroupType?) = when (this) {
        BUSINESS_UNITS,
        DEPARTMENTS -> when (localizedGroupType) {
            LocalizedGroupType.BUSINESS_UNIT -> getString(R.string.NOTIFICATION_DESCRIPTION_business_unit)
            LocalizedGroupType.DEPARTMENT -> getString(R.string.NOTIFICATION_DESCRIPTION_department)
            LocalizedGroupType.LOCAL_DEPARTMENT -> getString(R.string.NOTIFICATION_DESCRIPTION_local_department)
            LocalizedGroupType.DIVISION -> getString(R.string.NOTIFICATION_DESCRIPTION_division)
            LocalizedGroupType.LOCATION -> getString(R.string.NOTIFICATION_DESCRIPTION_location)
            LocalizedGroupType.STORE -> getString(R.string.NOTIFICATION_DESCRIPTION_store)
            LocalizedGroupType.TEAM -> getString(R.string.NOTIFICATION_DESCRIPTION_team)
            LocalizedGroupType.REGION -> getString(R.string.NOTIFICATION_DESCRIPTION_region)
            else -> ""
        }
        GROUPS -> getString(R.string.NOTIFICATION_DESCRIPTION_group)
        UPDATES -> getString(R.string.NOTIFICATION_PUSH_UPDATE_DESCRIPTION)
        CONVERSATIONS_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_DESCRIPTION)
        // Both conversation sections share this description, just as they share a title in
        // toTitle, so nothing in the section model tells them apart.
        CONVERSATIONS_EMAIL -> getString(R.string.NOTIFICATION_CONVERSATIONS_UPDATE_DESCRIPTION)
        NETWORK -> getString(R.string.NOTIFICATION_NETWORK_UPDATE_DESCRIPTION)
        PUSH_NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_PUSH_DESCRIPTION)
        EMAIL_NOTIFICATIONS -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_EMAIL_DESCRIPTION)
        DND -> getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_DND_DESCRIPTION)
        TASKS_PUSH_NOTIFICATIONS -> getString(R.string.NOTIFICATION_PUSH_TASKS_DESCRIPTION)
        TASKS_EMAIL -> getString(R.string.NOTIFICATION_EMAIL_TASKS_COMPLETED_DESCRIPTION)
        JOURNEYS -> getString(R.string.NOTIFICATION_PUSH_JOURNEYS_DESCRIPTION)
        // DIAGNOSTICS takes its subtitle from a test-push string rather than a description string.
        DIAGNOSTICS -> getString(R.string.TEST_PUSH_NOTIFICATION_SETTINGS)
    }

    /**
     * Gives the label shown beside the privacy row. It goes with toUi below: mapPrivacyLevel calls
     * both on the same level.
     */
    private fun DeviceResponse.PrivacyLevel.toDescription() = when (this) {
        LOW -> getString(R.string.PRIVACY_LOW_TITLE)
        MEDIUM -> getString(R.string.PRIVACY_MEDIUM_TITLE)
        HIGH -> getString(R.string.PRIVACY_HIGH_TITLE)
    }

    /**
     * Higher privacy means less content revealed: LOW shows everything, MEDIUM shows only the
     * author, and HIGH shows nothing. Exhaustive over the three response levels, so a new server
     * level needs a branch here and in toDescription.
     */
    private fun DeviceResponse.PrivacyLevel.toUi() = when (this) {
        LOW -> NotificationSettings.PrivacyLevel.SHOW_ALL
        MEDIUM -> NotificationSettings.PrivacyLevel.SHOW_AUTHOR
        HIGH -> NotificationSettings.PrivacyLevel.SHOW_NOTHING
    }

    private fun getString(@StringRes value: Int) = context.getString(value)

}
