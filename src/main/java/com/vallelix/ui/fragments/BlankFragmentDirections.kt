/*
 * Builds NavDirections for moving from the blank fragment to each top-level screen. Screens
 * without arguments get an ActionOnlyNavDirections holding only the action id. Screens with
 * arguments get a private data class whose arguments getter builds a new Bundle on every read.
 * Callers reach all of these through the companion functions, because the outer constructor and
 * the argument classes are private.
 */
package com.vallelix.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class BlankFragmentDirections private constructor() {
  /**
   * As a data class, two directions built with the same appEid compare equal.
   */
  private data class ActionToExternalAppScreen(
    public val appEid: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_externalAppScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appEid", this.appEid)
        return result
      }
  }

  /**
   * The group type defaults to "basic", so actionToGroupsScreen() with no argument targets the
   * basic list. The organization action uses the same Bundle key but defaults to "organization".
   */
  private data class ActionToGroupsScreen(
    public val StringNAVARGGROUPLISTTYPE: String = "basic",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_groupsScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("@string/NAV_ARG_GROUP_LIST_TYPE", this.StringNAVARGGROUPLISTTYPE)
        return result
      }
  }

  private data class ActionToOrganizationScreen(
    public val StringNAVARGGROUPLISTTYPE: String = "organization",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_organizationScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("@string/NAV_ARG_GROUP_LIST_TYPE", this.StringNAVARGGROUPLISTTYPE)
        return result
      }
  }

  /**
   * Both strings go into the Bundle unchanged, and this class does no encoding or decoding of
   * them.
   */
  private data class ActionToWebViewScreen(
    public val urlEncoded: String,
    public val titleEncoded: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_webViewScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("urlEncoded", this.urlEncoded)
        result.putString("titleEncoded", this.titleEncoded)
        return result
      }
  }

  /**
   * Every function returns the NavDirections type, so callers never see which concrete class holds
   * the action id and arguments.
   */
  public companion object {
    public fun actionToFeaturedScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_featuredScreen)

    public fun actionToPeopleScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_PeopleScreen)

    public fun actionToFilesScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_filesScreen)

    public fun actionToEventsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_eventsScreen)

    /**
     * For example, actionToOrganizationScreen() puts "organization" under the shared key. Passing
     * "basic" instead gives the same Bundle as actionToGroupsScreen(), but with a different action
     * id.
     */
    public fun actionToOrganizationScreen(StringNAVARGGROUPLISTTYPE: String = "organization"): NavDirections =
        ActionToOrganizationScreen(StringNAVARGGROUPLISTTYPE)

    public fun actionToGroupsScreen(StringNAVARGGROUPLISTTYPE: String = "basic"): NavDirections =
        ActionToGroupsScreen(StringNAVARGGROUPLISTTYPE)

    public fun actionToSettingsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsScreen)

    public fun actionToAboutScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_aboutScreen)

    public fun actionToExternalAppScreen(appEid: String): NavDirections =
        ActionToExternalAppScreen(appEid)

    public fun actionToWebViewScreen(urlEncoded: String, titleEncoded: String): NavDirections =
        ActionToWebViewScreen(urlEncoded, titleEncoded)

    public fun actionToTasksScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_tasksScreen)

    public fun actionToJourneyOverviewScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_journeyOverviewScreen)

    public fun actionToArchivedChatScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_archivedChatScreen)
  }
}
