/*
 * Moves the single journeyEid navigation argument between a typed data class and either a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key "journeyEid". The
 * companion factories read that same key back, so the key strings in all four places must match.
 * Reading throws IllegalArgumentException when the key is missing, and also when it is present but
 * holds null. Each case has its own message.
 */
package com.vallelix.feature.journeys.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JourneyStepsFragmentArgs(
    val journeyEid: String
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key written here must match the key fromBundle checks; otherwise fromBundle treats
        // the argument as missing.
        result.putString("journeyEid", this.journeyEid)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["journeyEid"] = this.journeyEid
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("MagicNumber")
        fun fromBundle(bundle: Bundle): JourneyStepsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = JourneyStepsFragmentArgs::class.java.classLoader
            val __journeyEid : String?
            if (bundle.containsKey("journeyEid")) {
                __journeyEid = bundle.getString("journeyEid")
                if (__journeyEid == null) {
                    throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            return JourneyStepsFragmentArgs(__journeyEid)
        }

        @JvmStatic
        @Suppress("MagicNumber")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JourneyStepsFragmentArgs {
            val __journeyEid : String?
            if (savedStateHandle.contains("journeyEid")) {
                // The value is read untyped from the handle and checked for null before the
                // constructor, which needs a non-null String.
                __journeyEid = savedStateHandle["journeyEid"]
                if (__journeyEid == null) {
                    throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
            }
            return JourneyStepsFragmentArgs(__journeyEid)
        }
    }
}
