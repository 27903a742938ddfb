/*
 * Shows a web page in an AdvancedWebView and connects it to the host activity through
 * FragmentBridgeViewModel. getInstance sets the URL and encoded title as arguments. onViewCreated
 * configures the view, loads the URL, takes over back presses and sets the activity title. Back
 * presses walk the web history and release the override once no history is left. Activity results
 * are passed to the web view, downloads go to FileUtils, and onDestroyView tears the web view
 * down.
 */
package com.vallelix.feature.moremenu.navigation.links

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelix.extensions.getColorCompat
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.util.FileUtils
import com.vallelix.util.UiExt
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import java.net.URLDecoder
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentWebviewBinding

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(), AdvancedWebView.Listener {

    companion object {
        /**
         * The URL is loaded exactly as given, while the title is URL-decoded for the toolbar. A
         * null useWhiteBackground keeps the layout's background.
         */
        fun getInstance(
            urlEncoded: String,
            titleEncoded: String,
            useWhiteBackground: Boolean? = null
        ) = WebViewFragment().apply {
            this.urlEncoded = urlEncoded
            this.titleEncoded = titleEncoded
            this.useWhiteBackground = useWhiteBackground
        }
    }

    private var urlEncoded: String by argument()
    private var titleEncoded: String by argument()
    private var useWhiteBackground: Boolean? by argumentOrNull()

    /**
     * Stays null when the host activity is not a BridgeViewModel, so every bridge call below is
     * then skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    private val binding: FragmentWebviewBinding by ViewBindingDelegate(FragmentWebviewBinding::inflate)

    private var webView: AdvancedWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = binding.webView
        initViewModel()
        initWebViewSettings()

        if (useWhiteBackground == true) {
            binding.webView.setBackgroundColor(requireContext().getColorCompat(R.color.white))
        }

        binding.webView.updateMarginsFromInsets(UiExt.Position.BOTTOM)
        binding.webView.setListener(requireActivity(), this)
        binding.webView.loadUrl(urlEncoded)

        // Takes over back presses for this screen from the start. The override is released below
        // when the history runs out, or in onDetach.
        fragmentBridgeViewModel?.overrideBackPress(R.id.webViewScreen, true)
        fragmentBridgeViewModel?.updateActivityConfiguration(R.id.webViewScreen, getActivityConfiguration())
        fragmentBridgeViewModel?.observeActivityCalls(viewLifecycleOwner) { activityEvents ->
            if (activityEvents.onBackPressed.get(activityEvents) != null) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }

                if (!binding.webView.canGoBack()) {
                    fragmentBridgeViewModel?.overrideBackPress(R.id.webViewScreen, false)
                }
            }

            activityEvents.onActivityResult.get(activityEvents)?.let { (requestCode, resultCode, data) ->
                binding.webView.onActivityResult(requestCode.toInt(), resultCode.toInt(), data)
            }
        }
    }

    /**
     * Flushing writes cookies set while browsing to persistent storage before the app goes to the
     * background.
     */
    override fun onPause() {
        binding.webView.onPause()
        CookieManager.getInstance().flush()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Stops loading, detaches the listener and blanks the page before destroy, so no callback
     * reaches a fragment whose view is gone.
     */
    override fun onDestroyView() {
        webView?.apply {
            stopLoading()
            setListener(null, null)
            loadUrl("about:blank")
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    /**
     * Releases the override even if the history was never emptied, so the activity handles back
     * normally once this screen is gone.
     */
    override fun onDetach() {
        fragmentBridgeViewModel?.overrideBackPress(R.id.webViewScreen, false)
        super.onDetach()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) = Unit

    override fun onPageFinished(url: String?) = Unit

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) = Unit

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // A null URL is ignored. Size, disposition and user agent are not passed on to FileUtils.
        if (url == null) return
        FileUtils.downloadFile(requireActivity(), url, suggestedFilename, mimeType)
    }

    override fun onExternalPageRequest(url: String?) = Unit

    private fun getActivityConfiguration(): ActivityConfiguration {
        // Falls back to the raw title if decoding throws, for example on a trailing incomplete "%"
        // escape.
        val currentTitle = try {
            URLDecoder.decode(titleEncoded, "UTF-8")
        } catch (e: Exception) { titleEncoded }
        return ActivityConfiguration(
            currentTitle,
            4f,
            FabState.NONE,
            false,
            false
        )
    }

    private fun initViewModel() {
        with(requireActivity()) {
            if (this is BridgeViewModel) {
                fragmentBridgeViewModel = ViewModelProvider(this)[FragmentBridgeViewModel::class.java]
            }
        }
    }

    /**
     * Blocks file and content access from pages, while enabling JavaScript, DOM storage, databases
     * and third-party cookies.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() = with(binding.webView.settings) {
        allowContentAccess = false
        allowFileAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        builtInZoomControls = false
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }
}
