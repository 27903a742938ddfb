/*
 * Shows a user's profile with a timeline tab and an about tab as a passive view. onCreate reads
 * the user id, sets the layout and hands the network and user ids to the presenter, which then
 * calls back through UserView methods to fill the header, avatar, menu and tabs. Menu choices and
 * dialog buttons go back to the presenter. A new avatar or cover runs from
 * displayImageSourceSelection through the camera or gallery launcher into
 * presenter.onImageSelected, and startImageCropper returns the result with the saved uploadType.
 * The presenter is unbound in onDestroy.
 */
package com.vallelix.feature.user.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.setVisible
import com.vallelix.feature.options.ImageUploadOptionsFragment
import com.vallelix.feature.settings.profile.ProfileSettingsActivity
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.legacy.ComposeWrapperActivity
import com.vallelix.legacy.ComposeWrapperType
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.api.response.UserResponse.UserPronouns
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.fragments.TimelineFragment
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.ui.view.imageView.AvatarImageView
import com.vallelix.util.PermissionUtil
import com.vallelix.util.helper.CaptureImageIntentHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import nl.vallelix.libema.R

/**
 * The old user profile: a timeline and an about tab under the profile header, driven by
 * [UserPresenter]. With the profile redesign on, [getStartIntent] opens the compose profile instead.
 */
@AndroidEntryPoint
class UserActivity : Hilt_UserActivity(), UserView, UserProfileAboutFragment.LoadingState,
    ImageUploadOptionsFragment.ImageSelectionListener {

    @Inject
    lateinit var presenter: UserPresenter

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var pronounsRepository: PronounsRepository

    @Inject
    lateinit var networkRepositoryCo: NetworkRepositoryCo

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Set in onCreate from the intent extra; a start without the extra fails there with the
     * requireNotNull message, and reading it earlier throws.
     */
    private lateinit var userEid: String
    private var isLoading = false
    /**
     * Remembers which image the user chose to replace, so the cropped result goes to the same
     * target; it starts as the avatar.
     */
    private var uploadType = UserPresenter.UploadType.PROFILE
    /**
     * Both tabs are kept from createFragment so loading, profile updates and timeline refreshes
     * can reach them; each use checks isAdded first.
     */
    private var timelineFragment: TimelineFragment? = null
    private var aboutFragment: UserProfileAboutFragment? = null
    /**
     * Null until the presenter reports whose profile this is; while it is null, both menu groups
     * stay hidden.
     */
    private var isCurrentUser: Boolean? = null
    /**
     * Both views are looked up on first use, which has to come after setContentView in onCreate.
     */
    private val avatarView: AvatarImageView by lazy { findViewById(R.id.profileAvatarImageView) }
    private val headerImageView: ImageView by lazy { findViewById(R.id.profileHeaderImageView) }

    /**
     * Registered during construction, as the activity result API requires before the activity
     * starts; a cancelled pick gives a null uri and is ignored.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { presenter.onImageSelected(it.toString()) }
    }

    private val captureIntentHolder = CaptureImageIntentHolder()
    /**
     * The photo is read from the file the holder chose when building the capture intent, not from
     * the result data; a result other than RESULT_OK, or no file, drops it.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        captureIntentHolder.destinationFile?.takeIf { result.resultCode == RESULT_OK }
            ?.let { presenter.onImageSelected(Uri.fromFile(it).toString()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The photo's file must outlive this screen while the camera app is in front.
        savedInstanceState?.let { captureIntentHolder.restoreState(it) }
        userEid = requireNotNull(intent.getStringExtra(EXTRA_USER_EID)) { "Argument userEid has to be specified." }
        setContentView(R.layout.activity_profile_with_tabs)
        initOnCreate()

        // Parameters are set before bind and initialize, so the first load already knows which
        // network and user to fetch.
        presenter.setParameters(networkEid, userEid)
        presenter.bind(this)
        presenter.initialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the holder's state so onCreate can restore the pending photo file after the
        // activity is recreated.
        captureIntentHolder.saveState(outState)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun loadProfile() {
        // Reloading reuses initialize with the ids set in onCreate.
        presenter.initialize()
    }

    override fun setupViewPager(viewPager: ViewPager) {
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            // Two fixed tabs: position 0 is the timeline and any other position is the about tab,
            // in both createFragment and getName.
            override fun getCount(): Int = 2

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TimelineFragment.getUserTimelineInstance(userEid).also { timelineFragment = it }
                else -> UserProfileAboutFragment.getInstance(networkEid, userEid).also { aboutFragment = it }
            }

            override fun getName(position: Int): String = when (position) {
                0 -> getString(R.string.MENU_ITEM_TIMELINE)
                else -> getString(R.string.PROFILE_ABOUT_SECTION)
            }
        })
    }

    override fun isLoading(): Boolean = isLoading

    override fun toggleLoading(show: Boolean) {
        // The flag is kept even when the about tab is not added, so isLoading still answers
        // correctly; the progress view is only touched while that tab is added.
        isLoading = show
        aboutFragment?.takeIf { it.isAdded }?.setProgressViewVisibility(show)
    }

    override fun toggleAvatarLoading(show: Boolean) {
        if (show) avatarView.showLoading() else avatarView.hideLoading()
    }

    override fun showUserName(fullName: String?, pronouns: UserPronouns?) {
        title = fullName
        collapsingToolbarLayout.title = fullName
    }

    override fun showJobTitle(jobTitle: String?) {
        supportActionBar?.subtitle = jobTitle
    }

    /** The user's own cover, else the network theme's user header. */
    override fun showHeaderImage(userHeaderBackgroundUrl: String?, networkThemeHeaderBackgroundUrl: String?) {
        headerImageView.setVisible(true)
        // For example, if the user has no cover URL (null), the network theme's header URL is
        // loaded instead; the image is center-cropped to fill the header.
        Glide.with(this).load(userHeaderBackgroundUrl ?: networkThemeHeaderBackgroundUrl).centerCrop().into(headerImageView)
    }

    override fun showAvatar(avatarUrl: String?, isExternal: Boolean) {
        avatarView.setVisible(true)
        avatarView.setIsExternalUser(isExternal)
        // The placeholder shows until the avatar loads, and the image is cropped to a circle
        // inside the avatar view's target.
        Glide.with(this)
            .load(avatarUrl)
            .placeholder(R.drawable.icons_user_avatar_placeholder)
            .circleCrop()
            .into(avatarView.target)
    }

    override fun toggleProfileActions(isCurrentUser: Boolean) {
        this.isCurrentUser = isCurrentUser
        // Invalidating the menu makes onCreateOptionsMenu run again, so the visible groups follow
        // the new value.
        invalidateOptionsMenu()
    }

    /** The own profile's actions or another user's, once the presenter has said whose it is. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_profile, menu)
        // Comparing with true and false, not a plain boolean, keeps both groups hidden while
        // isCurrentUser is still null.
        menu.setGroupVisible(R.id.group_own_profile_actions, isCurrentUser == true)
        menu.setGroupVisible(R.id.group_other_profile_actions, isCurrentUser == false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_profile -> presenter.onUpdateProfileInfoClicked()
            R.id.action_profile_picture -> presenter.onUpdateProfilePictureClicked()
            R.id.action_cover_image -> presenter.onUpdateCoverPictureClicked()
            R.id.action_compose_update -> presenter.onComposeUpdateClicked()
            R.id.action_report_user -> presenter.onReportUserClicked()
            R.id.action_block_user -> presenter.onBlockUserClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true; unknown ids go to the base class from the else branch.
        return true
    }

    override fun updateUserProfile(user: UserResponse) {
        aboutFragment?.takeIf { it.isAdded }?.updateUserProfile(user)
    }

    override fun showError(throwable: Throwable?) {
        // A null throwable is ignored.
        throwable?.let { handleError(it) }
    }

    override fun openComposeUpdateScreen(userEid: String) {
        // Opens the update composer with this user as a fixed recipient.
        startActivity(
            ComposeWrapperActivity.getStartIntent(
                this,
                ComposeWrapperType.UpdateComposer(recipientEid = userEid, isRecipientNonChangeable = true),
            ),
        )
    }

    override fun displayImageSourceSelection(uploadType: UserPresenter.UploadType) {
        // Stored so startImageCropper can pass the same type to onImageCropped after the pick
        // returns.
        this.uploadType = uploadType
        val selectImageType = when (uploadType) {
            UserPresenter.UploadType.PROFILE -> ImageUploadOptionsFragment.SelectImageType.PROFILE
            UserPresenter.UploadType.COVER -> ImageUploadOptionsFragment.SelectImageType.COVER
        }
        ImageUploadOptionsFragment.newInstance(selectImageType).show(supportFragmentManager, "ImageUploadOptionsFragment")
    }

    override fun onImageSourceSelected(
        selectedOption: ImageUploadOptionsFragment.ImageSelectionListener.Option,
        selectImageType: ImageUploadOptionsFragment.SelectImageType,
    ) {
        when (selectedOption) {
            // Each option goes to its own presenter method; the selectImageType argument is not
            // needed because uploadType was saved earlier.
            ImageUploadOptionsFragment.ImageSelectionListener.Option.CAMERA -> presenter.onImageFromCameraSelected()
            ImageUploadOptionsFragment.ImageSelectionListener.Option.GALLERY -> presenter.onImageFromGallerySelected()
            ImageUploadOptionsFragment.ImageSelectionListener.Option.DELETE -> presenter.onDeleteImageSelected()
        }
    }

    override fun displayReportUserConfirmationDialog() {
        confirm(R.string.REPORT_USER_CONFIRMATION_DESCRIPTION, R.string.REPORT_BUTTON_TITLE) { presenter.onReportUserConfirmed() }
    }

    override fun displayUserReportedDialog() {
        inform(R.string.REPORT_USER_SUCCESS)
    }

    override fun displayBlockUserConfirmationDialog() {
        confirm(R.string.BLOCK_USER_CONFIRMATION_DESCRIPTION, R.string.BLOCK_BUTTON_TITLE) { presenter.onBlockUserConfirmed() }
    }

    override fun displayUserBlockedDialog() {
        inform(R.string.BLOCK_USER_SUCCESS)
    }

    override fun displayDeleteConfirmation() {
        confirm(R.string.PROFILE_PICTURE_DELETE, R.string.ACTION_DELETE) { presenter.deleteProfilePicture() }
    }

    override fun startCamera() {
        // The capture is launched only when ensureCameraPermission returns true.
        if (PermissionUtil.ensureCameraPermission(this)) {
            camera.launch(captureIntentHolder.createCaptureIntent(this))
        }
    }

    override fun startImagePicker() {
        imagePicker.launch("image/*")
    }

    override fun startImageCropper(imageUri: String?) {
        // A null uri is dropped; otherwise the uploadType saved in displayImageSourceSelection
        // goes along with it.
        imageUri?.let { presenter.onImageCropped(it, uploadType) }
    }

    override fun refreshTimeline() {
        // A fresh timeline page is made, so the new avatar or cover shows on the updates.
        timelineFragment?.takeIf { it.isAdded }?.let {
            supportFragmentManager.beginTransaction().detach(it).attach(it).commit()
        }
    }

    override fun showProfileInfoScreen(networkEid: String) {
        startActivity(ProfileSettingsActivity.getStartIntent(this, networkEid))
    }

    /**
     * Cancel only closes the dialog; onConfirmed runs only from the positive button.
     */
    private fun confirm(message: Int, positive: Int, onConfirmed: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onConfirmed() }
            .setNegativeButton(R.string.CANCEL, null)
            .show()
    }

    /**
     * A message with a single OK button that only closes the dialog.
     */
    private fun inform(message: Int) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * Extra key that getStartIntent writes and onCreate requires.
         */
        private const val EXTRA_USER_EID = "USER_EID"

        /**
         * With the redesign flag on, the compose profile opens and the user id travels in
         * ComposeWrapperType.UserProfile instead of this extra; otherwise this activity gets the
         * extra that onCreate needs.
         */
        @JvmStatic
        fun getStartIntent(context: Context, userEid: String, isProfileRedesignEnabled: Boolean): Intent =
            if (isProfileRedesignEnabled) {
                ComposeWrapperActivity.getStartIntent(context, ComposeWrapperType.UserProfile(userEid))
            } else {
                Intent(context, UserActivity::class.java).putExtra(EXTRA_USER_EID, userEid)
            }
    }
}
