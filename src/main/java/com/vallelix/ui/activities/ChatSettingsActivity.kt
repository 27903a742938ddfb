/*
 * Shows a group chat's settings screen: avatar, title, participant count and a paged participant
 * list, with rename, avatar change and add-participant actions unless the screen was opened
 * read-only. User actions go to ChatSettingsViewModel, and onChanged redraws the whole screen from
 * each ChatSettingsState it emits, including one-shot events for errors, navigation and the
 * add-participants request. An avatar change is a chain of activity results: camera capture or
 * gallery pick, then crop, then upload through the view model. The capture destination lives in
 * captureIntentHolder, which is saved and restored with the instance state so it is kept across
 * activity recreation.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.makeSnackbar
import com.vallelix.feature.options.ChatImageUploadOptionsFragment
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.models.UserUiModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.FileUtils
import com.vallelix.util.LoadMoreNestedListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiExt
import com.vallelix.util.extra
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.showSoftKeyboard
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.viewmodel.chatsettings.ChatSettingsState
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityChatSettingsBinding

@AndroidEntryPoint
class ChatSettingsActivity : Hilt_ChatSettingsActivity(), Observer<ChatSettingsState>, ChatImageUploadOptionsFragment.ImageSelectionListener {

    private lateinit var binding: ActivityChatSettingsBinding

    /**
     * Read from the launching intent under the same keys that newIntent writes.
     */
    private val networkEid: String by extra<String>("NETWORK_EID")
    private val chatEid: String by extra<String>("CONVERSATION_ID")
    private val isReadOnly: Boolean by extra<Boolean>(IS_READ_ONLY)
    /**
     * Owns the camera capture intent and its destination file; onSaveInstanceState saves it and
     * onCreate restores it.
     */
    private val captureIntentHolder = CaptureImageIntentHolder()

    /**
     * Last isEditMode value applied from state; updateEditViewsVisibility compares against it so
     * views and menu change only on a transition, and onCreateOptionsMenu reads it.
     */
    private var isInEditMode = false
    /**
     * Set once in onCreate and passed to UserActivity when a participant profile is opened.
     */
    private var isProfileRedesignEnabled = false

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: ChatSettingsViewModel by viewModels()

    private val adapter = DelegatableAdapter()

    /**
     * Fired by scroll changes of nestedScrollView and uses the current item count as the offset,
     * e.g. with 20 participants loaded it asks for more starting at 20; hasMore and isLoading are
     * refreshed from every state in onChanged.
     */
    private val loadMoreListener = LoadMoreNestedListener {
        viewModel.loadMoreParticipants(networkEid, chatEid, adapter.items.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityChatSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.CONVERSATION_GROUP_INFO)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        // Read synchronously once, so a toggle change after this point does not affect this
        // screen.
        isProfileRedesignEnabled = featureToggleRepository.combinedTogglesBlocking.userProfileRedesign

        // With edge-to-edge drawing, the app bar takes the top inset as padding and the scroll
        // view the bottom inset.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.nestedScrollView.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        viewModel.observeUiState(this, this)
        viewModel.loadData(networkEid, chatEid)

        adapter.addDelegate(
            UserAdapterDelegate(
                UserListAdapter.ItemType.USERS,
                { user: UserUiModel ->
                    analyticsWrapper.logEvent(Event.SimpleEvent("[CHAT] View user profile", mapOf("Chat type" to "group")))
                    // The view model decides the outcome, which comes back in onChanged as
                    // navigateToUser or blockNavigateToAnonymizedUser.
                    viewModel.onUserClicked(networkEid, user.eid)
                }
            )
        )

        binding.participantsRecyclerView.adapter = adapter
        binding.participantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.nestedScrollView.setOnScrollChangeListener(loadMoreListener)
        // Read-only mode hides both actions; their click handlers check isReadOnly again.
        ViewUtils.setVisible(binding.addParticipantsLabel, !isReadOnly)
        ViewUtils.setVisible(binding.changeAvatarImageView, !isReadOnly)

        binding.changeAvatarImageView.setOnClickListener {
            if (!isReadOnly) {
                ChatImageUploadOptionsFragment.newInstance()
                    .show(supportFragmentManager, "ChatImageUploadOptionsFragment")
            }
        }
        binding.addParticipantsLabel.setOnClickListener {
            if (!isReadOnly) {
                viewModel.onAddParticipantsClicked(networkEid, chatEid)
            }
        }

        // Restores the capture destination so a capture result that arrives after recreation still
        // finds its file in the 301 branch.
        if (savedInstanceState != null) {
            captureIntentHolder.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureIntentHolder.saveState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_settings, menu)
        // Done shows only in edit mode; edit shows only outside edit mode and when not read-only.
        // invalidateOptionsMenu in updateEditViewsVisibility reruns this.
        menu.findItem(R.id.done).isVisible = isInEditMode
        menu.findItem(R.id.edit).isVisible = !isInEditMode && !isReadOnly
        NetworkColorUtils.setMenuIconsTint(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.edit -> {
                // The view switch happens later, when the next state carries isEditMode.
                viewModel.startEditMode()
                true
            }
            R.id.done -> {
                handleEndEditMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Redraws avatar, title, count and list from the state, then handles each event field only
     * when get(value) returns non-null.
     */
    override fun onChanged(value: ChatSettingsState) {
        loadMoreListener.hasMore = value.hasMore
        loadMoreListener.isLoading = value.isLoading

        Glide.with(this@ChatSettingsActivity)
            .load(value.imageUrl)
            .centerCrop()
            .transform(CircleCrop())
            .into(binding.avatarImageView)

        binding.titleTextView.text = value.title
        // The participant count fills the subtitle format, e.g. numberOfUsers 5 gives that string
        // with 5 inserted.
        binding.participantsCountTextView.text = getString(R.string.MESSAGE_INFO_GROUP_HEADER_SUBTITLE, value.numberOfUsers)
        adapter.setItems(value.participants)

        value.error.get(value)?.let {
            ErrorHandler.handleError(this@ChatSettingsActivity, it)
        }
        value.navigateToUser.get(value)?.let {
            startActivity(UserActivity.getStartIntent(this, it, isProfileRedesignEnabled))
        }
        value.blockNavigateToAnonymizedUser.get(value)?.let {
            Toast.makeText(this, R.string.CONVERSATION_DELETED_USER_BANNER, Toast.LENGTH_SHORT).show()
        }
        // Opens user selection with the current participant eids; its result returns under
        // REQUEST_SELECT_USERS.
        value.participantEids.get(value)?.let { participantsUsersEids ->
            if (!isReadOnly) {
                startActivityForResult(
                    SelectUsersActivity.newIntent(
                        this,
                        networkEid,
                        participantsUsersEids,
                        title = getString(R.string.ADD_PARTICIPANTS),
                        searchHint = getString(R.string.SEARCH_FOR_PARTICIPANTS)
                    ),
                    REQUEST_SELECT_USERS
                )
            }
        }

        // Runs last, so the edit views follow the state after the title and list have been
        // updated.
        updateEditViewsVisibility(value.isEditMode)
    }

    override fun onImageSourceSelected(option: ChatImageUploadOptionsFragment.ImageSelectionListener.Option) {
        // Guards against the callback arriving on a read-only screen.
        if (isReadOnly) return

        when (option) {
            ChatImageUploadOptionsFragment.ImageSelectionListener.Option.CAMERA -> {
                // When this returns false no capture starts here; onRequestPermissionsResult
                // starts it for request 201 once permission is present.
                if (PermissionUtil.ensureCameraPermission(this)) {
                    val intent = captureIntentHolder.createCaptureIntent(this)
                    // 301: photo capture request
                    startActivityForResult(intent, 301)
                }
            }
            ChatImageUploadOptionsFragment.ImageSelectionListener.Option.GALLERY -> {
                // The picked image comes back in the 403 branch of onActivityResult.
                FileUtils.dispatchChooseImageIntentWithResult(this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 201: camera permission request
        if (requestCode != 201) return

        // Checks the current permission state instead of reading grantResults.
        if (PermissionUtil.hasCameraPermission(this)) {
            PermissionUtil.showMessagePermissionGranted()
            val intent = captureIntentHolder.createCaptureIntent(this)
            startActivityForResult(intent, 301)
        } else {
            PermissionUtil.showMessagePermissionDenied()
        }
    }

    // Request codes: 171 image crop, 301 photo capture, 403 image picked from gallery
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A failed crop shows the non-image snackbar, a cancelled capture clears the holder, and
        // any other unsuccessful result, including cancelled user selection, is ignored.
        if (resultCode != RESULT_OK) {
            if (requestCode == 171) {
                makeSnackbar(R.string.ERROR_NON_IMAGE, Snackbar.LENGTH_SHORT).show()
            } else if (requestCode == 301) {
                captureIntentHolder.clear()
            }
            return
        }

        when (requestCode) {
            REQUEST_SELECT_USERS -> {
                // A missing result intent gives an empty list, which is still passed to
                // addParticipants; RESULT_OK tells this screen's caller that the chat changed.
                val eids = data?.getStringArrayListExtra("SELECTED_USERS_EIDS") ?: emptyList()
                viewModel.addParticipants(networkEid, chatEid, eids)
                setResult(Activity.RESULT_OK)
            }
            171 -> {
                // The cropped image's URI string is uploaded as the new chat avatar.
                data?.data?.toString()?.let { croppedImageFile ->
                    viewModel.uploadChatAvatar(croppedImageFile, networkEid, chatEid)
                }
            }
            301 -> {
                // The captured file becomes a file URI and goes to the cropper; if the holder has
                // no file, nothing happens.
                captureIntentHolder.destinationFile?.let { destinationFile ->
                    val imageUri = Uri.fromFile(destinationFile).toString()
                    startActivityForResult(ImageCropperActivity.getStartIntentForChatImage(this, imageUri), 171)
                }
            }
            403 -> {
                // A gallery image goes to the same cropper, so both sources end in the 171 branch.
                data?.getData()?.let { selectedImageUri ->
                    val imageUri = selectedImageUri.toString()
                    startActivityForResult(ImageCropperActivity.getStartIntentForChatImage(this, imageUri), 171)
                }
            }
        }
    }

    /**
     * Validates the trimmed title. Empty shows a dialog and keeps edit mode; a title equal to the
     * shown one ends edit mode without a rename; otherwise the shown title updates at once, the
     * rename is sent and RESULT_OK is set. E.g. "  Team  " trims to "Team", and if the title
     * already reads "Team" no rename is sent.
     */
    private fun handleEndEditMode() {
        val newName: String = binding.titleEditText.getText().trim().toString()

        if (newName.length == 0) {
            AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(R.string.ERROR_EMPTY_CONVERSATION_TITLE)
                .setPositiveButton(R.string.ALERTVIEW_BUTTON_OK, null)
                .create()
                .show()
            return
        }

        if (newName == binding.titleTextView.text.toString()) {
            viewModel.endEditModeWithoutChanges()
        } else {
            binding.titleTextView.text = newName
            viewModel.endEditMode(networkEid, chatEid, newName)
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Acts only when the mode changes. False to true refreshes the menu, swaps the text view for
     * the edit field filled with the current title, puts the cursor at its end and shows the
     * keyboard; true to false also hides the keyboard.
     */
    private fun updateEditViewsVisibility(isInEditMode: Boolean) {
        val oldEdit = this.isInEditMode
        this.isInEditMode = isInEditMode
        if (oldEdit != isInEditMode) {
            invalidateOptionsMenu()

            if (!isInEditMode) {
                hideSoftKeyboard()
            }

            // The avatar button shows in edit mode and, outside it, only when the screen is not
            // read-only.
            ViewUtils.setVisible(binding.changeAvatarImageView, isInEditMode || !isReadOnly)
            ViewUtils.setVisible(binding.titleTextView, !isInEditMode)
            ViewUtils.setVisible(binding.titleEditText, isInEditMode)

            if (isInEditMode) {
                binding.titleEditText.setText(binding.titleTextView.text)
                // A null text gives position 0.
                binding.titleEditText.setSelection(binding.titleEditText.getText()?.length ?: 0)
                showSoftKeyboard(binding.titleEditText)
            }
        }
    }

    /**
     * IS_READ_ONLY is shared between newIntent and the extra delegate; REQUEST_SELECT_USERS
     * matches the user-selection result in onActivityResult.
     */
    companion object {
        const val IS_READ_ONLY = "is_read_only"
        const val REQUEST_SELECT_USERS = 100

        /**
         * Writes the three extras that the delegates read; isReadOnly defaults to false, so the
         * edit actions show unless a caller sets it.
         */
        fun newIntent(context: Context, networkEid: String, chatEid: String, isReadOnly: Boolean = false): Intent {
            return Intent(context, ChatSettingsActivity::class.java)
                .putExtra("NETWORK_EID", networkEid)
                .putExtra("CONVERSATION_ID", chatEid)
                .putExtra(IS_READ_ONLY, isReadOnly)
        }
    }
}
