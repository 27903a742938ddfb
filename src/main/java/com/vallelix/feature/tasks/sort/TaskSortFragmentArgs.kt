/*
 * Holds the two enum ordinals that the sort screen starts from, and moves them into and out of a
 * Bundle or a SavedStateHandle under the keys sortByEnumOrdinal and sortDirectionEnumOrdinal.
 * toBundle with fromBundle, and toSavedStateHandle with fromSavedStateHandle, are inverse pairs
 * that use the same keys, so renaming a key means changing it in both directions. Both readers
 * reject a missing key with IllegalArgumentException, and neither checks that an ordinal lies
 * within its enum.
 */
package com.vallelix.feature.tasks.sort

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TaskSortFragmentArgs(
  val sortByEnumOrdinal: Int,
  val sortDirectionEnumOrdinal: Int
) : NavArgs {
  /**
   * A Bundle built here and passed to fromBundle gives back an instance equal to this one under
   * data-class equality.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("sortByEnumOrdinal", this.sortByEnumOrdinal)
    __result.putInt("sortDirectionEnumOrdinal", this.sortDirectionEnumOrdinal)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["sortByEnumOrdinal"] = this.sortByEnumOrdinal
    __result["sortDirectionEnumOrdinal"] = this.sortDirectionEnumOrdinal
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskSortFragmentArgs {
      bundle.classLoader = TaskSortFragmentArgs::class.java.classLoader
      val __sortByEnumOrdinal: Int
      if (bundle.containsKey("sortByEnumOrdinal")) {
        // getInt returns 0 rather than failing when the key holds a value that is not an int, so a
        // wrongly typed entry becomes ordinal 0.
        __sortByEnumOrdinal = bundle.getInt("sortByEnumOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sortByEnumOrdinal\" is missing and does not have an android:defaultValue")
      }
      val __sortDirectionEnumOrdinal: Int
      if (bundle.containsKey("sortDirectionEnumOrdinal")) {
        __sortDirectionEnumOrdinal = bundle.getInt("sortDirectionEnumOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sortDirectionEnumOrdinal\" is missing and does not have an android:defaultValue")
      }
      return TaskSortFragmentArgs(__sortByEnumOrdinal, __sortDirectionEnumOrdinal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskSortFragmentArgs {
      val __sortByEnumOrdinal : Int?
      if (savedStateHandle.contains("sortByEnumOrdinal")) {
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
      return TaskSortFragmentArgs(__sortByEnumOrdinal, __sortDirectionEnumOrdinal)
    }
  }
}
