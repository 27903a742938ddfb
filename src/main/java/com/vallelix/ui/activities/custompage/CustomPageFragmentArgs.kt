/*
 * Holds the four navigation arguments of a custom page screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same four string keys. toBundle and toSavedStateHandle
 * write every field. fromBundle and fromSavedStateHandle read them back, require pageEid, and fill
 * absent optional keys with the constructor's defaults (null, false, true).
 */
package com.vallelix.ui.activities.custompage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomPageFragmentArgs(
    val pageEid: String,
    val journeyEid: String? = null,
    val isKnowledgeBase: Boolean = false,
    val showToolbar: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageEid", this.pageEid)
        // journeyEid is written even when null, so the key exists and fromBundle reads it back as
        // null rather than taking the absent-key branch.
        result.putString("journeyEid", this.journeyEid)
        result.putBoolean("isKnowledgeBase", this.isKnowledgeBase)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageEid"] = this.pageEid
        result["journeyEid"] = this.journeyEid
        result["isKnowledgeBase"] = this.isKnowledgeBase
        result["showToolbar"] = this.showToolbar
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomPageFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels its values with
            // this class's loader.
            bundle.classLoader = CustomPageFragmentArgs::class.java.classLoader
            val __pageEid: String?
            if (bundle.containsKey("pageEid")) {
                __pageEid = bundle.getString("pageEid")
                // A key that is present but holds null, as after putString("pageEid", null), is
                // rejected just like a missing key.
                if (__pageEid == null) {
                    throw IllegalArgumentException("Argument \"pageEid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageEid\" is missing and does not have an android:defaultValue")
            }
            val __journeyEid: String?
            __journeyEid = if (bundle.containsKey("journeyEid")) {
                bundle.getString("journeyEid")
            } else {
                null
            }
            val __isKnowledgeBase: Boolean
            __isKnowledgeBase = if (bundle.containsKey("isKnowledgeBase")) {
                // Only an absent key falls back to false, which matches the constructor default.
                bundle.getBoolean("isKnowledgeBase")
            } else {
                false
            }
            val __showToolbar: Boolean = if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else true
            return CustomPageFragmentArgs(__pageEid, __journeyEid, __isKnowledgeBase, __showToolbar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomPageFragmentArgs {
            val __pageEid: String?
            if (savedStateHandle.contains("pageEid")) {
                __pageEid = savedStateHandle["pageEid"]
                if (__pageEid == null) {
                    throw IllegalArgumentException("Argument \"pageEid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageEid\" is missing and does not have an android:defaultValue")
            }
            val __journeyEid: String?
            __journeyEid = if (savedStateHandle.contains("journeyEid")) {
                savedStateHandle["journeyEid"]
            } else {
                null
            }
            val __isKnowledgeBase: Boolean
            __isKnowledgeBase = if (savedStateHandle.contains("isKnowledgeBase")) {
                // Unlike a Bundle, a SavedStateHandle can store a null Boolean, so a
                // present-but-null isKnowledgeBase throws instead of defaulting.
                val tmpIsKnowledgeBase: Boolean? = savedStateHandle["isKnowledgeBase"]
                if (tmpIsKnowledgeBase == null) {
                    throw IllegalArgumentException("Argument \"isKnowledgeBase\" of type boolean does not support null values")
                }
                tmpIsKnowledgeBase
            } else {
                false
            }
            // The elvis operator makes both an absent key and a stored null yield true, unlike the
            // isKnowledgeBase check above, which throws on null.
            val __showToolbar: Boolean = savedStateHandle.get<Boolean>("showToolbar") ?: true
            return CustomPageFragmentArgs(__pageEid, __journeyEid, __isKnowledgeBase, __showToolbar)
        }
    }
}
