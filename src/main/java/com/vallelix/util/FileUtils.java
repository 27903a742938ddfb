/*
 * Static helpers for moving files between the app, the device and the network. They map MIME types
 * to icon drawables, read a picked content's name, size and type, and queue downloads through the
 * system DownloadManager. They also copy content into the public Downloads folder and launch
 * picker intents. downloadFile gets its dependencies from a Hilt entry point, decides from the
 * network id whether the URL needs a bearer token, and hands off to enqueueDownload. The
 * mimeTypeIcon map is filled once in the static initializer and is only read afterwards.
 */
package com.vallelix.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.SingletonComponentEntryPoint;
import com.vallelix.module.data.model.domain.LocalAttachment;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;

import dagger.hilt.EntryPoints;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import kotlin.Pair;

import lombok.SneakyThrows;

import nl.vallelix.libema.R;

public class FileUtils {
    /**
     * Tag for logcat and Logger warnings; it holds the fully qualified class name.
     */
    public static final String TAG = FileUtils.class.getName();

    /**
     * Request codes that the pickers below pass to startActivityForResult, for file, image and
     * video in that order; an activity's onActivityResult tells the results apart by comparing
     * against these values.
     */
    public static final int ATTACH_FILE_REQUEST_CODE = 401;
    public static final int ATTACH_IMAGE_REQUEST_CODE = 403;
    public static final int ATTACH_VIDEO_REQUEST_CODE = 405;

    /**
     * Pairs each kind of file with a large and a small drawable, so one lookup result gives
     * callers both sizes.
     */
    public enum FileIcon {
        FILE_AUDIO(R.drawable.ic_file_sound_large, R.drawable.ic_file_sound),
        FILE_DOC(R.drawable.ic_file_word_large, R.drawable.ic_file_word),
        FILE_FOLDER(R.drawable.ic_file_folder_large, R.drawable.ic_file_folder),
        FILE_IMAGE(R.drawable.ic_file_image_large, R.drawable.ic_file_image),
        FILE_KEYNOTE(R.drawable.ic_file_keynote_large, R.drawable.ic_file_keynote),
        FILE_NUMBERS(R.drawable.ic_file_numbers_large, R.drawable.ic_file_numbers),
        FILE_OTHER(R.drawable.ic_file_unknown_large, R.drawable.ic_file_unknown),
        FILE_PAGES(R.drawable.ic_file_pages_large, R.drawable.ic_file_pages),
        FILE_PDF(R.drawable.ic_file_pdf_large, R.drawable.ic_file_pdf),
        FILE_PPT(R.drawable.ic_file_powerpoint_large, R.drawable.ic_file_powerpoint),
        FILE_TEXT(R.drawable.ic_file_text_large, R.drawable.ic_file_text),
        FILE_VIDEO(R.drawable.ic_file_movie_large, R.drawable.ic_file_movie),
        FILE_XLS(R.drawable.ic_file_excel_large, R.drawable.ic_file_excel),
        FILE_ZIP(R.drawable.ic_file_zip_large, R.drawable.ic_file_zip);

        private final int largeIconResId;
        private final int smallIconResId;

        FileIcon(int largeIconResId, int smallIconResId) {
            this.largeIconResId = largeIconResId;
            this.smallIconResId = smallIconResId;
        }

        public int getLargeIconResId() {
            return largeIconResId;
        }

        public int getSmallIconResId() {
            return smallIconResId;
        }

    }

    /**
     * Keys are exact, full MIME types; getIconForMimeType also retries this map with dot-separated
     * suffixes cut off, so a vendor subtype can match a shorter key listed here.
     */
    private static final HashMap<String, FileIcon> mimeTypeIcon = new HashMap<>();

    static {
        mimeTypeIcon.put("application/msexcel", FileIcon.FILE_XLS);
        mimeTypeIcon.put("application/mspowerpoint", FileIcon.FILE_PPT);
        mimeTypeIcon.put("application/msword", FileIcon.FILE_DOC);
        mimeTypeIcon.put("application/pdf", FileIcon.FILE_PDF);

        mimeTypeIcon.put("application/vnd.apple.keynote", FileIcon.FILE_KEYNOTE);
        mimeTypeIcon.put("application/vnd.apple.numbers", FileIcon.FILE_NUMBERS);
        mimeTypeIcon.put("application/vnd.apple.pages", FileIcon.FILE_PAGES);

        mimeTypeIcon.put("application/vnd.ms-excel", FileIcon.FILE_XLS);
        mimeTypeIcon.put("application/vnd.ms-excel.template", FileIcon.FILE_XLS);
        mimeTypeIcon.put("application/vnd.ms-powerpoint", FileIcon.FILE_PPT);
        mimeTypeIcon.put("application/vnd.ms-word", FileIcon.FILE_DOC);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", FileIcon.FILE_PPT);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.presentationml.template", FileIcon.FILE_PPT);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", FileIcon.FILE_PPT);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", FileIcon.FILE_XLS);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", FileIcon.FILE_XLS);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", FileIcon.FILE_DOC);
        mimeTypeIcon.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", FileIcon.FILE_DOC);

        mimeTypeIcon.put("application/x-gzip", FileIcon.FILE_ZIP);
        mimeTypeIcon.put("application/x-iwork-keynote-sffkey", FileIcon.FILE_KEYNOTE);
        mimeTypeIcon.put("application/x-iwork-numbers-sffnumbers", FileIcon.FILE_NUMBERS);
        mimeTypeIcon.put("application/x-iwork-pages-sffpages", FileIcon.FILE_PAGES);

        mimeTypeIcon.put("application/x-rar", FileIcon.FILE_ZIP);
        mimeTypeIcon.put("application/zip", FileIcon.FILE_ZIP);

        mimeTypeIcon.put("inode/directory", FileIcon.FILE_FOLDER);
    }

    /**
     * Resolves an icon in three stages: an exact map hit, then ever shorter prefixes cut at dots,
     * then a top-level family check (audio, image, text, video), with FILE_OTHER as the last
     * fallback. Null or empty input returns FILE_OTHER directly.
     */
    public static FileIcon getIconForMimeType(String type) {
        FileIcon icon = null;
        if (TextUtils.isEmpty(type)) {
            icon = FileIcon.FILE_OTHER;
        } else {
            if (mimeTypeIcon.containsKey(type)) {
                icon = mimeTypeIcon.get(type);
            } else {
                // cut the type back at each '.' and look up the shorter prefix
                while (type.indexOf('.') > -1) {
                    type = type.substring(0, type.lastIndexOf('.'));
                    // The loop does not stop at a hit, so the shortest matching prefix wins;
                    // application/vnd.ms-excel.sheet.macroEnabled.12 trims to ...macroEnabled,
                    // then ...sheet, then application/vnd.ms-excel (FILE_XLS), then
                    // application/vnd, which misses, and the loop ends with FILE_XLS.
                    if (mimeTypeIcon.containsKey(type)) {
                        icon = mimeTypeIcon.get(type);
                    }
                }
            }
        }

        // By this point type may already be trimmed; for example video/x.custom has become video/x
        // and still maps to FILE_VIDEO.
        if (icon == null) {
            if (type.startsWith("audio/")) {
                icon = FileIcon.FILE_AUDIO;
            } else if (type.startsWith("image/")) {
                icon = FileIcon.FILE_IMAGE;
            } else if (type.startsWith("text/")) {
                icon = FileIcon.FILE_TEXT;
            } else if (type.startsWith("video/")) {
                icon = FileIcon.FILE_VIDEO;
            } else {
                icon = FileIcon.FILE_OTHER;
            }
        }
        return icon;
    }

    /**
     * Converts a resource ID into a Uri in the form:
     * <code><br>
     * android.resource://(package name)/(res type)/(res entry name)
     * </code>
     *
     * @return a Uri pointing to the given resource
     */
    public static Uri resourceIdToUri(Context context, int resourceId) {
        // getResourcePackageName, getResourceTypeName and getResourceEntryName throw
        // Resources.NotFoundException for an id that does not exist, so the id must be valid in
        // this context's resources.
        Resources res = context.getResources();
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(resourceId))
                .appendPath(res.getResourceTypeName(resourceId))
                .appendPath(res.getResourceEntryName(resourceId))
                .build();
    }

    /**
     * Overload that leaves the MIME type unset, so the request carries no explicit type.
     */
    public static void downloadFile(Activity activity, String fileUrl, String saveFileName) {
        downloadFile(activity, fileUrl, saveFileName, null);
    }

    /**
     * Starts a user-visible download into the public Downloads folder. Failures end in a warning
     * and a long error toast instead of an exception. A missing storage permission returns before
     * any toast.
     */
    public static void downloadFile(Activity activity, String fileUrl, String saveFileName, String fileMimeType) {

        // An empty name is replaced by a placeholder, so the title, description and destination
        // file name are never empty.
        if (TextUtils.isEmpty(saveFileName)) {
            Logger.reportWarning(TAG, "fileName is empty");
            saveFileName = "unknown";
        }

        final String logSaveFileName = saveFileName;
        final String logFileUrl = fileUrl;
        Log.d (TAG, "Downloading file url = " + logFileUrl + ", fileName = " + logSaveFileName);

        // Checked before the started toast, so the user is not told a download began while
        // permission is still missing.
        if (!PermissionUtil.ensureStoragePermission(activity)) {
            return;
        }
        Toast.makeText(activity, R.string.DOWNLOAD_STARTED, Toast.LENGTH_SHORT).show();

        try {
            // A static method cannot receive injected fields, so the dependencies come from the
            // Hilt singleton component.
            SingletonComponentEntryPoint hiltEntryPoint = EntryPoints.get(
                activity.getApplicationContext(),
                SingletonComponentEntryPoint.class
            );
            SharedStorageUtils sharedStorageUtils = hiltEntryPoint.sharedStorageUtils();
            CheckIsInternalUrlUseCase checkIsInternalUrlUseCase = hiltEntryPoint.checkIsInternalUrlUseCase();

            // Without a network id the internal-URL check cannot run; the exception jumps to the
            // catch block, and the user sees the generic download error.
            String networkEid = sharedStorageUtils.getNetworkEid();
            if (networkEid != null) {
                // Only internal URLs get a token and require authorization; external URLs are
                // requested without an Authorization header.
                boolean isInternalUrl = checkIsInternalUrlUseCase.execute(fileUrl, networkEid);
                String accessToken = isInternalUrl ? sharedStorageUtils.getValidAccessToken() : null;
                enqueueDownload(activity, accessToken, fileUrl, saveFileName, fileMimeType, isInternalUrl, false);
            } else {
                throw new IllegalStateException("networkEid not set");
            }
        } catch (Exception e) {
            Logger.reportWarning(TAG, "error downloading file", e);
            Toast.makeText(activity, R.string.ERROR_DOWNLOAD_UNKNOWN, Toast.LENGTH_LONG).show();
        }
    }

    @SneakyThrows
    public static long enqueueDownload(Context context, String accessToken, String fileUrl, String saveFileName, String fileMimeType, boolean isAuthorizationRequired, boolean cacheOnly) throws ApiError {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(fileUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        if (isAuthorizationRequired) {
            if (accessToken != null) {
                request.addRequestHeader("Authorization", "Bearer " + accessToken);
            } else {
                throw ApiError.genericError("Invalid Access Token");
            }
        }

        request.setDescription(saveFileName);
        request.setTitle(saveFileName);
        if (!TextUtils.isEmpty(fileMimeType)) {
            request.setMimeType(fileMimeType);
        }

        // Lets the media scanner index the finished file, and keeps a notification visible after
        // completion.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        if (!cacheOnly) {
            // Uri.encode escapes characters such as '/' and spaces, so a/b c.pdf becomes
            // a%2Fb%20c.pdf and cannot point into a subfolder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.encode(saveFileName));
        }

        return downloadManager.enqueue(request);
    }

    /**
     * Guesses a MIME type from the URL's file extension using the platform MimeTypeMap. It returns
     * null for an empty URL or for an extension the map does not know.
     */
    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(url, "UTF-8"));
        if (extension != null) {
            // get the mimeType
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Content URIs ask the owning provider for the type; any other scheme falls back to the
     * extension guess on the URI's string form.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) return null;
        String mimeType = null;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver requestResolver = context.getContentResolver();
            mimeType = requestResolver.getType(uri);
        } else {
            mimeType = getMimeType(uri.toString());
        }
        return mimeType;
    }

    /**
     * Returns {name, size}, where the size is already formatted for display with the context's
     * locale, or null for a null URI; getFileNameAndSizeBytes gives the raw byte count.
     */
    public static String[] getFileNameAndSize(Context context, Uri returnUri) {
        if (returnUri == null) {
            return null;
        }

        String fileSizeString;
        Pair<String, Long> fileNameSize = getFileNameAndSizeBytes(context, returnUri);
        fileSizeString = Formatter.formatFileSize(context, fileNameSize.getSecond());
        return new String[]{fileNameSize.getFirst(), fileSizeString};
    }

    public static Pair<String, Long> getFileNameAndSizeBytes(Context context, Uri returnUri) {
        String fileName = "";
        Long fileSize = 0L;

        String uri = returnUri.toString();
        if (uri.startsWith("content://")) {
            Cursor cursor = null;
            try {
                ContentResolver requestResolver = context.getContentResolver();
                cursor = requestResolver.query(returnUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0) {
                        fileName = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0) {
                        fileSize = cursor.getLong(sizeIndex);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uri.startsWith("file://")) {
            String path = returnUri.getPath();
            // getPath() returns the decoded path, and the raw string is only a fallback when there
            // is no path; a file that does not exist gives size 0.
            File file = new File(path != null ? path : uri);
            fileName = file.getName();
            fileSize = file.length();
        }
        // A provider can report a null display name, which is replaced with a placeholder; only
        // the first 15 characters of the URI go into the warning.
        if (fileName == null) {
            Logger.reportWarningWithParams(TAG, "fileName is null", "URI start: " + uri.substring(0, Math.min(uri.length(), 15)), "fileSize: " + fileSize);
            fileName = "unknown";
        }
        return new Pair<>(fileName, fileSize);
    }

    public LocalAttachment createLocalImageAttachment(String imagePath) {
        Context context = VallelixApplication.getApplication();

        Uri imageUri = Uri.parse(imagePath);
        String[] nameSize = getFileNameAndSize(context, imageUri);
        String mimeType = getMimeType(context, imageUri);
        if (nameSize == null || nameSize.length < 2 || TextUtils.isEmpty(nameSize[0])) {
            throw new IllegalArgumentException("Failed to get file info from selected image.");
        }

        LocalAttachment attachment = new LocalAttachment(LocalAttachment.Type.SELECTED_IMAGE_FILE);
        attachment.setFileUri(imageUri);
        attachment.setFileName(nameSize[0]);
        attachment.setFileSize(nameSize[1]);
        attachment.setMimeType(mimeType);
        return attachment;
    }

    @SneakyThrows
    public static String copyFileToDownloadsDir(Context context, String filename, Uri uri) {
        String fileNameDestination = filename;
        File publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File dest = new File(publicDownloadDir, fileNameDestination);
        // Clashes are solved by numbering: with report.pdf and report(1).pdf present, the loop
        // tries report.pdf, then report(1).pdf, and settles on report(2).pdf. Each candidate is
        // built from the original filename, not from the previous attempt.
        if (dest.exists()) {
            String path = fileNameDestination;
            int count = 1;
            while (new File(publicDownloadDir, path).exists()) {
                fileNameDestination = getFileNameWithoutExtension(filename) + "(" + count + ")." + getFileExtension(filename);
                path = fileNameDestination;
                count++;
            }
        }

        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            // dest is rebuilt because the numbered name may differ from the one used above.
            dest = new File(publicDownloadDir, fileNameDestination);
            // The output is opened through the ContentResolver with a file: URI that points at the
            // destination.
            try (OutputStream out = context.getContentResolver().openOutputStream(Uri.fromFile(dest))) {
                if (out == null) {
                    return null;
                }
                copyStream(in, out);
            }
        }

        // The scan runs only after both streams have closed, so the scanner sees the complete file
        // and other apps can find it.
        MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
        return fileNameDestination;
    }

    /**
     * Copies in 8 KB chunks until the end of the stream. Closing the BufferedOutputStream flushes
     * the last partial buffer and also closes out, while the input stays open for the caller.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        try (BufferedOutputStream bos = new BufferedOutputStream(out)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        }
    }

    /**
     * Strips everything from the last dot on, so a.tar.gz gives a.tar, and a name without a dot
     * comes back unchanged.
     */
    private static String getFileNameWithoutExtension(String filename) {
        int n = filename.lastIndexOf(".");
        return n == -1 ? filename : filename.substring(0, n);
    }

    /**
     * Returns what follows the last dot: a.tar.gz gives gz, and a name without a dot gives an
     * empty string.
     */
    private static String getFileExtension(String filename) {
        int n = filename.lastIndexOf(".");
        return n == -1 ? "" : filename.substring(n + 1);
    }

    /**
     * Uses ATTACH_IMAGE_REQUEST_CODE so the result can be matched in onActivityResult.
     */
    public static void dispatchChooseImageIntentWithResult(Activity activity) {
        dispatchChooseImageIntentWithResult(activity, ATTACH_IMAGE_REQUEST_CODE);
    }

    public static void dispatchChooseVideoIntentWithResult(Activity activity) {
        dispatchChooseVideoIntentWithResult(activity, ATTACH_VIDEO_REQUEST_CODE);
    }

    /**
     * Dispatch an intent to pick an image
     *
     * @param activity instance of activity
     */
    public static void dispatchChooseImageIntentWithResult(Activity activity, int requestCode) {
        startFilePickerIntent(activity, requestCode, "image/*");
    }

    /**
     * Returns the same image chooser without starting it, for callers that launch it themselves.
     */
    public static Intent createChooseImageIntentWithResult(Activity activity) {
        return createChooserIntent("image/*");
    }

    /**
     * Dispatch an intent to pick a video
     *
     * @param activity instance of activity
     */
    public static void dispatchChooseVideoIntentWithResult(Activity activity, int requestCode) {
        startFilePickerIntent(activity, requestCode, "video/*");
    }

    /**
     * Accepts any type and reports the result under ATTACH_FILE_REQUEST_CODE.
     */
    public static void dispatchChooseFileIntentWithResult(Activity activity) {
        startFilePickerIntent(activity, FileUtils.ATTACH_FILE_REQUEST_CODE, "*/*");
    }

    public static Intent createChooseFileIntentWithResult(Activity activity) {
        return createChooserIntent("*/*");
    }

    /**
     * The picked content arrives in the activity's onActivityResult under requestCode.
     */
    private static void startFilePickerIntent(Activity activity, int requestCode, String type) {
        Intent chooserIntent = createChooserIntent(type);
        activity.startActivityForResult(chooserIntent, requestCode);
    }

    /**
     * Create a file picker intent
     *
     * @param type mime type (i.e. image/*, video/*, etc)
     * @return chooser intent
     */
    private static Intent createChooserIntent(String type) {
        // ACTION_GET_CONTENT asks for content that matches the type pattern; wrapping it in a
        // chooser with an empty title shows the app list every time instead of going to a default
        // app.
        final Intent getIntent = new Intent();
        getIntent.setType(type);
        getIntent.setAction(Intent.ACTION_GET_CONTENT);
        return Intent.createChooser(getIntent, "");
    }
}
