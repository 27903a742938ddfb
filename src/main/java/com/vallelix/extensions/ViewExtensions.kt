package com.vallelix.extensions

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.doAfterTextChanged
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.vallelix.util.ClickableURLSpan

private const val FADE_DURATION_MS = 200L

/** Alpha of tintBackgroundWithAlpha: about 20% of the colour. */
private const val BACKGROUND_TINT_ALPHA = 0x33

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** True only for VISIBLE. */
fun View.getVisible(): Boolean = visibility == View.VISIBLE

/**
 * Shows the view and animates its alpha up to fully opaque.
 */
fun View.fadeIn() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION_MS).setListener(null)
}

/**
 * Animates the alpha down to zero, then hides the view (GONE).
 */
fun View.fadeOut() {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { visibility = View.GONE }
}

private fun checkedColorStateList(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int) = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
    intArrayOf(checkedColor, uncheckedColor),
)

/**
 * Tints the compound drawable at [index] (0 start, 1 top, 2 end, 3 bottom) with [checkedColor]
 * while checked and [uncheckedColor] otherwise.
 */
fun TextView.setCompoundDrawablesRelativeTint(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int, index: Int) {
    val drawables = compoundDrawablesRelative
    val drawable = drawables.getOrNull(index) ?: return
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(wrapped, checkedColorStateList(checkedColor, uncheckedColor))
    drawables[index] = wrapped
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

/**
 * Thumb in [checkedColor] or [thumbColor], track in [trackColor] or [uncheckedColor], for the
 * checked and unchecked states.
 */
fun SwitchCompat.setCompoundButtonTintList(
    @ColorInt checkedColor: Int,
    @ColorInt thumbColor: Int,
    @ColorInt trackColor: Int,
    @ColorInt uncheckedColor: Int,
) {
    thumbTintList = checkedColorStateList(checkedColor, thumbColor)
    trackTintList = checkedColorStateList(trackColor, uncheckedColor)
}

/**
 * Sets the checked state without the listener seeing it, then puts [listener] back.
 */
fun CompoundButton.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}

/**
 * Colours the button drawable (the box of a check box, the circle of a radio button).
 */
fun CompoundButton.setDrawableColorFilter(@ColorInt color: Int) {
    buttonDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/**
 * Sets the text without [textWatcher] seeing it, then adds the watcher back.
 */
fun TextView.setTextSilently(text: CharSequence?, textWatcher: TextWatcher) {
    removeTextChangedListener(textWatcher)
    setText(text)
    addTextChangedListener(textWatcher)
}

/**
 * Limits the text to [limit] characters and shows "count/limit" in [charLimitTextView].
 */
fun EditText.setCharLimitTextView(limit: Int, charLimitTextView: TextView) {
    filters = filters + InputFilter.LengthFilter(limit)
    charLimitTextView.text = "${text?.length ?: 0}/$limit"
    doAfterTextChanged { charLimitTextView.text = "${it?.length ?: 0}/$limit" }
}

/**
 * Text in [checkedColor] while checked, [defaultColor] otherwise.
 */
fun TextView.tintTextColor(@ColorInt defaultColor: Int, @ColorInt checkedColor: Int) {
    setTextColor(checkedColorStateList(checkedColor, defaultColor))
}

/**
 * Background in [checkedColor] while checked, [defaultColor] otherwise; a chip takes it as its
 * chip background.
 */
fun View.tintBackgroundColor(@ColorInt defaultColor: Int, @ColorInt checkedColor: Int) {
    val colors = checkedColorStateList(checkedColor, defaultColor)
    if (this is Chip) chipBackgroundColor = colors else backgroundTintList = colors
}

/**
 * Background tinted with a translucent version of [color].
 */
fun View.tintBackgroundWithAlpha(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, BACKGROUND_TINT_ALPHA))
}

/**
 * The selected item's icon in [color]; the others keep the default colour of the current tint.
 */
fun BottomNavigationView.tintItemIcon(@ColorInt color: Int) {
    val defaultColor = itemIconTintList?.defaultColor ?: return run {
        itemIconTintList = ColorStateList.valueOf(color)
    }
    itemIconTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, defaultColor),
    )
}

/**
 * Replaces the URL spans of the text with spans that hand their url to [onUrlClick].
 */
fun TextView.fixUrlSpans(onUrlClick: (String) -> Unit) {
    val spannable = text as? Spannable ?: SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    if (spans.isEmpty()) return
    spans.filterNot { it is ClickableURLSpan }.forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(ClickableURLSpan(span.url, onUrlClick), start, end, flags)
    }
    if (spannable !== text) text = spannable
}

/**
 * Removes the URL spans, so links show and act as plain text.
 */
fun TextView.unlinkUrlSpans() {
    val spannable = text as? Spannable ?: SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    if (spans.isEmpty()) return
    spans.forEach { spannable.removeSpan(it) }
    if (spannable !== text) text = spannable
}

/**
 * Loads the image at [url] cropped to a circle, as avatars are shown.
 */
fun ImageView.loadNetworkImageWithCropping(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

/**
 * Makes the animation start over each time it reaches its end, for as long as it plays; the
 * caller still starts it with playAnimation().
 */
fun LottieAnimationView.setUpAnimationLoopingAtEnd() {
    repeatMode = LottieDrawable.RESTART
    repeatCount = LottieDrawable.INFINITE
}
