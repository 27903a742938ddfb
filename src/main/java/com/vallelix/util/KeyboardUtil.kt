package com.vallelix.util

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

/**
 * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
 */
fun hideSoftKeyboard(activity: Activity) {
    activity.hideSoftKeyboard()
}

/**
 * Hides the keyboard opened for [view]; without a view the focused view of the activity is used.
 */
fun Activity.hideSoftKeyboard(view: View? = null) {
    val target = view ?: currentFocus ?: window?.decorView ?: return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(target.windowToken, 0)
}

/**
 * Focuses [view] and opens the keyboard for it after [delay] milliseconds.
 */
@JvmOverloads
fun showSoftKeyboard(view: View, delay: Long = 0) {
    view.postDelayed({
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }, delay)
}

/**
 * True for the Go action of the keyboard or for the Enter key being pressed down.
 */
fun Int.isKeyboardActionGoOrEnter(event: KeyEvent?): Boolean {
    return this == EditorInfo.IME_ACTION_GO ||
        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
}
