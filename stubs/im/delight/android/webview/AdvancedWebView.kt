// Stand-in for Android-AdvancedWebView (im.delight.android.webview), which the registry here does not serve.
// A WebView that reports page start, finish, errors, downloads and external links to a Listener, and
// serves the page's file choosers through the host activity.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(
            url: String?,
            suggestedFilename: String?,
            mimeType: String?,
            contentLength: Long,
            contentDisposition: String?,
            userAgent: String?,
        )
        fun onExternalPageRequest(url: String?)
    }

    private var activity: Activity? = null
    private var listener: Listener? = null

    /** A client that the owner sets; the page events still reach the listener. */
    private var customClient: WebViewClient? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    private val client = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            listener?.onPageStarted(url, favicon)
            customClient?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // This stub reports the finish even after onPageError for the same page, unlike the
            // real AdvancedWebView, which holds back page started and finished events once an
            // error was reported.
            listener?.onPageFinished(url)
            customClient?.onPageFinished(view, url)
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            listener?.onPageError(errorCode, description, failingUrl)
            @Suppress("DEPRECATION")
            customClient?.onReceivedError(view, errorCode, description, failingUrl)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null && isExternal(url)) {
                listener?.onExternalPageRequest(url)
                return true
            }
            @Suppress("DEPRECATION")
            return customClient?.shouldOverrideUrlLoading(view, url) ?: false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url?.toString()
            if (url != null && isExternal(url)) {
                listener?.onExternalPageRequest(url)
                return true
            }
            val custom = customClient ?: return false
            @Suppress("DEPRECATION")
            return custom.shouldOverrideUrlLoading(view, request) || custom.shouldOverrideUrlLoading(view, url)
        }
    }

    init {
        super.setWebViewClient(client)
        // setWebChromeClient is not overridden in this stub, so a chrome client set by the owner
        // replaces this one and its file chooser; the real AdvancedWebView keeps its own and
        // forwards to the owner's.
        super.setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                val host = activity ?: return false
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    if (fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                }
                @Suppress("DEPRECATION")
                host.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER)
                return true
            }
        })
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url,
                URLUtil.guessFileName(url, contentDisposition, mimeType),
                mimeType,
                contentLength,
                contentDisposition,
                userAgent,
            )
        }
    }

    /** The activity that starts the file choosers, and the listener of the page events; nulls detach them. */
    fun setListener(activity: Activity?, listener: Listener?) {
        this.activity = activity
        this.listener = listener
    }

    override fun setWebViewClient(client: WebViewClient) {
        customClient = client
    }

    /** Hands the result of a file chooser that this view started back to the page. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_FILE_PICKER) return
        val callback = fileCallback ?: return
        fileCallback = null
        callback.onReceiveValue(if (resultCode == Activity.RESULT_OK) chosenUris(intent) else null)
    }

    private fun chosenUris(intent: Intent?): Array<Uri>? {
        intent ?: return null
        val clip = intent.clipData
        if (clip != null && clip.itemCount > 0) {
            return Array(clip.itemCount) { clip.getItemAt(it).uri }
        }
        return intent.data?.let { arrayOf(it) }
    }

    /** Links that no web page is behind (mail, phone, app links) are handed to the listener instead. */
    private fun isExternal(url: String): Boolean {
        // This stub judges a link external by its scheme alone, unlike the real AdvancedWebView,
        // which decides by a list of permitted hostnames that this stub does not have.
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme !in WEB_SCHEMES
    }

    companion object {
        private const val REQUEST_CODE_FILE_PICKER = 51426
        private val WEB_SCHEMES = setOf("http", "https", "about", "data", "javascript", "file", "blob")
    }
}
