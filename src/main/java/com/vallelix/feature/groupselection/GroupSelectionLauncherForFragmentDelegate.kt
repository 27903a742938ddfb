/*
 * A property delegate that registers an activity-result launcher on a fragment and routes each
 * result through handleResult with the callback. It unregisters the launcher on destroy.
 */
package com.vallelix.feature.groupselection

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class GroupSelectionLauncherForFragmentDelegate(
    fragment: Fragment,
    private val callback: Callback,
) : ReadOnlyProperty<Fragment, ActivityResultLauncher<Intent>>, DefaultLifecycleObserver {

    /**
     * Registration runs at construction. The Activity Result API requires this before the fragment
     * is created, so the delegate belongs in the fragment's initialization.
     */
    private val launcher = fragment.registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        handleResult(callback, result)
    }

    init {
        // This observes the fragment's own lifecycle, not its view lifecycle, so the launcher
        // outlives view recreation.
        fragment.lifecycle.addObserver(this)
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): ActivityResultLauncher<Intent> = launcher

    override fun onDestroy(owner: LifecycleOwner) {
        launcher.unregister()
        super.onDestroy(owner)
    }
}
