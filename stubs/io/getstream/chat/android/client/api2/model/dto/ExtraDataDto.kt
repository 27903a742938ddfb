// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.api2.model.dto

/** A DTO that carries the custom fields of its object. */
interface ExtraDataDto {
    val extraData: Map<String, Any>
}
