/*
 * Carries the pager screen's navigation arguments: a required journey id and a start position that
 * defaults to 0. It converts them to and from a Bundle or a SavedStateHandle. Both pairs of
 * methods must use the same "position" and "journeyEid" keys. The readers reject a missing or null
 * journey id with IllegalArgumentException.
 */
package com.vallelix.feature.journeys.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class JourneyPagerFragmentArgs(
    public val journeyEid: String,
    public val position: Int = 0
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads, or a round trip loses the values.
        result.putInt("position", this.position)
        result.putString("journeyEid", this.journeyEid)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("position", this.position)
        result.set("journeyEid", this.journeyEid)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): JourneyPagerFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(JourneyPagerFragmentArgs::class.java.classLoader)
            val __position : Int
            // A missing position falls back to 0, the same default as the constructor.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            // The journey id has no default, so a missing key fails at once rather than passing on
            // an empty value.
            if (!bundle.containsKey("journeyEid")) {
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            val __journeyEid : String?
            __journeyEid = bundle.getString("journeyEid")
            if (__journeyEid == null) {
                throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value.")
            }
            return JourneyPagerFragmentArgs(__journeyEid, __position)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JourneyPagerFragmentArgs {
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                // Unlike the Bundle path, a key that is present but holds null is rejected here
                // instead of being read as 0.
                __position = savedStateHandle["position"]
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                __position = 0
            }
            val __journeyEid : String?
            if (savedStateHandle.contains("journeyEid")) {
                __journeyEid = savedStateHandle["journeyEid"]
                if (__journeyEid == null) {
                    throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value")
                }
            } else {
                // A handle without a journey id cannot build the arguments, matching the rule in
                // fromBundle.
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            return JourneyPagerFragmentArgs(__journeyEid, __position)
        }
    }
}
