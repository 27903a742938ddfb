/*
 * Carries the optional category and page eid for the knowledge base screen and moves them in and
 * out of a Bundle or a SavedStateHandle under the keys "category" and "pageEid". toBundle and
 * toSavedStateHandle always write both keys, so their output satisfies the matching from… readers.
 * Those readers demand that each key is present but accept a null value stored under it. A missing
 * key throws IllegalArgumentException instead of falling back to a default.
 */
package com.vallelix.feature.knowledgebase

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class KnowledgeBaseFragmentArgs(
    val category: String?,
    val pageEid: String?
) : NavArgs {
    fun toBundle() = bundleOf(
        "category" to category,
        "pageEid" to pageEid
    )

    fun toSavedStateHandle() = SavedStateHandle().also { handle ->
        handle["category"] = category
        handle["pageEid"] = pageEid
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KnowledgeBaseFragmentArgs {
            // The class loader is set before reading so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = KnowledgeBaseFragmentArgs::class.java.classLoader
            // containsKey separates an absent key, which throws, from a key stored with a null
            // value, which yields a null category.
            val __category: String? = if (bundle.containsKey("category")) {
                bundle.getString("category")
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __pageEid: String? = if (bundle.containsKey("pageEid")) {
                bundle.getString("pageEid")
            } else {
                throw IllegalArgumentException("Required argument \"pageEid\" is missing and does not have an android:defaultValue")
            }
            return KnowledgeBaseFragmentArgs(category = __category, pageEid = __pageEid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KnowledgeBaseFragmentArgs {
            // Same presence rule as fromBundle: contains is checked first, so a key holding null
            // still succeeds.
            val __category: String? = if (savedStateHandle.contains("category")) {
                savedStateHandle["category"]
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __pageEid: String? = if (savedStateHandle.contains("pageEid")) {
                savedStateHandle["pageEid"]
            } else {
                throw IllegalArgumentException("Required argument \"pageEid\" is missing and does not have an android:defaultValue")
            }
            return KnowledgeBaseFragmentArgs(category = __category, pageEid = __pageEid)
        }
    }
}
