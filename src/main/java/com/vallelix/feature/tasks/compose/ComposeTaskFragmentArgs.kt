/*
 * Holds the single required taskOperation navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "taskOperation". When writing, it checks at runtime which
 * serialization interface TaskOperation implements and chooses the matching put. When reading, it
 * requires the key to be present with a non-null value. Both readers reject the same inputs with
 * the same exceptions, so args written either way round-trip through the matching from method.
 */
package com.vallelix.feature.tasks.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.vallelix.feature.tasks.data.TaskOperation
import java.io.Serializable

data class ComposeTaskFragmentArgs(
    val taskOperation: TaskOperation,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TaskOperation::class.java)) {
            result.putParcelable("taskOperation", this.taskOperation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TaskOperation::class.java)) {
            result.putSerializable("taskOperation", this.taskOperation as Serializable)
        } else {
            // The check is on the class, not the value, so this throws for every call alike when
            // TaskOperation implements neither interface.
            throw UnsupportedOperationException(TaskOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle branch for branch, writing the same key into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TaskOperation::class.java)) {
            result.set("taskOperation", this.taskOperation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TaskOperation::class.java)) {
            result.set("taskOperation", this.taskOperation as Serializable)
        } else {
            throw UnsupportedOperationException(TaskOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComposeTaskFragmentArgs {
            // Setting the loader before reading lets a stored Parcelable or Serializable be
            // unmarshalled with the classes this module can see.
            bundle.classLoader = ComposeTaskFragmentArgs::class.java.classLoader
            val __taskOperation: TaskOperation?
            if (bundle.containsKey("taskOperation")) {
                if (Parcelable::class.java.isAssignableFrom(TaskOperation::class.java) || Serializable::class.java.isAssignableFrom(TaskOperation::class.java)) {
                    // The untyped get returns whatever is stored, so a non-null value of another
                    // type fails here with ClassCastException.
                    __taskOperation = bundle.get("taskOperation") as TaskOperation?
                } else {
                    throw UnsupportedOperationException(TaskOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, since the property is non-null and
                // has no fallback.
                if (__taskOperation == null) {
                    throw IllegalArgumentException("Argument \"taskOperation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key throws instead of producing args.
                throw IllegalArgumentException("Required argument \"taskOperation\" is missing and does not have an android:defaultValue")
            }
            return ComposeTaskFragmentArgs(__taskOperation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComposeTaskFragmentArgs {
            val __taskOperation: TaskOperation?
            if (savedStateHandle.contains("taskOperation")) {
                if (Parcelable::class.java.isAssignableFrom(TaskOperation::class.java) || Serializable::class.java.isAssignableFrom(TaskOperation::class.java)) {
                    __taskOperation = savedStateHandle.get<TaskOperation?>("taskOperation")
                } else {
                    throw UnsupportedOperationException(TaskOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__taskOperation == null) {
                    throw IllegalArgumentException("Argument \"taskOperation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskOperation\" is missing and does not have an android:defaultValue")
            }
            return ComposeTaskFragmentArgs(__taskOperation)
        }
    }
}
