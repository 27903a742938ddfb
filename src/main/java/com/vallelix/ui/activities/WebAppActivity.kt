/*
 * Shows a network's web app in a WebView and lets the page call native features. onCreate reads
 * the network and app IDs and sets up the toolbar and web view. It then either loads a given URL
 * at once or asks AppRepository to sign a request for a page position and loads the returned URL.
 * openApp registers a VallelixAppApiBridge under the JavaScript name VallelixAppApi; the bridge
 * calls back through the ReplyHandler methods, and replies reach the page as window messages.
 */
package com.vallelix.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import com.vallelix.controller.web_app.VallelixAppApiBridge
import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.storage.repository.app.AppRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.FileUtils
import com.vallelix.util.NavigationUtils
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UrlUtils
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityExternalWebAppBinding
import org.json.JSONObject

/**
 * Hosts an internal web app of a network. The page of the app is opened through a signed request,
 * and the app talks to the native side through VallelixAppApiBridge. Lightboxes are further
 * instances of this screen started for a result.
 */
@AndroidEntryPoint
class WebAppActivity : Hilt_WebAppActivity(), AdvancedWebView.Listener, VallelixAppApiBridge.ReplyHandler {

    @Inject
    lateinit var repository: AppRepository

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var binding: ActivityExternalWebAppBinding

    /**
     * Both are set from required extras in onCreate and passed on to the web app screens started
     * from here, so lightboxes stay in the same network and app.
     */
    private lateinit var networkEid: String
    private lateinit var appId: String
    private var appName: String? = null

    private var bridge: VallelixAppApiBridge? = null

    /**
     * The bridge waits for one started screen at a time; its callback gets the result.
     */
    private var pendingResultCallback: VallelixAppApiBridge.ActivityResultCallback? = null

    companion object {
        private const val APP_ID_KEY = "APP_ID"
        private const val APP_NAME_KEY = "APP_NAME"
        private const val APP_PAGE_KEY = "APP_PAGE"
        private const val APP_DATA_KEY = "APP_DATA"
        private const val APP_URL_KEY = "APP_URL"

        /**
         * onActivityResult routes these two, plus the role picker's code, to
         * pendingResultCallback; any other code goes to the web view.
         */
        private const val LIGHTBOX_REQUEST_CODE = 611
        private const val SELECT_USERS_REQUEST_CODE = 612

        /**
         * page is the position of the app entry to open, such as "main" or one ending in
         * "-lightbox".
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            activity: Context,
            networkEid: String,
            appId: String,
            appName: String?,
            page: String,
            appData: String? = null
        ): Intent = Intent(activity, WebAppActivity::class.java)
            .putExtra("NETWORK_EID", networkEid)
            .putExtra(APP_ID_KEY, appId)
            .putExtra(APP_NAME_KEY, appName)
            .putExtra(APP_PAGE_KEY, page)
            .putExtra(APP_DATA_KEY, appData)

        /**
         * Sets APP_URL and no page, so the new screen loads that URL directly and skips request
         * signing.
         */
        private fun getStartIntentForUrl(
            context: Context,
            networkEid: String,
            appId: String,
            title: String?,
            appUrl: String
        ): Intent = Intent(context, WebAppActivity::class.java)
            .putExtra("NETWORK_EID", networkEid)
            .putExtra(APP_ID_KEY, appId)
            .putExtra(APP_NAME_KEY, title)
            .putExtra(APP_URL_KEY, appUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge to edge drawing is turned on before super.onCreate; initToolbar then pads the app
        // bar and the refresh layout from the system insets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityExternalWebAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeRefreshLayout.isEnabled = false

        // The !! throws a NullPointerException if either extra is missing; both factories in the
        // companion object always put them, and NETWORK_EID is a literal key that must match
        // theirs.
        networkEid = intent.getStringExtra("NETWORK_EID")!!
        appId = intent.getStringExtra(APP_ID_KEY)!!
        appName = intent.getStringExtra(APP_NAME_KEY)

        initToolbar()
        initWebView()

        val appUrl = intent.getStringExtra(APP_URL_KEY)
        if (appUrl != null) {
            // A lightbox with content: the app hands its token over in the handshake.
            openApp(appUrl, null)
        } else {
            // Without a page extra the main entry is signed; appData may be null.
            signRequestAndOpen(intent.getStringExtra(APP_PAGE_KEY) ?: "main", intent.getStringExtra(APP_DATA_KEY))
        }
    }

    private fun initToolbar() {
        binding.toolbar.title = appName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.swipeRefreshLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // This activity is both the owning activity and the listener for page and download events.
        binding.webView.setListener(this, this)
        binding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // Third party cookies are allowed for this web view only; onPause flushes them to storage.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }

    private fun signRequestAndOpen(position: String, appData: String?) {
        // The arguments are the app ID, the app data, the platform string "android", the default
        // locale as a BCP 47 tag such as en-US, the network and the page position; the two lambdas
        // are the success and failure callbacks.
        repository.signRequest(
            appId,
            appData,
            "android",
            Locale.getDefault().toLanguageTag(),
            networkEid,
            position,
            { signedRequest ->
                val appUrl = signedRequest.appUrl
                // A response without a URL counts as a failure: the user sees the generic error
                // toast and nothing is loaded.
                if (appUrl == null) {
                    showGenericError()
                } else {
                    openApp(appUrl, signedRequest.signedRequest)
                }
            },
            { showGenericError() }
        )
    }

    /**
     * The signed request goes to the app as a query parameter; the app passes it back in its
     * handshake, which the bridge checks against the one kept here.
     */
    @SuppressLint("AddJavascriptInterface")
    private fun openApp(appUrl: String, signedRequest: String?) {
        val newBridge = VallelixAppApiBridge(this, this, appId, signedRequest.orEmpty())
        bridge = newBridge
        // The page reaches the bridge through the global VallelixAppApi object, so this name must
        // match what the web app calls.
        binding.webView.addJavascriptInterface(newBridge, "VallelixAppApi")
        // Only a signed open gets the signedRequest query parameter, added by UrlUtils; a URL
        // opened for a lightbox is loaded as given.
        binding.webView.loadUrl(
            if (signedRequest != null) UrlUtils.addQueryParam(appUrl, "signedRequest", signedRequest) else appUrl
        )
    }

    override fun onPause() {
        binding.webView.onPause()
        // Cookies are written to persistent storage each time the screen pauses, so those set by
        // the app are kept even if the process ends while paused.
        CookieManager.getInstance().flush()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Open app and Close app fire on each start and stop, so one visit can log several pairs,
        // for example after returning from a lightbox that covered this screen.
        trackApp("Open app")
    }

    override fun onStop() {
        trackApp("Close app")
        super.onStop()
    }

    private fun trackApp(eventName: String) {
        analyticsWrapper.logEvent(Event.SimpleEvent(eventName, mapOf("appId" to appId)), false)
    }

    override fun onDestroy() {
        binding.webView.destroy()
        bridge = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LIGHTBOX_REQUEST_CODE, SELECT_USERS_REQUEST_CODE, SelectRoleActivity.SELECT_ROLE_REQUEST_CODE -> {
                // A cancelled screen answers the app with a null result.
                val callback = pendingResultCallback
                // The callback is cleared before it runs, so a screen started from inside
                // setResult can store a new one; only the latest callback is ever kept.
                pendingResultCallback = null
                // Any result code other than RESULT_OK, not just a cancel, yields null.
                callback?.setResult(if (resultCode == RESULT_OK) data else null)
            }
            else -> binding.webView.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen at once, unlike Back, which walks the page history.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // VallelixAppApiBridge.ReplyHandler

    override fun postReply(json: JSONObject) {
        // The JSONObject's text goes into the script as an object literal and is posted to the
        // page with target origin '*'.
        binding.webView.evaluateJavascript("window.postMessage($json, '*');", null)
    }

    override fun openUrl(url: String) {
        NavigationUtils.launchExternalUri(this, url)
    }

    override fun openAppActivity(mainEntry: ApplicationResponse.Entry, appData: String?) {
        // Opens another instance at the entry's position without waiting for a result; the title
        // stays this app's name.
        startActivity(getStartIntent(this, networkEid, appId, appName, mainEntry.position, appData))
    }

    /**
     * The bridge passes the app data of the lightbox as the second argument.
     */
    override fun openAppActivity(
        entry: ApplicationResponse.Entry,
        position: String?,
        title: String?,
        callback: VallelixAppApiBridge.ActivityResultCallback
    ) {
        // Overwrites any callback still waiting; the new screen's title falls back to this app's
        // name.
        pendingResultCallback = callback
        startActivityForResult(
            getStartIntent(this, networkEid, appId, title ?: appName, entry.position, position),
            LIGHTBOX_REQUEST_CODE
        )
    }

    override fun openAppActivity(title: String?, appUrl: String, callback: VallelixAppApiBridge.ActivityResultCallback) {
        pendingResultCallback = callback
        // The new screen gets the URL instead of a page, so it opens without signing.
        startActivityForResult(getStartIntentForUrl(this, networkEid, appId, title ?: appName, appUrl), LIGHTBOX_REQUEST_CODE)
    }

    override fun openSelectRoleActivity(callback: VallelixAppApiBridge.ActivityResultCallback) {
        pendingResultCallback = callback
        // Uses SelectRoleActivity's own request code, which onActivityResult also routes to the
        // pending callback.
        startActivityForResult(SelectRoleActivity.getStartIntent(this), SelectRoleActivity.SELECT_ROLE_REQUEST_CODE)
    }

    override fun openSelectUsersActivity(settings: JSONObject, callback: VallelixAppApiBridge.ActivityResultCallback) {
        val intent = SelectUsersActivity.newIntent(this, networkEid, settings)
        pendingResultCallback = callback
        startActivityForResult(intent, SELECT_USERS_REQUEST_CODE)
    }

    override fun showConfirmDialog(
        text: String,
        title: String,
        confirmLabel: String?,
        cancelLabel: String?,
        callback: VallelixAppApiBridge.ConfirmDialogCallback
    ) {
        // Exactly one of onConfirm and onCancel runs per dialog, through a button press or a
        // cancel by Back or an outside touch; missing labels fall back to the app's confirm text
        // and the system cancel text.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(confirmLabel ?: getString(R.string.CONFIRM)) { _, _ -> callback.onConfirm() }
            .setNegativeButton(cancelLabel ?: getString(android.R.string.cancel)) { _, _ -> callback.onCancel() }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }

    // AdvancedWebView.Listener

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(url: String?) {}

    /**
     * Load errors of the page itself are not reported; only a failed or URL-less signing shows a
     * toast.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // Only the URL, suggested name and MIME type reach FileUtils; length, disposition and user
        // agent are dropped.
        FileUtils.downloadFile(this, url, suggestedFilename, mimeType)
    }

    override fun onExternalPageRequest(url: String?) {}

    private fun showGenericError() {
        Toast.makeText(applicationContext, getString(R.string.GENERAL_ERROR_DESCRIPTION), Toast.LENGTH_LONG).show()
    }
}
