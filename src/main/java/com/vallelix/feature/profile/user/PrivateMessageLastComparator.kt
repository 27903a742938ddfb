/*
 * Orders compose options so ComposePrivateMessage sorts after every other option, because
 * compareValues ranks false before true and the private message compares as true.
 */
package com.vallelix.feature.profile.user

import com.vallelix.usecase.ComposeOption
import kotlin.comparisons.compareValues

class PrivateMessageLastComparator : Comparator<ComposeOption> {
    override fun compare(a: ComposeOption, b: ComposeOption): Int =
        compareValues(a == ComposeOption.ComposePrivateMessage, b == ComposeOption.ComposePrivateMessage)
}
