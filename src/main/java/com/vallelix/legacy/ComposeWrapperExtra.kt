/*
 * Packages the lookup of the ComposeWrapperType extra stored under one key of an activity as a
 * callable function.
 */
package com.vallelix.legacy

import android.app.Activity

import com.vallelix.util.extraInternal

internal class ComposeWrapperExtra(private val activity: Activity, private val key: String) : () -> ComposeWrapperType? {
    override fun invoke(): ComposeWrapperType? = extraInternal(activity, key, ComposeWrapperType::class.java)
}
