/*
 * Singleton composer action confirming the unsaved-changes dialog, paired with
 * OnCancelUnsavedChangesDialog.
 */
package com.vallelix.util.uiactions

data object OnConfirmUnsavedChangesDialog : ComposerUiAction
