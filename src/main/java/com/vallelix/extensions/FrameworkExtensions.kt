/*
 * Activity helpers for an edge-to-edge status bar and for Snackbars that attach to the bottom
 * navigation bar when the layout has one.
 */
package com.vallelix.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import nl.vallelix.libema.R

@Suppress("DEPRECATION")
fun Activity.makeStatusBarTransparent() {
    // Clearing the translucent flag and enabling system bar backgrounds lets statusBarColor take
    // effect, and the fullscreen layout flag lets content draw under the transparent bar.
    window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
    }
}

fun Activity.makeSnackbar(@StringRes resId: Int, duration: Int): Snackbar {
    return makeSnackbar(getString(resId), duration)
}

fun Activity.makeSnackbar(text: CharSequence, duration: Int): Snackbar {
    // Falls back to the window's content view when there is no bottom_navigation_view; the !!
    // throws if that lookup also returns null.
    val attachToView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view) ?: findViewById<View>(android.R.id.content)
    return Snackbar.make(attachToView!!, text, duration)
}

fun Activity.makeTaskDuplicationCompleteSnackbar(taskTitle: String, undoListener: View.OnClickListener): Snackbar {
    // 5000 is a duration in milliseconds, and the Undo action calls the caller's listener.
    return makeSnackbar(getString(R.string.TASK_DUPLICATE_WITH_TITLE_SUCCESSFUL, taskTitle), 5000).apply {
        setAction(R.string.ACTION_UNDO, undoListener)
    }
}
