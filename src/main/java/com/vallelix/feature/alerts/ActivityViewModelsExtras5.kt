/*
 * Supplies view model creation extras: the producer's result when it yields non-null, otherwise
 * the host activity's defaults, which throws if the fragment is detached.
 */
package com.vallelix.feature.alerts

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class ActivityViewModelsExtras5(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
