/*
 * Holds the navigation argument for the tabbed group list as a single string, with "basic" as its
 * default. The value is written to and read from a Bundle or a SavedStateHandle under one key,
 * which is the literal text "@string/NAV_ARG_GROUP_LIST_TYPE" rather than a resolved resource.
 * Both readers treat a missing key and a null value differently.
 */
package com.vallelix.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TabbedGroupListFragmentArgs(
    val StringNAVARGGROUPLISTTYPE: String = "basic",
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The same literal key must be used here and in both readers, or a value written by one
        // side is not found by the other.
        result.putString("@string/NAV_ARG_GROUP_LIST_TYPE", this.StringNAVARGGROUPLISTTYPE)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("@string/NAV_ARG_GROUP_LIST_TYPE", this.StringNAVARGGROUPLISTTYPE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TabbedGroupListFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = TabbedGroupListFragmentArgs::class.java.classLoader
            val __groupListType : String?
            if (bundle.containsKey("@string/NAV_ARG_GROUP_LIST_TYPE")) {
                __groupListType = bundle.getString("@string/NAV_ARG_GROUP_LIST_TYPE")
                if (__groupListType == null) {
                    throw IllegalArgumentException("Argument \"@string/NAV_ARG_GROUP_LIST_TYPE\" is marked as non-null but was passed a null value.")
                }
            } else {
                __groupListType = "basic"
            }
            return TabbedGroupListFragmentArgs(__groupListType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TabbedGroupListFragmentArgs {
            // Uses the same rules as fromBundle: an absent key gives "basic", and a stored null
            // throws.
            val __groupListType : String?
            if (savedStateHandle.contains("@string/NAV_ARG_GROUP_LIST_TYPE")) {
                __groupListType = savedStateHandle["@string/NAV_ARG_GROUP_LIST_TYPE"]
                if (__groupListType == null) {
                    throw IllegalArgumentException("Argument \"@string/NAV_ARG_GROUP_LIST_TYPE\" is marked as non-null but was passed a null value")
                }
            } else {
                __groupListType = "basic"
            }
            return TabbedGroupListFragmentArgs(__groupListType)
        }
    }
}
