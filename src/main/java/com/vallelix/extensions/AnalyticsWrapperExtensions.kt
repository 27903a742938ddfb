/*
 * Builds analytics events as a name plus a string-to-string property map and sends each through
 * AnalyticsWrapper.logEvent wrapped in Event.SimpleEvent. Public extensions map UI actions such as
 * checking tasks, reacting, opening images or articles to fixed event names and property keys.
 * Private helpers share the map building for reactions and reactor checks. Optional properties are
 * added only when their argument is non-null, so callers control which keys appear.
 */
package com.vallelix.extensions

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.models.Reactable
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import java.util.Date

fun AnalyticsWrapper.sendAnalyticsEventForTaskCompletion(
    taskDueDate: Date?,
    taskType: String,
    isChecked: Boolean
) {
    // Stays "N/A" when a checked task has no due date; an unchecked task sends no completion key
    // at all.
    var completedOnTime = "N/A"
    if (isChecked) {
        if (taskDueDate != null) {
            completedOnTime = taskDueDate.isFuture().toString()
            // Boolean.toString gives "true" or "false", so the value sent becomes "True" or
            // "False".
            completedOnTime = completedOnTime.replaceFirstChar { it.uppercase() }
        }

        logEvent(
            Event.SimpleEvent(
                "[TM] Check a task",
                mapOf(
                    "Task Type" to taskType,
                    "Completed on time" to completedOnTime
                )
            )
        )
    } else {
        logEvent(
            Event.SimpleEvent(
                "[TM] Uncheck a task",
                mapOf("Task Type" to taskType)
            )
        )
    }
}

fun AnalyticsWrapper.sendAnalyticsForInitiateTaskRemoval(taskType: String) {
    logEvent(
        Event.SimpleEvent(
            "[TM] Initiate task removal",
            mapOf("Task Type" to taskType)
        )
    )
}

fun AnalyticsWrapper.sendAnalyticsForTaskRemoval(taskType: String) {
    logEvent(
        Event.SimpleEvent(
            "[TM] Remove a task",
            mapOf("Task Type" to taskType)
        )
    )
}

fun AnalyticsWrapper.sendAnalyticsForInitiateTaskEditing(taskType: String) {
    logEvent(
        Event.SimpleEvent(
            "[TM] Initiate task editing",
            mapOf("Task Type" to taskType)
        )
    )
}

fun AnalyticsWrapper.sendAnalyticsForSeeReactions(analyticsMessageType: String) {
    logEvent(
        Event.SimpleEvent(
            "See reactions",
            mapOf("Content type" to analyticsMessageType)
        )
    )
}

private fun AnalyticsWrapper.sendAnalyticsForReactionGiven(reactionType: ReactableModel.ReactionType, analyticsMessageType: String) {
    // The enum constant's name is sent in lower case, so renaming a constant changes the reported
    // value.
    val reaction = reactionType.name.lowercase()

    val map = mapOf(
        "Reaction" to reaction,
        "Content type" to analyticsMessageType
    )

    logEvent(Event.SimpleEvent("Reaction given", map))
}

private fun AnalyticsWrapper.sendAnalyticsForRemoveReaction(reactionType: ReactableModel.ReactionType, analyticsMessageType: String) {
    val reaction = reactionType.name.lowercase()
    val map = mapOf(
        "Reaction" to reaction,
        "Content type" to analyticsMessageType
    )

    logEvent(Event.SimpleEvent("Remove reaction", map))
}

fun AnalyticsWrapper.sendAnalyticsForReaction(
    message: Reactable,
    isReact: Boolean,
    reactionType: ReactableModel.ReactionType,
    analyticsMessageType: String
) {
    if (isReact) {
        sendAnalyticsForReactionGiven(reactionType, analyticsMessageType)
    } else {
        // On removal the reported type comes from the message's current reactions, not from the
        // reactionType argument, and a null there means no event is logged.
        val messageReactions = message.reactions.reactionType
        messageReactions?.let {
            sendAnalyticsForRemoveReaction(it, analyticsMessageType)
        }
    }
}

/**
 * Shared by the five public wrappers below, which differ only in the fixed content type they pass.
 */
private fun AnalyticsWrapper.sendAnalyticsForCheckReactors(analyticsMessageType: String) {
    logEvent(
        Event.SimpleEvent(
            "Check reactors",
            mapOf("Content type" to analyticsMessageType)
        )
    )
}

fun AnalyticsWrapper.sendAnalyticsForCheckReactorsEvent() {
    sendAnalyticsForCheckReactors("Event")
}

fun AnalyticsWrapper.sendAnalyticsForCheckReactorsNews() {
    sendAnalyticsForCheckReactors("News")
}

fun AnalyticsWrapper.sendAnalyticsForCheckReactorsUpdate() {
    sendAnalyticsForCheckReactors("Update")
}

fun AnalyticsWrapper.sendAnalyticsForCheckReactorsPoll() {
    sendAnalyticsForCheckReactors("Poll")
}

fun AnalyticsWrapper.sendAnalyticsForCheckReactorsComment() {
    sendAnalyticsForCheckReactors("Comment")
}

fun AnalyticsWrapper.sendOpenImageEvent(messageType: MessageModel.Type, taskType: String? = null) {
    // Only the first character is upper-cased, so a type string "news" would be sent as "News"
    // while the rest keeps its case.
    val res = messageType.type.replaceFirstChar { it.uppercase() }
    val map: MutableMap<String, String> = mutableMapOf()
    map["Content type"] = res
    // The "Task Type" key is added only when taskType is non-null; the default leaves just the
    // content type.
    taskType?.let { map["Task Type"] = it }
    logEvent(Event.SimpleEvent("Open image", map))
}

fun AnalyticsWrapper.sendSwipeImageEvent(messageType: MessageModel.Type, taskType: String? = null) {
    val res = messageType.type.replaceFirstChar { it.uppercase() }
    val map: MutableMap<String, String> = mutableMapOf()
    map["Content type"] = res
    taskType?.let { map["Task Type"] = it }
    logEvent(Event.SimpleEvent("Swipe image", map))
}

fun AnalyticsWrapper.sendImageResizingEvent(messageType: MessageModel.Type, taskType: String? = null, isContinue: Boolean) {
    val res = messageType.type.replaceFirstChar { it.uppercase() }
    // True sends "Continue" and false sends "Cancel" as the "Action Taken" value.
    val actionTaken = if (isContinue) "Continue" else "Cancel"
    val map: MutableMap<String, String> = mutableMapOf()
    map["Content type"] = res
    map["Action Taken"] = actionTaken
    taskType?.let { map["Task Type"] = it }
    logEvent(Event.SimpleEvent("Image resizing", map))
}

/**
 * These generic forms let callers pick the event name while keeping the shared "Content type" and
 * "Option" keys.
 */
fun AnalyticsWrapper.sendEventWithContentType(eventName: String, contentType: String) {
    logEvent(Event.SimpleEvent(eventName, mapOf("Content type" to contentType)))
}

fun AnalyticsWrapper.sendRestrictableState(eventName: String, state: String) {
    logEvent(Event.SimpleEvent(eventName, mapOf("Option" to state)))
}

/**
 * Status is always sent as "Published" whatever article is opened; level and origin pass through
 * unchanged.
 */
fun AnalyticsWrapper.sendOpenArticle(level: String, origin: String) {
    logEvent(
        Event.SimpleEvent(
            "[KB] Open article",
            mapOf(
                "Origin" to origin,
                "Level" to level,
                "Status" to "Published"
            )
        )
    )
}

fun AnalyticsWrapper.sendEventWithLevel(name: String, level: String) {
    logEvent(Event.SimpleEvent(name, mapOf("Level" to level)))
}
