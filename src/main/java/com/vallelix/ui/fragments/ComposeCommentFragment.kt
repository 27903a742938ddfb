/*
 * Shows a compose box for writing a comment on a message or a chat message, with a send button, an
 * attachment menu and strip, and a mention suggestion list. Which `Arguments` subclass is held
 * decides the message type, recipient, hint text and menu. Text edits, picks, captures and sends
 * are passed to `ComposeMessageViewModel` keyed by `messageEid`, and every `ComposeState` it emits
 * is drawn again in `onChanged`. `init` needs both a created view and set arguments, so it runs
 * from `onViewCreated` or from `setArgumentsAfterViewCreated`. After a successful send a fresh
 * "new_" eid is made and the view model is initialized again for the next draft.
 */
package com.vallelix.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.HorizontalComposeAttachmentSmallDelegate
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.controller.adapter.delegates.renderers.uploads.ResizeImageLoadingRenderer
import com.vallelix.controller.message.MentionSpan
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.sendImageResizingEvent
import com.vallelix.extensions.setVisible
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeMessageViewModel
import com.vallelix.feature.compose.message.ComposeState
import com.vallelix.feature.file.detail.FullscreenImageActivity
import com.vallelix.feature.giphy.GiphyResult
import com.vallelix.feature.giphy.launchGiphySelection
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DialogUtils
import com.vallelix.util.FileUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.util.argumentOrNull
import com.vallelix.util.files.visualMediaPickerLauncher
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.showSoftKeyboard
import com.vallelix.util.unsafeLazy
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentComposeCommentBinding

@AndroidEntryPoint
class ComposeCommentFragment : Hilt_ComposeCommentFragment(), Observer<ComposeState> {

    /**
     * Each subclass picks one compose target. Parcelable is written by hand, and each
     * `writeToParcel` writes fields in the same order its private constructor reads them, so a new
     * field must be added to both in step.
     */
    sealed class Arguments(open val networkEid: String) : Parcelable {

        /**
         * A comment on the message `messageEid`, or a reply when `parentCommentEid` is set.
         * `isForcingComposeComment` is a `var` because `init` sets it back to false once the
         * keyboard has been opened.
         */
        class NewComment(
            override val networkEid: String,
            val messageEid: String,
            var isForcingComposeComment: Boolean = false,
            val isMentioningEnabled: Boolean = false,
            val parentCommentEid: String? = null,
            val isTask: Boolean = false
        ) : Arguments(networkEid) {
            /**
             * Booleans come back as ints, where any nonzero value means true. The two eids are
             * asserted with `!!`, so a parcel holding null there throws. `parentCommentEid` may be
             * null.
             */
            private constructor(parcel: Parcel) : this(
                networkEid = parcel.readString()!!,
                messageEid = parcel.readString()!!,
                isForcingComposeComment = parcel.readInt() != 0,
                isMentioningEnabled = parcel.readInt() != 0,
                parentCommentEid = parcel.readString(),
                isTask = parcel.readInt() != 0
            )

            override fun describeContents(): Int = 0

            /**
             * Write order is networkEid, messageEid, forcing, mentioning, parent, isTask, and it
             * must match the reading constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(networkEid)
                parcel.writeString(messageEid)
                parcel.writeInt(if (isForcingComposeComment) 1 else 0)
                parcel.writeInt(if (isMentioningEnabled) 1 else 0)
                parcel.writeString(parentCommentEid)
                parcel.writeInt(if (isTask) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NewComment> {
                    override fun createFromParcel(parcel: Parcel): NewComment = NewComment(parcel)
                    override fun newArray(size: Int): Array<NewComment?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * A chat with a user that has no conversation yet. `upgradeToRealOneOnOneConversation`
         * replaces it with `OneOnOneChat` once the view model reports a real conversation eid.
         */
        class OneOnOneNewChat(
            override val networkEid: String,
            val otherUserEid: String
        ) : Arguments(networkEid) {
            private constructor(parcel: Parcel) : this(
                networkEid = parcel.readString()!!,
                otherUserEid = parcel.readString()!!
            )

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(networkEid)
                parcel.writeString(otherUserEid)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OneOnOneNewChat> {
                    override fun createFromParcel(parcel: Parcel): OneOnOneNewChat = OneOnOneNewChat(parcel)
                    override fun newArray(size: Int): Array<OneOnOneNewChat?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * A chat in an existing conversation that also keeps the other user's eid, so
         * `otherUserEid` stays available after the upgrade.
         */
        class OneOnOneChat(
            override val networkEid: String,
            val chatEid: String,
            val otherUserEid: String
        ) : Arguments(networkEid) {
            private constructor(parcel: Parcel) : this(
                networkEid = parcel.readString()!!,
                chatEid = parcel.readString()!!,
                otherUserEid = parcel.readString()!!
            )

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(networkEid)
                parcel.writeString(chatEid)
                parcel.writeString(otherUserEid)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OneOnOneChat> {
                    override fun createFromParcel(parcel: Parcel): OneOnOneChat = OneOnOneChat(parcel)
                    override fun newArray(size: Int): Array<OneOnOneChat?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * A conversation with no single other user, so `otherUserEid` returns null for it.
         */
        class GroupChat(
            override val networkEid: String,
            val chatEid: String
        ) : Arguments(networkEid) {
            private constructor(parcel: Parcel) : this(
                networkEid = parcel.readString()!!,
                chatEid = parcel.readString()!!
            )

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(networkEid)
                parcel.writeString(chatEid)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GroupChat> {
                    override fun createFromParcel(parcel: Parcel): GroupChat = GroupChat(parcel)
                    override fun newArray(size: Int): Array<GroupChat?> = arrayOfNulls(size)
                }
            }
        }
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Set in `onViewCreated` before `init`, because `initAttachmentsPopupMenu` chooses the menu
     * with it.
     */
    private var isGiphyIntegrationEnabled: Boolean = false

    /**
     * Assigned in `initAttachmentsUi`. `observeUiState` is only called later in `init`, so
     * `renderAttachments` never reaches it unassigned.
     */
    private lateinit var resizeImageLoadingRenderer: ResizeImageLoadingRenderer

    /**
     * Adapters are rebuilt for each view lifecycle by the delegate, so `init` adds their delegates
     * again for each new view.
     */
    private val mentionsAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    private val filesAdapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }

    private val userAdapterDelegate by ViewLifecycleAwareDelegate { UserAdapterDelegate(UserListAdapter.ItemType.MENTIONS) }

    /**
     * Picked image URIs become strings and are uploaded with `shouldResize` left null.
     */
    private val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> by visualMediaPickerLauncher { images ->
        uploadImages(images.map { it.toString() })
    }

    /**
     * Keeps the capture destination file. Its state is saved and restored so the file can still be
     * found after the fragment is recreated.
     */
    private val captureIntentHolder = CaptureImageIntentHolder()

    /**
     * Null until `newInstance` or `setArgumentsAfterViewCreated` sets it. Most getters below use
     * `!!`, so they must only run after it is set.
     */
    private var argumentData by argumentOrNull<Arguments>()

    /**
     * The draft's eid. It is "new_" plus a timestamp, saved under `STATE_MESSAGE_EID` and replaced
     * after every successful send.
     */
    private lateinit var messageEid: String

    /**
     * Height of one mention row in pixels, used to cap the suggestion list at two and a half rows.
     */
    private val mentionsRowSize by unsafeLazy {
        resources.getDimensionPixelSize(R.dimen.row_item_of_compact_list_height)
    }

    private val viewModel: ComposeMessageViewModel by viewModels()

    private val binding by ViewBindingDelegate(FragmentComposeCommentBinding::inflate)

    /**
     * For a fragment whose view already exists without arguments. `requireView` throws before
     * `init` runs if there is no view yet.
     */
    fun setArgumentsAfterViewCreated(arguments: Arguments) {
        argumentData = arguments
        requireView()
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to the fragment's lifecycle. It hides the keyboard and disables
        // itself before dispatching back again, so the next handler runs instead of this one being
        // re-entered.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().hideSoftKeyboard(binding.commentContentEditText)
                isEnabled = false
                activity?.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the same draft eid is restored, so the view model's state keyed by it
        // still matches. Otherwise a new timestamp eid is made.
        messageEid = savedInstanceState?.getString(STATE_MESSAGE_EID) ?: newCommentEid
        isGiphyIntegrationEnabled = featureToggleRepositoryCo.getCombinedTogglesBlocking().isGiphyIntegrationEnabled
        // Without arguments, `init` waits for `setArgumentsAfterViewCreated`. That path passes no
        // saved state, so pending capture state is not restored there.
        if (argumentData != null) init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle? = null) {
        // Throws `IllegalArgumentException` when no arguments were set.
        requireNotNull(argumentData)

        initAttachmentsUi()
        initAttachmentsPopupMenu()
        initMentionsUi()

        // Sends the live `Editable`, including any `MentionSpan`s, for the current draft eid.
        binding.commentSendImageButton.setOnClickListener {
            viewModel.sendMessage(messageEid, binding.commentContentEditText.text, false)
        }
        binding.commentContentEditText.addTextChangedListener(bodyTextWatcher)
        // Every chat kind gets the private hint. A comment with `parentCommentEid` set, such as
        // "c1", gets the replies hint, and any other comment gets the default.
        binding.commentContentEditText.setHint(
            getString(
                when {
                    messageType == MessageModel.Type.PRIVATE.type -> R.string.PRIVATE_MESSAGE_COMPOSE_PLACEHOLDER
                    parentCommentEid != null -> R.string.HINT_COMMENT_REPLIES_COMPOSER
                    else -> R.string.PLACEHOLDER_WRITE_A_COMMENT
                }
            )
        )

        // The view model is initialized for this eid before observing starts, so the first
        // rendered state belongs to this draft.
        initNewComment(messageEid)
        viewModel.observeUiState(viewLifecycleOwner, this)

        // restore the state of a pending camera capture
        savedInstanceState?.let { captureIntentHolder.restoreState(it) }

        // One-shot: clearing the flag stops a later `init` from opening the keyboard again. The
        // 300 ms delay replaces the default of 100.
        if (isForcingCompose) {
            isForcingCompose = false
            showKeyboard(300)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both the capture holder and the draft eid must survive recreation for `onActivityResult`
        // and `onViewCreated` to continue the same draft.
        captureIntentHolder.saveState(outState)
        outState.putString(STATE_MESSAGE_EID, messageEid)
    }

    /**
     * Only OK results are acted on. A capture that is not OK clears the holder, so an old
     * destination file is not picked up later.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The camera result intent is ignored, and the image is read from the file the
                // holder chose.
                301 -> captureIntentHolder.destinationFile?.let { file ->
                    Uri.fromFile(file).toString()?.let { fileUri -> uploadImages(listOf(fileUri)) }
                }

                // The chooser's URI is uploaded with the label "file" and this draft's message
                // type.
                401 -> data?.data?.toString()?.let { fileUri ->
                    viewModel.uploadFile(messageEid, fileUri, "file", MessageModel.Type.fromLegacy(messageType))
                }
            }
        } else {
            if (requestCode == 301) captureIntentHolder.clear()
        }
    }

    /**
     * For request code 201 it checks the permission again. When granted it starts the capture with
     * the same code 301 that `onActivityResult` expects.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 201) {
            if (PermissionUtil.hasCameraPermission(requireActivity())) {
                PermissionUtil.showMessagePermissionGranted()
                startActivityForResult(captureIntentHolder.createCaptureIntent(requireActivity()), 301)
            } else {
                PermissionUtil.showMessagePermissionDenied()
            }
        }
    }

    fun showKeyboard(delay: Long = 100) {
        showSoftKeyboard(binding.commentContentEditText, delay)
    }

    /**
     * The dialog shows how many of the images are invalid against the total. Both choices log
     * analytics, then upload again with an explicit `shouldResize` instead of null.
     */
    private fun showImageResizeConfirmation(imageUris: List<String>, invalidImagesCount: Int) {
        DialogUtils.showResizeImageConfirmationDialog(
            requireContext(),
            childFragmentManager,
            invalidImagesCount,
            imageUris.size,
            {
                sendImageResizingEvent(true)
                uploadImages(imageUris, true)
            },
            {
                sendImageResizingEvent(false)
                uploadImages(imageUris, false)
            }
        )
    }

    /**
     * Every `NewComment` is COMMENT and all three chat kinds are PRIVATE. This legacy string is
     * turned into a `Type` with `Type.fromLegacy` at each call site.
     */
    private val messageType: String get() = if (argumentData!! is Arguments.NewComment) Type.COMMENT.type else Type.PRIVATE.type

    /**
     * Only `NewComment` has the flag, so other kinds read false and the setter has no effect on
     * them. Assigning `argumentData` to itself passes the changed object back through the
     * delegate's setter.
     */
    private var isForcingCompose: Boolean
        get() = (argumentData!! as? Arguments.NewComment)?.isForcingComposeComment ?: false
        set(value) {
            (argumentData!! as? Arguments.NewComment)?.isForcingComposeComment = value
            argumentData = argumentData
        }

    private val networkEid get() = argumentData!!.networkEid

    /**
     * Example: `OneOnOneNewChat("n", "u7")` gives "u7", and `recipientType` gives USER for it.
     */
    private val recipientEid: String
        get() = when (val args = argumentData!!) {
            is Arguments.NewComment -> args.messageEid
            is Arguments.OneOnOneNewChat -> args.otherUserEid
            is Arguments.OneOnOneChat -> args.chatEid
            is Arguments.GroupChat -> args.chatEid
        }

    /**
     * Returned as a string and turned back into a type by `fromString` in `initNewComment`.
     */
    private val recipientType: String
        get() = when (argumentData!!) {
            is Arguments.NewComment -> RecipientModel.Type.MESSAGE
            is Arguments.OneOnOneNewChat -> RecipientModel.Type.USER
            is Arguments.OneOnOneChat -> RecipientModel.Type.CONVERSATION
            is Arguments.GroupChat -> RecipientModel.Type.CONVERSATION
        }.type

    /**
     * Non-null only for the two one-on-one kinds.
     */
    private val otherUserEid: String?
        get() = when (val args = argumentData!!) {
            is Arguments.OneOnOneNewChat -> args.otherUserEid
            is Arguments.OneOnOneChat -> args.otherUserEid
            else -> null
        }

    private val parentCommentEid: String?
        get() = (argumentData!! as? Arguments.NewComment)?.parentCommentEid

    private val isMentioningEnabled: Boolean
        get() = (argumentData!! as? Arguments.NewComment)?.isMentioningEnabled ?: false

    /**
     * Also called after a send with a new eid, which starts a new draft in the view model.
     * Editing, default lookup and markdown are always off here.
     */
    private fun initNewComment(messageEid: String) {
        this@ComposeCommentFragment.messageEid = messageEid
        viewModel.init(
            messageEid,
            messageType = Type.fromLegacy(messageType),
            recipientEid = recipientEid,
            recipientType = RecipientModel.Type.fromString(recipientType),
            otherUserEid = otherUserEid,
            isEditing = false,
            shouldFindDefault = false,
            isMarkdown = false,
            parentCommentEid = parentCommentEid
        )
    }

    /**
     * A call at 1000 ms gives "new_1000". Two calls within the same millisecond give the same eid.
     */
    private val newCommentEid get() = "new_" + System.currentTimeMillis()

    private fun initAttachmentsPopupMenu() {
        // The GIF menu is used only for comments, and only when the toggle is on.
        UiUtils.createPopupMenu(
            requireActivity(),
            if (isGiphyIntegrationEnabled && argumentData is Arguments.NewComment) R.menu.menu_attachments_message_with_gif else R.menu.menu_attachments_message,
            binding.commentAttachImageButton,
            menuCallBack
        )
    }

    /**
     * Returns true for handled items and false for a null or unknown item.
     */
    private val menuCallBack = PopupMenu.OnMenuItemClickListener { item ->
        when (item?.itemId) {
            null -> false

            R.id.action_take_photo -> {
                // If `ensureCameraPermission` returns false nothing starts here, and
                // `onRequestPermissionsResult` starts the capture for request code 201.
                if (PermissionUtil.ensureCameraPermission(requireActivity())) startActivityForResult(captureIntentHolder.createCaptureIntent(requireActivity()), 301)
                true
            }

            R.id.action_add_image -> {
                imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                true
            }

            R.id.action_add_file -> {
                startActivityForResult(FileUtils.createChooseFileIntentWithResult(requireActivity()), 401)
                true
            }

            R.id.action_add_gif -> {
                // Only a successful selection reaches the view model. Cancel and error are
                // ignored.
                launchGiphySelection {
                    when (it) {
                        is GiphyResult.Success -> viewModel.giphySelected(messageEid, it.media, Type.fromLegacy(messageType))
                        is GiphyResult.Cancelled, is GiphyResult.Error -> { /* Do nothing */ }
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * The list has a fixed size and does not take part in nested scrolling. Its height is set per
     * state in `renderUserSuggestions`.
     */
    private fun initMentionsUi() {
        binding.commentMentionsListRecyclerView.setHasFixedSize(true)
        binding.commentMentionsListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.commentMentionsListRecyclerView.isNestedScrollingEnabled = false

        mentionsAdapter.apply {
            addDelegate(userAdapterDelegate)
        }
        binding.commentMentionsListRecyclerView.adapter = mentionsAdapter
    }

    private fun initAttachmentsUi() {
        binding.commentsFilesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        filesAdapter.apply {
            // Tapping opens only image attachments. Delete removes the attachment from the draft
            // and logs a removal event.
            addDelegate(HorizontalComposeAttachmentSmallDelegate({
                if (it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE) viewModel.imageClicked(messageEid, Type.fromLegacy(messageType), it)
            }, deleteClickListener = {
                viewModel.deleteAttachment(messageEid, it)
                viewModel.sendImageRemovedEvent(it, Type.fromLegacy(messageType))
            }))
        }
        binding.commentsFilesRecyclerView.adapter = filesAdapter

        // Shows or hides the shimmer while an image is being resized, driven by `isResizingImage`.
        resizeImageLoadingRenderer = ResizeImageLoadingRenderer(binding.resizeImageCommentLoadingView.shimmerSkeletonLayout)
    }

    /**
     * Called for each emitted state. Rendering comes first, then the `get(value)` events, and the
     * send-success reset runs last.
     */
    override fun onChanged(value: ComposeState) {
        binding.composeCommentRotView.setVisible(value.isShowUI)
        renderSendButton(value)
        renderUserSuggestions(value)
        renderAttachments(value)
        value.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }
        value.showImageResizeConfirmation.get(value)?.let { (imageUris, invalidImagesCount) -> showImageResizeConfirmation(imageUris, invalidImagesCount) }
        value.receivedRealConversationEid.get(value)?.let { upgradeToRealOneOnOneConversation(it) }
        value.openImages.get(value)?.let { navigateToFullScreenImageActivity(it.imageUrls, it.imageNames, it.selectedItemPosition) }
        // `messageEid` changes before the text is cleared, so the watcher's `bodyChanged` for the
        // empty text goes to the new draft. The keyboard is hidden only for comments, so chats
        // stay ready for typing.
        value.sendingSucceed.get(value)?.let {
            initNewComment(newCommentEid)
            binding.commentContentEditText.setText(null)
            if (messageType == Type.COMMENT.type) {
                requireActivity().hideSoftKeyboard()
            }
        }
    }

    /**
     * Sending is enabled in CAN_SEND or SENDING_SUCCEED. While SENDING, the button is hidden and
     * the spinner is shown instead.
     */
    private fun renderSendButton(it: ComposeState) {
        val enableSend = it.status == ComposeState.Status.CAN_SEND ||
                it.status == ComposeState.Status.SENDING_SUCCEED
        binding.commentSendImageButton.isEnabled = enableSend

        binding.commentSendImageButton.setColorFilter(
            if (enableSend)
                NetworkColors.getInstance().accentColorForWhiteBackground
            else
                requireContext().getColorCompat(R.color.grey),
            PorterDuff.Mode.SRC_IN
        )
        val inProgress = it.status == ComposeState.Status.SENDING
        binding.commentSendImageButton.setVisible(!inProgress)
        binding.commentSendingProgress.setVisible(inProgress)
    }

    /**
     * Files, then images, then gifs sets the strip order. Diffs are taken against the items shown
     * before.
     */
    private fun renderAttachments(it: ComposeState) {
        val currentAdapterItems = filesAdapter.items
        val attachments = it.files + it.images + it.gifs
        filesAdapter.setItemsWithDiffs(attachments, CommonDiffUtilCallback(currentAdapterItems, attachments))
        binding.commentsFilesRecyclerView.setVisible(attachments.isNotEmpty())

        // Shows a toast whenever the state carries a failed-upload value.
        if (it.uploadAttachmentFailed.get(it) != null) {
            Toast.makeText(requireContext(), R.string.ERROR_ATTACHING_FILE, Toast.LENGTH_SHORT).show()
        }

        resizeImageLoadingRenderer.render(it.isResizingImage)
    }

    /**
     * More than two suggestions caps the height at 2.5 rows, so a 48 px row gives 120 px and a
     * half row is cut off. Otherwise the list wraps its content. The listener is replaced on every
     * state so it uses the current start and end.
     */
    private fun renderUserSuggestions(it: ComposeState) {
        binding.commentMentionsListRecyclerView.setVisible(it.isShowUserSuggestions)
        val userSuggestions = it.userSuggestions
        mentionsAdapter.setItems(userSuggestions?.suggestions ?: emptyList())
        userSuggestions?.let {
            binding.commentMentionsListRecyclerView.layoutParams = binding.commentMentionsListRecyclerView.layoutParams.apply {
                if (userSuggestions.suggestions.size > 2) {
                    this.height = (mentionsRowSize * 2.5).toInt()
                } else {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            userAdapterDelegate.listener = { user ->
                viewModel.clearUserSuggestions()
                updateMention(userSuggestions.start, userSuggestions.end, user.eid, user.name)
            }
        }
    }

    /**
     * Ignores null or empty input. The watcher is removed here and put back by `updateMention`'s
     * finally block. The text is cleared only when a `MentionSpan` is found at position 0, and
     * then the mention is inserted at 0.
     */
    fun setReplyMention(userEid: String?, userName: String?) {
        if (userEid.isNullOrEmpty() || userName.isNullOrEmpty()) return

        binding.commentContentEditText.removeTextChangedListener(bodyTextWatcher)
        val spannableString = binding.commentContentEditText.text
        val spans = spannableString.getSpans(0, 0, MentionSpan::class.java)
        if (spans.isNotEmpty()) {
            spannableString.clear()
        }
        updateMention(0, 0, userEid, userName)
    }

    private val bodyTextWatcher: TextWatcher = object : SimpleTextWatcher {
        override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            super.beforeTextChanged(sequence, start, before, count)
        }

        // `start` and `count` describe the inserted range and are checked only when mentioning is
        // enabled.
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            if (isMentioningEnabled) {
                viewModel.checkMentions(messageEid, sequence, start, count)
            }
        }

        // Every edit reports the whole `Editable` for this draft.
        override fun afterTextChanged(editable: Editable) {
            viewModel.bodyChanged(messageEid, editable, Type.fromLegacy(messageType))
        }
    }

    /**
     * The watcher is detached so the replacement triggers neither `checkMentions` nor
     * `bodyChanged`. The finally block attaches it again even if an exception is thrown. Nothing
     * changes if a span already lies in the range.
     */
    private fun updateMention(start: Int, end: Int, userEid: String, userName: String) {
        try {
            binding.commentContentEditText.removeTextChangedListener(bodyTextWatcher)
            val spannableString = binding.commentContentEditText.text
            val spans = spannableString.getSpans(start, end, MentionSpan::class.java)
            if (spans.isEmpty()) {
                // Example: "hi jo" with start 3, end 5 and name "Joan" becomes "hi Joan ". The
                // span covers 3 to 7 without the space, and the cursor goes to 8.
                spannableString.replace(start, end, "$userName ", 0, userName.length + 1)
                // Exclusive-exclusive means text typed at either edge of the name does not become
                // part of the mention.
                spannableString.setSpan(
                    MentionSpan(
                        eid = userEid,
                        highlightColor = NetworkColors.getInstance().networkLinkColor
                    ),
                    start,
                    start + userName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.commentContentEditText.setText(spannableString)
                binding.commentContentEditText.setSelection(start + userName.length + 1)
            }
        } finally {
            binding.commentContentEditText.addTextChangedListener(bodyTextWatcher)
        }
    }

    /**
     * Only a new-chat target is upgraded. Afterwards the getters return CONVERSATION and the real
     * conversation eid, but the view model is not initialized again here.
     */
    private fun upgradeToRealOneOnOneConversation(realConversationEid: String) {
        (argumentData as? Arguments.OneOnOneNewChat)?.let {
            argumentData = Arguments.OneOnOneChat(networkEid, realConversationEid, it.otherUserEid)
        }
    }

    /**
     * A null `shouldResize` leaves the resize choice to the view model.
     */
    private fun uploadImages(imageUris: List<String>, shouldResize: Boolean? = null) {
        viewModel.uploadImages(messageEid, imageUris, Type.fromLegacy(messageType), shouldResize = shouldResize)
    }

    private fun sendImageResizingEvent(isContinue: Boolean) {
        analyticsWrapper.sendImageResizingEvent(messageType = Type.fromLegacy(messageType), isContinue = isContinue)
    }

    private fun navigateToFullScreenImageActivity(imageUrls: List<String>, imageNames: List<String>, selectedItemPosition: Int) {
        startActivity(
            FullscreenImageActivity.getStartIntent(
                requireContext(),
                selectedItemPosition,
                imageUrls,
                imageNames,
                Type.fromLegacy(messageType)
            )
        )
    }

    companion object {
        /**
         * Bundle key for `messageEid`, used in both save and restore.
         */
        const val STATE_MESSAGE_EID = "STATE_MESSAGE_EID"

        /**
         * Sets arguments before the fragment is attached, so `onViewCreated` runs `init` directly.
         */
        @JvmStatic
        fun newInstance(arguments: Arguments) =
            ComposeCommentFragment().apply {
                argumentData = arguments
            }
    }
}
