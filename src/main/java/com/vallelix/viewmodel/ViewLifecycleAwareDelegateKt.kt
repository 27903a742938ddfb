/*
 * Extension for declaring a fragment property as by viewLifecycleAware { ... }.
 */
package com.vallelix.viewmodel

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T> Fragment.viewLifecycleAware(initValue: () -> T): ReadOnlyProperty<Fragment, T> =
    ViewLifecycleAwareDelegate(initValue)
