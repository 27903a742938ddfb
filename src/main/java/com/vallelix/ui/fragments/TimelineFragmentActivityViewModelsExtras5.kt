/*
 * Wraps an optional producer and a fragment as a Function0 that yields CreationExtras on demand.
 * Nothing is cached, so each call may produce fresh extras.
 */
package com.vallelix.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies the producer's extras, falling back to the activity's default extras.
public final class TimelineFragmentActivityViewModelsExtras5(
    extrasProducer: Function0<CreationExtras>?,
    fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    val extrasProducer: Function0<CreationExtras>?
    val fragment: Fragment

    init {
        this.extrasProducer = extrasProducer
        this.fragment = fragment
    }

    /**
     * With a producer present, the activity is not touched at all; otherwise the fragment must
     * already be attached, or requireActivity throws IllegalStateException.
     */
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
