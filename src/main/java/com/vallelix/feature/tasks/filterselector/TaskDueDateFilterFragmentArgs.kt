/*
 * Carries three navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys dueDateFilter, dueDateCustomFilter and collectionType. Both readers require
 * dueDateFilter and a non-null collectionType and throw IllegalArgumentException otherwise, while
 * dueDateCustomFilter becomes null when absent.
 */
package com.vallelix.feature.tasks.filterselector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Since dueDateCustomFilter is an array, the data class equals and hashCode compare it by
 * reference, so two args holding equal but separate arrays are not equal.
 */
data class TaskDueDateFilterFragmentArgs(
    val dueDateFilter: Int,
    val collectionType: String,
    val dueDateCustomFilter: Array<String>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("dueDateFilter", this.dueDateFilter)
        // A null dueDateCustomFilter is still written, so the key is present, and fromBundle reads
        // it back as null.
        result.putStringArray("dueDateCustomFilter", this.dueDateCustomFilter)
        result.putString("collectionType", this.collectionType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["dueDateFilter"] = this.dueDateFilter
        result["dueDateCustomFilter"] = this.dueDateCustomFilter
        result["collectionType"] = this.collectionType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskDueDateFilterFragmentArgs {
            // Sets the class loader before any read, so parcelled values in the bundle load with
            // this app's classes.
            bundle.classLoader = TaskDueDateFilterFragmentArgs::class.java.classLoader
            val __dueDateFilter: Int
            // getInt returns 0 for a missing key, so presence is checked first to tell a missing
            // argument from a real 0.
            if (bundle.containsKey("dueDateFilter")) {
                __dueDateFilter = bundle.getInt("dueDateFilter")
            } else {
                throw IllegalArgumentException("Required argument \"dueDateFilter\" is missing and does not have an android:defaultValue")
            }
            val __dueDateCustomFilter: Array<String>?
            __dueDateCustomFilter = if (bundle.containsKey("dueDateCustomFilter")) {
                bundle.getStringArray("dueDateCustomFilter")
            } else {
                null
            }
            val __collectionType: String?
            if (bundle.containsKey("collectionType")) {
                __collectionType = bundle.getString("collectionType")
                // A key that is present but holds null, as putString(key, null) leaves it, is
                // rejected rather than filling the non-null field.
                if (__collectionType == null) {
                    throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes dueDateFilter, collectionType and dueDateCustomFilter in that
            // order, not in the order they were read.
            return TaskDueDateFilterFragmentArgs(__dueDateFilter, __collectionType, __dueDateCustomFilter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDueDateFilterFragmentArgs {
            val __dueDateFilter: Int?
            if (savedStateHandle.contains("dueDateFilter")) {
                __dueDateFilter = savedStateHandle["dueDateFilter"]
                // A SavedStateHandle stores boxed values, so the key can hold null, which the Int
                // field cannot take.
                if (__dueDateFilter == null) {
                    throw IllegalArgumentException("Argument \"dueDateFilter\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dueDateFilter\" is missing and does not have an android:defaultValue")
            }
            val __dueDateCustomFilter: Array<String>?
            __dueDateCustomFilter = if (savedStateHandle.contains("dueDateCustomFilter")) {
                savedStateHandle["dueDateCustomFilter"]
            } else {
                null
            }
            val __collectionType: String?
            if (savedStateHandle.contains("collectionType")) {
                __collectionType = savedStateHandle["collectionType"]
                if (__collectionType == null) {
                    throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
            }
            return TaskDueDateFilterFragmentArgs(__dueDateFilter, __collectionType, __dueDateCustomFilter)
        }
    }
}
