/*
 * Shows a dialog through DialogUtils in a Robolectric activity, recreates the activity as a
 * rotation would, and checks that no fragment with AppDialogFragment.TAG remains; the recreate
 * itself must not throw.
 */
package com.vallelix.util.dialog

import androidx.appcompat.app.AppCompatActivity
import com.vallelix.util.DialogUtils
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppDialogFragmentTest {

    @Test
    fun aShownDialogClosesInsteadOfCrashingWhenTheActivityIsRecreated() {
        // setup() takes the activity through creation to the resumed state.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DialogUtils.showNewsFormattingLossAlert(controller.get()) {}
        // Idling the main looper lets the dialog's fragment transaction run before the recreate.
        ShadowLooper.idleMainLooper()

        // As on a rotation: the fragment manager restores the dialog's fragment.
        controller.recreate()
        // Lets the restored fragments finish their work on the new activity.
        ShadowLooper.idleMainLooper()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag(AppDialogFragment.TAG))
    }
}
