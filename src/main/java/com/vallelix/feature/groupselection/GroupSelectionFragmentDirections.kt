/*
 * Builds the navigation action that reopens the group selection destination on itself with a given
 * groupEid.
 */
package com.vallelix.feature.groupselection

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class GroupSelectionFragmentDirections private constructor() {
  private data class ActionSelectGroupsFragmentSelf(
    val groupEid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectGroupsFragment_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Uses the same groupEid key that GroupSelectionFragmentArgs.fromBundle reads, so the
        // target can read the argument back.
        result.putString("groupEid", this.groupEid)
        return result
      }
  }

  companion object {
    fun actionSelectGroupsFragmentSelf(groupEid: String): NavDirections = ActionSelectGroupsFragmentSelf(groupEid)
  }
}
