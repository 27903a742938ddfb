/*
 * Wraps the speed-dial view as a floating action button whose behaviour follows the assigned
 * state: one action fires directly, a list of actions expands upward into labelled mini buttons,
 * and no action fades the button out. Each constructor applies the same colours and animation
 * settings. Assigning state resets the items and listeners and then rebuilds them. Every selection
 * is reported through one callback as a FabAction.
 */
package com.vallelix.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.vallelix.extensions.fadeIn
import com.vallelix.extensions.fadeOut
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getDrawableCompat
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import nl.vallelix.libema.R

class ExpandableFab : SpeedDialView {
    /**
     * Receives the chosen action: the state's single action on a main-button tap, or the entry
     * matched from a tapped item in the expanded list. While null, selections are dropped.
     */
    var selectionListener: ((FabAction) -> Unit)? = null

    /**
     * Colours come from the NetworkColors toolbar colours at runtime, but from fixed blue and
     * white resources in the layout editor's preview. Open and closed states share them, so
     * toggling changes only the icon. A 360-degree rotation ends at the starting angle, and CENTER
     * draws icons at their own size.
     */
    constructor(context: Context) : super(context) {
        val backgroundColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.blue) } else {
            NetworkColors.getInstance().toolbarBgColor
        }
        val iconColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.white) } else {
            NetworkColors.getInstance().toolbarFgColor
        }
        mainFabClosedBackgroundColor = backgroundColor
        mainFabOpenedBackgroundColor = backgroundColor
        mainFabClosedIconColor = iconColor
        mainFabOpenedIconColor = iconColor
        setUseReverseAnimationOnClose(true)
        expansionMode = SpeedDialView.ExpansionMode.TOP
        mainFabAnimationRotateAngle = 360f
        mainFab.scaleType = ImageView.ScaleType.CENTER
        mainFab.rippleColor = Color.TRANSPARENT
    }

    /**
     * Same setup as the single-argument constructor, used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val backgroundColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.blue) } else {
            NetworkColors.getInstance().toolbarBgColor
        }
        val iconColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.white) } else {
            NetworkColors.getInstance().toolbarFgColor
        }
        mainFabClosedBackgroundColor = backgroundColor
        mainFabOpenedBackgroundColor = backgroundColor
        mainFabClosedIconColor = iconColor
        mainFabOpenedIconColor = iconColor
        setUseReverseAnimationOnClose(true)
        expansionMode = SpeedDialView.ExpansionMode.TOP
        mainFabAnimationRotateAngle = 360f
        mainFab.scaleType = ImageView.ScaleType.CENTER
        mainFab.rippleColor = Color.TRANSPARENT
    }

    /**
     * Same setup again, used when inflating with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val backgroundColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.blue) } else {
            NetworkColors.getInstance().toolbarBgColor
        }
        val iconColor = if (isInEditMode) { ContextCompat.getColor(context, R.color.white) } else {
            NetworkColors.getInstance().toolbarFgColor
        }
        mainFabClosedBackgroundColor = backgroundColor
        mainFabOpenedBackgroundColor = backgroundColor
        mainFabClosedIconColor = iconColor
        mainFabOpenedIconColor = iconColor
        setUseReverseAnimationOnClose(true)
        expansionMode = SpeedDialView.ExpansionMode.TOP
        mainFabAnimationRotateAngle = 360f
        mainFab.scaleType = ImageView.ScaleType.CENTER
        mainFab.rippleColor = Color.TRANSPARENT
    }

    /**
     * Opening is ignored unless the state is MULTIPLE, so a SINGLE or NONE button never expands
     * into an empty list.
     */
    override fun toggle(animate: Boolean) {
        if (state is FabState.MULTIPLE) {
            super.toggle(animate)
        }
    }

    /**
     * The initializer stores SINGLE(DEFAULT) without running the setter, so no icon or listener is
     * set up until a state is assigned. Inside the setter, the backing field still holds the old
     * state while setNewState runs.
     */
    var state: FabState = FabState.SINGLE(FabAction.DEFAULT)
        set(value) {
            setNewState(value)
            field = value
        }

    /**
     * The order matters. The list is closed without animation, emptied, and stripped of both
     * listeners before the new state installs its own, so a handler from the previous state cannot
     * fire for the new one.
     */
    private fun setNewState(value: FabState) {
        close(false)
        clearActionItems()
        setOnActionSelectedListener(null)
        setOnChangeListener(null)

        when (value) {
            FabState.NONE -> fadeOut()
            is FabState.SINGLE -> {
                setMainFabClosedDrawable(context.getDrawableCompat(value.action.icon))
                setOnChangeListener(object : OnChangeListener {
                    override fun onMainActionSelected(): Boolean {
                        // Reports the action captured when this listener was installed, not
                        // whatever the state holds later.
                        selectionListener?.invoke(value.action)

                        return false
                    }

                    override fun onToggleChanged(isOpen: Boolean) { }
                })
                fadeIn()
            }
            is FabState.MULTIPLE -> {
                setMainFabOpenedDrawable(context.getDrawableCompat(R.drawable.ic_close))
                setMainFabClosedDrawable(context.getDrawableCompat(R.drawable.ic_fab_add))
                setOnActionSelectedListener {
                    // Maps the tapped item back to its FabAction by view id. Items come only from
                    // value.actions, so a match exists, and if actions repeat the first one wins.
                    // The list is then closed.
                    selectionListener?.invoke(value.actions.first {  action ->
                        it.id == action.id })
                    close()
                    return@setOnActionSelectedListener true
                }

                // Items are added in list order.
                value.actions.forEach(::addFabActionAsItem)
                fadeIn()
            }
        }
    }

    /**
     * Resolves the label resource. A null label, as on DEFAULT and ADD, gives an empty string
     * without a lookup.
     */
    private val FabAction.labelText: String get() = context.getString(this.label ?: return "")

    /**
     * Adds one mini item with white button and label backgrounds and grey icon and text, then
     * restyles its views. If addActionItem returns null, the styling step is skipped.
     */
    private fun addFabActionAsItem(fabAction: FabAction) {
        val actionItem = addActionItem(
            SpeedDialActionItem.Builder(
                fabAction.id,
                fabAction.icon
            )
                .setLabel(fabAction.labelText)
                .setFabBackgroundColor(context.getColorCompat(R.color.white))
                .setFabImageTintColor(context.getColorCompat(R.color.grey_icon))
                .setLabelBackgroundColor(context.getColorCompat(R.color.white))
                .setLabelColor(context.getColorCompat(R.color.grey_icon))
                .setFabSize(FloatingActionButton.SIZE_MINI)
                .create()
        ) ?: return

        actionItem.buildActionItem()
    }

    /**
     * Looks up the item's label, label container and button by the library's view ids. Padding and
     * elevation are given in dp and converted to pixels for the current display.
     */
    private fun FabWithLabelView.buildActionItem() {
        val labelTextView: TextView = labelBackground.findViewById(R.id.sd_label)
        val labelTextViewContainer: CardView = findViewById(R.id.sd_label_container)
        val fab: FloatingActionButton = findViewById(R.id.sd_fab)

        val labelPaddingHorizontal = UiUtils.convertDpsToPixels(context, 12f)
        val labelPaddingVertical =  UiUtils.convertDpsToPixels(context, 2f)
        val cardViewElevation = UiUtils.convertDpsToPixels(context, 10f).toFloat()

        // Matches the main button: the icon is drawn unscaled and there is no ripple on press.
        fab.scaleType = ImageView.ScaleType.CENTER

        fab.rippleColor = Color.TRANSPARENT

        labelTextViewContainer.cardElevation = cardViewElevation
        labelTextView.setPadding(
            labelPaddingHorizontal,
            labelPaddingVertical,
            labelPaddingHorizontal,
            labelPaddingVertical
        )

        // Applied after the builder's colours, so if this style sets a text colour, it replaces
        // the grey label colour.
        TextViewCompat.setTextAppearance(labelTextView, R.style.SpeedDial_Fab_Label)
    }

}
