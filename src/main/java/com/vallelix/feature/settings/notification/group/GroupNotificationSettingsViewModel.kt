/*
 * Drives the group notification settings screen: public methods post actions carrying the network
 * eid and collection type, and the reducer folds each result into one immutable state of rows,
 * loading and paging flags, a one-shot error and a title. Loaded groups become item rows, topped
 * by a header row when a status for the whole collection is known. Row and header taps become
 * enable, disable or configure-all actions chosen from the status the row shows now, so a row
 * marked in progress is not toggled again.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.feature.settings.notification.NotificationSettingMapper
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.util.GroupUtil
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class GroupNotificationSettingsViewModel(
    interactor: GroupNotificationSettingsInteractor,
    private val notificationSettingMapper: NotificationSettingMapper,
) : CoViewModel<GroupNotificationSettingsAction, GroupNotificationSettingsResult, GroupNotificationSettingsState>(interactor) {
    /**
     * The first state reports loading, so the screen shows progress until a LoadingFinished result
     * arrives.
     */
    override fun getDefaultState() =
        GroupNotificationSettingsState(emptyList(), isLoading = true, isLastPage = false, error = OneShot.empty(), title = "")

    /**
     * Set after the first initGroups call, so that later calls on the same instance do not post
     * the load actions again.
     */
    private var isInited = false
    override fun stateReducer() = { state: GroupNotificationSettingsState, result: GroupNotificationSettingsResult ->
        when (result) {
            is GroupNotificationSettingsResult.HasMoreChanged -> state.copy(isLastPage = !result.hasMore)
            is GroupNotificationSettingsResult.Error -> state.copy(error = OneShot(result.error))
            // Both toggle results leave the state as it is; rows change only when a new
            // ItemsLoaded result arrives.
            GroupNotificationSettingsResult.NotificationDisabled, GroupNotificationSettingsResult.NotificationEnabled -> state
            GroupNotificationSettingsResult.LoadingFinished -> state.copy(isLoading = false)
            GroupNotificationSettingsResult.LoadingStarted -> state.copy(isLoading = true)
            is GroupNotificationSettingsResult.ItemsLoaded -> state.copy(items = result.items.map { (group, type) -> (group as GroupModel).toNotificationUiModel(type as GroupsCollectionType, result.loadingInProgress.contains(group.eid)) }.let {
                // The header is prepended only when an all-selected status exists and there is at
                // least one item; for example, three groups with status ENABLED give four rows,
                // with the header at index 0.
                if (result.groupsAllSelected.second != null && result.items.isNotEmpty()) {
                    it.toMutableList<GroupNotificationUiModel>().apply { add(0, (result.groupsAllSelected as Pair<GroupsCollectionType, AllSelectedResult?>).toNotificationHeaderUiModel(result.localizedGroupType)) }.toList()
                } else it
            })
            is GroupNotificationSettingsResult.TitleLoaded -> state.copy(title = notificationSettingMapper.mapPageTitle(result.localizedGroupType))
        }
    }

    /**
     * If the screen calls this again after being recreated, nothing is reloaded, because isInited
     * stays true after the first call.
     */
    fun initGroups(networkEid: String, groupsType: GroupsCollectionType) {
        if (!isInited) {
            loadGroups(networkEid, groupsType)
        }
        isInited = true
    }

    /**
     * Posts three actions in a fixed order: the title, then the subscription, then the first page
     * from offset 0. An empty query means no search filter is applied.
     */
    fun loadGroups(networkEid: String, groupsType: GroupsCollectionType, searchQuery: String = "") {
        postAction(GroupNotificationSettingsAction.LoadTitle(networkEid, groupsType))
        postAction(GroupNotificationSettingsAction.Subscribe(networkEid, groupsType))
        postAction(GroupNotificationSettingsAction.LoadMore(networkEid, groupsType, 0, searchQuery))
    }

    fun loadMore(networkEid: String, groupsCollectionType: GroupsCollectionType, offset: Int, searchQuery: String = "") {
        postAction(GroupNotificationSettingsAction.LoadMore(networkEid, groupsCollectionType, offset, searchQuery))
    }

    /**
     * Enabled rows post a disable action and disabled rows post an enable action. Rows that are in
     * progress or neutral are ignored.
     */
    fun configureNotification(networkEid: String, groupEid: String, currentStatus: GroupNotificationUiModel.NotificationStatus, type: GroupsCollectionType) {
        when (currentStatus) {
            GroupNotificationUiModel.NotificationStatus.IN_PROGRESS, GroupNotificationUiModel.NotificationStatus.NEUTRAL -> Unit
            GroupNotificationUiModel.NotificationStatus.DISABLED -> postAction(GroupNotificationSettingsAction.EnableNotification(networkEid, groupEid, type))
            GroupNotificationUiModel.NotificationStatus.ENABLED -> postAction(GroupNotificationSettingsAction.DisableNotification(networkEid, groupEid, type))
        }.exhaustive
    }

    /**
     * Unlike the per-row version, a NEUTRAL header is passed on, converted to AllSelectedResult.
     * Only IN_PROGRESS stops here.
     */
    fun configureNotification(networkEid: String, type: GroupsCollectionType, currentStatus: GroupNotificationUiModel.NotificationStatus) {
        if (currentStatus == GroupNotificationUiModel.NotificationStatus.IN_PROGRESS) return
        postAction(GroupNotificationSettingsAction.ConfigureAllNotifications(networkEid, type, currentStatus.toModel()))
    }

    private fun GroupNotificationUiModel.NotificationStatus.toModel() = when (this) {
        GroupNotificationUiModel.NotificationStatus.IN_PROGRESS -> AllSelectedResult.IN_PROGRESS
        GroupNotificationUiModel.NotificationStatus.DISABLED -> AllSelectedResult.DISABLED
        GroupNotificationUiModel.NotificationStatus.ENABLED -> AllSelectedResult.ENABLED
        GroupNotificationUiModel.NotificationStatus.NEUTRAL -> AllSelectedResult.NEUTRAL
    }

    private fun AllSelectedResult.toUiModel() = when (this) {
        AllSelectedResult.IN_PROGRESS -> GroupNotificationUiModel.NotificationStatus.IN_PROGRESS
        AllSelectedResult.NEUTRAL -> GroupNotificationUiModel.NotificationStatus.NEUTRAL
        AllSelectedResult.DISABLED -> GroupNotificationUiModel.NotificationStatus.DISABLED
        AllSelectedResult.ENABLED -> GroupNotificationUiModel.NotificationStatus.ENABLED
    }

    /**
     * second is non-null here because the reducer checks it before calling this.
     */
    private fun Pair<GroupsCollectionType, AllSelectedResult?>.toNotificationHeaderUiModel(localizedGroupType: LocalizedGroupType?) =
        GroupNotificationUiModel.GroupNotificationHeaderUiModel(
            second!!.toUiModel(),
            first,
            text = notificationSettingMapper.mapCollectionTypeToHeader(this.first, localizedGroupType)
        )

    /**
     * For MY_BUSINESS_UNITS_SEARCH the parent name is prefixed. A parent named "Sales" with group
     * "North" gives "Sales - North", and with no parent the result is just "North".
     */
    private fun GroupModel.toNotificationUiModel(type: GroupsCollectionType, inProgress: Boolean) = GroupNotificationUiModel.GroupNotificationItemUiModel(
        groupEid = eid,
        name = if (type == GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH) {
            (parent?.name?.plus(" - ") ?: "") + name
        } else {
            name
        },
        groupType = groupType,
        groupCollectionType = type,
        avatar = GroupUtil.getEmblemUrlByGroupType(this),
        notificationStatus = if (inProgress) {
            GroupNotificationUiModel.NotificationStatus.IN_PROGRESS
        } else {
            // Missing metadata or a null flag counts as DISABLED.
            if (endUserMetadata?.notificationsEnabled == true) {
                GroupNotificationUiModel.NotificationStatus.ENABLED
            } else {
                GroupNotificationUiModel.NotificationStatus.DISABLED
            }
        }
    )
}
