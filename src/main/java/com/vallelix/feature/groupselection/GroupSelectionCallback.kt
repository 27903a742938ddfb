package com.vallelix.feature.groupselection

/**
 * Receives the recipient picked in the group selection screen.
 */
internal typealias Callback = (GroupSelectionActivity.SelectedRecipientExtra) -> Unit
