/*
 * Binds one row of the notification settings list, which can be a switch item, a section or a
 * privacy level. bindTo stores the current item and sets the title, subtitle and indicator for its
 * kind. The row click handler is set once in init, and both it and the switch callback read the
 * stored item, so they act on whatever was bound last. Section clicks pass the section type to
 * their listener and privacy clicks pass the level. Switch changes pass the wrapped item and its
 * new state.
 */
package com.vallelix.feature.settings.notification

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.ui.view.SettingsItemView
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemNotificationSettingBinding

class NotificationSettingItemViewHolder(
    private val binding: ItemNotificationSettingBinding,
    private val switchListener: (item: Any, isChecked: Boolean) -> Unit,
    clickListener: (item: Any) -> Unit,
    privacyLevelClickListener: (item: Any) -> Unit,
) : RecyclerView.ViewHolder(binding.root), CompoundButton.OnCheckedChangeListener {

    /**
     * Set by bindTo; a click or switch change before the first bind would throw, because the
     * lateinit property is still unset.
     */
    private lateinit var item: NotificationSettingUiModel
    /**
     * Looked up by id inside the root view, not taken from a binding field.
     */
    private val itemSettingsSwitch: SwitchCompat = binding.root.findViewById(R.id.itemSettingSwitch)

    init {
        // Installed once per holder; clicks on switch rows do nothing here, because those rows
        // report through onCheckedChanged.
        itemView.setOnClickListener {
            when (item) {
                is NotificationSettingUiModel.NotificationSectionUiModel -> {
                    // A mutable property gets no smart cast, so each branch casts again.
                    clickListener(
                        (item as NotificationSettingUiModel.NotificationSectionUiModel).type,
                    )
                }
                is NotificationSettingUiModel.PrivacyLevelUiModel -> {
                    privacyLevelClickListener(
                        (item as NotificationSettingUiModel.PrivacyLevelUiModel).level,
                    )
                }
                is NotificationSettingUiModel.NotificationItemUiModel -> Unit
            }
        }
    }

    fun bindTo(item: NotificationSettingUiModel) {
        this.item = item
        when (item) {
            is NotificationSettingUiModel.NotificationItemUiModel -> {
                with(binding.notificationSettingItemView) {
                    setTitle(item.text)
                    setSubtitle(null)
                    setChecked(item.enabled)
                }

                // The holder itself is the listener, so a change is reported against whichever
                // item is stored when it happens.
                itemSettingsSwitch.setOnCheckedChangeListener(this)

                binding.notificationSettingItemView
                    .setIndicator(SettingsItemView.Indicator.SWITCH)
            }
            is NotificationSettingUiModel.NotificationSectionUiModel -> {
                binding.notificationSettingItemView.run {
                    setTitle(item.title)
                    setSubtitle(item.subTitle)
                }

                binding.notificationSettingItemView
                    .setIndicator(SettingsItemView.Indicator.ARROW)
            }

            is NotificationSettingUiModel.PrivacyLevelUiModel -> {
                binding.notificationSettingItemView.run {
                    setTitle(item.title)
                    setSubtitle(item.levelText)
                }

                // Privacy rows show no indicator but still respond to the row click set in init.
                binding.notificationSettingItemView.setIndicator(SettingsItemView.Indicator.NONE)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The cast holds only while a switch item is bound.
        switchListener((item as NotificationSettingUiModel.NotificationItemUiModel).item, isChecked)
    }
}
