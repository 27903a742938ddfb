/*
 * Runs a network-picking screen. It loads the network list through NetworkRepository and shows it
 * on a bound SelectNetworkView. When a network is chosen, it loads that network's details, clears
 * state kept for the previous network, and sends the view to a password, terms, privacy or
 * timeline step. Results reach the view only while it is bound, so callbacks that finish after
 * unbind leave the UI alone. A selection that arrives while unbound is parked and replayed by a
 * later bind, once the first load has finished.
 */
package com.vallelix.ui.activities

import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SelectNetworkPresenter(
    private val networkRepository: NetworkRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val logger: Logger,
    private val analyticsWrapper: AnalyticsWrapper,
    private val lockoutRepository: LockoutRepository,
    private val taskSortAndFilterRepository: TaskSortAndFilterRepository,
    private val chatRepository: ChatRepository,
) {
    /**
     * Null between unbind and bind; every UI call either goes through a null check or receives a
     * view that was checked just before.
     */
    private var view: SelectNetworkView? = null
    /**
     * Read only by shouldAutoRedirect, so setProperties must be called before the list result
     * arrives to have any effect.
     */
    private var isAutoRedirectEnabled = false
    /**
     * Set after the first load, whether it succeeded or failed; from then on bind stops fetching
     * and only replays a parked selection.
     */
    private var isInitialized = false
    /**
     * Filled by onPreconditionResult when no view is bound, and consumed once by the next bind
     * after initialization.
     */
    private var networkEidToSelect: String? = null
    /**
     * Allows only one getNetwork request at a time; both callbacks reopen it even when the view is
     * already gone.
     */
    private var isInteractionEnabled = true
    /**
     * Holds the scope of the latest sort/filter reset; each reset replaces it.
     */
    private var scope: CoroutineScope? = null

    fun setProperties(isAutoRedirectEnabled: Boolean) {
        this.isAutoRedirectEnabled = isAutoRedirectEnabled
    }

    fun bind(view: SelectNetworkView) {
        this.view = view
        logger.setTag("SelectNetworkPresenter")

        if (!isInitialized) {
            loadNetworks()
        } else {
            networkEidToSelect?.let {
                // Cleared before the call, so a later bind cannot replay the same selection a
                // second time.
                networkEidToSelect = null
                onNetworkSelected(it)
            }
        }
    }

    fun unbind() {
        view = null
        // A running sort/filter reset is left to finish; it does not depend on the view.
    }

    fun onRetryClicked() {
        loadNetworks()
    }

    fun onHomeClicked() {
        view?.navigateUp()
    }

    fun onLogoutClicked() {
        Logger.logBreadcrumbs("SelectNetworkPresenter", "SelectNetworkPresenter onLogoutClick()")
        view?.logOut()
    }

    fun loadNetworks() {
        // With no view bound, nothing is requested; onRetryClicked is the way to fetch again
        // later.
        val view = this.view ?: return

        view.setLoadingVisible(true)

        networkRepository.getNetworks(onSuccess = { networks ->
            this.view?.let {
                isInitialized = true
                it.setLoadingVisible(false)
                onNetworksLoaded(it, networks)
            }
        }, onError = { throwable ->
            this.view?.let {
                // Marked initialized on failure too, so rebinding after an error does not refetch
                // on its own.
                isInitialized = true
                it.setLoadingVisible(false)
                handleError(throwable)
            }
        })
    }

    fun onNetworkSelected(selectedNetworkEid: String) {
        val view = this.view

        if (view != null && isInteractionEnabled) {
            view.setLoadingVisible(true)
            isInteractionEnabled = false

            // On success, the network-specific reset runs before the view check, so it happens
            // even if the screen has been unbound.
            networkRepository.getNetwork(selectedNetworkEid, onSuccess = { network ->
                isInteractionEnabled = true
                resetNetworkSpecificThings()
                this.view?.let {
                    it.setLoadingVisible(false)
                    onSelectedNetworkLoaded(it, network)
                }
            }, onError = { throwable ->
                isInteractionEnabled = true

                this.view?.let {
                    it.setLoadingVisible(false)
                    handleError(throwable)
                }
            })
        }
    }

    /**
     * Clears analytics, lockout, sort/filter and chat data so nothing from the previously used
     * network carries into the newly selected one.
     */
    private fun resetNetworkSpecificThings() {
        resetKviData()
        lockoutRepository.reset()
        resetSortAndFilterOptions()
        chatRepository.clearSilently()
    }

    private fun resetSortAndFilterOptions() {
        // Cancelling the old scope stops an earlier reset that is still running before a new one
        // starts.
        scope?.cancel()
        scope = CoroutineScope(Job())
        scope?.launch {
            try {
                // Any exception here is swallowed, so a failed reset never blocks navigation; the
                // options simply stay as they were.
                taskSortAndFilterRepository.reset()
            } catch (_: Exception) {
            }
        }
    }

    private fun resetKviData() {
        analyticsWrapper.clearAll()
    }

    fun onPreconditionResult(networkEid: String) {
        if (this.view == null) {
            networkEidToSelect = networkEid
        } else {
            onNetworkSelected(networkEid)
        }
    }

    private fun onNetworksLoaded(view: SelectNetworkView, networks: List<NetworkResponse>) {
        // The count is stored and the list is shown before the empty and auto-redirect checks, so
        // a single network that redirects is still recorded.
        view.storeNetworkCount(networks)
        view.showNetworks(networks)

        if (networks.isEmpty()) {
            view.onNetworksNotAvailable()
        } else if (shouldAutoRedirect(view, networks)) {
            onNetworkSelected(networks[0].eid)
        }
    }

    private fun shouldAutoRedirect(view: SelectNetworkView, networks: List<NetworkResponse>): Boolean {
        // Example: redirect enabled, one network and no calling activity selects networks[0] at
        // once; two networks, or a screen started by another activity, leave the choice to the
        // user.
        return isAutoRedirectEnabled && networks.size == 1 && !view.hasCallingActivity()
    }

    private fun onSelectedNetworkLoaded(view: SelectNetworkView, network: NetworkResponse) {
        view.updateNetworkColors(network)

        // Checks run in order: password reset, then terms, then privacy; only the first match is
        // acted on.
        if (hasResetTemporaryPasswordPrecondition(network)) {
            view.openSetPasswordActivity(network)
        } else if (hasTermsAndConditionsPrecondition(network) ||
            shouldForceShowTermsAndConditions(network)
        ) {
            // Terms are shown when the server reports them pending, or when the network requires
            // terms at login and the local flag says they have not been accepted yet.
            view.storePendingTermsAvailable()
            view.displayTermsDialog(network)
        } else if (hasPrivacyStatementPrecondition(network)) {
            // A pending privacy statement is skipped if local storage reports this statement
            // version as accepted; the version may be null.
            if (isPrivacyStatementAcceptedLocally(network)) {
                view.openTimeline(network)
            } else {
                view.displayPrivacyDialog(network)
            }
        } else {
            view.openTimeline(network)
        }
    }

    private fun handleError(error: Throwable) {
        // Token and grant failures show an authentication error and then log out with the error. A
        // lost connection only shows a connection error and is not reported. Every other failure
        // is reported and shows the retry layout.
        if (error is ApiError) {
            when (error.code) {
                ApiError.Code.NO_CONNECTION -> view?.showConnectionError()
                ApiError.Code.INVALID_TOKEN -> {
                    Logger.logBreadcrumbs("SelectNetworkPresenter", "SelectNetworkPresenter handleError() INVALID_TOKEN")
                    view?.showAuthenticationError()
                    view?.logOut(error)
                }

                else -> {
                    logger.report(throwable = error)
                    view?.showRetryLayout()
                }
            }
        } else if (error is AuthenticationError) {
            if (error.error == AuthenticationError.Type.INVALID_GRANT) {
                Logger.logBreadcrumbs("SelectNetworkPresenter", "SelectNetworkPresenter handleError() INVALID_GRANT")
                view?.showAuthenticationError()
                view?.logOut(error)
            } else {
                logger.report(throwable = error)
                view?.showRetryLayout()
            }
        } else {
            logger.report(throwable = error)
            view?.showRetryLayout()
        }
    }

    private fun hasTermsAndConditionsPrecondition(network: NetworkResponse): Boolean {
        return network.endUserMetaData.pendingTermsAndConditionsPrecondition != null
    }

    private fun hasPrivacyStatementPrecondition(network: NetworkResponse): Boolean {
        return network.endUserMetaData.pendingPrivacyStatementPrecondition != null
    }

    private fun hasResetTemporaryPasswordPrecondition(network: NetworkResponse): Boolean {
        return network.endUserMetaData.resetTemporaryPasswordPrecondition != null
    }

    private fun shouldForceShowTermsAndConditions(network: NetworkResponse): Boolean {
        val features = network.features
        // A missing features object means terms are not forced.
        return features != null && features.termsAtLogin &&
            !sharedStorageUtils.isForceShowTermsAccepted()
    }

    private fun isPrivacyStatementAcceptedLocally(network: NetworkResponse): Boolean {
        val version = network.privacyStatement?.version

        return sharedStorageUtils.isPrivacyStatementAcceptedLocally(version)
    }
}
