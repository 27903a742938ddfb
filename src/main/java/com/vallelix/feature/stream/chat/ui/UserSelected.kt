/*
 * Carries a set of user strings and a group-chat flag as a Parcelable.
 */
package com.vallelix.feature.stream.chat.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSelected(
    val isGroupChat: Boolean,
    val users: Set<String>
) : Parcelable
