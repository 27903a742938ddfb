/*
 * Holds the two arguments for the status filter screen and converts them to and from a Bundle or a
 * SavedStateHandle. Both forms use the keys "statusFilterEnumOrdinal" and "collectionType". The
 * readers have no defaults: a missing key, or a null collectionType, throws
 * IllegalArgumentException. Data written by toBundle or toSavedStateHandle reads back into an
 * equal instance through the matching from method.
 */
package com.vallelix.feature.tasks.filterselector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TaskStatusFilterListFragmentArgs(
    val statusFilterEnumOrdinal: Int,
    val collectionType: String
) : NavArgs {
    /**
     * Each key matches its property name and the names fromBundle looks up.
     */
    fun toBundle() = Bundle().apply {
        putInt("statusFilterEnumOrdinal", this@TaskStatusFilterListFragmentArgs.statusFilterEnumOrdinal)
        putString("collectionType", this@TaskStatusFilterListFragmentArgs.collectionType)
    }

    /**
     * Uses the same keys that fromSavedStateHandle checks with contains and then reads.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["statusFilterEnumOrdinal"] = this.statusFilterEnumOrdinal
        it["collectionType"] = this.collectionType
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskStatusFilterListFragmentArgs {
            bundle.classLoader = TaskStatusFilterListFragmentArgs::class.java.classLoader
            val __statusFilterEnumOrdinal : Int
            // The containsKey check matters because getInt returns 0 for an absent key, which
            // would quietly select the first enum constant.
            if (bundle.containsKey("statusFilterEnumOrdinal")) {
                __statusFilterEnumOrdinal = bundle.getInt("statusFilterEnumOrdinal")
            } else {
                throw IllegalArgumentException("Required argument \"statusFilterEnumOrdinal\" is missing and does not have an android:defaultValue")
            }
            val __collectionType : String?
            if (bundle.containsKey("collectionType")) {
                __collectionType = bundle.getString("collectionType")
                // A key present but mapped to null, as putString(key, null) leaves it, is rejected
                // here instead of reaching the non-null constructor parameter.
                if (__collectionType == null) {
                    throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
            }
            return TaskStatusFilterListFragmentArgs(__statusFilterEnumOrdinal, __collectionType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TaskStatusFilterListFragmentArgs {
            // Nullable because the handle's generic get can return null even when the key exists;
            // a null value is rejected below rather than unboxed.
            val __statusFilterEnumOrdinal : Int?
            if (savedStateHandle.contains("statusFilterEnumOrdinal")) {
                __statusFilterEnumOrdinal = savedStateHandle["statusFilterEnumOrdinal"]
                if (__statusFilterEnumOrdinal == null) {
                    throw IllegalArgumentException("Argument \"statusFilterEnumOrdinal\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"statusFilterEnumOrdinal\" is missing and does not have an android:defaultValue")
            }
            val __collectionType : String?
            if (savedStateHandle.contains("collectionType")) {
                __collectionType = savedStateHandle["collectionType"]
                if (__collectionType == null) {
                    throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
            }
            return TaskStatusFilterListFragmentArgs(__statusFilterEnumOrdinal, __collectionType)
        }
    }
}
