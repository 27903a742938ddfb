package com.vallelix.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vallelix.util.Logger
import nl.vallelix.libema.R

private const val TAG = "ContextExtensions"

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * The activity this context belongs to, found by unwrapping context wrappers (as Compose's
 * LocalContext may be one). Throws when the context belongs to no activity.
 */
fun Context.getActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity found for context $this")
}

/**
 * Starts the intent; a missing handler is logged and shown as a toast instead of crashing the
 * caller.
 */
fun Context.startActivityOrInform(intent: Intent) {
    try {
        startActivity(intent)
    } catch (anf: ActivityNotFoundException) {
        Logger.reportWarning(TAG, "Could not start external Activity", anf)
        Toast.makeText(this, R.string.EXTERNAL_APP_ERROR_NOT_FOUND, Toast.LENGTH_SHORT).show()
    }
}

/** The fragment's context starts the intent, as [Context.startActivityOrInform] does. */
fun Fragment.startActivityOrInform(intent: Intent) = requireContext().startActivityOrInform(intent)

/**
 * Launches the intent for a result; a missing handler is logged and shown as a toast.
 */
fun ActivityResultLauncher<Intent>.launchOrInform(intent: Intent, context: Context) {
    try {
        launch(intent)
    } catch (anf: ActivityNotFoundException) {
        Logger.reportWarning(TAG, "Could not start external Activity", anf)
        Toast.makeText(context, R.string.EXTERNAL_APP_ERROR_NOT_FOUND, Toast.LENGTH_SHORT).show()
    }
}
