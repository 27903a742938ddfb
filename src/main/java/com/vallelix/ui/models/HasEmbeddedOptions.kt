package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.OptionType

/**
 * A message with the options its menu offers.
 */
interface HasEmbeddedOptions : Message {
    val options: List<OptionType>
}
