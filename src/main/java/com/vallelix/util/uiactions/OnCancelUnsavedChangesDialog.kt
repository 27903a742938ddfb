/*
 * Singleton composer action with no data, sent when the unsaved-changes dialog is cancelled.
 */
package com.vallelix.util.uiactions

data object OnCancelUnsavedChangesDialog : ComposerUiAction
