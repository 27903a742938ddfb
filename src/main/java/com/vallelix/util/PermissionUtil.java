/*
 * Checks and requests runtime permissions for the camera, storage and notifications, and tests a
 * message's permission string. The ensure methods check first. When access is missing they go
 * through onPermissionDenied, which either shows a snackbar rationale whose OK action triggers the
 * request or requests at once. The request goes to a PermissionObserver when one is given,
 * otherwise to ActivityCompat with a request code, and results come back through whichever path
 * was used. The boolean ensure methods report whether the permission was already held, not the
 * outcome of any request.
 */
package com.vallelix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.VallelixApplication;
import com.vallelix.extensions.FrameworkExtensionsKt;
import com.vallelix.module.data.model.api.response.MessageResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.vallelix.libema.R;

public class PermissionUtil {

    public static final String TAG = PermissionUtil.class.getSimpleName();

    /**
     * These codes are passed to ActivityCompat.requestPermissions and returned with the result, so
     * the receiving activity must match on these values.
     */
    public static final int REQUEST_CODE_ASK_STORAGE_PERMISSION = 200;
    public static final int REQUEST_CODE_ASK_CAMERA_PERMISSION = 201;
    public static final int REQUEST_CODE_ASK_NOTIFICATION_PERMISSION = 203;

    public static boolean hasCameraPermission(final Activity context) {
        return isPermissionGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasNotificationPermission(final Activity context) {
        return isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static boolean hasStoragePermission(final Activity context) {
        return isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean ensureStoragePermission(@NonNull final Activity context) {
        boolean permissionGranted = hasStoragePermission(context);
        // Returns the state from before the request. A grant made in the system dialog shows up
        // only in the later permission result.
        if (!permissionGranted) {
            onPermissionDenied(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    R.string.REQUEST_STORAGE_PERMISSION, REQUEST_CODE_ASK_STORAGE_PERMISSION, null);
        }
        return permissionGranted;
    }

    public static boolean ensureCameraPermission(@NonNull final Activity context) {
        return ensureCameraPermission(context, REQUEST_CODE_ASK_CAMERA_PERMISSION);
    }

    public static boolean ensureCameraPermission(@NonNull final Activity context, final int requestCode) {
        return ensureCameraPermission(context, requestCode, null);
    }

    /**
     * Requests at once, without checking the current state or offering a rationale, and reports
     * nothing back.
     */
    public static void ensureNotificationPermission(@NonNull final Activity context, final int requestCode) {
        List<String> permissions = Collections.singletonList(Manifest.permission.POST_NOTIFICATIONS);
        requestSystemPermissions(context, permissions.toArray(new String[0]), requestCode, null);
    }

    public static boolean ensureCameraPermission(@NonNull final Activity context, @NonNull PermissionObserver permissionObserver) {
        // The request code goes unused on this path, because the non-null observer takes the
        // request instead of ActivityCompat.
        return ensureCameraPermission(context, 0, permissionObserver);
    }

    private static boolean ensureCameraPermission(@NonNull final Activity context, final int requestCode, PermissionObserver permissionObserver) {
        // Only missing permissions are collected. With the camera already granted, the list stays
        // empty and the method returns true without prompting.
        List<String> deniedPermissions = new ArrayList<>();

        if(!hasCameraPermission(context)){
            deniedPermissions.add(Manifest.permission.CAMERA);
        }

        if (!deniedPermissions.isEmpty()) {
            onPermissionDenied(context,
                    deniedPermissions.toArray(new String[0]),
                    R.string.REQUEST_CAMERA_PERMISSION,
                    requestCode,
                    permissionObserver);
        }
        return deniedPermissions.isEmpty();
    }

    /**
     * Reports only the camera permission, whatever was last requested.
     */
    public static void showMessagePermissionGrantedOrDenied(Activity activity){
        if(PermissionUtil.hasCameraPermission(activity))
            PermissionUtil.showMessagePermissionGranted();
        else
            PermissionUtil.showMessagePermissionDenied();
    }

    public static void showMessagePermissionGranted(){
        Toast.makeText(VallelixApplication.getApplication(), R.string.PERMISSION_GRANTED, Toast.LENGTH_SHORT).show();
    }

    public static void showMessagePermissionDenied(){
        Toast.makeText(VallelixApplication.getApplication(), R.string.PERMISSION_DENIED, Toast.LENGTH_SHORT).show();
    }

    /**
     * Check to see if we have a particular {@code permission}.
     *
     * @param context    the active activity
     * @param permission the permission to check
     * @return true if we have the permission, false otherwise.
     */
    public static boolean isPermissionGranted(final Context context, final String permission) {
        // From API 29 on, storage writes count as granted without any check, so
        // hasStoragePermission always returns true there and ensureStoragePermission never
        // prompts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void onPermissionDenied(@NonNull final Activity activity,
                                           @NonNull final String[] permissions,
                                           final int messageResId,
                                           final int requestCode,
                                           PermissionObserver permissionObserver) {
        // One permission that needs a rationale is enough to show it for the whole set.
        if (shouldShowRationale(activity, permissions)) {
            showRationaleWithAction(activity, permissions, messageResId, requestCode, permissionObserver);
        } else {
            // Permissions have not been granted yet. Request them directly.
            Log.i(TAG, permissions[0] + " permission has NOT been granted. Requesting permission.");
            // The log line reads permissions[0], so the array must hold at least one entry.
            requestSystemPermissions(activity, permissions, requestCode, permissionObserver);
        }
    }

    private static boolean shouldShowRationale(final Activity activity, final String[] permissions) {
        for (String permission : permissions) {
            // The system returns true only after an earlier refusal that was not made permanent,
            // so a first-time request skips the rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

    private static void showRationaleWithAction(final Activity activity,
                                                final String[] permissions,
                                                final int messageResId,
                                                final int requestCode,
                                                PermissionObserver permissionObserver) {
        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the 'Don't ask again' checkbox.
        Log.i(TAG, "Displaying permission rationale to provide additional context.");
        Snackbar snackbar = FrameworkExtensionsKt.makeSnackbar(activity, messageResId, Snackbar.LENGTH_INDEFINITE);
        // The request waits for the OK tap. If the snackbar is dismissed any other way, nothing is
        // requested.
        snackbar.setAction(R.string.ALERTVIEW_BUTTON_OK, view -> requestSystemPermissions(activity, permissions, requestCode, permissionObserver));
        snackbar.show();
    }

    private static void requestSystemPermissions(final Activity activity,
                                              final String[] permissions,
                                              final int requestCode,
                                              PermissionObserver permissionObserver) {
        // A non-null observer takes over completely, so requestCode is ignored on that path.
        if (permissionObserver != null) {
            permissionObserver.requestPermissions(permissions);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Reads the permissions string from the message's end-user metadata. A null message or null
     * metadata passes null, which gives false.
     */
    public boolean hasAnyPermission(MessageResponse message, String... allowedPermissions) {
        return hasAnyPermissions((message != null && message.getEndUserMetadata() != null)
                ? message.getEndUserMetadata().getPermissions() : null,
                allowedPermissions);
    }

    public static boolean hasAnyPermissions(String permissionsString, String... allowedPermissions) {
        if (permissionsString != null) {
            for (String allowedPermission : allowedPermissions) {
                // Plain substring test: for "read,write" with allowed values "view" and "write",
                // it returns true at "write". A null string or no allowed values gives false.
                if (permissionsString.contains(allowedPermission)) return true;
            }
        }

        return false;
    }
}
