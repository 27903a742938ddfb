/*
 * Extension that lets a fragment declare a property as by viewBinding(SomeBinding::inflate).
 */
package com.vallelix.viewmodel

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> Fragment.viewBinding(bindingInflater: Inflate<T>): ReadOnlyProperty<Fragment, T> =
    ViewBindingDelegate(bindingInflater)
