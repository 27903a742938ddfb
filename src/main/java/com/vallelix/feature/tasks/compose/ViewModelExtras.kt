/*
 * Supplies view-model creation extras: the given producer wins, otherwise the owner's default
 * extras are used, or empty extras if the owner offers no defaults.
 */
package com.vallelix.feature.tasks.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class ViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // The owner is resolved from the Lazy only when no producer was given.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
