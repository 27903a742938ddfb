/*
 * Displays a legal notice in a web view, with a toolbar title, pull-to-refresh and a retry
 * snackbar on failure. The activity only relays events: intent extras, menu and back presses,
 * refresh gestures and web view callbacks all go to LegalNoticePresenter, which answers through
 * the LegalNoticeView methods implemented here. The presenter gets its parameters in onCreate, is
 * bound and initialized in each onStart and unbound in onStop, so every return to the foreground
 * reloads the document.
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
import com.vallelix.module.data.model.api.response.LegalNoticeResponse
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityExternalWebAppBinding

@AndroidEntryPoint
class LegalNoticeActivity : Hilt_LegalNoticeActivity(), LegalNoticeView, SwipeRefreshLayout.OnRefreshListener, AdvancedWebView.Listener {

    @Inject
    lateinit var presenter: LegalNoticePresenter
    private lateinit var binding: ActivityExternalWebAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Both extras must be present, since the non-null assertions throw otherwise;
        // getStartIntent writes them under the same keys.
        val networkEid = intent.getStringExtra("NETWORK_EID")!!
        val legalNotice = intent.getParcelableExtra<LegalNoticeResponse>(LEGAL_NOTICE_KEY)!!

        // Set before onStart binds the view, because initialize reads the stored notice.
        presenter.setParameters(networkEid, legalNotice)

        binding = ActivityExternalWebAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Routes page start, finish, error and download callbacks to this activity.
        binding.webView.setListener(this, this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        // With edge-to-edge enabled, the app bar is padded by the top insets and the refresh
        // layout by the bottom insets, so content is not drawn under the system bars.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.swipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.bindView(this)
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()

        // After unbinding, presenter callbacks that arrive while the activity is stopped reach no
        // view.
        presenter.unbindView()
    }

    override fun onBackPressed() {
        // Back is handed to the presenter, which calls close, which finishes the activity.
        presenter.onBackPressed()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun displayDocument(documentUrl: String) {
        binding.webView.loadUrl(documentUrl)
    }

    override fun close(networkEid: String?) {
        finish()
    }

    override fun showPageTitle(name: String) {
        supportActionBar?.title = name
    }

    override fun showMessageFailedToLoad(errorMessage: String) {
        // The snackbar stays until dismissed; its retry action reruns initialize, which shows the
        // stored notice again and fetches it again.
        makeSnackbar(errorMessage, Snackbar.LENGTH_INDEFINITE).setAction(R.string.RETRY_BUTTON_TITLE) { presenter.initialize() }.show()
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(url: String?) {
        // Ends the pull-to-refresh spinner through the presenter once the page has loaded.
        presenter.onPageLoaded()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        presenter.onFailedToLoadDocument()
    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {}

    override fun onExternalPageRequest(url: String?) {}

    companion object {

        private const val LEGAL_NOTICE_KEY = "legal_notice"

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String, legalNotice: LegalNoticeResponse): Intent {
            return Intent(context, LegalNoticeActivity::class.java).apply {
                putExtra("NETWORK_EID", networkEid)
                putExtra(LEGAL_NOTICE_KEY, legalNotice)
            }
        }
    }
}
