/*
 * Connects a web app running in a WebView to native features through a JSON message protocol.
 * JavaScript passes a JSON string to postMessage, which moves the call to the UI thread. There the
 * call is checked against the bridge's app id and, for every method except handshake, against a
 * session token, then dispatched by its method name. Only a handshake that presents the signed
 * request given at construction creates that token, so it must come before any other call.
 * Handlers reply through ReplyHandler, either at once, after an HTTP request, or when a dialog or
 * activity reports back through a callback. Each reply carries the caller's callId, an error
 * object and a result.
 */
package com.vallelix.controller.web_app;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.SingletonComponentEntryPoint;
import com.vallelix.module.data.model.ModelExtensions;
import com.vallelix.module.data.model.api.response.ApplicationResponse;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.util.Logger;

import dagger.hilt.EntryPoints;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VallelixAppApiBridge {
    /**
     * Implemented by the hosting screen, which does all UI work for the bridge and delivers its
     * JSON replies. Methods that take a callback report back later, and the bridge then posts the
     * reply for the original call.
     */
    public interface ReplyHandler {
        void postReply(JSONObject json);

        void runOnUiThread(Runnable runnable);

        void openUrl(String url);

        void openAppActivity(ApplicationResponse.Entry mainEntry, String appData);

        void openAppActivity(ApplicationResponse.Entry entry, String position, String title, ActivityResultCallback callback);

        void openAppActivity(String title, String appUrl, ActivityResultCallback callback);

        void openSelectRoleActivity(ActivityResultCallback callback);

        void openSelectUsersActivity(JSONObject settings, ActivityResultCallback callback) throws JSONException;

        void showConfirmDialog(String text, String title, String confirmLabel, String cancelLabel, ConfirmDialogCallback callback);
    }

    public interface ConfirmDialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The host calls setResult with the result Intent, and the handlers below treat a null Intent
     * as a cancel. A JSONException thrown by onResult is only logged as a warning, so in that case
     * the JavaScript caller gets no reply.
     */
    public abstract static class ActivityResultCallback {
        public void setResult(Intent result) {
            try {
                onResult(result);
            } catch (JSONException e) {
                Logger.reportWarning(TAG, "Cannot pass result", e);
            }
        }

        abstract void onResult(Intent result) throws JSONException;
    }

    /**
     * Resolved from the application context in the constructor. It supplies the database handler,
     * shared storage, environment and OkHttp client used by the handlers.
     */
    private SingletonComponentEntryPoint entryPoint;

    /**
     * Stays null until a handshake presents the matching signed request. Each such handshake
     * replaces it, so a token from an earlier handshake stops being accepted.
     */
    private String token;

    private final String appId;

    private final ReplyHandler replyHandler;

    /**
     * A handshake must present exactly this value to obtain a token.
     */
    private final String signedRequest;

    private final Logger log;

    public static final String TAG = VallelixAppApiBridge.class.getName();

    public VallelixAppApiBridge(Context context, ReplyHandler replyHandler, String appId, String signedRequest) {
        entryPoint = EntryPoints.get(context.getApplicationContext(), SingletonComponentEntryPoint.class);

        this.appId = appId;
        this.replyHandler = replyHandler;
        this.signedRequest = signedRequest;

        log = new Logger();
        log.setTag(TAG);
    }

    /**
     * JavaScript calls this on a WebView thread rather than the main thread. All handling is
     * posted to the UI thread, so the handlers and the token field are only touched from that
     * thread.
     */
    @JavascriptInterface
    public void postMessage(final String msgjson) {
        replyHandler.runOnUiThread(() -> handlePostMessage(msgjson));
    }

    /**
     * Builds a success reply with error code 0, message "Success" and the given object as result.
     * When callId is null the reply is dropped and only logged.
     */
    private void replyToMessage(String callId, JSONObject replyObject) throws JSONException {
        if (callId == null) {
            log.report("Cannot reply to message without callId");
            return;
        }

        JSONObject error = new JSONObject();
        error.put("code", 0);
        error.put("message", "Success");

        JSONObject replyMessage = new JSONObject();
        replyMessage.put("callId", callId);
        replyMessage.put("error", error);
        replyMessage.put("result", replyObject);

        replyHandler.postReply(replyMessage);
    }

    /**
     * Builds a reply whose result is JSON null and whose error code comes from errorCode. The
     * message comes from the throwable, or is "Success" when it is null; the handlers report user
     * cancellations this way, with Code.SUCCESS and a null result. JSON failures are logged, not
     * thrown.
     */
    private void replyToMessage(String callId, ApiError.Code errorCode, Throwable throwable) {
        if (callId == null) {
            log.report("Cannot reply to message without callId");
            return;
        }

        try {
            JSONObject error = new JSONObject();
            error.put("code", errorCode.value());
            error.put("message", throwable != null ? throwable.getMessage() : "Success");

            JSONObject replyMessage = new JSONObject();
            replyMessage.put("callId", callId);
            replyMessage.put("error", error);
            replyMessage.put("result", JSONObject.NULL);

            replyHandler.postReply(replyMessage);
        } catch (JSONException exception) {
            log.report("Could not reply to message", exception);
        }
    }

    /**
     * Takes a message such as {"appId":"A","callId":"7","method":"getLoggedInUser","token":"T"}.
     * Text that is not a JSON object is only logged, so the caller gets no reply.
     */
    private void handlePostMessage(String msgjson) {
        try {
            JSONObject json = new JSONObject(msgjson);

            // optString yields "" for a missing key, so a message without appId compares ""
            // against this.appId.
            String appId = json.optString("appId");
            String callId = json.optString("callId");

            // A message for a different app is the only rejected call that gets an error reply,
            // with INVALID_CONSUMER.
            if (!appId.equals(this.appId)) {
                log.report("Invalid appId: " + appId);

                if (callId != null) {
                    replyToMessage(callId, ApiError.Code.INVALID_CONSUMER, new Throwable("InvalidConsumer"));
                }
                return;
            }

            String method = json.optString("method");
            JSONObject settings = json.optJSONObject("settings");
            // A call without settings gets empty ones, so each method falls back to its defaults.
            if (settings == null) settings = new JSONObject();

            log.debug(String.format("Received call (%s) for method \"%s\"", callId, method));

            // These three checks run in order: no handshake done yet, token missing, token
            // different. Each one only logs and returns, so the caller waits without ever getting
            // an answer.
            if (!method.equals("handshake")) {
                if (token == null) {
                    log.report("No token set yet -- no handshake performed?");
                    return;
                }

                if (!json.has("token")) {
                    log.report("Call is missing token");
                    return;
                }

                if (!json.optString("token").equals(token)) {
                    log.report("Invalid token");
                    return;
                }
            }

            switch (method) {
                case "handshake":
                    // When settings hold both signedRequest and token, signedRequest wins.
                    if (settings.has("signedRequest")) {
                        handleHandshakeWithSignedRequest(callId, settings.getString("signedRequest"));
                    } else if (settings.has("token")) {
                        handleHandshakeWithToken(callId, settings.getString("token"));
                    } else {
                        log.report("Handshake is missing signedRequest or token");
                    }
                    break;

                case "getLoggedInUser":
                    handleGetLoggedInUser(callId);
                    break;

                // openUrl, openAppLink, showError and showNotice send no reply at all.
                case "openUrl":
                    handleOpenUrl(settings);
                    break;

                case "confirm":
                    handleConfirm(callId, settings);
                    break;

                case "ajax":
                    handleAjax(callId, settings);
                    break;

                case "selectMembers":
                    handleSelectMembers(callId, settings);
                    break;

                case "selectRole":
                    handleSelectRole(callId);
                    break;

                case "openAppLink":
                    handleOpenAppLink(settings);
                    break;

                case "openLightbox":
                    handleOpenLightbox(callId, settings);
                    break;

                case "showError":
                    handleShowError(settings);
                    break;

                case "showNotice":
                    handleShowNotice(settings);
                    break;

                case "setButtonEnabled":
                    log.report("setButtonEnabled() NOT IMPLEMENTED");
                    break;

                case "replyEvent":
                    log.report("replyEvent() NOT IMPLEMENTED");
                    break;

                default:
                    log.report("Unknown method passed to App API: " + method);
                    break;
            }
        } catch (JSONException e) {
            log.report("Unexpected message", e);
        }
    }

    /**
     * Shows the message as a short toast on the application context, so it needs no activity. A
     * missing message is only logged.
     */
    private void handleShowNotice(JSONObject settings) {
        try {
            String message = settings.getString("message");
            Toast.makeText(VallelixApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            log.report("showNotice(): No message given.");
        }
    }

    /**
     * Same as showNotice, but the toast uses the long duration.
     */
    private void handleShowError(JSONObject settings) {
        try {
            String message = settings.getString("message");
            Toast.makeText(VallelixApplication.getApplication(), message, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            log.report("showError(): No message given.");
        }
    }


    /**
     * Looks up this app for the current network in the local database. If the app or its "main"
     * entry cannot be found, the method returns without a log or a reply.
     */
    private void handleOpenAppLink(JSONObject settings) {
        String networkEid = entryPoint.sharedStorageUtils().getNetworkEid();
        ApplicationResponse app = entryPoint.dbHandler().getNetworkAppById(networkEid, appId);
        if (app == null) {
            return;
        }

        ApplicationResponse.Entry mainEntry = ModelExtensions.findEntryWithPosition(app, "main");
        if (mainEntry == null) {
            return;
        }

        // The has() check makes an absent key pass null, while a present key passes its value as a
        // string.
        String appData = settings.has("appData") ? settings.optString("appData") : null;
        replyHandler.openAppActivity(mainEntry, appData);
    }

    /**
     * Opens a lightbox by one of two routes. A position with the "-lightbox" suffix, such as
     * "sidebar-lightbox", is resolved to an app entry; otherwise a "content" URL is opened
     * directly. When both are present, position wins. Setup problems are only logged and get no
     * reply. The callback replies with the JSON parsed from the LIGHTBOX_ACTIVITY_RESULT extra, or
     * with Code.SUCCESS and a null result when the user cancels.
     */
    private void handleOpenLightbox(final String callId, JSONObject settings) {
        String networkEid = entryPoint.sharedStorageUtils().getNetworkEid();
        ApplicationResponse app = entryPoint.dbHandler().getNetworkAppById(networkEid, appId);
        if (app == null) {
            return;
        }

        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            void onResult(Intent result) throws JSONException {
                if (result != null) {
                    // Pass the lightbox result to the waiting JS callback.
                    replyToMessage(callId, new JSONObject(result.getStringExtra("LIGHTBOX_ACTIVITY_RESULT")));
                } else {
                    //handle result cancelled of the user
                    replyToMessage(callId, ApiError.Code.SUCCESS, null);
                }
            }
        };

        // The title is null when the key is absent.
        String title = settings.has("title") ? settings.optString("title") : null;
        if (settings.has("position")) {
            String position = settings.optString("position");
            if (!position.endsWith("-lightbox")) {
                log.report("Position for loading lightbox should have \"-lightbox\" suffix");
                return;
            }

            ApplicationResponse.Entry entry = ModelExtensions.findEntryWithPosition(app, position);
            if (entry == null) {
                log.report("Cannot find an entry with position \"" + position + "\"");
                return;
            }

            String appData = settings.has("appData") ? settings.optString("appData") : null;
            replyHandler.openAppActivity(entry, appData, title, callback);
            return;
        }

        if (settings.has("content")) {
            String appUrl = settings.optString("content");
            replyHandler.openAppActivity(title, appUrl, callback);
            return;
        }

        log.report("Lightbox cannot be opened with no position or content");
    }

    /**
     * optString yields "" when url is missing, and that value is passed on to the host as it is.
     */
    private void handleOpenUrl(JSONObject settings) {
        String url = settings.optString("url");
        replyHandler.openUrl(url);
    }

    /**
     * Text and title default to "", and the button labels default to null. A value that getString
     * rejects ends the call with a log and no dialog. Confirm replies with an empty object as
     * result, while cancel replies with a null result, so the web app tells the two apart by the
     * result.
     */
    private void handleConfirm(final String callId, JSONObject settings) {
        String text;
        String title;
        String confirmLabel;
        String cancelLabel;

        try {
            text = settings.has("text") ? settings.getString("text") : "";
            title = settings.has("title") ? settings.getString("title") : "";
            confirmLabel = settings.has("confirmLabel") ? settings.getString("confirmLabel") : null;
            cancelLabel = settings.has("cancelLabel") ? settings.getString("cancelLabel") : null;
        } catch (JSONException e) {
            log.report("handleConfirm(): Unexpected settings: ", e);
            return;
        }

        replyHandler.showConfirmDialog(text, title, confirmLabel, cancelLabel, new ConfirmDialogCallback() {
            @Override
            public void onCancel() {
                replyToMessage(callId, ApiError.Code.SUCCESS, null);
            }

            @Override
            public void onConfirm() {
                try {
                    replyToMessage(callId, new JSONObject());
                } catch (JSONException e) {
                    log.report("handleConfirm(): Cannot reply: ", e);
                }
            }
        });
    }

    /**
     * Picks 32 characters from a 62-character alphabet using SecureRandom, which gives 32 ×
     * log2(62), about 190 bits, per token.
     */
    private String generateToken() {
        SecureRandom rnd = new SecureRandom();
        char[] possible = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        char[] chars = new char[32];

        for (int i = 0; i < chars.length; i++) {
            chars[i] = possible[rnd.nextInt(possible.length)];
        }

        return String.valueOf(chars);
    }

    /**
     * Reads the active profile user from the database. The reply holds EID, avatarThumbnailUrl and
     * fullName, plus a name object with firstName and familyName. A JSON failure is logged and no
     * reply is sent.
     */
    private void handleGetLoggedInUser(final String callId) {
        UserResponse user = entryPoint.dbHandler().getActiveProfileUser();
        try {
            JSONObject userNameObject = new JSONObject();
            userNameObject.put("firstName", user.getName().getFirstName());
            userNameObject.put("familyName", user.getName().getFamilyName());

            JSONObject loggedInUserObject = new JSONObject();
            loggedInUserObject.put("EID", user.getEid());
            loggedInUserObject.put("avatarThumbnailUrl", user.getAvatarThumbnailUrl());
            loggedInUserObject.put("fullName", user.getFullName());
            loggedInUserObject.put("name", userNameObject);
            replyToMessage(callId, loggedInUserObject);
        } catch (JSONException e) {
            log.report("Couldn't build logged in user response", e);
        }
    }

    /**
     * Requires exact string equality with the constructor's signedRequest; a mismatch is logged
     * and gets no reply. On a match, the token is stored before the reply is sent, so it is
     * already active when JavaScript receives it.
     */
    private void handleHandshakeWithSignedRequest(String callId, String passedSignedRequest) {
        if (!this.signedRequest.equals(passedSignedRequest)) {
            String exceptionMessage = String.format("Invalid signed request passed to handshake (was: \"%s\")", passedSignedRequest);
            log.info(exceptionMessage);
            log.report("Invalid signed request passed to handshake");
            return;
        }

        this.token = generateToken();

        try {
            JSONObject replyObject = new JSONObject();
            replyObject.put("token", token);

            replyToMessage(callId, replyObject);
        } catch (JSONException e) {
            log.report("Could not reply to message", e);
        }
    }

    private void handleHandshakeWithToken(String callId, String token) {
        // TODO: Implement postMessage().handshake().token
        log.report("handleHandshakeWithToken() NOT IMPLEMENTED");
    }

    /**
     * Converts each element with optString, in order. A null array gives an empty list.
     */
    public static ArrayList<String> getStringListFromJsonArray(JSONArray jArray) {
        ArrayList<String> listdata = new ArrayList<>();
        if (jArray != null) {
            for (int i = 0; i < jArray.length(); i++) {
                listdata.add(jArray.optString(i));
            }
        }
        return listdata;
    }

    /**
     * Only a url of the form /users/<id>/ is allowed, for example "/users/abc123/"; any other url
     * gets INSUFFICIENT_SCOPE. The request URL is the API base, then "networks/" and the network
     * EID, then the url and a properties query.
     */
    private void handleAjax(final String callId, JSONObject settings) {
        String url = settings.optString("url");
        // Test for "/users/USER_EID/" path
        if (!url.matches("^/users/\\w+/$")) {
            replyToMessage(callId, ApiError.Code.INSUFFICIENT_SCOPE, new Throwable("InsufficientScope"));
            return;
        }

        String requestUrl = entryPoint.environment().getApiBaseUrl()
                + "networks/" + entryPoint.sharedStorageUtils().getNetworkEid()
                + url + "?properties=avatarThumbnailUrl,fullName,name";

        Request.Builder builder = new Request.Builder().url(requestUrl);

        // The call runs asynchronously and OkHttp invokes its callbacks on a background thread.
        // Each reply is therefore posted to the UI thread, where the other replies are also built.
        FirebasePerfOkHttpClient.enqueue(entryPoint.okHttpClient().newCall(builder.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure replies NO_CONNECTION, using the IOException's message.
                replyHandler.runOnUiThread(() -> replyToMessage(callId, ApiError.Code.NO_CONNECTION, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read off the UI thread. A non-success HTTP status, or a body that is
                // not JSON, ends up as UNEXPECTED_REPLY.
                if (!response.isSuccessful()) {
                    int statusCode = response.code();
                    // On this path the body is never read, so the response is closed here to
                    // release the connection.
                    response.close();
                    replyHandler.runOnUiThread(() -> replyToMessage(callId, ApiError.Code.UNEXPECTED_REPLY,
                            new Throwable("HTTP " + statusCode)));
                    return;
                }
                // string() reads the whole body and closes it.
                String bodyString = response.body().string();

                replyHandler.runOnUiThread(() -> {
                    try {
                        // String fields missing from the body become "". In org.json, putting a
                        // null value removes the key, so a missing name object leaves "name" out
                        // of the reply.
                        JSONObject userJson = new JSONObject(bodyString);
                        JSONObject replyObject = new JSONObject();
                        replyObject.put("EID", userJson.optString("EID"));
                        replyObject.put("avatarThumbnailUrl", userJson.optString("avatarThumbnailUrl"));
                        replyObject.put("fullName", userJson.optString("fullName"));
                        replyObject.put("name", userJson.optJSONObject("name"));
                        replyObject.put("type", userJson.optString("type"));

                        replyToMessage(callId, replyObject);
                    } catch (JSONException e) {
                        replyToMessage(callId, ApiError.Code.UNEXPECTED_REPLY, e);
                    }
                });
            }
        });
    }

    /**
     * The reply carries the chosen role's key and name, read from the result extras. A cancel
     * replies with Code.SUCCESS and a null result.
     */
    private void handleSelectRole(final String callId) {
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            void onResult(Intent result) throws JSONException {
                if (result != null) {
                    // Pass the selected role to the waiting JS callback.
                    JSONObject userJson = new JSONObject();
                    userJson.put("key", result.getStringExtra("SELECT_ROLE_ACTIVITY_RESULT_KEY"));
                    userJson.put("name", result.getStringExtra("SELECT_ROLE_ACTIVITY_RESULT_NAME"));
                    replyToMessage(callId, userJson);
                } else {
                    //handle result cancelled of the user
                    replyToMessage(callId, ApiError.Code.SUCCESS, null);
                }
            }
        };
        replyHandler.openSelectRoleActivity(callback);
    }

    /**
     * The same settings go to the host activity and are read again when the result arrives. If
     * selectMultiple is true, the reply holds every chosen EID under memberIds; otherwise it holds
     * only the first one under memberId. A cancel replies with Code.SUCCESS and a null result.
     */
    private void handleSelectMembers(final String callId, final JSONObject settings) throws JSONException {
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            void onResult(Intent result) throws JSONException {
                if (result != null) {
                    // Pass selected users to the waiting JS callback.
                    JSONObject userJson = new JSONObject();
                    ArrayList<String> selectedUsers = result.getStringArrayListExtra("SELECTED_USERS_EIDS");
                    if (settings.has("selectMultiple") && settings.getBoolean("selectMultiple")) {
                        userJson.put("memberIds", new JSONArray(selectedUsers));
                    } else {
                        userJson.put("memberId", selectedUsers.get(0));
                    }
                    replyToMessage(callId, userJson);
                } else {
                    //handle result cancelled of the user
                    replyToMessage(callId, ApiError.Code.SUCCESS, null);
                }
            }
        };
        replyHandler.openSelectUsersActivity(settings, callback);
    }
}
