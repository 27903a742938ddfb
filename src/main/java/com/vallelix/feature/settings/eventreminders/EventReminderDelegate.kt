/*
 * Adapter delegate that claims every EventReminderUiModel and builds a full-width SettingsItemView
 * with a switch for it. Its ViewHolder binds the title and checked state. Every holder gets the
 * delegate's selectListener, so toggles from any row reach one callback with that row's
 * minutesBefore.
 */
package com.vallelix.feature.settings.eventreminders

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.ui.view.SettingsItemView
import nl.vallelix.libema.R

/**
 * Shows each reminder option as a settings row with a switch; a toggle reports the new state with
 * the option's minutes.
 */
class EventReminderDelegate(
    private val selectListener: (isSelected: Boolean, minutesBefore: Int) -> Unit
) : AdapterDelegate<EventReminderUiModel, EventReminderDelegate.ViewHolder> {

    /**
     * The type number is the model class's hash code, so all rows of this delegate share one view
     * type.
     */
    override fun getViewType(): Int = EventReminderUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is EventReminderUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = SettingsItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setIndicator(SettingsItemView.Indicator.SWITCH)
        }
        return ViewHolder(view, selectListener)
    }

    override fun onBindViewHolder(item: EventReminderUiModel, holder: ViewHolder) {
        holder.bindTo(item)
    }

    class ViewHolder(
        private val settingsItemView: SettingsItemView,
        private val selectListener: (isSelected: Boolean, minutesBefore: Int) -> Unit
    ) : RecyclerView.ViewHolder(settingsItemView) {

        /**
         * The row's view tree must contain a view with this id; it is looked up once per holder.
         */
        private val switch: SwitchCompat = settingsItemView.findViewById(R.id.itemSettingSwitch)

        fun bindTo(item: EventReminderUiModel) {
            settingsItemView.setTitle(item.text)
            // setChecked removes the listener, so it is set again afterwards and binding fires no
            // callback.
            settingsItemView.setChecked(item.checked)
            // Set on every bind so a recycled holder reports the minutes of the item it now shows.
            switch.setOnCheckedChangeListener { _, isChecked -> selectListener(isChecked, item.minutesBefore) }
            // A tap anywhere on the row flips the switch, and the flip reaches selectListener
            // through the listener above.
            itemView.setOnClickListener { switch.toggle() }
        }
    }
}
