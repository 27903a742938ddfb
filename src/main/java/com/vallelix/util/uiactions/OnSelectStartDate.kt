package com.vallelix.util.uiactions

import java.time.LocalDateTime

/**
 * Represents the user action to select the start date of a compose event element.
 *
 * @property selectedDateTime The [LocalDateTime] to be set as the Start date.
 */
public data class OnSelectStartDate(val selectedDateTime: LocalDateTime) : ComposerUiAction
