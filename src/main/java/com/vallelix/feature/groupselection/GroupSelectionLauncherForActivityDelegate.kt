/*
 * A property delegate that registers an activity-result launcher for an activity and passes each
 * result to handleResult with the given callback. It unregisters the launcher when the activity is
 * destroyed.
 */
package com.vallelix.feature.groupselection

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class GroupSelectionLauncherForActivityDelegate(
    activity: AppCompatActivity,
    private val callback: Callback,
) : ReadOnlyProperty<AppCompatActivity, ActivityResultLauncher<Intent>>, DefaultLifecycleObserver {

    /**
     * Registration happens when the delegate is constructed. The Activity Result API requires
     * registration before the activity is started, so the delegate must be created at that point.
     */
    private val launcher = activity.registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        handleResult(callback, result)
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): ActivityResultLauncher<Intent> = launcher

    /**
     * This runs once the activity's lifecycle reaches DESTROYED, because init added this delegate
     * as an observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        launcher.unregister()
        super.onDestroy(owner)
    }
}
