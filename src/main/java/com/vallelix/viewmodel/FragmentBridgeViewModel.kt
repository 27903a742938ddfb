/*
 * Passes activity-level events and per-destination settings to fragments through one shared
 * ViewModel. Each event method replaces the ActivityEvents LiveData value with a copy that holds a
 * fresh OneShot in one slot, and observers read that slot. Screen configuration is kept in a
 * second LiveData map keyed by destination id. A plain set records which destinations handle back
 * presses themselves. All values are set synchronously, so callers must be on the main thread.
 */
package com.vallelix.viewmodel

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabAction
import com.vallelix.viewmodel.rx.OneShot

class FragmentBridgeViewModel : ViewModel() {

    private val activityEvents = MutableLiveData<ActivityEvents>()
    private val navigationConfiguration = MutableLiveData<Map<Int, ActivityConfiguration>>()
    /**
     * Destination ids whose back press is handled by the screen; because it is a set, adding an id
     * twice keeps one entry.
     */
    private val fragmentOverrideBackPress = hashSetOf<Int>()

    init {
        activityEvents.value = ActivityEvents(
            fabAction = OneShot.empty(),
            reshown = OneShot.empty(),
            onBackPressed = OneShot.empty(),
            onActivityResult = OneShot.empty()
        )
    }

    fun observeNavigationConfiguration(owner: LifecycleOwner, observer: Observer<Map<Int, ActivityConfiguration>>) {
        navigationConfiguration.observe(owner, observer)
    }

    fun observeActivityCalls(owner: LifecycleOwner, observer: Observer<ActivityEvents>) {
        // The current events go through resetId and are set again before the new observer
        // attaches, so the observer starts from that value.
        activityEvents.value?.let {
            it.resetId()
            activityEvents.value = it
        }
        activityEvents.observe(owner, observer)
    }

    fun updateActivityConfiguration(destinationId: Int, activityConfiguration: ActivityConfiguration) {
        // Builds a new map instead of changing the old one, so observers get a fresh instance; for
        // example, {1: A} plus (2, B) gives {1: A, 2: B}, and a repeated id replaces its entry.
        navigationConfiguration.value = mutableMapOf<Int, ActivityConfiguration>().apply {
            navigationConfiguration.value?.let { putAll(it) }
            put(destinationId, activityConfiguration)
        }
    }

    /**
     * Calling this with only the id removes it, because shouldOverride defaults to false.
     */
    fun overrideBackPress(destinationId: Int, shouldOverride: Boolean = false) {
        if (shouldOverride) {
            fragmentOverrideBackPress.add(destinationId)
        } else {
            fragmentOverrideBackPress.remove(destinationId)
        }
    }

    fun isDestinationOverridingBackPress(destinationId: Int): Boolean =
        destinationId in fragmentOverrideBackPress

    fun onBackPressed(destinationId: Int) {
        activityEvents.value = activityEvents.value?.copy(onBackPressed = OneShot(destinationId))
    }

    fun onReshown(destinationId: Int) {
        activityEvents.value = activityEvents.value?.copy(reshown = OneShot(destinationId))
    }

    fun onFabClicked(fabAction: FabAction) {
        activityEvents.value = activityEvents.value?.copy(fabAction = OneShot(fabAction))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityEvents.value = activityEvents.value?.copy(
            onActivityResult = OneShot(Triple(requestCode, resultCode, data)),
        )
    }

    fun executeOnBackPressViaOverride(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        destinationIdToOverride: Int,
        functionToExecute: (() -> Unit) = {},
    ) {
        overrideBackPress(destinationIdToOverride, shouldOverride = true)
        // Each call attaches another observer for this owner. When a back press arrives for the
        // overridden id, the callback runs before navigateUp, so this destination is still current
        // while it runs.
        observeActivityCalls(lifecycleOwner, Observer {
            it.onBackPressed.get(it)?.let { destinationId ->
                if (destinationId == destinationIdToOverride) {
                    functionToExecute.invoke()
                    navController.navigateUp()
                }
            }
        })
    }

    /**
     * This will set various values in savedStateHandle of the previous back stack entry.
     *
     * @param navController from which we should take the previous destination
     * @param savedStateMap is the content that will be set in previous destination's state
     */
    fun setSavedStateOnPreviousBackStackEntry(navController: NavController, savedStateMap: Map<String, Any?>) {
        // Does nothing when there is no previous entry; keys are written one at a time, so an
        // existing key is overwritten.
        navController.previousBackStackEntry?.savedStateHandle?.run {
            for ((key, value) in savedStateMap.entries) {
                set(key, value)
            }
        }
    }
}
