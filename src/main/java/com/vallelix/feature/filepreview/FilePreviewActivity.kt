/*
 * Shows a file inside the app. Images go straight to a fullscreen viewer. Other types are
 * downloaded through the view model, and a broadcast receiver waits for that download to finish.
 * The receiver matches the finished download to the stored id and asks the view model for a
 * preview. The resulting state update sends the file URI to a video player, an inline PDF view or
 * an external viewer. The download id is kept in saved state, so a recreated screen waits for the
 * running download instead of starting another.
 */
package com.vallelix.feature.filepreview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.launchOrInform
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiExt
import com.vallelix.util.unsafeLazy
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.util.updatePaddingFromInsets
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityFilePreviewBinding

class FilePreviewActivity : Hilt_FilePreviewActivity(), Observer<FilePreviewState> {
    private val viewModel by viewModels<FilePreviewViewModel>()
    val binding by lazy { ActivityFilePreviewBinding.inflate(layoutInflater) }

    private val downloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * These extras are set by getStartIntent and read with a non-null assertion, so a missing one
     * throws on first access; mimeType is first read in onCreate.
     */
    private val fileUrl: String by unsafeLazy { intent.getStringExtra(EXTRA_FILE_URL)!! }
    private val fileName: String by unsafeLazy { intent.getStringExtra(EXTRA_FILE_NAME)!! }
    private val mimeType: String by unsafeLazy { intent.getStringExtra(EXTRA_MIME_TYPE)!! }
    private val networkEid: String by unsafeLazy { intent.getStringExtra(EXTRA_NETWORK_EID)!! }

    /**
     * -1 means no download is known yet; it is replaced by the id from a started-download event or
     * from saved state.
     */
    private var downloadId: Long = -1L
    private var contentUri: Uri? = null
    /**
     * Becomes true only after a PDF is shown; onPrepareOptionsMenu uses it to enable the download
     * item.
     */
    private var downloadEnabled = false

    /**
     * Each event field is looked up with the state itself as key and gives null when there is
     * nothing to act on, so one update can carry any mix of download id, URI, copy result and
     * error.
     */
    override fun onChanged(value: FilePreviewState) {
        value.startFileDownload[value]?.let { downloadId = it }

        binding.horizontalProgressBar.isVisible = value.isLoading
        binding.textLoading.isVisible = value.isLoading

        // Stored so the download menu action can later copy this URI.
        value.fileUri[value]?.let {
            contentUri = it

            if (mimeType.startsWith("video/")) {
                filePreviewLauncher.launch(VideoActivity.getStartIntentForLocalUri(this, it.toString(), fileUrl, fileName))
            } else if (mimeType == "application/pdf") {
                binding.pdfView.fromUri(it)
                    .enableAnnotationRendering(true)
                    .load()

                // The PDF stays inside this activity, so unlike the other two branches no viewer
                // result closes the screen.
                downloadEnabled = true
            } else {
                filePreviewLauncher.launchOrInform(
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        setDataAndType(it, mimeType)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    },
                    this
                )
            }
        }

        value.copyCompleted[value]?.let {
            // The toast appears only for a non-empty file name, which is put into the
            // saved-to-downloads message.
            if (it.isNotEmpty()) {
                Toast.makeText(this, resources.getString(R.string.TOAST_SAVED_TO_DOWNLOADS, it), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        value.error[value]?.let { ErrorHandler.handleError(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.pdfView.updateMarginsFromInsets()
        binding.textLoading.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        binding.horizontalProgressBar.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)

        // Registered before any download starts, so a fast completion broadcast is not missed;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(
            baseContext,
            onDownloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )

        viewModel.observeUiState(this, this)

        // Images skip the download path, and the fullscreen viewer gets the URL directly; its
        // result closes this screen through filePreviewLauncher, with downloadId still -1.
        if (mimeType.startsWith("image/")) {
            filePreviewLauncher.launch(FullscreenImageActivity.getStartIntent(this, fileUrl, fileName, null))
        } else {
            // Example: a first launch has no saved state, so it gets -1 and starts a new download;
            // after a rotation the saved id, say 42, is restored and the receiver keeps waiting
            // for download 42.
            val downloadIdRestored = savedInstanceState?.getLong(STATE_DOWNLOAD_ID) ?: -1L
            downloadId = downloadIdRestored
            if (downloadIdRestored == -1L) {
                // New download needed
                viewModel.startFileDownload(fileUrl, fileName, mimeType, networkEid)
            }
        }
    }

    /**
     * The platform calls this two-argument overload just for activities that persist across
     * reboots; the one-argument overload below stores the id on an ordinary recreation.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putLong(STATE_DOWNLOAD_ID, downloadId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_DOWNLOAD_ID, downloadId)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadCompleteReceiver)
    }

    private val onDownloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other downloads are ignored; if the extra is missing, the default 0
            // is compared like any other id.
            val completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            if (this@FilePreviewActivity.downloadId == completedDownloadId) {
                val uri = (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getUriForDownloadedFile(
                    completedDownloadId
                )
                // The download manager gives no URI for a download that did not produce a usable
                // file, so the screen closes without a preview.
                if (uri != null) {
                    viewModel.displayPreview(uri)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file_preview, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_download).isEnabled = downloadEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_download) {
            // Nothing happens until a file URI has arrived, or when the permission check returns
            // false; the copy result comes back as copyCompleted.
            contentUri?.let {
                if (PermissionUtil.ensureStoragePermission(this)) {
                    viewModel.copyToDownloads(fileName, it)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * When the previewer returns, the started download is removed and this screen closes.
     */
    private val filePreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // -1 covers the image path, where no download was started, so there is nothing to remove.
        if (downloadId != -1L) {
            downloadManager.remove(downloadId)
        }
        finish()
    }

    companion object {
        private const val EXTRA_FILE_URL = "file_url"
        private const val EXTRA_FILE_NAME = "file_name"
        private const val EXTRA_MIME_TYPE = "mime_type"
        private const val EXTRA_NETWORK_EID = "network_eid"
        private const val STATE_DOWNLOAD_ID = "download_id"

        /**
         * Builds the intent this activity expects; each of the four extras is later read with a
         * non-null assertion.
         */
        fun getStartIntent(context: Context, fileUrl: String, fileName: String, mimeType: String, networkEid: String): Intent {
            return Intent(context, FilePreviewActivity::class.java).apply {
                putExtra(EXTRA_FILE_URL, fileUrl)
                putExtra(EXTRA_FILE_NAME, fileName)
                putExtra(EXTRA_MIME_TYPE, mimeType)
                putExtra(EXTRA_NETWORK_EID, networkEid)
            }
        }
    }
}
