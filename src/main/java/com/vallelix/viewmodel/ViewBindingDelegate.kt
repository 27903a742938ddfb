/*
 * Property delegate for fragments that inflates a ViewBinding on first read and caches it until
 * the view lifecycle is destroyed; the next read after that inflates a new binding.
 */
package com.vallelix.viewmodel

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

typealias Inflate<T> = (LayoutInflater) -> T

class ViewBindingDelegate<out T : ViewBinding>(
    private val bindingInflater: Inflate<T>
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // viewLifecycleOwner throws when the fragment has no view, so reads only work between
            // view creation and destruction.
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Binding was referenced outside view's life cycle!"
            }
            val layoutInflater = thisRef.layoutInflater
            binding = bindingInflater(layoutInflater)
            lifecycle.addObserver(this)
        }
        return binding!!
    }

    /**
     * Called when the view is destroyed; it drops the binding so the next read builds one for the
     * new view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}
