/*
 * Carries the journey eid given to the detail activity. It converts the eid to and from a Bundle
 * or a SavedStateHandle under the key "journeyEid". getIntent writes the eid with toBundle, and
 * the navArgs delegate reads it back through fromBundle. Each reader rejects both a missing key
 * and a null value, so a constructed instance always holds a non-null eid.
 */
package com.vallelix.feature.journeys.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JourneyDetailActivityArgs(val journeyEid: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JourneyDetailActivityArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = JourneyDetailActivityArgs::class.java.classLoader
            val __journeyEid : String?
            if (bundle.containsKey("journeyEid")) {
                __journeyEid = bundle.getString("journeyEid")
                if (__journeyEid == null) {
                    throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            return JourneyDetailActivityArgs(__journeyEid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                JourneyDetailActivityArgs {
            val __journeyEid : String?
            if (savedStateHandle.contains("journeyEid")) {
                // The value is read as a nullable String. The check below then turns a stored null
                // into an exception instead of a null eid.
                __journeyEid = savedStateHandle["journeyEid"]
                if (__journeyEid == null) {
                    throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            return JourneyDetailActivityArgs(__journeyEid)
        }
    }

    /**
     * The resulting bundle holds exactly one entry, so it can be used as intent extras directly.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("journeyEid", this.journeyEid)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["journeyEid"] = this.journeyEid
        return __result
    }
}
