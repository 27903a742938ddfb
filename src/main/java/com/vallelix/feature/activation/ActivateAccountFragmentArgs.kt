/*
 * Holds the one required ActivateAccountUIModel argument for a navigation destination and converts
 * it to and from a Bundle or a SavedStateHandle under the key "activateAccountData". Writing
 * checks the model's declared class at runtime and prefers Parcelable over Serializable. Reading
 * accepts either form and casts the value back. Both directions throw
 * UnsupportedOperationException if the class is neither, and reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.vallelix.feature.activation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ActivateAccountFragmentArgs(
  public val activateAccountData: ActivateAccountUIModel,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch. A model that implements both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
            result.putParcelable("activateAccountData", this.activateAccountData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
            result.putSerializable("activateAccountData", this.activateAccountData as
                    Serializable)
        } else {
            throw UnsupportedOperationException(ActivateAccountUIModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This uses the same branch order as toBundle, so passing the result to fromSavedStateHandle
     * gives back args wrapping the same model object.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
            result.set("activateAccountData", this.activateAccountData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
            result.set("activateAccountData", this.activateAccountData as Serializable)
        } else {
            throw UnsupportedOperationException(ActivateAccountUIModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ActivateAccountFragmentArgs {
            // The Bundle gets this class's loader before it is read, so the app's model class can
            // be resolved when a Parcelable value is unparcelled.
            bundle.classLoader = ActivateAccountFragmentArgs::class.java.classLoader
            val __activateAccountData : ActivateAccountUIModel?
            if (bundle.containsKey("activateAccountData")) {
                if (Parcelable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through here and
                    // reaches the null check below. A value of another type throws
                    // ClassCastException.
                    __activateAccountData = bundle.get("activateAccountData") as ActivateAccountUIModel?
                } else {
                    throw UnsupportedOperationException(ActivateAccountUIModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that maps to null is rejected with its own message, separate from
                // the missing-key case further down.
                if (__activateAccountData == null) {
                    throw IllegalArgumentException("Argument \"activateAccountData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activateAccountData\" is missing and does not have an android:defaultValue")
            }
            return ActivateAccountFragmentArgs(__activateAccountData)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateAccountFragmentArgs {
            // Unlike fromBundle, no class loader is set here before the value is read.
            val __activateAccountData : ActivateAccountUIModel?
            if (savedStateHandle.contains("activateAccountData")) {
                if (Parcelable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ActivateAccountUIModel::class.java)) {
                    __activateAccountData = savedStateHandle.get<ActivateAccountUIModel?>("activateAccountData")
                } else {
                    throw UnsupportedOperationException(ActivateAccountUIModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both readers reject null because activateAccountData is a non-null constructor
                // parameter.
                if (__activateAccountData == null) {
                    throw IllegalArgumentException("Argument \"activateAccountData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activateAccountData\" is missing and does not have an android:defaultValue")
            }
            return ActivateAccountFragmentArgs(__activateAccountData)
        }
    }
}
