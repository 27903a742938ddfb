package com.vallelix.ui.models

/**
 * An item of a selection list with whether it is selected.
 */
open class SelectableWrapperUiModel<T>(val item: T, var isSelected: Boolean)
