/*
 * Shows a privacy statement document in a web view and returns the network's eid to its caller
 * when it closes. The eid and statement arrive as intent extras built by getStartIntent and are
 * handed to the presenter in onCreate. The presenter is attached from onStart to onStop and drives
 * the screen through the view callbacks: loading the URL, setting the title, showing errors,
 * stopping the refresh spinner and closing. Web view page events, swipe-to-refresh, back and the
 * toolbar's home button are all forwarded to the presenter.
 */
package com.vallelix.feature.legaldocuments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.vallelix.extensions.makeSnackbar
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityExternalWebAppBinding

@AndroidEntryPoint
class PrivacyStatementActivity : Hilt_PrivacyStatementActivity(), PrivacyStatementView,
    SwipeRefreshLayout.OnRefreshListener, AdvancedWebView.Listener {

    @Inject
    lateinit var presenter: PrivacyStatementPresenter

    private lateinit var binding: ActivityExternalWebAppBinding

    companion object {
        /**
         * Used by getStartIntent to write the statement and by onCreate to read it back; the eid
         * travels under the literal "NETWORK_EID" in both directions.
         */
        private const val PRIVACY_STATEMENT_KEY = "privacy_statement"

        /**
         * Request code the dialog fragment passes to startActivityForResult, so the host can match
         * this screen's result in onActivityResult.
         */
        const val PRIVACY_STATEMENT_CODE = 702

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String, privacyStatement: PrivacyStatementResponse): Intent {
            val intent = Intent(context, PrivacyStatementActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra(PRIVACY_STATEMENT_KEY, privacyStatement)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityExternalWebAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! calls mean an intent not built by getStartIntent throws here; parameters are set
        // before onStart binds and initializes the presenter.
        presenter.setParameters(
            intent.getStringExtra("NETWORK_EID")!!,
            intent.getParcelableExtra(PRIVACY_STATEMENT_KEY)!!
        )

        // Registering this activity as listener is what routes onPageFinished and onPageError to
        // the presenter.
        binding.webView.setListener(this, this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // Edge-to-edge drawing needs inset padding: the top on the app bar and the bottom on the
        // refresh layout.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.swipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            presenter.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop limits view callbacks to the visible period, and
        // initialize runs again each time the activity becomes visible.
        presenter.bindView(this)
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.unbindView()
    }

    override fun onBackPressed() {
        // super is not called, so back does not finish the activity by itself; the screen only
        // closes when the presenter calls close.
        presenter.onBackPressed()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun displayDocument(documentUrl: String) {
        binding.webView.loadUrl(documentUrl)
    }

    override fun close(networkEid: String) {
        val intent = Intent()
        intent.putExtra("NETWORK_EID", networkEid)
        // The eid comes back under the same key it arrived with, so the caller can tell which
        // network the result is for.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showPageTitle(name: String) {
        supportActionBar?.title = name
    }

    override fun showMessageFailedToLoad(errorMessage: String) {
        // The indefinite snackbar stays until acted on, and its retry button restarts the
        // presenter's initialize flow.
        makeSnackbar(errorMessage, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.RETRY_BUTTON_TITLE) { presenter.initialize() }
            .show()
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onPageFinished(url: String?) {
        presenter.onPageLoaded()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        presenter.onFailedToLoadDocument()
    }

    /**
     * Download and external page requests are ignored, so such links do nothing in this view.
     */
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
