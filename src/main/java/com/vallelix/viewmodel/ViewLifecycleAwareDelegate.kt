/*
 * Applies the same lazy, view-scoped caching as the binding delegate to any value from initValue,
 * and rebuilds the value after each view destruction.
 */
package com.vallelix.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewLifecycleAwareDelegate<out T>(
    private val initValue: () -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value == null) {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Value was referenced outside view's life cycle!"
            }
            value = initValue()
            // Registering on the view lifecycle ties the cached value to this view instance, so
            // onDestroy clears it.
            lifecycle.addObserver(this)
        }
        return value!!
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
