/*
 * Screen operations the presenter drives: tab visibility, title, list setup and tab renaming.
 */
package com.vallelix.feature.user.list

interface UserListContainerView {

    fun hideTabs()

    fun showTabs()

    fun setTitle(title: String)

    fun configureLists(networkEid: String, tabDescriptors: List<TabDescriptor>)

    fun updateTabTitle(position: Int, title: String)
}
