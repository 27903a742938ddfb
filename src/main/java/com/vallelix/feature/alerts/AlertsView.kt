/*
 * Contract between the alerts presenter and its screen: loading, refresh, empty and error states,
 * the list and changes to it by position, group invite outcomes, and one navigation call for each
 * kind of alert target.
 */
package com.vallelix.feature.alerts

import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.module.data.model.domain.AppEntry

/**
 * What the alerts presenter drives: the list and its loading states, messages, and navigation to
 * the targets of alerts.
 */
interface AlertsView {
    fun setLoadingVisible(isVisible: Boolean)
    fun setRefreshingVisible(isVisible: Boolean)
    fun showAlerts(alerts: List<AlertResponse>)
    fun hideEmptyView()
    fun showEmptyView()
    fun showError(error: Throwable)

    /**
     * These three report changes to a list already shown as a start position and a count, so an
     * implementer can update just those rows instead of taking a new list.
     */
    fun onItemsAdded(insertIndex: Int, itemsCount: Int)
    fun onItemRemoved(adapterPosition: Int)
    fun onItemsUpdated(positionStart: Int, itemCount: Int)

    fun showGroupInviteAccepted(groupEid: String)
    fun showGroupInviteDeclined(groupEid: String, showButton: Boolean)

    fun navigateToNews(newsEid: String)
    fun navigateToDraft(newsEid: String)
    fun navigateToPoll(pollEid: String)
    fun navigateToUpdate(updateEid: String)
    fun navigateToEvent(eventEid: String)
    fun navigateToCommentThread(parentEid: String, parentCommentEid: String)
    fun navigateToGroup(groupEid: String)
    fun navigateToUser(userEid: String)
    fun blockNavigateToAnonymizedUser()
    fun navigateToApp(appEntry: AppEntry, appName: String, appData: String?)
    fun navigateToTask(taskId: String)
    fun navigateToJourney(journeyEid: String?, isCompleted: Boolean)
}
