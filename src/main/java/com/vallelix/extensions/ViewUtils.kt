/*
 * Exposes the View, CompoundButton, TextView and LottieAnimationView extension functions as static
 * methods on one object, so Java callers can pass the view as the first argument. Each method
 * forwards its arguments unchanged to the extension of the same name and returns what that
 * extension returns. No state is kept here, so muting listeners or watchers, tinting and looping
 * the animation all come from the extensions themselves.
 */
package com.vallelix.extensions

import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView

/**
 * The view extensions in the form of static helpers, for callers that pass the view as the first
 * argument.
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun getVisible(view: View): Boolean = view.getVisible()

    @JvmStatic
    fun setCheckedSilently(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) =
        button.setCheckedSilently(checked, listener)

    @JvmStatic
    fun setCompoundDrawablesRelativeTint(textView: TextView, @ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int, index: Int) =
        textView.setCompoundDrawablesRelativeTint(checkedColor, uncheckedColor, index)

    @JvmStatic
    fun setDrawableColorFilter(button: CompoundButton, @ColorInt color: Int) = button.setDrawableColorFilter(color)

    @JvmStatic
    fun setTextSilently(textView: TextView, text: CharSequence?, textWatcher: TextWatcher) =
        textView.setTextSilently(text, textWatcher)

    @JvmStatic
    fun tintTextColor(textView: TextView, @ColorInt defaultColor: Int, @ColorInt checkedColor: Int) =
        textView.tintTextColor(defaultColor, checkedColor)

    @JvmStatic
    fun tintBackgroundColor(view: View, @ColorInt defaultColor: Int, @ColorInt checkedColor: Int) =
        view.tintBackgroundColor(defaultColor, checkedColor)

    @JvmStatic
    fun tintBackgroundWithAlpha(view: View, @ColorInt color: Int) = view.tintBackgroundWithAlpha(color)

    @JvmStatic
    fun setUpAnimationLoopingAtEnd(animationView: LottieAnimationView) = animationView.setUpAnimationLoopingAtEnd()
}
