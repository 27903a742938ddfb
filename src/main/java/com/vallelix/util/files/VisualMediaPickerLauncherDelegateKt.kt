/*
 * Converts visual media picker results into lists of java.net.URI for a caller's callback. There
 * are three entry points: activity and fragment property delegates backed by
 * VisualMediaPickerLauncherDelegate, and a Compose launcher. A single pick goes through
 * handleSingleResult. A multi-pick goes through handleMultipleResult, which trims the list to the
 * contract's maxItems and shows a toast when more were returned.
 */
@file:JvmName("VisualMediaPickerLauncherDelegateKt")

package com.vallelix.util.files

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.vallelix.util.contracts.GetVisualMediaContract
import java.net.URI
import kotlin.properties.ReadOnlyProperty
import nl.vallelix.libema.R

internal fun handleSingleResult(imageUri: Uri?, callback: (List<URI>) -> Unit) {
    // A null Uri ends here without calling the callback.
    imageUri ?: return

    callback(listOf(URI(imageUri.toString())))
}

internal fun handleMultipleResult(
    imageUris: List<Uri>,
    maxItems: Int,
    context: Context,
    callback: (List<URI>) -> Unit,
) {
    // The toast does not stop delivery: with 60 picks and maxItems 50, the toast shows and the
    // first 50 still reach the callback.
    if (imageUris.size > maxItems) {
        showUploadLimitToastMessage(context, maxItems)
    }

    // An empty list never reaches the callback.
    if (imageUris.isEmpty()) return

    // Each Android Uri becomes a java.net.URI through its string form.
    callback(imageUris.take(maxItems).map { URI(it.toString()) })
}

private fun showUploadLimitToastMessage(context: Context, maxItems: Int) {
    Toast.makeText(
        context,
        context.getString(R.string.ATTACHMENT_LIMIT_MESSAGE, maxItems.toString()),
        Toast.LENGTH_LONG,
    ).show()
}

fun AppCompatActivity.visualMediaPickerLauncher(
    key: String = "pickVisualMedia",
    contract: GetVisualMediaContract = GetVisualMediaContract(maxItems = 50),
    callback: (List<URI>) -> Unit,
): ReadOnlyProperty<Any?, ActivityResultLauncher<PickVisualMediaRequest>> {
    return VisualMediaPickerLauncherDelegate(this, null, key, contract, callback)
}

fun Fragment.visualMediaPickerLauncher(
    key: String = "pickVisualMedia",
    contract: GetVisualMediaContract = GetVisualMediaContract(maxItems = 50),
    callback: (List<URI>) -> Unit,
): ReadOnlyProperty<Any?, ActivityResultLauncher<PickVisualMediaRequest>> {
    return VisualMediaPickerLauncherDelegate(null, this, key, contract, callback)
}

@Composable
fun rememberVisualMediaPickerLauncher(
    context: Context,
    contract: GetVisualMediaContract = GetVisualMediaContract(maxItems = 50),
    callback: (List<URI>) -> Unit,
): ManagedActivityResultLauncher<*, *> {
    // Unlike the delegate, this always takes the multi-result path, even when maxItems is 1.
    return rememberLauncherForActivityResult(contract) { result: List<Uri> ->
        handleMultipleResult(
            imageUris = result,
            maxItems = contract.getMaxItems(),
            context = context,
            callback = callback,
        )
    }
}
