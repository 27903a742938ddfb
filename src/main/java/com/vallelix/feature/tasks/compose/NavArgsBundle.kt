/*
 * Returns the fragment's arguments Bundle on each call, throwing IllegalStateException when none
 * were set.
 */
package com.vallelix.feature.tasks.compose

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundle(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
