/*
 * Screen that passes its intent extras to TermsOfUsePresenter and renders whatever the presenter
 * asks for through the TermsOfUseView callbacks. The presenter is bound in onStart and unbound in
 * onStop, and initialize runs on every start, so returning to the screen runs it again. Web view
 * page events, swipe refresh, toolbar items and back presses are all forwarded to the presenter.
 * Whether the accept item shows is held in isAcceptEnabled and applied each time the menu is
 * rebuilt.
 */
package com.vallelix.feature.legaldocuments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.vallelix.extensions.makeSnackbar
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityExternalWebAppBinding

/**
 * Shows the terms of a network in a web view and, when acceptance is mandatory, lets the user
 * accept them from the toolbar. The result carries the network id under "NETWORK_EID".
 */
@AndroidEntryPoint
class TermsOfUseAcceptanceActivity : Hilt_TermsOfUseAcceptanceActivity(), TermsOfUseView,
    SwipeRefreshLayout.OnRefreshListener, AdvancedWebView.Listener {

    @Inject
    lateinit var presenter: TermsOfUsePresenter

    private lateinit var binding: ActivityExternalWebAppBinding

    /**
     * Read whenever the options menu is built. enableAcceptButton changes it and invalidates the
     * menu so the change becomes visible.
     */
    private var isAcceptEnabled = false

    companion object {
        private const val IS_ACCEPTANCE_MANDATORY_KEY = "is_acceptance_mandatory"
        private const val TERMS_KEY = "terms"
        private const val TERMS_NAME_KEY = "terms_name"

        const val TERMS_OF_USE_CODE = 701

        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            context: Context,
            networkEid: String,
            isAcceptanceMandatory: Boolean,
            terms: TermsResponse? = null,
            termsName: String? = null
        ): Intent = Intent(context, TermsOfUseAcceptanceActivity::class.java).apply {
            // The key is a string literal rather than a constant. onCreate and close use the same
            // literal, so all three must stay identical.
            putExtra("NETWORK_EID", networkEid)
            putExtra(IS_ACCEPTANCE_MANDATORY_KEY, isAcceptanceMandatory)
            terms?.let { putExtra(TERMS_KEY, it) }
            putExtra(TERMS_NAME_KEY, termsName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is already edge to edge. The inset padding
        // calls at the end of onCreate then keep the toolbar and content clear of the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityExternalWebAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the intent has no NETWORK_EID, so the screen must be started with
        // getStartIntent or an equivalent intent. A missing mandatory flag reads as false, and
        // missing terms or name read as null.
        presenter.setParameters(
            intent.getStringExtra("NETWORK_EID")!!,
            intent.getBooleanExtra(IS_ACCEPTANCE_MANDATORY_KEY, false),
            intent.getParcelableExtra(TERMS_KEY),
            intent.getStringExtra(TERMS_NAME_KEY)
        )

        // The activity is both the web view's host activity and its listener, so page finishes and
        // page errors reach the presenter.
        binding.webView.setListener(this, this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // The app bar is padded for the top inset and the refresh layout for the bottom inset, so
        // neither sits under the system bars.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.swipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // initialize runs on every start, not only the first. It is also the retry action of the
        // load-failure snackbar.
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the bind in onStart, so the presenter is given this activity only between
        // onStart and onStop.
        presenter.unbindView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.check_menu, menu)
        // The accept item stays hidden until enableAcceptButton(true) has set the flag and the
        // menu has been rebuilt.
        menu.findItem(R.id.actionDone)?.isVisible = isAcceptEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button takes the same path as the system back button.
                presenter.onBackPressed()
                true
            }
            R.id.actionDone -> {
                presenter.onTermsAccepted()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back goes through the presenter, which ignores it while acceptance is mandatory.
     */
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity finishes only when the presenter
        // calls close.
        presenter.onBackPressed()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun updateTitle(name: String) {
        supportActionBar?.title = name
    }

    override fun displayTerm(termUrl: String) {
        binding.webView.loadUrl(termUrl)
    }

    override fun enableAcceptButton(enabled: Boolean) {
        isAcceptEnabled = enabled
        // Forces onCreateOptionsMenu to run again so the accept item picks up the new flag.
        invalidateOptionsMenu()
    }

    override fun enableBackButton(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    override fun promptConfirmation(name: String) {
        // The positive button leads to onAcceptanceConfirmed, and cancel only dismisses the
        // dialog. The name fills the placeholder in the confirmation text.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setMessage(getString(R.string.I_HAVE_READ_AND_ACCEPTED_THE, name))
            .setPositiveButton(R.string.CONFIRM) { _, _ -> presenter.onAcceptanceConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showFailedToLoadTermsMessage(errorMessage: String) {
        // Indefinite length keeps the message visible until it is dismissed or replaced. Tapping
        // retry runs presenter.initialize again.
        makeSnackbar(errorMessage, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.RETRY_BUTTON_TITLE) { presenter.initialize() }
            .show()
    }

    override fun showFailedToAcceptTermsMessage(errorMessage: String) {
        makeSnackbar(errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showTermsChangedMessage(errorMessage: String) {
        makeSnackbar(errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun close(networkEid: String) {
        val intent = Intent()
        intent.putExtra("NETWORK_EID", networkEid)
        // The result code is RESULT_OK on every close, and the extra carries whichever network id
        // the presenter passes in.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun refreshUrl() {
        // Reloads the current page, which ends in onPageFinished or onPageError like a first load.
        binding.webView.reload()
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onPageFinished(url: String?) {
        // Every finished page load, reloads included, is reported to the presenter.
        presenter.onTermsLoaded()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        // Any page error, whatever its code, is reported as a failure to load the terms.
        presenter.onFailureToLoadTerms()
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onExternalPageRequest(url: String?) {}
}
