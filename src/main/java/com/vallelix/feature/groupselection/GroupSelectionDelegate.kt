/*
 * Lets an activity, a fragment or a composable receive the recipient chosen in
 * GroupSelectionActivity. Each entry point yields a launcher that takes an Intent. The composable
 * path sends every ActivityResult through handleResult, which reads the selection extra only on
 * RESULT_OK.
 */
package com.vallelix.feature.groupselection

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Passes the selected recipient to [callback] when the result is OK and carries one.
 */
internal fun handleResult(callback: (GroupSelectionActivity.SelectedRecipientExtra) -> Unit, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        // A missing data Intent or a missing extra under this key ends the chain at null, so the
        // callback is never invoked for it.
        result.data?.getParcelableExtra<GroupSelectionActivity.SelectedRecipientExtra>("EXTRA_SELECTED_RECIPIENT")?.let {
            callback(it)
        }
    }
}

/**
 * Returns a ReadOnlyProperty, so the launcher is meant to be obtained by property delegation with
 * by.
 */
fun AppCompatActivity.groupSelectionLauncher(
    callback: (GroupSelectionActivity.SelectedRecipientExtra) -> Unit
): ReadOnlyProperty<AppCompatActivity, ActivityResultLauncher<Intent>> =
    GroupSelectionLauncherForActivityDelegate(this, callback)

/**
 * Same shape as the activity variant, with the delegate bound to the fragment instead.
 */
fun Fragment.groupSelectionLauncher(
    callback: (GroupSelectionActivity.SelectedRecipientExtra) -> Unit
): ReadOnlyProperty<Fragment, ActivityResultLauncher<Intent>> =
    GroupSelectionLauncherForFragmentDelegate(this, callback)

@Composable
fun rememberGroupSelectionLauncher(onResult: (GroupSelectionActivity.SelectedRecipientExtra) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
    // StartActivityForResult hands back the raw ActivityResult, and the remember call keeps one
    // launcher across recompositions.
    return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(onResult, result)
    }
}
