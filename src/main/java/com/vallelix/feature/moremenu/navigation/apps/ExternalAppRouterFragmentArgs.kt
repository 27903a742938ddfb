/*
 * Converts the single required argument, appEid, between a typed object and either a Bundle or a
 * SavedStateHandle, using the key "appEid" in every direction. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so any object they build has a
 * non-null appEid. A round trip such as fromBundle(args.toBundle()) yields an equal object, since
 * it is a data class with one field.
 */
package com.vallelix.feature.moremenu.navigation.apps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExternalAppRouterFragmentArgs(
    val appEid: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("appEid", this.appEid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("appEid", this.appEid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalAppRouterFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ExternalAppRouterFragmentArgs::class.java.classLoader
            val __appEid : String?
            if (bundle.containsKey("appEid")) {
              __appEid = bundle.getString("appEid")
              if (__appEid == null) {
                throw IllegalArgumentException("Argument \"appEid\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"appEid\" is missing and does not have an android:defaultValue")
            }
            return ExternalAppRouterFragmentArgs(__appEid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExternalAppRouterFragmentArgs {
            val __appEid : String?
            if (savedStateHandle.contains("appEid")) {
              // The declared type String? fixes the type the indexed get returns; a wrong stored
              // type is not caught by the null check.
              __appEid = savedStateHandle["appEid"]
              if (__appEid == null) {
                throw IllegalArgumentException("Argument \"appEid\" is marked as non-null but was passed a null value")
              }
            } else {
              throw IllegalArgumentException("Required argument \"appEid\" is missing and does not have an android:defaultValue")
            }
            return ExternalAppRouterFragmentArgs(__appEid)
        }
    }
}
