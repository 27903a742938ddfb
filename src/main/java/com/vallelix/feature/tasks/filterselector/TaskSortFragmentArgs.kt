/*
 * Holds the sort screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write all three
 * values. fromBundle and fromSavedStateHandle rebuild the object and throw
 * IllegalArgumentException when any key is missing or holds null.
 */
package com.vallelix.feature.tasks.filterselector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The two ordinals index the Sorting and Order enums, and collectionType names a
 * TasksCollectionType constant.
 */
data class TaskSortFragmentArgs(
  val sortByEnumOrdinal: Int,
  val sortDirectionEnumOrdinal: Int,
  val collectionType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones the from-methods read, or the round trip fails with a
    // missing-argument exception.
    result.putInt("sortByEnumOrdinal", this.sortByEnumOrdinal)
    result.putInt("sortDirectionEnumOrdinal", this.sortDirectionEnumOrdinal)
    result.putString("collectionType", this.collectionType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["sortByEnumOrdinal"] = this.sortByEnumOrdinal
    result["sortDirectionEnumOrdinal"] = this.sortDirectionEnumOrdinal
    result["collectionType"] = this.collectionType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskSortFragmentArgs {
      // Sets the class loader before any read, so values the bundle holds can be resolved with
      // this class's loader.
      bundle.classLoader = TaskSortFragmentArgs::class.java.classLoader
      val __sortByEnumOrdinal : Int
      // getInt returns 0 for an absent key, so containsKey is what separates a missing argument
      // from a real ordinal of 0.
      if (bundle.containsKey("sortByEnumOrdinal")) {
        __sortByEnumOrdinal = bundle.getInt("sortByEnumOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sortByEnumOrdinal\" is missing and does not have an android:defaultValue")
      }
      val __sortDirectionEnumOrdinal : Int
      if (bundle.containsKey("sortDirectionEnumOrdinal")) {
        __sortDirectionEnumOrdinal = bundle.getInt("sortDirectionEnumOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sortDirectionEnumOrdinal\" is missing and does not have an android:defaultValue")
      }
      val __collectionType : String?
      if (bundle.containsKey("collectionType")) {
        // A key can be present with a null String value, so presence alone does not guarantee a
        // usable value.
        __collectionType = bundle.getString("collectionType")
        if (__collectionType == null) {
          throw IllegalArgumentException("Argument \"collectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"collectionType\" is missing and does not have an android:defaultValue")
      }
      return TaskSortFragmentArgs(__sortByEnumOrdinal, __sortDirectionEnumOrdinal, __collectionType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskSortFragmentArgs {
      val __sortByEnumOrdinal : Int?
      if (savedStateHandle.contains("sortByEnumOrdinal")) {
        // Typed as Int?, because the handle returns null when the stored value is null or does not
        // exist.
        __sortByEnumOrdinal = savedStateHandle["sortByEnumOrdinal"]
        if (__sortByEnumOrdinal == null) {
          throw IllegalArgumentException("Argument \"sortByEnumOrdinal\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortByEnumOrdinal\" is missing and does not have an android:defaultValue")
      }
      val __sortDirectionEnumOrdinal : Int?
      if (savedStateHandle.contains("sortDirectionEnumOrdinal")) {
        __sortDirectionEnumOrdinal = savedStateHandle["sortDirectionEnumOrdinal"]
        if (__sortDirectionEnumOrdinal == null) {
          throw IllegalArgumentException("Argument \"sortDirectionEnumOrdinal\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortDirectionEnumOrdinal\" is missing and does not have an android:defaultValue")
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
      // After the null checks above, all three locals are smart-cast to non-null types, so the
      // constructor accepts them.
      return TaskSortFragmentArgs(__sortByEnumOrdinal, __sortDirectionEnumOrdinal, __collectionType)
    }
  }
}
