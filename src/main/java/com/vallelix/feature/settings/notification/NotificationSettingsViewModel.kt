/*
 * The view model turns user calls into actions that it posts to the CoViewModel base, which is
 * built with the interactor. Results flow back through stateReducer, which folds each result into
 * NotificationSettingsState. The mapper turns loaded settings into the title and the row models.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class NotificationSettingsViewModel(
    interactor: NotificationSettingsInteractor,
    private val mapper: NotificationSettingMapper
) : CoViewModel<NotificationSettingsAction, NotificationSettingsResult, NotificationSettingsState>(interactor) {

    override fun getDefaultState(): NotificationSettingsState {
        // The screen starts with an empty title, no rows and an empty error holder.
        return NotificationSettingsState("", emptyList(), OneShot.empty())
    }

    /**
     * A loaded result builds the rows in a fixed order: an optional privacy-level row first, then
     * one row per setting, then one row per section. For example, a set privacy level with three
     * settings and one section gives five rows, with privacy first. A null level, or a null from
     * mapPrivacyLevel, omits that row.
     */
    override fun stateReducer(): (NotificationSettingsState, NotificationSettingsResult) -> NotificationSettingsState = { prevState, result ->
        when (result) {
            is NotificationSettingsResult.NotificationsLoaded -> prevState.copy(
                title = mapper.mapScreenToTitle(result.screen),
                items = (result.privacyLevel?.let { mapper.mapPrivacyLevel(it) }?.let {
                    listOf(it)
                } ?: emptyList<NotificationSettingUiModel>()) + result.notificationSettings.map { mapper.mapNotificationModel(it) } +
                        result.sections.map { mapper.mapNotificationSection(it.notificationSection, it.localizedGroupType) },
            )

            // A setting change leaves the state unchanged both when it starts and when it
            // completes.
            NotificationSettingsResult.SettingChangeCompleted -> prevState
            NotificationSettingsResult.SettingChangeStarted -> prevState

            is NotificationSettingsResult.Error -> {
                // An error keeps the title and rows and replaces only the error field.
                prevState.copy(error = OneShot(result.error))
            }
        }
    }

    fun subscribe(screen: SettingsScreen, networkEid: String, settingsType: SettingsType?) {
        postAction(NotificationSettingsAction.Subscribe(screen, networkEid, settingsType))
    }

    fun load(settingsType: SettingsType?, networkEid: String) =
        postAction(NotificationSettingsAction.Load(settingsType, networkEid))

    /**
     * Unlike subscribe and load, this needs a non-null settingsType.
     */
    fun updateSetting(notificationItem: NotificationItem, checked: Boolean, settingsType: SettingsType, networkEid: String) {
        postAction(
            NotificationSettingsAction.ChangeSetting(
                item = notificationItem,
                settingsType = settingsType,
                networkEid = networkEid,
                checked = checked
            )
        )
    }

    fun updatePrivacyLevel(level: NotificationSettings.PrivacyLevel) {
        postAction(NotificationSettingsAction.ChangePrivacyLevel(level))
    }
}
