/*
 * A WebView hosted in an Activity that runs JavaScript pages and answers a page's file inputs with
 * an image chooser. The chooser offers gallery selection and, when an app can handle it, a new
 * camera photo. When a page asks for a file, onShowFileChooser stores the page's callback and
 * showFileChooser starts the chooser once camera permission is held. The host Activity must
 * forward onActivityResult and onRequestPermissionsResult to this view; these deliver a Uri or
 * null to the stored callback and then clear the shared state.
 */
package com.vallelix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallelix.util.ImageUtils;
import com.vallelix.util.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import nl.vallelix.libema.R;

public class AppWebView extends WebView {

    private static final String TAG = "AppWebView";

    public static final int INPUT_FILE_REQUEST_CODE = 602;

    /**
     * Holds the file: Uri string of the empty image file created for a camera capture; it is set
     * each time the chooser is built and cleared by nullifyPaths.
     */
    private String cameraPhotoPath;
    private ValueCallback<Uri> filePathCallback;
    /**
     * The pending callback for the page's current file input; it is answered with a Uri array or
     * null and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallbackArray;
    /**
     * Held weakly so the view does not keep the Activity alive; get() returns null once the
     * Activity has been collected.
     */
    private WeakReference<Activity> activityWeakReference;
    private WebViewWindowListener webViewWindowListener;

    public AppWebView(Context context) {
        super(context);
        init(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // If view is in editing mode we won't initialize anything
        if (isInEditMode()) {
            return;
        }

        // The view needs an Activity because the chooser is started with startActivityForResult,
        // and its result comes back through that Activity.
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("External webview can only be used in an activity. (For now)");
        }

        // Set weak referenced activity context
        this.activityWeakReference = new WeakReference<>((Activity) context);

        // Returning false makes the WebView load every navigation itself instead of passing it to
        // another app.
        setWebViewClient(new WebViewClient() {
            @SuppressWarnings("NullableProblems")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Continue loading
                return false;
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Log.d(TAG, "WebChromeClient - onCreateWindow()");
                // Because setSupportMultipleWindows is enabled, requests for new windows arrive
                // here; the host's listener handles them, and its boolean is returned to the
                // WebView.
                return webViewWindowListener.createWindow(resultMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier request that is still pending is answered with null first, so only
                // one array callback is held at a time.
                if (AppWebView.this.filePathCallbackArray != null) {
                    AppWebView.this.filePathCallbackArray.onReceiveValue(null);
                }

                AppWebView.this.filePathCallbackArray = filePathCallback;
                showFileChooser();

                return true;
            }
        });

        setFocusable(true);
        setFocusableInTouchMode(true);
        setSaveEnabled(true);

        WebSettings ws = getSettings();
        // All file access settings are off; JavaScript, DOM storage and databases are on; and HTTP
        // content is never loaded into HTTPS pages.
        ws.setAllowFileAccess(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setBuiltInZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setSupportMultipleWindows(true);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
    }

    /**
     * Returns without starting anything when PermissionUtil reports no camera permission; the
     * stored callback then waits for onRequestPermissionsResult.
     */
    private void showFileChooser() {
        Activity activity = this.activityWeakReference.get();

        try {

            if (!PermissionUtil.ensureCameraPermission(activity)) {
                return;
            }

            activity.startActivityForResult(createChooserIntent(), INPUT_FILE_REQUEST_CODE);
        } catch (IOException e) {
            e.printStackTrace();
            AppWebView.this.filePathCallbackArray.onReceiveValue(null);
            AppWebView.this.filePathCallbackArray = null;
        }
    }

    /**
     * Builds an ACTION_CHOOSER whose main option is picking any openable image, with a camera
     * capture into a new private file added as an initial option.
     */
    private Intent createChooserIntent() throws IOException {
        Activity activity = this.activityWeakReference.get();
        File outPutFile = ImageUtils.createEmptyPrivateImageFile(activity);
        Intent takePictureIntent = ImageUtils.getCaptureImageIntent(activity, outPutFile);

        // Kept so that a camera result carrying no data Uri can still be reported with this path.
        cameraPhotoPath = "file:" + outPutFile.getAbsolutePath();

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        // The camera option is added only when some app resolves the capture intent; otherwise the
        // array is empty and only content selection is offered.
        Intent[] intentArray = takePictureIntent.resolveActivity(activity.getPackageManager()) != null
                ? new Intent[]{ takePictureIntent }
                : new Intent[0];

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.IMAGE_PICKER_TITLE));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        return chooserIntent;
    }

    private void processFilePathCallbacks(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(data.getData());
                } else if (filePathCallbackArray != null){
                    Uri[] result = null;

                    // A result with no data Uri is treated as a camera capture and answered with
                    // the stored file path.
                    if (data.getDataString() == null) {
                        if (!TextUtils.isEmpty(cameraPhotoPath)) {// camera implementation
                            result = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {// selection implementation
                        String dataString = data.getDataString();
                        if (!TextUtils.isEmpty(dataString)) {
                            result = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                    filePathCallbackArray.onReceiveValue(result);
                }
            } else {
                if (!TextUtils.isEmpty(cameraPhotoPath)) {// camera implementation
                    if (filePathCallback != null) {
                        Uri result = Uri.parse(cameraPhotoPath);
                        filePathCallback.onReceiveValue(result);
                    } else if (filePathCallbackArray != null) {
                        filePathCallbackArray.onReceiveValue(new Uri[]{Uri.parse(cameraPhotoPath)});
                    }
                } else {
                    clearFilePathCallbacks();
                }
            }
        } else {
            clearFilePathCallbacks();
        }

        // Clean up
        nullifyPaths();
    }

    /**
     * Answers whichever callbacks are set with null, so the page treats the request as cancelled;
     * nullifyPaths clears the fields afterwards.
     */
    private void clearFilePathCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }

        if (filePathCallbackArray != null) {
            filePathCallbackArray.onReceiveValue(null);
        }
    }

    private void nullifyPaths() {
        filePathCallback = null;
        filePathCallbackArray = null;
        cameraPhotoPath = null;
    }

    /**
     * Method to be called from within Activity's "onActivityResult".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here, so the host should forward only results for
        // INPUT_FILE_REQUEST_CODE.
        processFilePathCallbacks(resultCode, data);
    }

    /**
     * Method to be called from within Activity's "onRequestPermissionsResult".
     */
    public void onRequestPermissionsResult() {
        // If permission was granted, the chooser is started again for the stored request; if it
        // was denied, the page gets null and the request is dropped.
        if (PermissionUtil.hasCameraPermission(activityWeakReference.get())) {
            PermissionUtil.showMessagePermissionGranted();
            showFileChooser();
        } else {
            PermissionUtil.showMessagePermissionDenied();
            AppWebView.this.filePathCallbackArray.onReceiveValue(null);
            AppWebView.this.filePathCallbackArray = null;
        }
    }

    /**
     * Must be set before a page opens a new window, because onCreateWindow calls this listener
     * directly.
     */
    public void setWebViewWindowListener(WebViewWindowListener webViewWindowListener) {
        this.webViewWindowListener = webViewWindowListener;
    }

    public interface WebViewWindowListener {
        boolean createWindow(Message msg);
    }
}
