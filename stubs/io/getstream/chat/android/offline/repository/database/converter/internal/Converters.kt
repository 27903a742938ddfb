// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.repository.database.converter.internal

import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.offline.repository.domain.message.internal.ModerationDetailsEntity
import io.getstream.chat.android.offline.repository.domain.message.internal.ReminderInfoEntity
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/** Stores a sync status as its number. */
class SyncStatusConverter {
    fun stringToSyncStatus(data: Int): SyncStatus = SyncStatus.fromInt(data) ?: SyncStatus.COMPLETED
    fun syncStatusToString(syncStatus: SyncStatus): Int = syncStatus.status
}

/** Stores a date as milliseconds. */
class DateConverter {
    fun fromTimestamp(value: Long?): Date? = value?.let(::Date)
    fun dateToTimestamp(date: Date?): Long? = date?.time
}

/** Stores a list of strings as a JSON array. */
class ListConverter {
    fun toStringList(data: String?): List<String>? = data?.let { text ->
        val array = JSONArray(text)
        List(array.length()) { array.getString(it) }
    }

    fun fromStringList(list: List<String>?): String? = list?.let { JSONArray(it).toString() }
}

/** Stores a map of strings as a JSON object. */
class MapConverter {
    fun stringToStringMap(data: String?): Map<String, String>? = data?.let { text ->
        val json = JSONObject(text)
        json.keys().asSequence().associateWith { json.getString(it) }
    }

    fun stringMapToString(map: Map<String, String>?): String? = map?.let { JSONObject(it).toString() }
}

/** Stores extra data as a JSON object. */
class ExtraDataConverter {
    fun stringToMap(data: String?): Map<String, Any>? = data?.let { text ->
        val json = JSONObject(text)
        json.keys().asSequence().associateWith { json.get(it) }
    }

    fun mapToString(map: Map<String, Any>?): String? = map?.let { JSONObject(it).toString() }
}

/** Stores moderation details as a JSON object. */
class ModerationDetailsConverter {
    fun stringToModerationDetails(data: String?): ModerationDetailsEntity? = data?.let {
        val json = JSONObject(it)
        ModerationDetailsEntity(json.optString("originalText"), json.optString("action"), json.optString("errorMsg"))
    }

    fun moderationDetailsToString(entity: ModerationDetailsEntity?): String? = entity?.let {
        JSONObject(mapOf("originalText" to it.originalText, "action" to it.action, "errorMsg" to it.errorMsg)).toString()
    }
}

/** Stores a reminder as a JSON object of milliseconds. */
class ReminderInfoConverter {
    fun stringToReminderInfo(data: String?): ReminderInfoEntity? = data?.let {
        val json = JSONObject(it)
        fun date(key: String) = if (json.has(key)) Date(json.getLong(key)) else null
        ReminderInfoEntity(date("remindAt"), date("createdAt"), date("updatedAt"))
    }

    fun reminderInfoToString(entity: ReminderInfoEntity?): String? = entity?.let {
        JSONObject().apply {
            it.remindAt?.let { d -> put("remindAt", d.time) }
            it.createdAt?.let { d -> put("createdAt", d.time) }
            it.updatedAt?.let { d -> put("updatedAt", d.time) }
        }.toString()
    }
}
