/*
 * Holds the one required navigation argument, the journey id, and converts it to and from a Bundle
 * and a SavedStateHandle under the key "journeyEid". Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so every instance they build has a non-null id.
 */
package com.vallelix.feature.journeys.page.completion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JourneyCompletionDialogFragmentArgs(
	val journeyEid: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("journeyEid", this.journeyEid)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("journeyEid", this.journeyEid)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): JourneyCompletionDialogFragmentArgs {
			// Set before any value is read so the bundle unparcels with this class's loader.
			bundle.classLoader = JourneyCompletionDialogFragmentArgs::class.java.classLoader
			val __journeyEid : String?
			if (bundle.containsKey("journeyEid")) {
				__journeyEid = bundle.getString("journeyEid")
				if (__journeyEid == null) {
					throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
			}
			return JourneyCompletionDialogFragmentArgs(__journeyEid)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
		    JourneyCompletionDialogFragmentArgs {
			val __journeyEid : String?
			if (savedStateHandle.contains("journeyEid")) {
				__journeyEid = savedStateHandle["journeyEid"]
				if (__journeyEid == null) {
					throw IllegalArgumentException("Argument \"journeyEid\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"journeyEid\" is missing and does not have an android:defaultValue")
			}
			return JourneyCompletionDialogFragmentArgs(__journeyEid)
		}
	}
}
