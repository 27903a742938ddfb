/*
 * Runs a screen for writing or editing a message, either an update or a comment, in a plain or a
 * markdown editor, with mentions, recipient choice and image, video, file and GIF attachments.
 * onCreate resolves the network, recipient and message ids from intent extras and saved state,
 * wires up the editor that the markdown extra selects, then initialises ComposeMessageViewModel
 * and registers the activity itself as observer of ComposeState. Typing, picking media, removing
 * attachments, choosing a recipient and pressing send are forwarded to the view model, keyed by
 * messageEid. Each new ComposeState returns through onChanged, which re-renders the screen and
 * reads event fields such as errors, dialogs, image opening and a successful send. The companion
 * object builds the launch intents whose extras onCreate reads.
 */
package com.vallelix.feature.compose.message

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.HorizontalComposeVideoAttachmentDelegate
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.controller.adapter.delegates.renderers.AttachMediaButtonsRenderer
import com.vallelix.controller.adapter.delegates.renderers.ComposeAttachmentsRenderer
import com.vallelix.controller.adapter.delegates.renderers.EmbedUrlRenderer
import com.vallelix.controller.adapter.delegates.renderers.uploads.ResizeImageLoadingRenderer
import com.vallelix.controller.message.MentionSpan
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.giphy.GiphyResult
import com.vallelix.feature.giphy.launchGiphySelection
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.groupSelectionLauncher
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.controls.MarkdownEditorEvent
import com.vallelix.ui.view.markdown.helpers.MarkdownTextWatcher
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DialogUtils
import com.vallelix.util.FileUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.TypefaceUtils
import com.vallelix.util.UiUtils
import com.vallelix.util.contracts.GetVisualMediaContract
import com.vallelix.util.extra
import com.vallelix.util.files.visualMediaPickerLauncher
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.unsafeLazy
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityComposeUpdateBinding

/**
 * Acts as its own Observer of ComposeState, so every state the view model emits is rendered by
 * onChanged on this activity.
 */
@AndroidEntryPoint
class ComposeMessageActivity : Hilt_ComposeMessageActivity(), Observer<ComposeState> {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject lateinit var markwon: Markwon
    /**
     * Read once in onCreate to set isGiphyIntegrationEnabled; later toggle changes are not picked
     * up by this screen instance.
     */
    @Inject lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo
    @Inject lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var binding: ActivityComposeUpdateBinding

    /**
     * Holds the user suggestions shown while a mention is typed; it is filled in
     * renderUserSuggestions.
     */
    private val mentionsAdapter = DelegatableAdapter()
    /**
     * Holds video attachments for the horizontal videos list; updated with diffs in
     * renderAttachments.
     */
    private val videosAdapter = DelegatableAdapter()

    /**
     * The renderers are lateinit and are created in initAttachmentsUi during onCreate, before the
     * first state is rendered.
     */
    private lateinit var imagesAttachmentRenderer: ComposeAttachmentsRenderer
    private lateinit var filesAttachmentRenderer: ComposeAttachmentsRenderer
    private lateinit var resizeImageLoadingRenderer: ResizeImageLoadingRenderer
    private lateinit var embedRenderer: EmbedUrlRenderer
    /**
     * Created only in initMarkdownEditPanel, which runs only for markdown messages;
     * renderAttachMediaButtons is likewise called only in markdown mode, so it is never read
     * uninitialised.
     */
    private lateinit var attachMediaButtonsRenderer: AttachMediaButtonsRenderer

    /**
     * Its click listener is replaced on every render that carries suggestions, so the listener
     * always uses the start and end of the latest suggestion range.
     */
    private val userAdapterDelegate = UserAdapterDelegate(UserListAdapter.ItemType.MENTIONS)

    /**
     * The ids below are assigned in onCreate before any listener can fire, and messageEid keys
     * every view model call.
     */
    private lateinit var networkEid: String
    private lateinit var recipientEid: String
    private lateinit var messageEid: String
    private lateinit var messageModelType: MessageModel.Type

    /**
     * Saved and restored across recreation; while false, onCreate asks the view model to find a
     * default recipient.
     */
    private var isRecipientSelected: Boolean = false
    /**
     * True only when the launch intent carries MESSAGE_EID; it switches send to edit mode and
     * locks the recipient.
     */
    private var isEditing: Boolean = false
    private var isGiphyIntegrationEnabled: Boolean = false
    /**
     * Overwritten in onCreate from the IS_MENTIONS_ENABLED extra, which also defaults to true when
     * absent.
     */
    private var isMentioningEnabled = true

    /**
     * Legacy type string from the intent; onCreate converts it with MessageModel.Type.fromLegacy
     * into messageModelType.
     */
    private val messageType by extra<String>("MESSAGE_TYPE")
    private val recipientName by extra<String?>("RECIPIENT_NAME")
    private val isRecipientUpdateAllowed by extra<Boolean>("RECIPIENT_ALLOW_CHANGE")
    private val isMarkdownMessage by extra<Boolean>(MOBILE_MARKDOWN_EDITOR_ENABLED)
    /**
     * Picks the send button of the markdown or legacy control bar; it is lazy because binding
     * exists only after onCreate inflates it, so it must not be touched earlier.
     */
    private val sendImageButton by lazy<ImageButton> {
        if (isMarkdownMessage)
            markdownActionControlBinding.sendImageButton
        else
            legacyActionControlBinding.sendImageButton
    }
    /**
     * Height of one compact list row in pixels, used to cap the mentions list at two and a half
     * rows.
     */
    private val mentionsRowSize: Int by unsafeLazy {
        resources.getDimensionPixelSize(R.dimen.row_item_of_compact_list_height)
    }
    /**
     * Keeps the destination file of a camera capture; its state is saved and restored so a photo
     * taken across activity recreation can still be found under request 301.
     */
    private val captureIntentHolder = CaptureImageIntentHolder()

    private val viewModel: ComposeMessageViewModel by viewModels()
    /**
     * The lazy bindings below read binding, so they are only valid after onCreate has set it.
     */
    private val markdownActionControlBinding by lazy {
        binding.markdownActionControl
    }

    private val markdownComposerActionsBinding by lazy {
        binding.markdownActionControl.markdownComposerActions
    }

    private val legacyActionControlBinding by lazy {
        binding.legacyActionControl
    }

    /**
     * Watcher for the plain editor: each change checks for a mention in progress and reports the
     * new body to the view model.
     */
    private val bodyTextWatcher = object : SimpleTextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(
            sequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Only the mention check is skipped when mentions are off; afterTextChanged still
            // reports the body.
            if (!isMentioningEnabled) return
            viewModel.checkMentions(messageEid, sequence, start, count)
        }

        override fun afterTextChanged(editable: Editable) {
            viewModel.bodyChanged(messageEid, editable, messageModelType, isMarkdownMessage)
        }
    }

    /**
     * Lazy because it needs the markdown edit text from binding; the same instance is detached and
     * reattached in updateMentionMarkDown and passed to setTextSilently, so it must stay one
     * object.
     */
    private val markdownBodyTextWatcher by lazy {
        MarkdownTextWatcher(
            markdownEditText = binding.contentEditTextMarkDown,
            onTextChanged = { charSequence: CharSequence, start: Int, _: Int, count: Int ->
                if (isMentioningEnabled) {
                    viewModel.checkMentions(messageEid, charSequence, start, count)
                }
            },
            afterTextChanged = { editable: Editable ->
                viewModel.bodyChanged(
                    messageEid,
                    editable,
                    messageModelType,
                    isMarkdownMessage,
                )
            },
        )
    }

    /**
     * Item handler for the legacy attachments popup; handled items return true and unknown ids
     * return false.
     */
    private val menuCallBack = PopupMenu.OnMenuItemClickListener { item ->
        when (item?.itemId) {
            R.id.action_take_photo -> {
                // When this reports no permission nothing starts here; the 201 branch of
                // onRequestPermissionsResult starts the capture once the permission is held.
                if (PermissionUtil.ensureCameraPermission(this)) {
                    // Request code 301 is matched in onActivityResult, which uploads the file held
                    // by captureIntentHolder.
                    startActivityForResult(
                        captureIntentHolder.createCaptureIntent(this),
                        301,
                    )
                }
                true
            }

            R.id.action_add_image -> {
                // Picked images go through uploadImages without a resize decision, so shouldResize
                // is null.
                imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )

                true
            }

            R.id.action_add_video -> {
                videoPickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                )

                true
            }

            R.id.action_add_file -> {
                // The picked file comes back through onActivityResult and is uploaded with upload
                // type "file".
                FileUtils.dispatchChooseFileIntentWithResult(this)
                true
            }

            R.id.action_add_gif -> {
                this.launchGiphySelection { result ->
                    when (result) {
                        is GiphyResult.Success -> {
                            // The type is derived from the legacy string here, which gives the
                            // same value as messageModelType.
                            viewModel.giphySelected(
                                messageEid = messageEid,
                                media = result.media,
                                messageType = MessageModel.Type.fromLegacy(messageType),
                            )
                        }

                        is GiphyResult.Cancelled,
                        is GiphyResult.Error,
                        -> {
                            // Do nothing
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * The result is cast to the Group variant, so the picker launched in onSelectRecipientClick
     * must return a group.
     */
    private val selectedRecipientLauncher by groupSelectionLauncher { selectedRecipient ->
        handleSelectedRecipient(selectedRecipient = selectedRecipient
            as GroupSelectionActivity.SelectedRecipientExtra.Group)
    }

    /**
     * Uris are turned into strings because the view model's upload calls take string uris.
     */
    private val imagePickerLauncher by visualMediaPickerLauncher { imageUris ->
        val imageUriStrings = imageUris.map { uri -> uri.toString() }
        uploadImages(imageUris = imageUriStrings)
    }

    /**
     * Only the first returned uri is uploaded, with upload type "video".
     */
    private val videoPickerLauncher by visualMediaPickerLauncher(
        "pickVideo",
        GetVisualMediaContract(1),
    ) { uris ->
        viewModel.uploadFile(
            messageEid = messageEid,
            fileUri = uris.first().toString(),
            uploadType = "video",
            messageType = messageModelType,
        )
    }

    /**
     * Undoes the format button: hides the markdown toolbar and brings back the attach buttons row.
     */
    private val onMarkdownFormatCancel: () -> Unit = {
        markdownComposerActionsBinding.markdownToolbar.visibility = View.GONE
        markdownComposerActionsBinding.bottomActionButtonsScrollView.visibility = View.VISIBLE
    }

    /**
     * Order matters: binding must exist before the lazy bindings and sendImageButton are read, ids
     * must be set before listeners can fire, and UI setup must precede viewModel.init so the first
     * emitted state finds the renderers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        networkEid = intent.extras?.getString("NETWORK_EID")
            // Fall back to the stored network when not provided
            ?: sharedStorageUtils.getNetworkEid()!!
        // Precedence is saved state, then the intent extra, then the network id, so a launch with
        // no recipient addresses the network itself.
        recipientEid = savedInstanceState?.getString(STATE_RECIPIENT_EID) ?: intent.extras?.getString(
            "RECIPIENT_EID",
        ) ?: networkEid
        // Edit mode comes from the intent only, so it survives recreation because the same intent
        // is redelivered.
        isEditing = intent.hasExtra("MESSAGE_EID")
        // For a new message the id is "new_" plus the current epoch milliseconds; saving it in
        // onSaveInstanceState keeps the same draft id after recreation.
        messageEid = (intent.extras?.getString("MESSAGE_EID")
            ?: savedInstanceState?.getString(STATE_MESSAGE_EID)
            ?: "new_" + System.currentTimeMillis().toString())
        // On a fresh start this is false, so the view model is asked to find a default recipient.
        isRecipientSelected = savedInstanceState?.getBoolean(STATE_IS_RECIPIENT_SELECTED) ?: false
        isMentioningEnabled = intent.extras?.getBoolean(IS_MENTIONS_ENABLED, true) ?: true
        messageModelType = MessageModel.Type.fromLegacy(messageType)

        isGiphyIntegrationEnabled =
            featureToggleRepositoryCo.getCombinedTogglesBlocking().isGiphyIntegrationEnabled

        embedRenderer = EmbedUrlRenderer(
            relativeLayout = binding.urlEmbedRelativeLayout,
            secondaryLayout = binding.urlEmbedRelativeLayout.findViewById(R.id.message_embed_layout),
        )

        // Chooses the editor and attaches its watcher before the view model starts emitting body
        // changes.
        setupEditorUI(isMarkdownMessage)

        initAttachmentsUi()
        initMentionsUi()
        initRecipientsUi(isEditing)

        // shouldFindDefault is the inverse of isRecipientSelected, so a recipient already chosen
        // before recreation is not replaced by a default.
        viewModel.init(
            messageEid, messageModelType, recipientEid, null,
            isEditing = isEditing, shouldFindDefault = !isRecipientSelected, isMarkdown = isMarkdownMessage,
        )
        viewModel.observeUiState(this, this)

        // Restores the pending camera destination so a capture result arriving after recreation
        // can be uploaded.
        if (savedInstanceState != null) {
            captureIntentHolder.restoreState(savedInstanceState)
        }
    }

    /**
     * Shows the mention button of whichever control bar is active only when mentions are enabled,
     * and sets up the suggestions list.
     */
    private fun initMentionsUi() {
        if (isMarkdownMessage) {
            markdownComposerActionsBinding.mentionImageButton.isVisible = isMentioningEnabled
        } else {
            legacyActionControlBinding.contentMentionImageButton.isVisible = isMentioningEnabled
        }
        binding.mentionsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ComposeMessageActivity)
            isNestedScrollingEnabled = false
            mentionsAdapter.addDelegate(userAdapterDelegate)
            adapter = mentionsAdapter
        }
    }

    /**
     * Exactly one editor and one control bar are visible; the text watcher and send handler are
     * attached only to the visible editor, and startMention receives that same editor.
     */
    private fun setupEditorUI(isMarkdownMessage: Boolean) {
        binding.contentEditTextMarkDown.isVisible = isMarkdownMessage
        markdownActionControlBinding.markdownActionControlLayout.isVisible = isMarkdownMessage
        binding.contentEditText.isVisible = !isMarkdownMessage
        legacyActionControlBinding.legacyActionControlLayout.isVisible = !isMarkdownMessage

        if (isMarkdownMessage) {
            initMarkdownEditor()
            initMarkdownEditPanel()
            binding.contentEditTextMarkDown.addTextChangedListener(markdownBodyTextWatcher)
            sendImageButton.setOnClickListener {
                // Markdown messages send the editor's markdown source rather than the visible
                // text, and flag isMarkdown so the view model treats it accordingly.
                val content = binding.contentEditTextMarkDown.getMarkdown()
                viewModel.sendMessage(
                    messageEid = messageEid,
                    text = content,
                    isEdit = isEditing,
                    isMarkdown = true,
                )
            }
            markdownComposerActionsBinding.mentionImageButton.setOnClickListener {
                startMention(binding.contentEditTextMarkDown)
            }
        } else {
            binding.contentEditText.addTextChangedListener(bodyTextWatcher)
            sendImageButton.setOnClickListener {
                // The plain editor sends its Editable as is, so mention spans travel with the
                // text.
                viewModel.sendMessage(
                    messageEid = messageEid,
                    text = binding.contentEditText.text,
                    isEdit = isEditing,
                )
            }
            legacyActionControlBinding.contentMentionImageButton.setOnClickListener {
                startMention(binding.contentEditText)
            }
        }
    }

    /**
     * Keeps the draft id, recipient and selection flag so onCreate can rebuild the same draft
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_MESSAGE_EID, messageEid)
        outState.putString(STATE_RECIPIENT_EID, recipientEid)
        outState.putBoolean(STATE_IS_RECIPIENT_SELECTED, isRecipientSelected)
        captureIntentHolder.saveState(outState)
    }

    /**
     * Stores the chosen group as recipient; a NETWORK group type maps to a network recipient and
     * any other type to a group recipient.
     */
    private fun handleSelectedRecipient(selectedRecipient: GroupSelectionActivity.SelectedRecipientExtra.Group) {
        recipientEid = selectedRecipient.groupEid

        viewModel.setRecipient(
            messageEid,
            messageModelType,
            recipientEid,
            if (selectedRecipient.groupType == GroupType.NETWORK) RecipientModel.Type.NETWORK else RecipientModel.Type.GROUP,
            selectedRecipient.groupName,
            false,
        )
    }

    /**
     * Handles camera capture under 301 and the file chooser under 401.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed capture clears the holder so a stale destination file is not
        // uploaded later.
        if (resultCode != RESULT_OK) {
            if (requestCode == 301) captureIntentHolder.clear()
            return
        }

        when (requestCode) {
            // Photo taken with the camera
            301 -> {
                // When no destination file was recorded nothing is uploaded.
                captureIntentHolder.destinationFile?.let { destinationFile ->
                    val imageUri = Uri.fromFile(destinationFile).toString()
                    uploadImages(imageUris = listOf(imageUri))
                }
            }

            // File chosen by the user
            401 -> {
                // A result without a data uri ends here without uploading anything.
                val fileUri = data?.data?.toString() ?: return
                viewModel.uploadFile(
                    messageEid = messageEid,
                    fileUri = fileUri,
                    uploadType = "file",
                    messageType = messageModelType,
                )
            }
        }
    }

    /**
     * Under 201 the camera permission is checked again and the capture started if it is now
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Camera permission request
            201 -> {
                if (PermissionUtil.hasCameraPermission(this)) {
                    PermissionUtil.showMessagePermissionGranted()
                    startActivityForResult(
                        captureIntentHolder.createCaptureIntent(this),
                        301,
                    )
                } else {
                    PermissionUtil.showMessagePermissionDenied()
                }
            }
        }
    }

    /**
     * An enabled send button means the state is CAN_SEND, so there is something to lose; the
     * negative button discards the draft in the view model and leaves, and the positive button
     * keeps the user on the screen.
     */
    override fun onBackPressed() {
        if (sendImageButton.isEnabled) {
            AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.COMPOSE_MESSAGE_DISCARD_TITLE)
                .setMessage(R.string.COMPOSE_MESSAGE_DISCARD_CONFIRMATION)
                .setNegativeButton(R.string.DISCARD_BUTTON) { _, _ ->
                    viewModel.discardChanges(messageEid, messageModelType)
                    super.onBackPressed()
                }
                .setPositiveButton(R.string.COMPOSE_MESSAGE_CONTINUE_BUTTON, null)
                .create()
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Renders every part of the screen from the same state, then applies the event fields; the
     * send success event comes last and finishes the activity.
     */
    override fun onChanged(value: ComposeState) {
        renderSendButton(value)
        renderMessageText(value)
        renderRecipient(value.recipient)
        renderUserSuggestions(value)
        renderEmbedUrl(value)
        renderAttachments(value)
        if (isMarkdownMessage) {
            renderAttachMediaButtons(value)
        }

        // Tracks the latest recipient so onSaveInstanceState stores it and a restore does not ask
        // for a default again.
        value.recipient?.let { recipientEid = it.eid }
        if (value.recipient != null) {
            isRecipientSelected = true
        }

        // Each event field is read with get(value); a non-null result triggers its action.
        value.error.get(value)?.let { e -> ErrorHandler.handleError(this, e) }
        value.showImageResizeConfirmation.get(value)?.let { event ->
            showImageResizeConfirmation(
                imageUris = event.imageUris,
                invalidImagesCount = event.invalidImagesCount,
            )
        }
        value.openImages.get(value)?.let { openImages ->
            navigateToFullScreenImageActivity(
                imageUrls = openImages.imageUrls,
                imageNames = openImages.imageNames,
                selectedItemPosition = openImages.selectedItemPosition,
            )
        }
        // Closes the keyboard and returns RESULT_OK with an empty intent to the caller.
        value.sendingSucceed.get(value)?.let {
            hideSoftKeyboard(this)
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Opens the full-screen viewer at the tapped position, passing the message type along with
     * urls and names.
     */
    private fun navigateToFullScreenImageActivity(
        imageUrls: List<String>,
        imageNames: List<String>,
        selectedItemPosition: Int,
    ) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                this,
                selectedItemPosition,
                imageUrls,
                imageNames,
                messageModelType,
            ),
        )
    }

    /**
     * Both dialog buttons upload the same uris, first logging the choice, with shouldResize true
     * for continue and false for the other button; the total count is the number of uris.
     */
    private fun showImageResizeConfirmation(
        imageUris: List<String>,
        invalidImagesCount: Int,
    ) {
        DialogUtils.showResizeImageConfirmationDialog(
            context = this,
            fragmentManager = supportFragmentManager,
            invalidImagesCount = invalidImagesCount,
            totalImagesCount = imageUris.size,
            positiveButtonClickListener = {
                sendImageResizingEvent(true)

                uploadImages(
                    imageUris = imageUris,
                    shouldResize = true,
                )
            },
            negativeButtonClickListener = {
                sendImageResizingEvent(false)

                uploadImages(
                    imageUris = imageUris,
                    shouldResize = false,
                )
            },
        )
    }

    /**
     * Editing uses fixed blue and silver colours, while a new message uses the network accent
     * colour.
     */
    private fun initRecipientsUi(isEditing: Boolean) {
        binding.recipientIconTextView.typeface = TypefaceUtils.getTypefaceAwesome(this)
        val iconFocusedColor = when (isEditing) {
            true -> getColorCompat(R.color.blue_40)
            false -> NetworkColors.getInstance().accentColorForWhiteBackground
        }
        binding.recipientIconTextView.setTextColor(iconFocusedColor)
        binding.recipientTextView.setTextColor(iconFocusedColor)

        binding.composeToTextView.setTextColor(
            when (isEditing) {
                true -> getColorCompat(R.color.silver_chalice_40)
                false -> getColorCompat(R.color.message_secondary_text_color)
            },
        )

        // The recipient row is clickable only for a new message whose intent allows changing the
        // recipient.
        if (!isEditing && isRecipientUpdateAllowed) {
            binding.recipientLinearLayout.setOnClickListener { onSelectRecipientClick() }
        }
        // The name passed in the intent is shown at once; renderRecipient also prefers it over the
        // state's name.
        recipientName?.let(binding.recipientTextView::setText)
    }

    /**
     * Selecting text swaps the attach buttons row for the formatting toolbar; clearing the body
     * refreshes the toolbar's style buttons.
     */
    private fun initMarkdownEditor() {
        binding.contentEditTextMarkDown.apply {
            setMarkwon(this@ComposeMessageActivity.markwon)
            setMarkdownEditorEventListener { event ->
                when (event) {
                    MarkdownEditorEvent.OnTextSelected -> {
                        ViewUtils.setVisible(markdownComposerActionsBinding.markdownToolbar, true)
                        ViewUtils.setVisible(
                            markdownComposerActionsBinding.bottomActionButtonsScrollView,
                            false,
                        )
                    }

                    MarkdownEditorEvent.OnBodyCleared -> {
                        markdownComposerActionsBinding.markdownToolbar.updateStyles()
                    }
                }
            }
        }
    }

    /**
     * Connects the formatting toolbar to the markdown editor and builds the attach buttons used in
     * markdown mode.
     */
    private fun initMarkdownEditPanel() {
        markdownComposerActionsBinding.markdownToolbar.apply {
            setOnCancelListener(onMarkdownFormatCancel)
            binding.contentEditTextMarkDown.setMarkdownToolbar(this)
        }

        // Opens the toolbar; onMarkdownFormatCancel reverses this.
        markdownComposerActionsBinding.formatImageButton.setOnClickListener {
            markdownComposerActionsBinding.markdownToolbar.visibility = View.VISIBLE
            markdownComposerActionsBinding.bottomActionButtonsScrollView.visibility = View.GONE
        }
        val attachMediaButtonsBinding = markdownComposerActionsBinding.attachMediaButtons
        // The callbacks mirror the legacy popup menu items, so camera, gallery, video, file and
        // GIF start the same flows in both modes.
        attachMediaButtonsRenderer = AttachMediaButtonsRenderer(
            cameraImageButton = attachMediaButtonsBinding.cameraImageButton,
            galleryImageButton = attachMediaButtonsBinding.galleryImageButton,
            videoImageButton = attachMediaButtonsBinding.videoImageButton,
            attachmentImageButton = attachMediaButtonsBinding.attachmentImageButton,
            attachGifImageButton = attachMediaButtonsBinding.attachGifImageButton,
            messageModelType = MessageModel.Type.UPDATE,
            analyticsWrapper = analyticsWrapper,
            onCameraClick = {
                if (PermissionUtil.ensureCameraPermission(this)) {
                    startActivityForResult(
                        captureIntentHolder.createCaptureIntent(this),
                        301,
                    )
                }
            },
            onGalleryClick = {
                imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            },
            onVideoClick = {
                videoPickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                )
            },
            onAttachmentClick = {
                FileUtils.dispatchChooseFileIntentWithResult(this)
            },
            onGifClick = {
                launchGiphySelection { result ->
                    if (result is GiphyResult.Success) {
                        viewModel.giphySelected(
                            messageEid = messageEid,
                            media = result.media,
                            messageType = messageModelType,
                        )
                    }
                }
            },
        )
    }

    /**
     * Builds the image, file and resize renderers and the horizontal video list before the first
     * state arrives.
     */
    private fun initAttachmentsUi() {
        binding.videosRecyclerView.run {
            layoutManager = LinearLayoutManager(
                this@ComposeMessageActivity,
                RecyclerView.HORIZONTAL,
                false,
            )
        }

        // GIFs share the images list, since renderAttachments passes images plus gifs; tapping a
        // non-GIF asks the view model to open the images, and removing an image also sends an
        // analytics event.
        imagesAttachmentRenderer = ComposeAttachmentsRenderer(
            recyclerImages = binding.imagesRecyclerView,
            attachmentType = ComposeAttachmentUiModel.AttachmentType.IMAGE,
            onAttachmentClicked = { attachment ->
                when (attachment.isGif) {
                    true -> {
                        // Gifs are not opened in the image viewer
                    }

                    false -> viewModel.imageClicked(
                        messageEid = messageEid,
                        messageType = messageModelType,
                        item = attachment,
                    )
                }
            },
            onAttachmentRemoved = { attachment ->
                viewModel.deleteAttachment(messageEid, attachment)
                viewModel.sendImageRemovedEvent(
                    attachment = attachment,
                    messageType = messageModelType,
                )
            },
        )

        // Files have no click action; they can only be removed.
        filesAttachmentRenderer = ComposeAttachmentsRenderer(
            recyclerImages = binding.filesRecyclerView,
            attachmentType = ComposeAttachmentUiModel.AttachmentType.FILE,
            onAttachmentRemoved = { attachment ->
                viewModel.deleteAttachment(messageEid, attachment)
            },
        )

        resizeImageLoadingRenderer = ResizeImageLoadingRenderer(
            shimmerFrameLayout = binding.resizeImageLoadingView.shimmerSkeletonLayout,
        )

        videosAdapter.addDelegate(
            HorizontalComposeVideoAttachmentDelegate { attachment ->
                viewModel.deleteAttachment(messageEid, attachment)
            },
        )
        binding.videosRecyclerView.adapter = videosAdapter
    }

    /**
     * Rebuilt on every render so the menu matches current attachments. Priority is video, then
     * image, then a new update, then the rest: an update being edited with one image and GIFs
     * enabled gets the with-gif menu, and a new update with nothing attached gets the update menu.
     */
    @Deprecated("deprecated")
    private fun initAttachmentsPopupMenu(state: ComposeState) {
        val attachImageButton = legacyActionControlBinding.attachImageButton
        when {
            state.hasVideoAttachment -> UiUtils.createPopupMenu(
                context = this,
                menuRes = R.menu.menu_attachments_message_has_video,
                anchorView = attachImageButton,
                onMenuItemClickListener = menuCallBack,
            )

            state.hasImageAttachment -> (
                if (!isGiphyIntegrationEnabled) {
                    UiUtils.createPopupMenu(
                        context = this,
                        menuRes = R.menu.menu_attachments_message_has_image,
                        anchorView = attachImageButton,
                        onMenuItemClickListener = menuCallBack,
                    )
                } else {
                    UiUtils.createPopupMenu(
                        context = this,
                        menuRes = R.menu.menu_attachments_message_with_gif,
                        anchorView = attachImageButton,
                        onMenuItemClickListener = menuCallBack,
                    )
                }
                )

            else -> when {
                // Compares the raw legacy type string with the UPDATE type string.
                !isEditing && messageType == MessageModel.Type.UPDATE.type -> UiUtils.createPopupMenu(
                    context = this,
                    menuRes = R.menu.menu_attachments_message_update,
                    anchorView = attachImageButton,
                    onMenuItemClickListener = menuCallBack,
                )

                else -> if (!isGiphyIntegrationEnabled) {
                    UiUtils.createPopupMenu(
                        context = this,
                        menuRes = R.menu.menu_attachments_message,
                        anchorView = attachImageButton,
                        onMenuItemClickListener = menuCallBack,
                    )
                } else {
                    UiUtils.createPopupMenu(
                        context = this,
                        menuRes = R.menu.menu_attachments_message_with_gif,
                        anchorView = attachImageButton,
                        onMenuItemClickListener = menuCallBack,
                    )
                }
            }
        }
    }

    /**
     * With an image attached, image and video stay enabled but file attachment is disabled; with a
     * video attached, both are disabled; the GIF button follows only the feature toggle.
     */
    private fun renderAttachMediaButtons(composeState: ComposeState) {
        attachMediaButtonsRenderer.render(
            buttonsState = AttachMediaButtonsRenderer.Param(
                isImageVideoEnabled = !composeState.hasVideoAttachment,
                isAttachmentEnabled = !composeState.hasVideoAttachment && !composeState.hasImageAttachment,
                isGifEnabled = isGiphyIntegrationEnabled,
            ),
        )
    }

    /**
     * The button is enabled and accent-coloured only in CAN_SEND, otherwise grey; during SENDING
     * it is hidden and the progress indicator shown instead.
     */
    private fun renderSendButton(composeState: ComposeState) {
        val sendingProgress = if (isMarkdownMessage) {
            markdownActionControlBinding.sendingProgress
        } else {
            legacyActionControlBinding.sendingProgress
        }
        val canSend = composeState.status == ComposeState.Status.CAN_SEND
        sendImageButton.isEnabled = canSend
        sendImageButton.setColorFilter(
            if (canSend) {
                NetworkColors.getInstance().accentColorForWhiteBackground
            } else {
                getColorCompat(
                    R.color.grey,
                )
            },
            PorterDuff.Mode.SRC_IN,
        )

        val sending = composeState.status == ComposeState.Status.SENDING
        ViewUtils.setVisible(sendImageButton, !sending)
        ViewUtils.setVisible(sendingProgress, sending)
    }

    /**
     * The state's message is written only into an empty editor, so text the user is typing is
     * never overwritten, and it is set silently so the write does not report itself back as a body
     * change.
     */
    private fun renderMessageText(composeState: ComposeState) {
        val bodyEditText: EditText =
            if (isMarkdownMessage) binding.contentEditTextMarkDown else binding.contentEditText
        composeState.message.get(composeState)?.let { text ->
            if (bodyEditText.text.isNullOrEmpty()) {
                if (isMarkdownMessage) {
                    (bodyEditText as MarkdownEditText).setTextSilently(
                        text = text,
                        textWatcher = markdownBodyTextWatcher,
                    )
                } else {
                    ViewUtils.setTextSilently(
                        textView = bodyEditText,
                        text = text.toString(),
                        textWatcher = bodyTextWatcher,
                    )
                }
            }
        }
    }

    /**
     * Images and GIFs share one list, files have their own, and videos are diffed against the
     * adapter's current items.
     */
    private fun renderAttachments(composeState: ComposeState) {
        imagesAttachmentRenderer.render(composeState.images + composeState.gifs)
        filesAttachmentRenderer.render(composeState.files)
        resizeImageLoadingRenderer.render(composeState.isResizingImage)

        videosAdapter.setItemsWithDiffs(
            items = composeState.videos,
            diffCallback = CommonDiffUtilCallback(
                oldItems = videosAdapter.items,
                newItems = composeState.videos,
            ),
        )

        // Also refreshes the legacy popup menu, because its choice depends on the attachments in
        // this state.
        initAttachmentsPopupMenu(composeState)
        composeState.uploadAttachmentFailed.get(composeState)?.let {
            Toast.makeText(this, R.string.ERROR_ATTACHING_FILE, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The placeholder and the embed preview are toggled independently; the remove button's
     * listener is replaced with the current embed each time one is present.
     */
    private fun renderEmbedUrl(composeState: ComposeState) {
        ViewUtils.setVisible(binding.urlEmbedPlaceholderImageView, composeState.showEmbedPlaceholder)
        ViewUtils.setVisible(binding.urlEmbedRelativeLayout, composeState.embedUrl != null)

        composeState.embedUrl?.let { embedUrl ->
            embedRenderer.render(embedUrl)
            binding.urlEmbedRemoveImageButton.setOnClickListener { viewModel.deleteUrlMeta(messageEid, embedUrl) }
        }
    }

    /**
     * Shows suggestions, hides or shows the footer, and sizes the list. With a row height of 48 px
     * and three or more suggestions the list is 120 px tall, so half a row shows that it scrolls;
     * with two or fewer it wraps its content.
     */
    private fun renderUserSuggestions(composeState: ComposeState) {
        ViewUtils.setVisible(binding.mentionsRecyclerView, composeState.isShowUserSuggestions)
        ViewUtils.setVisible(binding.bottomActionButtonsLinearLayout, composeState.isShowFooterLayout)
        mentionsAdapter.setItems(composeState.userSuggestions?.suggestions ?: emptyList())
        composeState.userSuggestions?.let { userSuggestions ->
            val layoutParams = binding.mentionsRecyclerView.layoutParams
            if (userSuggestions.suggestions.size > 2) {
                layoutParams.height = (mentionsRowSize * 2.5).toInt()
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.mentionsRecyclerView.layoutParams = layoutParams
            // Picking a user clears the suggestions and replaces the typed range of this state
            // with the mention in the active editor.
            userAdapterDelegate.setListener { user ->
                viewModel.clearUserSuggestions()
                if (isMarkdownMessage) {
                    updateMentionMarkDown(userSuggestions.start, userSuggestions.end, user)
                } else {
                    updateLegacyMention(userSuggestions.start, userSuggestions.end, user)
                }
            }
        }
    }

    /**
     * Name precedence is the intent's recipient name, then the state's recipient name, then the
     * select-audience prompt.
     */
    private fun renderRecipient(recipient: RecipientUiModel?) {
        binding.recipientTextView.text = recipientName
            ?: recipient?.name
            ?: getString(R.string.SELECT_AUDIENCE)
        // An icon uri wins and is loaded as a circle; otherwise icon text is shown; with neither,
        // the icon views are left as they were.
        recipient?.let { uiModel ->

            uiModel.iconUri?.let { iconUri ->
                ViewUtils.setVisible(binding.recipientIconImageView, true)
                ViewUtils.setVisible(binding.recipientIconTextView, false)

                Glide.with(this)
                    .load(iconUri)
                    .placeholder(R.drawable.grey_circle)
                    .circleCrop()
                    .into(binding.recipientIconImageView)
            }
                ?: uiModel.iconText?.let { text ->
                    binding.recipientIconTextView.text = text
                    ViewUtils.setVisible(binding.recipientIconImageView, false)
                    ViewUtils.setVisible(binding.recipientIconTextView, true)
                }
        }
    }

    /**
     * The watcher is detached so the edit does not start a new mention check or body report, and
     * reattached in finally even if an edit throws. The typed range is replaced with the name plus
     * a space; the span covers only the name. For a range 5 to 8 and a name of 8 characters, the
     * text fills 5 to 14, the span 5 to 13 and the cursor lands at 14.
     */
    private fun updateLegacyMention(start: Int, end: Int, user: UserUiModel) {
        try {
            binding.contentEditText.removeTextChangedListener(bodyTextWatcher)

            val content = binding.contentEditText.text
            val mentionSpans = content.getSpans(start, end, MentionSpan::class.java)
            // If the range already holds a mention span, nothing is changed.
            if (mentionSpans.isEmpty()) {
                content.replace(
                    /* where = */ start,
                    /* where2 = */ end,
                    /* tb = */ "${user.name} ",
                    /* tbstart = */ 0,
                    /* tbend = */ user.name.length + 1,
                )
                content.setSpan(
                    MentionSpan(
                        user.eid,
                        NetworkColors.getInstance().networkLinkColor,
                    ),
                    start,
                    start + user.name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                binding.contentEditText.setText(content)
                binding.contentEditText.setSelection(start + user.name.length + 1)
            }
        } finally {
            binding.contentEditText.addTextChangedListener(bodyTextWatcher)
        }
    }

    private fun updateMentionMarkDown(start: Int, end: Int, user: UserUiModel) {
        try {
            // The markdown watcher is detached so addMentionSpan does not trigger checkMentions or
            // bodyChanged mid-update; the finally block reattaches it even if an edit throws.
            binding.contentEditTextMarkDown.removeTextChangedListener(markdownBodyTextWatcher)

            val content = binding.contentEditTextMarkDown.text!!
            // Markdown mentions are stored as URL spans, so an existing link in the range blocks a
            // second insert; the link is the network path followed by the user's eid.
            val mentionSpans = content.getSpans(start, end, URLSpan::class.java)
            if (mentionSpans.isEmpty()) {
                binding.contentEditTextMarkDown.addMentionSpan(
                    userName = user.name,
                    link = "${viewModel.getNetworkPath()}${user.eid}",
                    start = start,
                    end = end,
                )
            }
        } finally {
            binding.contentEditTextMarkDown.addTextChangedListener(markdownBodyTextWatcher)
        }
    }

    /**
     * Opens the group picker with a slide animation; the chosen group comes back through
     * selectedRecipientLauncher.
     */
    private fun onSelectRecipientClick() {
        val header = getString(R.string.COMPOSE_GROUP_PICKER_TITLE)
        val intent = GroupSelectionActivity.getIntent(
            this,
            GroupSelectionCollectionType.RecipientPickerForUpdates(header),
        )
        selectedRecipientLauncher.launch(intent)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
    }

    /**
     * Inserts "@" at the cursor, or in place of a selection, to start a mention. A negative
     * selection is clamped to 0 and the bounds are ordered. A space is added before "@" when the
     * previous character is not a space, newline or tab: after "hi" it inserts " @", after "hi "
     * or at the very start it inserts "@".
     */
    private fun startMention(editor: EditText) {
        val start = max(editor.selectionStart, 0)
        val end = max(editor.selectionEnd, 0)
        val selectionStart = min(start, end)
        val selectionEnd = max(start, end)

        val editText = editor.editableText
        val selectedSpans = editText.getSpans(
            /* start = */ start,
            /* end = */ end,
            /* type = */ if (isMarkdownMessage) URLSpan::class.java else MentionSpan::class.java,
        )
        // Nothing is inserted when the cursor or selection touches an existing mention span.
        if (selectedSpans.isNotEmpty()) return

        val selectedText = if (selectionStart > 0) {
            editText.subSequence(selectionStart - 1, selectionStart).toString()
        } else {
            null
        }

        val textToInsert = if (selectedText != null && (selectedText != " " && selectedText != "\n" && selectedText != "\t")) {
            " @"
        } else {
            "@"
        }

        editText.replace(
            /* where = */ selectionStart,
            /* where2 = */ selectionEnd,
            /* tb = */ textToInsert,
        )
    }

    /**
     * Picker and camera uploads pass a null shouldResize; only the resize confirmation dialog
     * passes an explicit value.
     */
    private fun uploadImages(
        imageUris: List<String>,
        shouldResize: Boolean? = null,
    ) {
        viewModel.uploadImages(
            messageEid = messageEid,
            imageUris = imageUris,
            messageType = messageModelType,
            shouldResize = shouldResize,
        )
    }

    private fun sendImageResizingEvent(isContinue: Boolean) {
        analyticsWrapper.sendImageResizingEvent(
            messageType = messageModelType,
            isContinue = isContinue,
        )
    }

    /**
     * The STATE keys name the saved instance state entries; the other keys name intent extras read
     * in onCreate and by the extra delegates.
     */
    companion object {
        const val STATE_MESSAGE_EID = "STATE_MESSAGE_EID"
        const val STATE_RECIPIENT_EID = "STATE_RECIPIENT_EID"
        const val STATE_IS_RECIPIENT_SELECTED = "STATE_IS_RECIPIENT_SELECTED"
        private const val IS_MENTIONS_ENABLED = "IS_MENTIONS_ENABLED"
        const val MOBILE_MARKDOWN_EDITOR_ENABLED = "MOBILE_MARKDOWN_EDITOR_ENABLED"

        /**
         * Without NETWORK_EID, onCreate falls back to the network stored in shared storage.
         */
        fun editCommentIntent(
            context: Context,
            commentEid: String,
            recipientName: String,
            isMentioningEnabled: Boolean,
        ): Intent = baseIntent(context).apply {
            putExtra("MESSAGE_TYPE", MessageModel.Type.COMMENT.type)
            putExtra("MESSAGE_EID", commentEid)
            putExtra("RECIPIENT_NAME", recipientName)
            putExtra(IS_MENTIONS_ENABLED, isMentioningEnabled)
        }

        fun editCommentIntent(
            context: Context,
            networkEid: String,
            commentEid: String,
            recipientName: String,
            isMentioningEnabled: Boolean,
        ): Intent = baseIntent(context).apply {
            putExtra("NETWORK_EID", networkEid)
            putExtra("MESSAGE_TYPE", MessageModel.Type.COMMENT.type)
            putExtra("MESSAGE_EID", commentEid)
            putExtra("RECIPIENT_NAME", recipientName)
            putExtra(IS_MENTIONS_ENABLED, isMentioningEnabled)
        }

        /**
         * The MESSAGE_EID extra makes onCreate open the update in edit mode.
         */
        fun editUpdateIntent(
            context: Context,
            networkEid: String,
            messageEid: String,
            isMobileMarkdownEditorEnabled: Boolean,
        ): Intent = baseIntent(context).apply {
            putExtra("NETWORK_EID", networkEid)
            putExtra("MESSAGE_TYPE", MessageModel.Type.UPDATE.type)
            putExtra("MESSAGE_EID", messageEid)
            putExtra(MOBILE_MARKDOWN_EDITOR_ENABLED, isMobileMarkdownEditorEnabled)
        }

        fun editUpdateIntent(
            context: Context,
            messageEid: String,
            isMobileMarkdownEditorEnabled: Boolean,
        ): Intent = baseIntent(context).apply {
            putExtra("MESSAGE_TYPE", MessageModel.Type.UPDATE.type)
            putExtra("MESSAGE_EID", messageEid)
            putExtra(MOBILE_MARKDOWN_EDITOR_ENABLED, isMobileMarkdownEditorEnabled)
        }

        /**
         * No MESSAGE_EID is set, so onCreate generates a new draft id; a null recipientEid makes
         * the network itself the recipient.
         */
        fun newUpdateIntent(
            context: Context,
            networkEid: String,
            recipientEid: String?,
            recipientUpdatingAllowed: Boolean = false,
            isMobileMarkdownEditorEnabled: Boolean,
        ): Intent = baseIntent(context).apply {
            putExtra("NETWORK_EID", networkEid)
            putExtra("RECIPIENT_ALLOW_CHANGE", recipientUpdatingAllowed)
            putExtra("MESSAGE_TYPE", MessageModel.Type.UPDATE.type)
            putExtra("RECIPIENT_EID", recipientEid)
            putExtra(MOBILE_MARKDOWN_EDITOR_ENABLED, isMobileMarkdownEditorEnabled)
        }

        private fun baseIntent(context: Context): Intent = Intent(context, ComposeMessageActivity::class.java)
    }
}
