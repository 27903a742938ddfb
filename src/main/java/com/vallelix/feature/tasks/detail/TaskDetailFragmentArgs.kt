/*
 * Carries the task detail screen's navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the keys "taskEid" and "isFromMyTasks". taskEid is required and
 * non-null on every read path. isFromMyTasks falls back to false when its key is absent.
 */
package com.vallelix.feature.tasks.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TaskDetailFragmentArgs(
    val taskEid: String,
    val isFromMyTasks: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("taskEid", this.taskEid)
        result.putBoolean("isFromMyTasks", this.isFromMyTasks)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["taskEid"] = this.taskEid
        result["isFromMyTasks"] = this.isFromMyTasks
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskDetailFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = TaskDetailFragmentArgs::class.java.classLoader
            val __taskEid: String?
            if (bundle.containsKey("taskEid")) {
                __taskEid = bundle.getString("taskEid")
                if (__taskEid == null) {
                    throw IllegalArgumentException("Argument \"taskEid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskEid\" is missing and does not have an android:defaultValue")
            }
            val __isFromMyTasks: Boolean
            // An absent flag falls back to false, matching the constructor default. For example, a
            // bundle holding only taskEid gives isFromMyTasks = false.
            __isFromMyTasks = if (bundle.containsKey("isFromMyTasks")) {
                bundle.getBoolean("isFromMyTasks")
            } else {
                false
            }
            return TaskDetailFragmentArgs(__taskEid, __isFromMyTasks)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDetailFragmentArgs {
            val __taskEid: String?
            if (savedStateHandle.contains("taskEid")) {
                __taskEid = savedStateHandle["taskEid"]
                if (__taskEid == null) {
                    throw IllegalArgumentException("Argument \"taskEid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskEid\" is missing and does not have an android:defaultValue")
            }
            val __isFromMyTasks: Boolean
            // Unlike the Bundle path, where getBoolean yields a primitive, a SavedStateHandle can
            // hold null under this key, so a present null is rejected here instead of being read
            // as false.
            __isFromMyTasks = if (savedStateHandle.contains("isFromMyTasks")) {
                val tmpIsFromMyTasks: Boolean? = savedStateHandle["isFromMyTasks"]
                if (tmpIsFromMyTasks == null) {
                    throw IllegalArgumentException("Argument \"isFromMyTasks\" of type boolean does not support null values")
                }
                tmpIsFromMyTasks
            } else {
                false
            }
            return TaskDetailFragmentArgs(__taskEid, __isFromMyTasks)
        }
    }
}
