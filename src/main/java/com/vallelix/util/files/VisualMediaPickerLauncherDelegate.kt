package com.vallelix.util.files

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallelix.util.contracts.GetVisualMediaContract
import java.net.URI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A delegate for launching the visual media picker activity.
 *
 * This class provides a convenient way to launch visual media picker activities from a Fragment or Activity,
 * handling the activity result registration and unregistration based on the lifecycle.
 *
 * @param activity The [androidx.appcompat.app.AppCompatActivity] that registers the launcher, or null when a fragment is given.
 * @param fragment The [androidx.fragment.app.Fragment] that registers the launcher, or null when an activity is given.
 * @param key The key used to register the activity result.
 * @param contract The contract used to handle the visual media picker result.
 * @param callback The callback to be invoked when the visual media picker result is received.
 */
internal class VisualMediaPickerLauncherDelegate<T>(
    private val activity: AppCompatActivity?,
    private val fragment: Fragment?,
    private val key: String,
    private val contract: GetVisualMediaContract,
    private val callback: (List<URI>) -> Unit,
) : ReadOnlyProperty<T, ActivityResultLauncher<PickVisualMediaRequest>>, DefaultLifecycleObserver {

    /**
     * Assigned in onCreate, so reading the property before the owner reaches CREATED throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<PickVisualMediaRequest>

    init {
        // Exactly one owner must be given; passing both or neither fails with
        // IllegalArgumentException.
        require((fragment != null) != (activity != null)) { "Only one of activity or fragment should be provided" }
        activity?.lifecycle?.addObserver(this)
        fragment?.lifecycle?.addObserver(this)
    }

    /**
     * Returns a lambda so the registry is looked up only when invoked, once the fragment is
     * attached; requireActivity throws if it is not.
     */
    private fun getRegistry(): () -> ActivityResultRegistry = {
        activity?.activityResultRegistry ?: fragment?.requireActivity()?.activityResultRegistry ?: error("No activity result registry found")
    }

    override fun getValue(thisRef: T, property: KProperty<*>): ActivityResultLauncher<PickVisualMediaRequest> {
        return launcher
    }

    override fun onCreate(owner: LifecycleOwner) {
        // With a limit of one, the single-item contract is used instead, so the result is a
        // nullable Uri rather than a list.
        launcher = if (contract.getMaxItems() == 1) {
            getRegistry().invoke().register(key, ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                handleSingleResult(uri, callback)
            }
        } else {
            // The multi-item result is trimmed to contract.maxItems before it reaches the
            // callback.
            getRegistry().invoke().register(key, contract) { imageUris: List<Uri> ->
                val context = activity ?: fragment?.requireContext()

                context?.let {
                    handleMultipleResult(imageUris, contract.getMaxItems(), it, callback)
                }
            }
        }
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering on destroy releases the key, so a recreated owner can register the same
        // key again.
        launcher.unregister()
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
}
