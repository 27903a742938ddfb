/*
 * Keeps one growing alerts list as the single source for the view and drives it through
 * callback-based use cases. initialize marks all alerts read and then loads; load fetches a page
 * following the last alert held; onAlertsLoaded replaces or extends the list and tells the view
 * which range changed. setNetworkEid has to be called before initialize, load or any click
 * handler, because each of them passes networkEid to a use case. The isLoading, reachedEnd and
 * isLoaded flags decide whether a further load starts and whether the empty view shows.
 */
package com.vallelix.feature.alerts

import com.vallelix.api.ApiJsonResponseParsers
import com.vallelix.controller.adapter.delegates.AlertAdapterDelegate
import com.vallelix.feature.alerts.usecase.GetAlertsUseCase
import com.vallelix.feature.alerts.usecase.MarkAlertReadUseCase
import com.vallelix.feature.alerts.usecase.MarkAlertsReadUseCase
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.module.data.model.api.response.alerts.AlertResponse.AlertType
import com.vallelix.module.data.model.api.response.alerts.MessageForAlertsResponse
import com.vallelix.module.data.model.api.response.alerts.mapToApplicationResponseEntries
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.JoinGroupUseCase
import com.vallelix.usecase.LeaveGroupUseCase
import java.util.Locale

/**
 * Loads the alerts page by page (the next page when the end of the list is bound), marks them as
 * read, answers group invitations and turns alert taps into navigation. The view is only set
 * between bind and unbind; results that arrive without a view still update the list.
 */
class AlertsPresenter(
    private val joinGroupUseCase: JoinGroupUseCase,
    private val leaveGroupUseCase: LeaveGroupUseCase,
    private val getAlertsUseCase: GetAlertsUseCase,
    private val markAlertsReadUseCase: MarkAlertsReadUseCase,
    private val markAlertReadUseCase: MarkAlertReadUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
) : AlertAdapterDelegate.AlertClickListener {

    private var view: AlertsView? = null
    /**
     * lateinit: reading it before setNetworkEid throws UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String

    /**
     * Every change to this list is followed by a matching showAlerts, onItemsAdded, onItemsUpdated
     * or onItemRemoved call, with positions taken from this list.
     */
    private val alerts = mutableListOf<AlertResponse>()
    /**
     * Set when a load starts and cleared on both success and failure; while it is set, load
     * returns at once and onItemBound does nothing.
     */
    private var isLoading = false
    private var reachedEnd = false
    /**
     * Becomes true with the first successful page and never resets, so an empty list shows the
     * empty view only after a load has succeeded.
     */
    private var isLoaded = false

    fun setNetworkEid(networkEid: String) {
        this.networkEid = networkEid
    }

    fun bind(view: AlertsView) {
        this.view = view
    }

    fun unbind() {
        view = null
    }

    /**
     * Shows the alerts already held; every opening marks all alerts of the network as read, then
     * loads the first page (as read). When marking fails, the first page still loads if none was loaded yet.
     */
    fun initialize() {
        // Alerts still held from an earlier binding appear at once, before any request runs.
        view?.showAlerts(alerts)
        updateEmptyView()
        markAlertsReadUseCase.markAllAlertsRead(networkEid, object : MarkAlertsReadUseCase.Listener {
            // After a successful mark, the first page is fetched with refresh, replacing whatever
            // was held.
            override fun onSuccess() = load(true)

            override fun onFailure(t: Throwable) {
                // When a page has already loaded, a failed mark leaves the list untouched.
                if (!isLoaded) load(false)
            }
        })
    }

    /**
     * With refresh the list starts again from the first page; otherwise the page after the last
     * alert held is appended. A load is skipped while another one runs.
     */
    fun load(refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        if (refresh) {
            view?.setRefreshingVisible(true)
        } else {
            view?.setLoadingVisible(true)
        }
        // Paging is keyed by the last held alert rather than an offset: on a non-refresh load with
        // 45 held, the 45th alert and PAGE_SIZE 20 go to the use case, while refresh passes null.
        val latestAlert = if (refresh) null else alerts.lastOrNull()
        getAlertsUseCase.getAlerts(networkEid, latestAlert, PAGE_SIZE, object : GetAlertsUseCase.Listener {
            override fun onSuccess(alerts: List<AlertResponse>?, reachedEnd: Boolean) {
                // A null page counts as empty, so the flags and spinners are still reset.
                onAlertsLoaded(alerts.orEmpty(), reachedEnd, refresh)
            }

            override fun onFailure(t: Throwable) {
                isLoading = false
                view?.apply {
                    setRefreshingVisible(false)
                    setLoadingVisible(false)
                    showError(t)
                }
            }
        })
    }

    private fun onAlertsLoaded(page: List<AlertResponse>, reachedEnd: Boolean, refresh: Boolean) {
        isLoading = false
        isLoaded = true
        this.reachedEnd = reachedEnd
        if (refresh) {
            alerts.clear()
            alerts.addAll(page)
            view?.showAlerts(alerts)
        } else {
            // Captured before adding: with 40 alerts held and a page of 20, the view is told that
            // 20 items were added at index 40.
            val insertIndex = alerts.size
            alerts.addAll(page)
            view?.onItemsAdded(insertIndex, page.size)
        }
        view?.apply {
            setRefreshingVisible(false)
            setLoadingVisible(false)
        }
        // Runs after isLoaded is set, so an empty first page now shows the empty view.
        updateEmptyView()
    }

    private fun updateEmptyView() {
        if (alerts.isEmpty() && isLoaded) {
            view?.showEmptyView()
        } else {
            view?.hideEmptyView()
        }
    }

    fun onRefreshRequested() {
        load(true)
    }

    /**
     * Binding one of the last rows loads the next page, unless the end was reached.
     */
    fun onItemBound(position: Int) {
        // With 30 alerts held and LOAD_MORE_THRESHOLD 5, binding position 25 or later triggers a
        // load; with fewer than 5 held, any position does.
        if (!reachedEnd && !isLoading && position >= alerts.size - LOAD_MORE_THRESHOLD) {
            load(false)
        }
    }

    override fun onAlertClicked(alert: AlertResponse, position: Int) {
        // Only unread alerts are marked, but every tap navigates.
        if (!alert.isRead) {
            markAlertAsRead(alert, position)
        }
        navigateToAlertTarget(alert)
    }

    private fun markAlertAsRead(alert: AlertResponse, position: Int) {
        // The local copy is replaced only if that position still holds the same alert, because the
        // list may have shifted since the row was bound; the request below is sent either way.
        if (position in alerts.indices && alerts[position].eid == alert.eid) {
            alerts[position] = alert.withIsRead(true)
            view?.onItemsUpdated(position, 1)
        }
        // Both outcomes are ignored, so a failed request still leaves the alert shown as read.
        markAlertReadUseCase.markAlertRead(networkEid, alert.eid, object : MarkAlertReadUseCase.Listener {
            override fun onSuccess() = Unit

            override fun onFailure(t: Throwable) = Unit
        })
    }

    override fun onGroupJoinClicked(groupEid: String, alertEid: String) {
        joinGroupUseCase.joinGroup(networkEid, groupEid, object : JoinGroupUseCase.Listener {
            override fun onSuccess(groupEid: String) {
                // The invitation alert is removed by eid, not by position, so it is still found if
                // the list has shifted in the meantime.
                removeAlert(alertEid)
                view?.showGroupInviteAccepted(groupEid)
            }

            override fun onError(throwable: Throwable, groupEid: String) {
                view?.showError(throwable)
            }
        })
    }

    override fun onGroupLeaveClicked(groupEid: String, groupType: String?, alertEid: String) {
        leaveGroupUseCase.leaveGroup(networkEid, groupEid, object : LeaveGroupUseCase.Listener {
            override fun onSuccess(groupEid: String) {
                removeAlert(alertEid)
                // Only an open group can still be visited after declining its invitation.
                view?.showGroupInviteDeclined(groupEid, groupType == GROUP_TYPE_OPEN)
            }

            override fun onError(throwable: Throwable, groupEid: String) {
                view?.showError(throwable)
            }
        })
    }

    fun onGroupInviteAcceptedMessageClicked(groupEid: String) {
        view?.navigateToGroup(groupEid)
    }

    fun onGroupInviteDeclinedMessageClicked(groupEid: String) {
        view?.navigateToGroup(groupEid)
    }

    private fun removeAlert(alertEid: String) {
        val position = alerts.indexOfFirst { it.eid == alertEid }
        // An alert that is no longer held, for example after a refresh, is ignored.
        if (position < 0) return
        alerts.removeAt(position)
        view?.onItemRemoved(position)
        updateEmptyView()
    }

    private fun navigateToAlertTarget(alert: AlertResponse) {
        // Without a bound view nothing navigates, though an unread alert has already been marked
        // read.
        val view = view ?: return
        val embedded = alert.embedded
        when (alert.alertType) {
            AlertType.APP -> navigateToApp(alert)
            // A single embedded group takes precedence over the first group in the list; if there
            // is neither, the tap does nothing.
            AlertType.ADDED_TO_GROUPS,
            AlertType.GROUP_INVITATION,
            AlertType.GROUP_INVITATION_ACCEPTATION,
            AlertType.GROUP_INVITATION_DECLINATION,
            AlertType.GROUP_MEMBERSHIP_APPROVAL,
            -> (embedded?.group ?: embedded?.groups?.firstOrNull())?.let { view.navigateToGroup(it.eid) }
            // The second argument is true only when the journey's status is exactly "completed";
            // if there is no journey, a null eid is passed.
            AlertType.JOURNEY_PARTICIPANT_ENROLLED,
            AlertType.JOURNEY_FAILED_TO_LAUNCH,
            -> view.navigateToJourney(embedded?.journey?.eid, embedded?.journey?.status == JOURNEY_STATUS_COMPLETED)
            AlertType.TASK_CREATED,
            AlertType.TASK_COMPLETED,
            AlertType.TASK_OVERDUE,
            AlertType.TASK_OVERDUE_REMINDER,
            AlertType.TASK_UPDATED_BY_NON_AUTHOR,
            -> embedded?.message?.let { view.navigateToTask(it.eid) }
            // These alert types have no destination, so tapping one only marks it read.
            AlertType.GROUP_MEMBERSHIP_REQUEST,
            AlertType.GROUP_MEMBERSHIP_DENIAL,
            AlertType.REMOVED_FROM_GROUPS,
            AlertType.ORPHANED_GROUP,
            AlertType.TASK_DELETED_BY_NON_AUTHOR,
            AlertType.DUPLICATED_NEWS_FAILED,
            -> Unit
            else -> navigateToMessageOrUser(alert)
        }
    }

    private fun navigateToApp(alert: AlertResponse) {
        // Returns without navigating when there is no embedded app or getBestAppEntry finds no
        // entry.
        val app = alert.embedded?.app ?: return
        val entries = app.entries.mapToApplicationResponseEntries().orEmpty()
        val entry = ApiJsonResponseParsers.getBestAppEntry(entries, false) ?: return
        // The name for the device language is preferred, then the first value in the map, then an
        // empty string: with names only for en and fr on a German device, the first map value is
        // used.
        val appName = app.name?.get(Locale.getDefault().language) ?: app.name?.values?.firstOrNull().orEmpty()
        view?.navigateToApp(ApiJsonResponseParsers.getAppEntry(entry, app.eid), appName, alert.appData)
    }

    /**
     * A comment leads to the message it belongs to, or to its thread when it answers another
     * comment; alerts without a message lead to the first originator's profile.
     */
    private fun navigateToMessageOrUser(alert: AlertResponse) {
        val view = view ?: return
        val embedded = alert.embedded
        val message = embedded?.message
        if (message == null) {
            val originator = embedded?.originators?.firstOrNull() ?: return
            // The parsed user state or the isDeleted flag, either one, marks the originator as
            // deleted, and the view then blocks navigation instead of opening the profile.
            if (UserModel.UserState.fromString(originator.userState)?.isDeleted() == true || originator.isDeleted == true) {
                view.blockNavigateToAnonymizedUser()
            } else {
                view.navigateToUser(originator.eid)
            }
            return
        }

        val parent = message.embedded?.parent
        // A comment message is replaced by its parent when one is embedded; any other message, or
        // a comment with no parent, is its own target.
        val target = if (message.messageType == TYPE_COMMENT && parent != null) parent else message
        // A reply to another comment opens that parent comment's thread under the target, whatever
        // the target's type.
        val parentComment = embedded.comment?.embedded?.parentComment
        if (parentComment != null) {
            view.navigateToCommentThread(target.eid, parentComment.eid)
            return
        }

        when (target.messageType) {
            // Draft news goes to navigateToDraft; news in any other status goes to navigateToNews.
            TYPE_NEWS -> if (target.status == MessageForAlertsResponse.Status.DRAFT) {
                view.navigateToDraft(target.eid)
            } else {
                view.navigateToNews(target.eid)
            }
            TYPE_POLL -> view.navigateToPoll(target.eid)
            TYPE_EVENT -> view.navigateToEvent(target.eid)
            TYPE_TASK -> view.navigateToTask(target.eid)
            else -> view.navigateToUpdate(target.eid)
        }
    }

    companion object {
        /**
         * The page size sent with each load, and the number of rows from the end of the list that
         * triggers the next load.
         */
        private const val PAGE_SIZE = 20
        private const val LOAD_MORE_THRESHOLD = 5

        /**
         * These are compared with exact string equality, so any other spelling or case takes the
         * fallback branch.
         */
        private const val GROUP_TYPE_OPEN = "open"
        private const val JOURNEY_STATUS_COMPLETED = "completed"

        private const val TYPE_COMMENT = "comment"
        private const val TYPE_NEWS = "news"
        private const val TYPE_POLL = "poll"
        private const val TYPE_EVENT = "event"
        private const val TYPE_TASK = "task"
    }
}
