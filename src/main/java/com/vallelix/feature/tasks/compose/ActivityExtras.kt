/*
 * Supplies view-model creation extras, preferring the given producer and otherwise falling back to
 * the host activity's default extras.
 */
package com.vallelix.feature.tasks.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
