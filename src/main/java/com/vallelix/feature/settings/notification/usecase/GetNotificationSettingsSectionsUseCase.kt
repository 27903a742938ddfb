package com.vallelix.feature.settings.notification.usecase

import com.vallelix.feature.settings.notification.NotificationSection
import com.vallelix.feature.settings.notification.NotificationSectionModel
import com.vallelix.feature.settings.notification.SettingsScreen
import com.vallelix.feature.settings.notification.SettingsType
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetNetworkUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Lists the sections (links to deeper screens) shown on a notification settings screen. The
 * overview links to push, email and do-not-disturb; the push and email screens link to their
 * topic screens. Topic screens have no sections.
 */
class GetNotificationSettingsSectionsUseCase(
    private val getNetworkUseCase: GetNetworkUseCase,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo
) {

    /**
     * Re-emits when the feature toggles change, since tasks and journeys sections follow them.
     */
    fun execute(
        screen: SettingsScreen,
        networkEid: String,
        settingsType: SettingsType?
    ): Flow<List<NotificationSectionModel>> = featureToggleRepository.combinedTogglesFlow
        .map { toggles -> getSections(screen, networkEid, settingsType, toggles.taskManagement, toggles.employeeJourney) }
        .distinctUntilChanged()

    private fun getSections(
        screen: SettingsScreen,
        networkEid: String,
        settingsType: SettingsType?,
        isTasksEnabled: Boolean,
        isJourneysEnabled: Boolean
    ): List<NotificationSectionModel> {
        // An unknown network has nothing to configure yet.
        if (getNetworkUseCase.getNetwork(networkEid) == null) return emptyList()
        val isEmail = settingsType == SettingsType.EMAIL
        val sections = when (screen) {
            SettingsScreen.NOTIFICATIONS -> listOf(
                NotificationSection.PUSH_NOTIFICATIONS.toModel(),
                NotificationSection.EMAIL_NOTIFICATIONS.toModel(),
                NotificationSection.DND.toModel(),
            )
            SettingsScreen.PUSH_NOTIFICATIONS,
            SettingsScreen.EMAIL -> listOfNotNull(
                NotificationSection.UPDATES.toModel(),
                (if (isEmail) NotificationSection.CONVERSATIONS_EMAIL else NotificationSection.CONVERSATIONS_PUSH_NOTIFICATIONS).toModel(),
                NotificationSection.NETWORK.toModel(),
                NotificationSection.GROUPS.toModel(),
                groupTypeSection(networkEid, GroupType.DEPARTMENT, NotificationSection.DEPARTMENTS),
                groupTypeSection(networkEid, GroupType.BUSINESS_UNIT, NotificationSection.BUSINESS_UNITS),
                (if (isEmail) NotificationSection.TASKS_EMAIL else NotificationSection.TASKS_PUSH_NOTIFICATIONS)
                    .toModel().takeIf { isTasksEnabled },
                NotificationSection.JOURNEYS.toModel().takeIf { isJourneysEnabled },
                NotificationSection.DIAGNOSTICS.toModel().takeIf { !isEmail },
            )
            else -> emptyList()
        }
        return sections
    }

    /**
     * Shown only when the network has that group type; its name on the network picks the wording.
     */
    private fun groupTypeSection(networkEid: String, groupType: GroupType, section: NotificationSection) =
        getGroupTypesUseCase.getGroupTypes(networkEid)
            .find { it.id == groupType.type }
            ?.let { NotificationSectionModel(section, LocalizedGroupType.parse(it.name)) }

    private fun NotificationSection.toModel() = NotificationSectionModel(this, null)
}
