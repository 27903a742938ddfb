/*
 * Defines a closed set of destination kinds, each holding the identifiers or flags that
 * destination needs, in a form kotlinx.serialization can encode and decode. Because the set is
 * sealed, code that switches over a UrlType with `when` can cover every variant without an else
 * branch.
 */
package com.vallelix.module.data.model.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding through the UrlType serializer writes each variant's SerialName as its type
 * discriminator, so renaming a SerialName stops data written under the old name from decoding.
 */
@Serializable
sealed class UrlType {
    /**
     * Variants that carry a single eid point at one specific item, while the List variants name a
     * whole section.
     */
    @Serializable @SerialName("Update") data class Update(val eid: String) : UrlType()
    @Serializable @SerialName("ConfirmEmail") data class ConfirmEmail(val url: String, val email: String, val token: String, val networkEid: String) : UrlType()
    @Serializable @SerialName("Web") data class Web(val url: String) : UrlType()
    @Serializable @SerialName("Join") data class Join(val url: String, val email: String, val password: String) : UrlType()
    /**
     * A data class must declare at least one constructor parameter, so variants with nothing to
     * carry take an unused noOp flag that defaults to false.
     */
    @Serializable @SerialName("GroupsList") data class GroupsList(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("Group") data class Group(val eid: String, val isProfileRedesignEnabled: Boolean = false) : UrlType()
    @Serializable @SerialName("NewsList") data class NewsList(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("News") data class News(val eid: String) : UrlType()
    @Serializable @SerialName("User") data class User(val eid: String, val isProfileRedesignEnabled: Boolean = false) : UrlType()
    @Serializable @SerialName("People") data class People(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("File") data class File(val eid: String) : UrlType()
    @Serializable @SerialName("EventsList") data class EventsList(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("Event") data class Event(val eid: String) : UrlType()
    @Serializable @SerialName("ConversationsList") data class ConversationsList(val noOp: Boolean = false) : UrlType()
    /**
     * isStreamChat has no default, so decoding a Conversation fails when the field is absent.
     */
    @Serializable @SerialName("Conversation") data class Conversation(val eid: String, val isStreamChat: Boolean) : UrlType()
    @Serializable @SerialName("Organization") data class Organization(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("Journeys") data class Journeys(val status: String) : UrlType()
    @Serializable @SerialName("Journey") data class Journey(val eid: String) : UrlType()
    /**
     * Boolean fields with a default of false can be omitted from input and still decode.
     */
    @Serializable @SerialName("Drive") data class Drive(val url: String, val isFilesRedesignEnabled: Boolean = false) : UrlType()
    @Serializable @SerialName("Knowledgebase") data class Knowledgebase(val noOp: Boolean = false) : UrlType()
    @Serializable @SerialName("KnowledgebaseCategory") data class KnowledgebaseCategory(val eid: String) : UrlType()
    @Serializable @SerialName("KnowledgebasePage") data class KnowledgebasePage(val eid: String) : UrlType()
    @Serializable @SerialName("TasksList") data class TasksList(val isTaskRedesignEnabled: Boolean = false) : UrlType()
    @Serializable @SerialName("Task") data class Task(val eid: String) : UrlType()
    @Serializable @SerialName("Page") data class Page(val eid: String) : UrlType()
    @Serializable @SerialName("Poll") data class Poll(val eid: String) : UrlType()
}
