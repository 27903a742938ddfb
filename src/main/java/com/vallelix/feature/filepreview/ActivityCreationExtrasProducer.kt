/*
 * Supplies view-model creation extras: those of the given producer if one is set, otherwise the
 * host activity's defaults, which needs an attached fragment.
 */
package com.vallelix.feature.filepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
