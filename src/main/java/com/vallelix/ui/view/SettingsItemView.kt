/*
 * Builds a horizontal settings row from an inflated layout that holds a title, a subtitle, a
 * switch and an arrow. Construction runs init, which inflates the layout and looks up the
 * children, then has applyAttributes copy the XML values into the cached fields, and only then
 * calls the setters. The setters need the lateinit views, so they must not run before the inflate
 * and lookups. After construction, callers use the public setters, which change the child views
 * but not the cached fields.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.vallelix.extensions.ViewUtils
import com.vallelix.util.dpToPx
import nl.vallelix.libema.R
import nl.vallelix.vallelix.R.styleable

class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var itemSettingTitle: TextView
    private lateinit var itemSettingSubtitle: TextView
    private lateinit var itemSettingSwitch: SwitchCompat
    private lateinit var itemSettingArrow: ImageView

    /**
     * Holds the XML value only until init hands it to setTitle, and again for subTitle and
     * indicator below.
     */
    private var title: String? = null
    private var subTitle: String? = null
    private var indicator: Indicator = Indicator.ARROW

    /**
     * value is the integer stored in the XML indicator attribute, and applyAttributes matches on
     * it.
     */
    enum class Indicator(val value: Int) {
        NONE(0), ARROW(1), SWITCH(2)
    }

    /**
     * This block sits below the property initializers, so title, subTitle and indicator already
     * hold their defaults when applyAttributes overwrites them; placed above them, the
     * initializers would run later and reset the parsed values.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.layout_settings_item, this)
        itemSettingTitle = findViewById(R.id.itemSettingTitle)
        itemSettingSubtitle = findViewById(R.id.itemSettingSubtitle)
        itemSettingSwitch = findViewById(R.id.itemSettingSwitch)
        itemSettingArrow = findViewById(R.id.itemSettingArrow)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = 16.dpToPx(context)
        setPadding(padding, padding, padding, padding)

        applyAttributes(context, attrs)

        setTitle(title)
        setSubtitle(subTitle)
        setIndicator(indicator)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            styleable.SettingsItemView,
            0,
            0
        )

        try {
            title = a.getString(styleable.SettingsItemView_title)
            subTitle = a.getString(styleable.SettingsItemView_subTitle)
            // A missing attribute yields ARROW.value (1); a number with no matching entry, such as
            // 5, finds nothing, and the elvis also falls back to ARROW.
            val indicatorValue = a.getInt(styleable.SettingsItemView_indicator, Indicator.ARROW.value)
            indicator = Indicator.entries.find { it.value == indicatorValue } ?: Indicator.ARROW
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle()
        }
    }

    fun setTitle(title: String?) {
        itemSettingTitle.text = title
    }

    fun setSubtitle(subtitle: String?) {
        itemSettingSubtitle.text = subtitle
        // Null, empty or whitespace-only text, such as "  ", passes false to ViewUtils.setVisible.
        ViewUtils.setVisible(itemSettingSubtitle, !subtitle.isNullOrBlank())
    }

    fun setChecked(checked: Boolean) {
        // Removing the listener first keeps this programmatic change from reaching it, but the
        // listener stays removed, so callers must attach it again after each call.
        itemSettingSwitch.setOnCheckedChangeListener(null)
        itemSettingSwitch.isChecked = checked
    }

    fun setIndicator(indicator: Indicator) {
        // Each case settles both views, so at most one of arrow and switch is shown.
        when (indicator) {
            Indicator.NONE -> {
                ViewUtils.setVisible(itemSettingArrow, false)
                ViewUtils.setVisible(itemSettingSwitch, false)
            }
            Indicator.ARROW -> {
                ViewUtils.setVisible(itemSettingArrow, true)
                ViewUtils.setVisible(itemSettingSwitch, false)
            }
            Indicator.SWITCH -> {
                ViewUtils.setVisible(itemSettingArrow, false)
                ViewUtils.setVisible(itemSettingSwitch, true)
            }
        }
    }
}
