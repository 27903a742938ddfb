/*
 * Lists the four tabs of the group profile screen in declaration order.
 */
package com.vallelix.feature.profile.group

enum class GroupProfileTabs {
    FEED,
    FEATURED,
    MEMBERS,
    FILES
}
