/*
 * Carries the optional groupEid navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both writers store the key even when the value is null. Both readers map an
 * absent key to null, so a missing argument and an explicit null read back the same.
 */
package com.vallelix.feature.groupselection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupSelectionFragmentArgs(
  val groupEid: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString accepts null, so the key is present in the Bundle even when groupEid is null.
    result.putString("groupEid", this.groupEid)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("groupEid", this.groupEid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupSelectionFragmentArgs {
      // Unmarshalling the Bundle uses this class's loader rather than whatever loader the Bundle
      // already had.
      bundle.classLoader = GroupSelectionFragmentArgs::class.java.classLoader
      val __groupEid : String?
      if (bundle.containsKey("groupEid")) {
        __groupEid = bundle.getString("groupEid")
      } else {
        __groupEid = null
      }
      return GroupSelectionFragmentArgs(__groupEid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupSelectionFragmentArgs {
      val __groupEid : String?
      if (savedStateHandle.contains("groupEid")) {
        __groupEid = savedStateHandle["groupEid"]
      } else {
        __groupEid = null
      }
      return GroupSelectionFragmentArgs(__groupEid)
    }
  }
}
