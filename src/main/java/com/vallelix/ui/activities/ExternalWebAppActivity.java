/*
 * Shows a web app inside a WebView, taking the URL, title, app id and network id from the
 * launching intent. onCreate sets up the layout, the toolbar and the insets, then builds an auth
 * bridge for the network's base URL, and only then configures the WebView and loads the start URL.
 * Every navigation passes through loadUrl, so the bridge always knows the current URL. Lifecycle
 * callbacks forward to the WebView and log open and close analytics events. Errors the bridge
 * reports become toasts and a logged warning.
 */
package com.vallelix.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelix.controller.web_app.VallelixNativeAppAuthBridge;
import com.vallelix.module.data.model.error.LocalError;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.Event;
import com.vallelix.util.FileUtils;
import com.vallelix.util.KeyboardUtilKt;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiExt;
import com.vallelix.util.UiExtKt;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;

import javax.inject.Inject;

import nl.vallelix.libema.R;
import nl.vallelix.vallelix.databinding.ActivityExternalWebAppBinding;

public class ExternalWebAppActivity extends Hilt_ExternalWebAppActivity implements AdvancedWebView.Listener, VallelixNativeAppAuthBridge.ErrorListener {

    public static final String TAG = "com.vallelix.ui.activities.ExternalWebAppActivity";

    /**
     * Read from the APP_ID extra in onCreate and sent with every analytics event. It is null if
     * the extra is absent.
     */
    private String appId;

    private ActivityExternalWebAppBinding binding;

    @Inject
    GetNetworkUseCase getNetworkUseCase;

    @Inject
    SharedStorageUtils sharedStorageUtils;

    @Inject
    AnalyticsWrapper analyticsWrapper;

    /**
     * Created in onCreate before initWebView, which exposes it to page JavaScript. It is cleared
     * in onDestroy.
     */
    private VallelixNativeAppAuthBridge nativeAppAuthBridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityExternalWebAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.swipeRefreshLayout.setEnabled(false);

        Intent intent = getIntent();
        appId = intent.getStringExtra("APP_ID");
        String title = intent.getStringExtra("APP_NAME");
        String appURL = intent.getStringExtra("APP_URL");
        String networkId = intent.getStringExtra("NETWORK_EID");

        // Without a URL there is nothing to show. The activity finishes at once, before the
        // toolbar, the bridge or the WebView are set up.
        if (TextUtils.isEmpty(appURL)) {
            Log.e(TAG, "Error: The external app URL is null.");
            finish();
            return;
        }

        initToolbar(title);
        initEdgeToEdge();
        // The bridge needs the base URL of the network named by the NETWORK_EID extra, and this
        // activity receives its errors. It has to exist before initWebView registers it with the
        // WebView.
        nativeAppAuthBridge = new VallelixNativeAppAuthBridge(this, getNetworkUseCase.getNetwork(networkId).getBaseUrl(), this, sharedStorageUtils);
        initWebView(appURL);
    }

    /**
     * Both the start URL and every link the page follows come through here. Once onDestroy has
     * cleared the bridge, only the WebView load runs.
     */
    public void loadUrl(String url) {
        if (binding.webView != null) {
            binding.webView.loadUrl(url);
        }

        if (nativeAppAuthBridge != null) {
            nativeAppAuthBridge.setCurrentUrl(url);
        }
    }

    private void initToolbar(final String title) {
        Toolbar toolbar = binding.toolbar;
        AppBarLayout appBarLayout = binding.appBarLayout;

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // recreate the home as up indicator
        int toolbarFgColor = NetworkColors.getInstance().getToolbarFgColor();
        // The up arrow is a clear icon tinted with the network's toolbar foreground color.
        // SRC_ATOP keeps the drawable's shape but replaces its color.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_clear_default);
        upArrow.setColorFilter(new PorterDuffColorFilter(toolbarFgColor, PorterDuff.Mode.SRC_ATOP));
        actionBar.setHomeAsUpIndicator(upArrow);

        // network and system bar colors, applied after the home as up indicator is created
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, appBarLayout);
    }

    private void initEdgeToEdge() {
        AppBarLayout appBarLayout = binding.appBarLayout;
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        // The app bar is padded by the top inset and the refresh layout by the bottom inset, so
        // edge-to-edge content stays clear of the system bars.
        UiExtKt.updatePaddingFromInsets(appBarLayout, UiExt.Position.TOP);
        UiExtKt.updatePaddingFromInsets(swipeRefreshLayout, UiExt.Position.BOTTOM);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(String appURL) {
        binding.webView.setListener(this, this);
        // Page JavaScript reaches the bridge under the global name VallelixNativeAppAuth.
        binding.webView.addJavascriptInterface(nativeAppAuthBridge, "VallelixNativeAppAuth");
        WebSettings settings = binding.webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Returning true after calling loadUrl keeps every navigation inside this WebView. It also
        // keeps the bridge's current URL in step with the page.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(url);
                return true;
            }
        });
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        loadUrl(appURL);
    }

    @Override
    public void onPause() {
        // The WebView is paused and the cookies are written to persistent storage before the
        // superclass call, so the session's cookies outlive the process if it is killed in the
        // background.
        binding.webView.onPause();
        CookieManager.getInstance().flush();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The open event pairs with the close event in onStop. A visit that goes to the background
        // and comes back logs more than one pair.
        trackApp("Open external app");
    }

    @Override
    protected void onStop() {
        trackApp("Close external app");
        super.onStop();
    }

    private void trackApp(final String eventName) {
        // The event carries a one-entry map holding the app id, built as an anonymous HashMap
        // subclass.
        Event.SimpleEvent event = new Event.SimpleEvent(eventName, new HashMap<String, String>() {{
            put("appId", appId);
        }});
        analyticsWrapper.logEvent(event, false);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass call. The bridge reference is then
        // dropped, so any later loadUrl skips it.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        nativeAppAuthBridge = null;
        super.onDestroy();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        binding.webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first. Only when there is no earlier page does
        // the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up hides the soft keyboard, and the superclass still handles the item.
            KeyboardUtilKt.hideSoftKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // do nothing
    }

    @Override
    public void onPageFinished(String url) {
        // do nothing
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // do nothing
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Downloads use only the URL, the suggested file name and the MIME type. Size, disposition
        // and user agent are ignored.
        FileUtils.downloadFile(this, url, suggestedFilename, mimeType);
    }

    @Override
    public void onExternalPageRequest(String url) {
        // do nothing
    }

    @Override
    public void onError(Exception e) {
        // Only a LocalError with the SECURITY code shows the error's own friendly message. Any
        // other code or exception shows the generic message. The warning is logged in every case.
        if (e instanceof LocalError) {
            LocalError error = (LocalError) e;
            if (error.getCode() == LocalError.Code.SECURITY) {
                showSecurityError(error.getFriendlyMessage());
            } else {
                showGenericError();
            }
        } else {
            showGenericError();
        }
        Logger.reportWarning(TAG, "An error is thrown from " + VallelixNativeAppAuthBridge.class.getName(), e);
    }

    private void showSecurityError(String errorMessage) {
        // The toast uses the application context, so it holds no reference to this activity.
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    private void showGenericError() {
        Toast.makeText(getApplicationContext(), getString(R.string.GENERAL_ERROR_DESCRIPTION), Toast.LENGTH_LONG).show();
    }
}
