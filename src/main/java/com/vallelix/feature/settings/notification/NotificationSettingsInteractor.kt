/*
 * Turns the settings screen's stream of actions into a stream of results for it. Subscribe watches
 * the stored notification items, the screen's sections and the stored privacy level, and emits one
 * NotificationsLoaded whenever they change. Load, ChangeSetting and ChangePrivacyLevel start
 * remote work and report progress or Error instead of data. Each action type runs in its own
 * branch, so actions of different types do not cancel each other.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.feature.settings.notification.usecase.ChangePushNotificationSettingUseCase
import com.vallelix.feature.settings.notification.usecase.ChangeUserNotificationSettingUseCase
import com.vallelix.feature.settings.notification.usecase.GetNotificationSettingsSectionsUseCase
import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.ChangePrivacyLevelUseCase
import com.vallelix.usecase.GetDeviceIdUseCase
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase
import com.vallelix.usecase.LoadUserSettingsUseCase
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class NotificationSettingsInteractor(
    private val changePushSettingsUseCase: ChangePushNotificationSettingUseCase,
    private val changePrivacyLevelUseCase: ChangePrivacyLevelUseCase,
    private val changeUserNotificationSettingUseCase: ChangeUserNotificationSettingUseCase,
    internal val loadPushNotificationSettingsUseCase: LoadPushNotificationSettingsUseCase,
    internal val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    private val settingsRepository: SettingsRepository,
    internal val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val getSectionsUseCase: GetNotificationSettingsSectionsUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) : CoInteractor<NotificationSettingsAction, NotificationSettingsResult> {
    /**
     * Each filtered branch uses flatMapLatest, so a new action of the same type cancels the
     * unfinished flow of the previous one. For example, a second ChangeSetting stops the first
     * change's flow, while a Load that is still running continues.
     */
    override fun actionProcessor(action: Flow<NotificationSettingsAction>): Flow<NotificationSettingsResult> {
        return merge(
            action.filterIsInstance<NotificationSettingsAction.Subscribe>().flatMapLatest { subscribe(it) },
            action.filterIsInstance<NotificationSettingsAction.Load>().flatMapLatest { loadNotificationSettings(it) },
            action.filterIsInstance<NotificationSettingsAction.ChangeSetting>()
                .flatMapLatest { changeSetting(it) },
            action.filterIsInstance<NotificationSettingsAction.ChangePrivacyLevel>()
                .flatMapLatest { changePrivacyLevel(it) },
        )
    }

    /**
     * The three sources are combined and the combined value is taken apart into three parts. The
     * triple passes through distinctUntilChanged, so an emission equal to the last one does not
     * reach the screen again. The privacy level is only sent for PUSH_NOTIFICATIONS; every other
     * screen gets null.
     */
    internal fun subscribe(action: NotificationSettingsAction.Subscribe): Flow<NotificationSettingsResult> {
        val notificationsFlow = getNotificationsFlow(action)
        val sectionsFlow = getSectionsUseCase.execute(action.screen, action.networkEid, action.settingsType)
        // The screen in each pair is fixed for this subscription, so distinctUntilChanged here
        // drops only repeated levels.
        val privacyLevelFlow = getPrivacyLevelFlow(action.screen).distinctUntilChanged()

        return notificationsFlow.combineLatestWithTriple(sectionsFlow, privacyLevelFlow)
            .distinctUntilChanged()
            .map { (notifications, sections, privacyLevel) ->
                NotificationSettingsResult.NotificationsLoaded(
                    sections,
                    notifications,
                    action.screen,
                    privacyLevel.first.takeIf { action.screen == SettingsScreen.PUSH_NOTIFICATIONS },
                )
            }
    }

    /**
     * Pairs every stored level with the screen this subscription was started for.
     */
    private fun getPrivacyLevelFlow(screen: SettingsScreen): Flow<Pair<DeviceResponse.PrivacyLevel, SettingsScreen>> {
        return settingsRepository.privacyLevelFlow.map { it to screen }
    }

    internal fun loadNotificationSettings(action: NotificationSettingsAction.Load): Flow<NotificationSettingsResult> {
        return flow<NotificationSettingsResult> {
            // The loaded settings reach the screen through the repository flows of subscribe; a
            // failure ends in Error.
            when (action.settingsType) {
                // When no device id is available, the push load is skipped and the flow completes
                // without emitting.
                SettingsType.NOTIFICATION -> getDeviceIdUseCase.execute()?.let {
                    loadPushNotificationSettingsUseCase.execute(action.networkEid, it)
                }
                SettingsType.EMAIL -> loadUserSettingsUseCase.executeCo(action.networkEid)
                // A Load without a settings type does nothing and emits nothing.
                null -> Unit
            }
        }
            .catch { emit(NotificationSettingsResult.Error(it)) }
    }

    /**
     * The settings type picks the use case. EMAIL items are changed through the user settings with
     * the EMAIL target. NOTIFICATION items go to the push use case, except for one item.
     */
    internal fun changeSetting(action: NotificationSettingsAction.ChangeSetting): Flow<NotificationSettingsResult> {
        val result = when (action.settingsType) {
            SettingsType.EMAIL -> {
                changeUserNotificationSettingUseCase.execute(
                    action.networkEid,
                    UserSettingsResponse.NotificationTarget.EMAIL,
                    action.item,
                    action.checked
                )
            }

            SettingsType.NOTIFICATION -> {
                // NEW_UPDATE_ON_TIMELINE is stored as a user setting with the MOBILE target rather
                // than as a push setting.
                if (action.item == NotificationItem.NEW_UPDATE_ON_TIMELINE) {
                    changeUserNotificationSettingUseCase.execute(
                        action.networkEid,
                        UserSettingsResponse.NotificationTarget.MOBILE,
                        action.item,
                        action.checked,
                    )
                } else {
                    changePushSettingsUseCase.execute(action.item, action.checked)
                }
            }
        }

        // The filter keeps only values from the use case flow that are already
        // NotificationSettingsResult. SettingChangeStarted is emitted before the use case flow is
        // collected, and a thrown error becomes an Error result.
        return result
            .filterIsInstance<NotificationSettingsResult>()
            .onStart { emit(NotificationSettingsResult.SettingChangeStarted) }
            .onCompletion { emit(NotificationSettingsResult.SettingChangeCompleted) }
            .catch { emit(NotificationSettingsResult.Error(it)) }
    }

    /**
     * If the call throws, SettingChangeCompleted is skipped and only Error follows
     * SettingChangeStarted.
     */
    internal fun changePrivacyLevel(action: NotificationSettingsAction.ChangePrivacyLevel): Flow<NotificationSettingsResult> {
        return flow {
            emit(NotificationSettingsResult.SettingChangeStarted)

            changePrivacyLevelUseCase.execute(action.level.toResponse())

            emit(NotificationSettingsResult.SettingChangeCompleted)
        }.catch { emit(NotificationSettingsResult.Error(it)) }
    }

    private fun getNotificationsFlow(action: NotificationSettingsAction.Subscribe) =
        when (action.settingsType) {
            // Without a settings type, a single empty list is emitted so that the combined flow in
            // subscribe can still emit.
            null -> flowOf(emptyList())
            SettingsType.EMAIL -> {
                // A screen with no entry in screenToItems asks for an empty list of items.
                settingsRepository.getEmailNotificationsFlow(screenToItems[action.screen] ?: emptyList())
                    .distinctUntilChanged()
            }

            SettingsType.NOTIFICATION -> {
                // Feature toggle changes act only as a trigger: each change re-emits the current
                // push list. The following distinctUntilChanged drops that list if it is
                // unchanged. Nothing is emitted until both flows have produced a first value.
                featureToggleRepositoryCo
                    .combinedTogglesFlow
                    .combine(
                        settingsRepository.getPushNotificationsFlow(screenToItems[action.screen] ?: emptyList())
                    ) { _, notifications -> notifications }
                    .distinctUntilChanged()
            }
        }

    /**
     * Showing less in a notification means higher privacy. So SHOW_NOTHING maps to HIGH,
     * SHOW_AUTHOR to MEDIUM and SHOW_ALL to LOW.
     */
    private fun NotificationSettings.PrivacyLevel.toResponse(): DeviceResponse.PrivacyLevel {
        return when (this) {
            NotificationSettings.PrivacyLevel.SHOW_NOTHING -> DeviceResponse.PrivacyLevel.HIGH
            NotificationSettings.PrivacyLevel.SHOW_AUTHOR -> DeviceResponse.PrivacyLevel.MEDIUM
            NotificationSettings.PrivacyLevel.SHOW_ALL -> DeviceResponse.PrivacyLevel.LOW
        }
    }
}
