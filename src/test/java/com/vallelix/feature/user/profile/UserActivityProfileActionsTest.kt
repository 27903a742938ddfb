/*
 * Opens UserActivity with Robolectric, either for the signed-in user or for a user added to the
 * test server. It drives the toolbar menu, the image upload options sheet, activity results and
 * alert dialogs, then checks the profile in the server's store. openProfile keeps the
 * ActivityController so the camera test can recreate the screen. chooseMenuItem waits for a menu
 * item to be visible before triggering it, then idles the main looper so the sheet or dialog it
 * opens is in place before the next lookup.
 */
package com.vallelix.feature.user.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.vallelix.stubserver.add
import com.vallelix.stubserver.addUser
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.view.imageView.AvatarImageView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The older user profile (redesign off): the header's picture and cover, and the profile's own or another's actions. */
@RunWith(RobolectricTestRunner::class)
class UserActivityProfileActionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    /**
     * This is set by openProfile and read only by the camera test, to recreate the activity.
     */
    private var controller: ActivityController<UserActivity>? = null

    @After
    fun tearDown() = backend.stop()

    /**
     * setup() runs the activity through create, start and resume before it is returned.
     */
    private fun openProfile(userEid: String): UserActivity {
        backend.selectNetwork()
        return Robolectric.buildActivity(
            UserActivity::class.java,
            UserActivity.getStartIntent(backend.application, userEid, false),
        ).setup().also { controller = it }.get() as UserActivity
    }

    /**
     * This is false both when the item is missing from the toolbar menu and when it is hidden.
     */
    private fun UserActivity.menuItemShown(id: Int) =
        findViewById<Toolbar>(R.id.profile_tab_activity_toolbar)!!.menu.findItem(id)?.isVisible == true

    /**
     * The item is awaited first, and its action is fired as if selected. Idling the main looper
     * runs the work that shows its sheet or dialog.
     */
    private fun UserActivity.chooseMenuItem(id: Int) {
        assertTrue(backend.waitFor { menuItemShown(id) })
        findViewById<Toolbar>(R.id.profile_tab_activity_toolbar)!!.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theOwnProfileUploadsAPictureAndACoverThatTheHeaderShows() {
        val profile = openProfile(backend.userEid)
        // A 60 by 40 RGB PNG is written to the cache directory to act as the picked gallery image.
        val picked = File(profile.cacheDir, "picked.png").apply {
            ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val avatar = profile.findViewById<AvatarImageView>(R.id.profileAvatarImageView)!!
        val cover = profile.findViewById<ImageView>(R.id.profileHeaderImageView)!!
        assertTrue(backend.waitFor { profile.menuItemShown(R.id.action_edit_profile) })
        // The signed-in user's own profile offers editing but not reporting.
        assertTrue(!profile.menuItemShown(R.id.action_report_user))

        // Each menu item is paired with the profile field on the server that its upload should
        // fill: avatar for the picture, headerBackground for the cover.
        for ((item, field) in listOf(R.id.action_profile_picture to "avatar", R.id.action_cover_image to "headerBackground")) {
            profile.chooseMenuItem(item)
            val sheet = profile.supportFragmentManager.findFragmentByTag("ImageUploadOptionsFragment") as DialogFragment
            sheet.requireView().findViewById<View>(R.id.pickFromGalleryOption)!!.performClick()
            ShadowLooper.idleMainLooper()
            // Reading nextStartedActivityForResult consumes the recorded start. That gives each
            // loop pass its own GET_CONTENT request.
            val pick = shadowOf(profile).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // The picked file's URI is delivered as the result data with RESULT_OK, as a gallery
            // app would return it.
            shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            assertTrue(backend.waitFor { backend.server.store.user(backend.userEid).profile.has(field) })
        }

        // Both header views should end up showing bitmaps. The avatar is checked through its
        // target view.
        assertTrue(backend.waitFor { avatar.target.drawable is BitmapDrawable && cover.drawable is BitmapDrawable })
    }

    @Test
    fun theCameraOptionTakesAPhotoThatBecomesThePictureAfterTheScreenIsRecreated() {
        val profile = openProfile(backend.userEid)
        // Camera permission is granted before the take-photo option is clicked.
        shadowOf(backend.application).grantPermissions(android.Manifest.permission.CAMERA)
        profile.chooseMenuItem(R.id.action_profile_picture)
        val sheet = profile.supportFragmentManager.findFragmentByTag("ImageUploadOptionsFragment") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.takePhotoOption)!!.performClick()
        ShadowLooper.idleMainLooper()

        val capture = shadowOf(profile).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The app names an output URI in the capture intent, and the test writes the photo there
        // itself, as a camera app would.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        profile.contentResolver.openOutputStream(output)!!.use { ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The screen behind the camera app may be recreated before the photo comes back.
        controller!!.recreate().get().activityResultRegistry.dispatchResult(capture.requestCode, Activity.RESULT_OK, null)
        // The recreated activity receives the original request code with null data, because the
        // photo is already at the output URI. The avatar must still reach the server.
        assertTrue(backend.waitFor { backend.server.store.user(backend.userEid).profile.has("avatar") })
    }

    @Test
    fun anotherUsersReportAndBlockReachTheStandIn() {
        // addUser returns the new user's eid. Waiting for the title confirms that this other
        // user's profile has loaded.
        val profile = openProfile(backend.server.addUser("Ann Lee"))
        assertTrue(backend.waitFor { profile.title == "Ann Lee" })

        // Report and block are each paired with the success text their answer dialog should show.
        for ((item, answer) in listOf(R.id.action_report_user to R.string.REPORT_USER_SUCCESS, R.id.action_block_user to R.string.BLOCK_USER_SUCCESS)) {
            profile.chooseMenuItem(item)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The answer's dialog shows once the stand-in has taken the report.
            assertTrue(backend.waitFor {
                (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)
                    ?.text?.toString() == profile.getString(answer)
            })
        }
        // Another user's profile offers no edit item.
        assertTrue(!profile.menuItemShown(R.id.action_edit_profile))
    }

    @Test
    fun deletingTheOwnPictureWaitsForItsConfirmation() {
        // A file record is added on the server and linked by its EID as the signed-in user's
        // avatar. The checks below read this same profile object.
        val file = backend.server.add("files", JsonObject().apply { addProperty("filename", "me.png"); addProperty("mimeType", "image/png") })
        val stored = backend.server.store.user(backend.userEid).profile.apply { add("avatar", JsonObject().apply { addProperty("EID", file) }) }
        val profile = openProfile(backend.userEid)

        profile.chooseMenuItem(R.id.action_profile_picture)
        val sheet = profile.supportFragmentManager.findFragmentByTag("ImageUploadOptionsFragment") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.deletePictureOption)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The as? cast means a missing dialog fails on the message assert below instead of on the
        // cast.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        assertEquals(profile.getString(R.string.PROFILE_PICTURE_DELETE), dialog?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        assertEquals(profile.getString(R.string.ACTION_DELETE), dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // Opening the dialog alone must not delete anything; the avatar is still there.
        assertTrue(stored.has("avatar"))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only the positive button removes the avatar from the stored profile.
        assertTrue(backend.waitFor { !stored.has("avatar") })
    }
}
