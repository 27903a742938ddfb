/*
 * Lists the user's networks and routes them to the next screen once one is picked. onCreate reads
 * the intent extras, passes the redirect flag to the presenter and wires the view model's state
 * stream into onChanged. The presenter is bound from onStart to onStop and drives the screen
 * through the SelectNetworkView callbacks, such as showNetworks, openTimeline and the terms,
 * privacy and password steps. Those steps report back a network eid, through onActivityResult or
 * the privacy dialog's dismissal, to presenter.onPreconditionResult. The view model's state, in
 * turn, yields NavigationFromSelectNetwork values that navigateToNextScreen turns into activity
 * starts.
 */
package com.vallelix.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.NavUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.NetworkListAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.feature.activation.ActivateAccountActivity
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity.Companion.NavigationFrom
import com.vallelix.feature.emailconfirmation.NetworkInfoModel
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment
import com.vallelix.feature.legaldocuments.TosDialogFragment
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.feature.password.SetPasswordActivity
import com.vallelix.feature.selectnetwork.NavigationFromSelectNetwork
import com.vallelix.feature.selectnetwork.SelectNetworkState
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.service.NavigationService
import com.vallelix.ui.fragments.ContentHiderDialogFragment
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.NetworkUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt.Position
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySelectNetworkBinding
import nl.vallelix.vallelix.databinding.ViewMergedHorizontalProgressBarBinding

/**
 * Serves as the presenter's view and as the observer of SelectNetworkState; initViewModel passes
 * this same instance to observeUiState as both owner and observer.
 */
@AndroidEntryPoint
class SelectNetworkActivity :
    Hilt_SelectNetworkActivity(),
    SelectNetworkView,
    PrivacyStatementDialogFragment.Companion.ResultHandler,
    Observer<SelectNetworkState> {

    private val selectNetworkViewModel: SelectNetworkViewModel by viewModels()

    companion object {

        private val TAG: String = SelectNetworkActivity::class.java.simpleName

        // Extra keys read back in onCreate. getStartIntent always writes both, so the defaults
        // there (true and false) only apply to intents built some other way.
        private const val ENABLE_AUTO_REDIRECT = "enable_auto_redirect"
        private const val CHECK_PRIMARY_EMAIL_FLOW = "CHECK_PRIMARY_EMAIL_FLOW"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            enableAutoRedirect: Boolean,
            openAsNewTask: Boolean = true,
            shouldCheckPrimaryEmailFlow: Boolean = false
        ) = Intent(context, SelectNetworkActivity::class.java).apply {
            putExtra(ENABLE_AUTO_REDIRECT, enableAutoRedirect)
            putExtra(CHECK_PRIMARY_EMAIL_FLOW, shouldCheckPrimaryEmailFlow)
            if (openAsNewTask) {
                // CLEAR_TASK together with NEW_TASK finishes every activity in the existing task,
                // so this screen becomes the task's root and Back does not return to them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    // TODO: Replace lateinit with nullables in all the activity
    private lateinit var binding: ActivitySelectNetworkBinding
    /**
     * The progress bar layout is looked up inside the same root view as binding, so both bindings
     * must come from the one inflated layout.
     */
    private lateinit var progressBinding: ViewMergedHorizontalProgressBarBinding

    @Inject
    lateinit var presenter: SelectNetworkPresenter

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var navigationService: NavigationService

    /**
     * Stays null until the first showNetworks; showRetryLayout treats null or an empty adapter as
     * "no networks listed".
     */
    private var adapter: NetworkListAdapter? = null
    /**
     * Read from the intent in onCreate and consulted by openTimeline to pick between the email
     * check and opening the timeline directly.
     */
    private var checkPrimaryEmailFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySelectNetworkBinding.inflate(layoutInflater)
        progressBinding = ViewMergedHorizontalProgressBarBinding.bind(binding.root)
        setContentView(binding.root)

        val enableAutoRedirect = intent.getBooleanExtra(ENABLE_AUTO_REDIRECT, true)
        checkPrimaryEmailFlow = intent.getBooleanExtra(CHECK_PRIMARY_EMAIL_FLOW, false)
        // The flag reaches the presenter in onCreate, before presenter.bind runs in onStart.
        presenter.setProperties(enableAutoRedirect)

        initToolbar()
        initEdgeToEdge()
        NetworkColorUtils.setDefaultProgressBarColor(progressBinding.horizontalProgressBar)
        // State callbacks touch binding and progressBinding, so both are assigned above before
        // observation starts.
        initViewModel()

        binding.networksRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.networksRecyclerView.layoutManager = layoutManager

        // Tapping the retry area hands control to the presenter; this activity does not reload
        // anything itself.
        binding.retryInclude.retryLayout.setOnClickListener { presenter.onRetryClicked() }
    }

    private fun initViewModel() {
        selectNetworkViewModel.observeUiState(this, this)
    }

    /**
     * Each state field is read with get(value), and only a non-null result triggers its action.
     * One state can therefore fire several actions, in this order: email check, invite check,
     * navigation, error, no-network toast, loading.
     */
    override fun onChanged(value: SelectNetworkState) {
        with(value) {
            onCheckEmailRequired.get(value)?.apply {
                selectNetworkViewModel.navigateTo(selectNetworkViewModel.decideNavigationForPrimaryEmail(this))
            }
            onCheckNetworkInvite.get(value)?.apply {
                selectNetworkViewModel.navigateTo(selectNetworkViewModel.decideNavigationForActivateAccount(this))
            }
            nextNavigation.get(value)?.apply { navigateToNextScreen(this) }
            error.get(value)?.apply { ErrorHandler.handleError(this@SelectNetworkActivity, this) }
            noNetworkAvailable.get(value)?.apply { showNoNetwork() }
            isLoading.get(value)?.let { setLoadingVisible(it) }
        }
    }

    /**
     * Timeline and ActivateAccount finish this screen; ConfirmEmail leaves it in the back stack,
     * so Back returns here.
     */
    private fun navigateToNextScreen(navigationNext: NavigationFromSelectNetwork) {
        when (navigationNext) {
            is NavigationFromSelectNetwork.Timeline -> {
                startActivity(NewMainActivity.getStartIntent(this))
                finish()
            }

            is NavigationFromSelectNetwork.ConfirmEmail -> {
                startActivity(
                    EmailConfirmationActivity.getStartIntent(
                        this,
                        NavigationFrom.SELECT_NETWORK,
                        with(navigationNext) {
                            // Copies the navigation's eid, name and thumbnail into the model the
                            // email confirmation screen expects.
                            NetworkInfoModel(
                                networkEid,
                                networkName,
                                thumbnail = networkThumbnail
                            )
                        }
                    )
                )
            }

            is NavigationFromSelectNetwork.ActivateAccount -> {
                startActivity(ActivateAccountActivity.getStartIntent(this, navigationNext.accountDataModel))
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_network_menu, menu)
        NetworkColorUtils.setMenuIconsTint(menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        // The presenter is bound only while the activity is started, so its view callbacks arrive
        // while the screen is visible.
        presenter.bind(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unbind()
    }

    /**
     * Only home and logout are consumed here, both by delegating to the presenter; any other item
     * falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            presenter.onHomeClicked()
            true
        }

        R.id.action_logout -> {
            presenter.onLogoutClicked()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * A result is acted on only with RESULT_OK, one of the three listed request codes, non-null
     * data and a NETWORK_EID string. For example, request 931 with RESULT_OK and eid "n1" calls
     * onPreconditionResult("n1"), while a cancelled result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request codes of the precondition screens (terms, privacy statement, set password)
            @Suppress("MagicNumber")
            if ((
                    requestCode == 701 ||
                        requestCode == 702 ||
                        requestCode == 931
                    ) &&
                data != null
            ) {
                data.getStringExtra("NETWORK_EID")?.let {
                    presenter.onPreconditionResult(it)
                }
            }
        }
    }

    /**
     * The dismissed privacy dialog feeds the same precondition path as the activity results above.
     */
    override fun onPrivacyStatementDialogDismissed(networkEid: String) {
        presenter.onPreconditionResult(networkEid)
    }

    /**
     * Only the network's eid is handed on; the presenter decides what happens next.
     */
    fun onNetworkSelected(network: NetworkResponse) {
        presenter.onNetworkSelected(network.eid)
    }

    @SuppressLint("RestrictedApi")
    override fun storeNetworkCount(networks: List<NetworkResponse>) {
        // Stores just the count; for example, three networks store 3.
        sharedStorageUtils.storeNetworkCount(networks.size)
    }

    @SuppressLint("RestrictedApi")
    override fun showNetworks(networks: List<NetworkResponse>) {
        // Each call builds a new adapter over the given list and replaces the previous one, then
        // shows the list and hides the retry area.
        adapter = NetworkListAdapter(this, networks)
        binding.networksRecyclerView.adapter = adapter

        binding.networksRecyclerView.visibility = View.VISIBLE
        binding.retryInclude.retryLayout.visibility = View.GONE
    }

    override fun onNetworksNotAvailable() {
        // When no networks are available, the next step is left to the view model's invite check
        // rather than showing an empty list.
        selectNetworkViewModel.checkCheckNetworkInvite()
    }

    private fun showNoNetwork() {
        Toast.makeText(this, R.string.SELECT_NETWORK_NO_NETWORK, Toast.LENGTH_LONG).show()
    }

    override fun updateNetworkColors(network: NetworkResponse) {
        NetworkColors.getInstance().updateColorsFromTheme(network.theme)
    }

    override fun logOut(throwable: Throwable?) {
        // A breadcrumb is logged on every call, a warning is reported only when a throwable is
        // given, and then the navigation service performs the logout.
        Logger.logBreadcrumbs(TAG, "logOut(), throwable: $throwable")
        if (throwable != null) Logger.reportWarning(TAG, "$TAG logOut()", throwable)
        navigationService.logOut()
    }

    override fun navigateUp() {
        NavUtils.navigateUpFromSameTask(this)
    }

    override fun openTimeline(networkResponse: NetworkResponse) {
        // The chosen network's eid is stored before branching, so both branches see it.
        navigationService.setNetworkEidAndClearState(networkResponse.eid)

        // With the email-check flow on, the view model's state decides the next screen and this
        // activity is not finished here.
        if (checkPrimaryEmailFlow) {
            selectNetworkViewModel.checkPrimaryEmailRequired(networkResponse)
        } else {
            startActivity(NewMainActivity.getStartIntent(this))
            finish()
        }
    }

    override fun openSetPasswordActivity(network: NetworkResponse) {
        val intent = SetPasswordActivity.getStartIntent(this, network.eid)
        // 931 is one of the request codes accepted in onActivityResult.
        startActivityForResult(intent, 931)
    }

    override fun storePendingTermsAvailable() {
        sharedStorageUtils.storeIsTermsPending(true)
    }

    override fun hasCallingActivity(): Boolean {
        // callingActivity is non-null only when this activity was started for a result;
        // initToolbar shows the Up arrow only in that case.
        return callingActivity != null
    }

    @SuppressLint("RestrictedApi")
    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.SELECT_NETWORK_ACTIVITY_TITLE)
        setSupportActionBar(binding.toolbar)
        if (hasCallingActivity()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
    }

    private fun initEdgeToEdge() {
        binding.appBarLayout.updatePaddingFromInsets(Position.TOP)
        binding.networksRecyclerView.updatePaddingFromInsets(Position.BOTTOM)
        binding.retryInclude.retryLayout.updatePaddingFromInsets(Position.BOTTOM)
    }

    override fun displayTermsDialog(network: NetworkResponse) {
        // A null or empty terms name falls back to the generic terms title string.
        val agreementName =
            network.terms?.name.emptyToNull() ?: getString(R.string.SETTINGS_TERMS_CONDITIONS_TITLE)
        // A non-cancelable content dialog is shown beneath the terms dialog and stays up until
        // that dialog is dismissed.
        val contentDialog = ContentHiderDialogFragment.getInstance(network.name)
        contentDialog.setCancelable(false)
        contentDialog.show(supportFragmentManager, ContentHiderDialogFragment.TAG)

        val dialogFragment = TosDialogFragment.getInstance(
            network.eid,
            network.name,
            agreementName,
            false
        )
        dialogFragment.setCancelable(false)
        dialogFragment.setTosDialogDismissListener {
            // The isAdded check skips dismissing the content dialog once it is no longer attached.
            contentDialog.takeIf { it.isAdded }?.dismiss()
        }
        dialogFragment.show(supportFragmentManager, TosDialogFragment.TAG)
    }

    override fun displayPrivacyDialog(network: NetworkResponse) {
        // TODO: a better solution is to not navigate to this page at all if this is null
        val privacyStatement = network.privacyStatement ?: return

        val fragment = PrivacyStatementDialogFragment.getInstance(network.eid, privacyStatement)
        // The dialog is added with a back-stack entry, and commitAllowingStateLoss lets the commit
        // go ahead after the state has been saved instead of throwing.
        supportFragmentManager.beginTransaction()
            .add(fragment, PrivacyStatementDialogFragment.TAG)
            .addToBackStack(PrivacyStatementDialogFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun showRetryLayout() {
        // Only shown while no networks are listed
        if (adapter != null && adapter?.itemCount != 0) {
            // Examples: a null adapter or zero items shows the retry area; two listed items return
            // early and keep the list.
            return
        }
        binding.networksRecyclerView.visibility = View.GONE
        binding.retryInclude.retryLayout.visibility = View.VISIBLE
    }

    override fun showConnectionError() {
        // The snackbar's retry action reloads the networks through the presenter.
        NetworkUtils.showNoConnectionSnackbar(this) { presenter.loadNetworks() }
    }

    override fun showAuthenticationError() {
        // The toast uses the application context rather than the activity.
        Toast.makeText(applicationContext, getString(R.string.ERROR_SESSION_EXPIRED), Toast.LENGTH_LONG).show()
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        progressBinding.horizontalProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        // The retry area is hidden whether loading starts or stops.
        binding.retryInclude.retryLayout.visibility = View.GONE
    }
}
