/*
 * Holds the screen's single required argument, the collection type as a string, and moves it to
 * and from a Bundle or a SavedStateHandle under the same key, "collectionType". Both readers
 * reject a missing key and a null value with IllegalArgumentException, each with its own message,
 * so a built instance always holds a non-null string.
 */
package com.vallelix.feature.tasks.sorting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TaskSortFilterOptionsFragmentArgs(val collectionType: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("collectionType", collectionType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["collectionType"] = collectionType
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskSortFilterOptionsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = TaskSortFilterOptionsFragmentArgs::class.java.classLoader
            // Checked before reading because getString returns null both for a missing key and for
            // a stored null; this check separates the two cases.
            if (!bundle.containsKey("collectionType")) {
                throw IllegalArgumentException(
                    "Required argument \"collectionType\" is missing and does not have an android:defaultValue"
                )
            }
            val collectionType = bundle.getString("collectionType")
                ?: throw IllegalArgumentException(
                    "Argument \"collectionType\" is marked as non-null but was passed a null value."
                )
            return TaskSortFilterOptionsFragmentArgs(collectionType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskSortFilterOptionsFragmentArgs {
            // Applies the same two-step check as fromBundle, first for the key and then for a null
            // value, to the saved state handle.
            if (!savedStateHandle.contains("collectionType")) {
                throw IllegalArgumentException(
                    "Required argument \"collectionType\" is missing and does not have an android:defaultValue"
                )
            }
            val collectionType = savedStateHandle.get<String>("collectionType")
                ?: throw IllegalArgumentException(
                    "Argument \"collectionType\" is marked as non-null but was passed a null value"
                )
            return TaskSortFilterOptionsFragmentArgs(collectionType)
        }
    }
}
