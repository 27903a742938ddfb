/*
 * Declares recipient display data: an optional label, up to three avatar URLs, count text and the
 * full recipient list.
 */
package com.vallelix.feature.tasks.data

interface HasTaskRecipients {
    val assignedToLabel: String?
    val firstAvatarUrl: String?
    val secondAvatarUrl: String?
    val thirdAvatarUrl: String?
    val assigneeCountText: String?
    val recipients: List<TaskRecipient>
}
