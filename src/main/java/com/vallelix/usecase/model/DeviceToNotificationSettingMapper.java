/*
 * Converts between a device's notification configuration as the server returns it (DeviceResponse)
 * and the NotificationSettings shown to the user, in both directions. fromDevice folds many
 * per-device notification types into fewer options, OR-ing the grouped ones, and maps the device
 * privacy level to a display level. toDevice expands each option back into all its device types
 * and maps the privacy level back, copying the device's other fields unchanged. The privacy
 * mappings pair LOW with SHOW_ALL, MEDIUM with SHOW_AUTHOR and HIGH with SHOW_NOTHING. The mapper
 * has no fields, so one instance can serve any number of calls.
 */
package com.vallelix.usecase.model;

import androidx.core.util.Pair;

import com.vallelix.module.data.model.api.response.DeviceResponse;
import com.vallelix.module.data.model.api.response.NotificationTypeResponse;
import com.vallelix.usecase.model.notification.NotificationSettings;

import java.util.HashMap;
import java.util.Map;

public class DeviceToNotificationSettingMapper {
    /**
     * Package-private, so only code in com.vallelix.usecase.model can create a mapper.
     */
    DeviceToNotificationSettingMapper() {
    }

    /**
     * A device whose notification map is empty yields settings with an empty option map; the
     * privacy level is still mapped.
     */
    public NotificationSettings fromDevice(DeviceResponse deviceResponse) {
        return new NotificationSettings(mapToSettingsNotifications(deviceResponse), mapToSettingsPrivacyLevel(deviceResponse));
    }

    /**
     * Only the notification map and the privacy level come from the settings; type, device id,
     * white-label app value, push service and app version are copied from the given device, which
     * must not be null. The notification map is rebuilt from the settings alone, so device types
     * that no option covers do not appear in the result.
     */
    public DeviceResponse toDevice(NotificationSettings notificationSettings, DeviceResponse deviceResponse) {
        return new DeviceResponse(deviceResponse.getType(), deviceResponse.getDeviceId(), mapToDeviceNotifications(notificationSettings), mapToDevicePrivacyLevel(notificationSettings.getPrivacyLevel()), deviceResponse.getWhitelabelApp(), deviceResponse.getPushService(), deviceResponse.getAppVersion());
    }

    /**
     * Builds the option map one device entry at a time. The partly built map is passed down so
     * grouped types can be merged with what earlier entries wrote.
     */
    private HashMap<NotificationSettings.NotificationOptions, Boolean> mapToSettingsNotifications(DeviceResponse deviceResponse) {
        HashMap<NotificationSettings.NotificationOptions, Boolean> hashMap = new HashMap<>();
        for (Map.Entry<NotificationTypeResponse, Boolean> entry : deviceResponse.getNotificationTypes().entrySet()) {
            Pair<NotificationSettings.NotificationOptions, Boolean> mapDeviceEntryToNotificationSetting = mapDeviceEntryToNotificationSetting(hashMap, entry);
            // A null pair means the device type has no matching option, and the entry is dropped.
            if (mapDeviceEntryToNotificationSetting != null) {
                hashMap.put(mapDeviceEntryToNotificationSetting.first, mapDeviceEntryToNotificationSetting.second);
            }
        }
        return hashMap;
    }

    /**
     * A null privacy level throws NullPointerException from the enum switch.
     */
    private NotificationSettings.PrivacyLevel mapToSettingsPrivacyLevel(DeviceResponse deviceResponse) {
        switch (deviceResponse.getPrivacyLevel()) {
            case LOW:
                return NotificationSettings.PrivacyLevel.SHOW_ALL;
            case MEDIUM:
                return NotificationSettings.PrivacyLevel.SHOW_AUTHOR;
            // HIGH and any other level not listed above fall back to the most restrictive display,
            // SHOW_NOTHING.
            default:
                return NotificationSettings.PrivacyLevel.SHOW_NOTHING;
        }
    }

    /**
     * Each option may write several device types. No two options write the same key, so entry
     * order does not affect the result.
     */
    private HashMap<NotificationTypeResponse, Boolean> mapToDeviceNotifications(NotificationSettings notificationSettings) {
        HashMap<NotificationTypeResponse, Boolean> hashMap = new HashMap<>();
        for (Map.Entry<NotificationSettings.NotificationOptions, Boolean> entry : notificationSettings.getNotifications().entrySet()) {
            mapSettingsEntryToDeviceNotification(hashMap, entry);
        }
        return hashMap;
    }

    /**
     * Inverse of mapToSettingsPrivacyLevel for the three display levels. Unlike the reading
     * direction, it rejects null and unknown values with IllegalArgumentException instead of
     * choosing a default.
     */
    private DeviceResponse.PrivacyLevel mapToDevicePrivacyLevel(NotificationSettings.PrivacyLevel privacyLevel) {
        if (privacyLevel == null) {
            throw new IllegalArgumentException("Device privacy level cannot be null");
        }
        switch (privacyLevel) {
            case SHOW_NOTHING:
                return DeviceResponse.PrivacyLevel.HIGH;
            case SHOW_AUTHOR:
                return DeviceResponse.PrivacyLevel.MEDIUM;
            case SHOW_ALL:
                return DeviceResponse.PrivacyLevel.LOW;
            default:
                throw new IllegalArgumentException("Unsupported privacy level " + privacyLevel);
        }
    }

    /**
     * Returns the option and value to store for one device entry, or null when the type maps to no
     * option. The map argument is only read, to find a value already stored for the same option.
     */
    private Pair<NotificationSettings.NotificationOptions, Boolean> mapDeviceEntryToNotificationSetting(HashMap<NotificationSettings.NotificationOptions, Boolean> hashMap, Map.Entry<NotificationTypeResponse, Boolean> entry) {
        NotificationSettings.NotificationOptions notificationOptions;
        boolean mergeWithExisting;
        switch (entry.getKey()) {
            case ALERT_NEW_COMMENT:
                notificationOptions = NotificationSettings.NotificationOptions.COMMENTS_OWN_UPDATES;
                mergeWithExisting = false;
                break;
            case ALERT_MENTION:
                notificationOptions = NotificationSettings.NotificationOptions.TIMELINE_MENTIONS;
                mergeWithExisting = false;
                break;
            case PRIVATE_MESSAGE:
                notificationOptions = NotificationSettings.NotificationOptions.PRIVATE_MESSAGES;
                mergeWithExisting = false;
                break;
            case ALERT_NEW_REPLY_IN_UPDATE:
                notificationOptions = NotificationSettings.NotificationOptions.REPLIES_IN_UPDATE;
                mergeWithExisting = false;
                break;
            case ALERT_NEW_REPLY_IN_THREAD:
                notificationOptions = NotificationSettings.NotificationOptions.REPLIES_IN_THREAD;
                mergeWithExisting = false;
                break;
            case ALERT_NEW_UPDATE_TO_USER:
                notificationOptions = NotificationSettings.NotificationOptions.TIMELINE_PROFILE_UPDATES;
                mergeWithExisting = false;
                break;
            // Six group-related device types collapse into one option, so their values are merged
            // rather than overwritten.
            case ALERT_GROUP_MEMBERSHIP_APPROVAL:
            case ALERT_GROUP_MEMBERSHIP_DENIAL:
            case ALERT_GROUP_MEMBERSHIP_REQUEST:
            case ALERT_GROUP_INVITATION:
            case ALERT_ADDED_TO_GROUPS:
            case ALERT_REMOVED_FROM_GROUPS:
                notificationOptions = NotificationSettings.NotificationOptions.GROUP_MEMBERSHIP_CHANGES;
                mergeWithExisting = true;
                break;
            case NEW_TIMELINE_UPDATE:
                notificationOptions = NotificationSettings.NotificationOptions.TIMELINE_NETWORK_UPDATES;
                mergeWithExisting = false;
                break;
            case ALERT_ALSO_COMMENTED:
                notificationOptions = NotificationSettings.NotificationOptions.COMMENTS_OTHER_UPDATES;
                mergeWithExisting = false;
                break;
            case NEWS:
                notificationOptions = NotificationSettings.NotificationOptions.TIMELINE_NEWS;
                mergeWithExisting = false;
                break;
            case ALERT_EVENT_DETAILS_CHANGED:
            case ALERT_EVENT_DATE_TIME_CHANGED:
            case ALERT_EVENT_LOCATION_CHANGED:
            case ALERT_EVENT_CANCELED:
            case ALERT_EVENT_INVITATION:
                notificationOptions = NotificationSettings.NotificationOptions.EVENTS_CHANGES;
                mergeWithExisting = true;
                break;
            case ALERT_POLL_ENDED:
            case ALERT_POLL_CREATED:
                notificationOptions = NotificationSettings.NotificationOptions.POLLS_CHANGES;
                mergeWithExisting = true;
                break;
            case ALERT_TASK_CREATED:
                notificationOptions = NotificationSettings.NotificationOptions.TASK_CREATED;
                mergeWithExisting = true;
                break;
            case ALERT_TASK_COMPLETED:
                notificationOptions = NotificationSettings.NotificationOptions.TASK_COMPLETED;
                mergeWithExisting = true;
                break;
            case ALERT_JOURNEY_PARTICIPANT_ENROLLED:
                notificationOptions = NotificationSettings.NotificationOptions.JOURNEY_ENROLLMENT;
                mergeWithExisting = false;
                break;
            // Types not listed leave the option null. The lookup below then reads the null key,
            // which HashMap allows, and the method returns null.
            default:
                notificationOptions = null;
                mergeWithExisting = false;
                break;
        }
        // Several device types share one option; the option is on if any of them is on.
        Boolean existing = hashMap.get(notificationOptions);
        Boolean value = entry.getValue();
        // Worked example: if ALERT_POLL_ENDED=false is stored first as POLLS_CHANGES=false, a
        // later ALERT_POLL_CREATED=true gives false|true = true. In the reverse order true|false
        // is also true, so iteration order does not matter. For unmerged options the incoming
        // value wins. A null value throws NullPointerException when unboxed.
        Boolean merged = mergeWithExisting && existing != null ? existing.booleanValue() | value.booleanValue() : value.booleanValue();
        if (notificationOptions != null) {
            return Pair.create(notificationOptions, merged);
        }
        return null;
    }

    /**
     * Writes the same value to every device type in the option's group. So toDevice after
     * fromDevice turns ALERT_POLL_CREATED=true and ALERT_POLL_ENDED=false into POLLS_CHANGES=true,
     * and then into both poll types true.
     */
    private static void mapSettingsEntryToDeviceNotification(HashMap<NotificationTypeResponse, Boolean> hashMap, Map.Entry<NotificationSettings.NotificationOptions, Boolean> entry) {
        Boolean value = entry.getValue();
        switch (entry.getKey()) {
            case TIMELINE_PROFILE_UPDATES:
                hashMap.put(NotificationTypeResponse.ALERT_NEW_UPDATE_TO_USER, value);
                return;
            case TIMELINE_NEWS:
                hashMap.put(NotificationTypeResponse.NEWS, value);
                return;
            case TIMELINE_MENTIONS:
                hashMap.put(NotificationTypeResponse.ALERT_MENTION, value);
                return;
            case COMMENTS_OWN_UPDATES:
                hashMap.put(NotificationTypeResponse.ALERT_NEW_COMMENT, value);
                return;
            case REPLIES_IN_UPDATE:
                hashMap.put(NotificationTypeResponse.ALERT_NEW_REPLY_IN_UPDATE, value);
                return;
            case REPLIES_IN_THREAD:
                hashMap.put(NotificationTypeResponse.ALERT_NEW_REPLY_IN_THREAD, value);
                return;
            case COMMENTS_OTHER_UPDATES:
                hashMap.put(NotificationTypeResponse.ALERT_ALSO_COMMENTED, value);
                return;
            case PRIVATE_MESSAGES:
                hashMap.put(NotificationTypeResponse.PRIVATE_MESSAGE, value);
                return;
            case JOURNEY_ENROLLMENT:
                hashMap.put(NotificationTypeResponse.ALERT_JOURNEY_PARTICIPANT_ENROLLED, value);
                return;
            // One option fans out to all six group device types, matching the grouping used when
            // reading.
            case GROUP_MEMBERSHIP_CHANGES:
                hashMap.put(NotificationTypeResponse.ALERT_GROUP_INVITATION, value);
                hashMap.put(NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_APPROVAL, value);
                hashMap.put(NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_DENIAL, value);
                hashMap.put(NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_REQUEST, value);
                hashMap.put(NotificationTypeResponse.ALERT_ADDED_TO_GROUPS, value);
                hashMap.put(NotificationTypeResponse.ALERT_REMOVED_FROM_GROUPS, value);
                return;
            case EVENTS_CHANGES:
                hashMap.put(NotificationTypeResponse.ALERT_EVENT_LOCATION_CHANGED, value);
                hashMap.put(NotificationTypeResponse.ALERT_EVENT_CANCELED, value);
                hashMap.put(NotificationTypeResponse.ALERT_EVENT_DATE_TIME_CHANGED, value);
                hashMap.put(NotificationTypeResponse.ALERT_EVENT_INVITATION, value);
                hashMap.put(NotificationTypeResponse.ALERT_EVENT_DETAILS_CHANGED, value);
                return;
            case POLLS_CHANGES:
                hashMap.put(NotificationTypeResponse.ALERT_POLL_CREATED, value);
                hashMap.put(NotificationTypeResponse.ALERT_POLL_ENDED, value);
                return;
            case TASK_CREATED:
                hashMap.put(NotificationTypeResponse.ALERT_TASK_CREATED, value);
                return;
            case TASK_COMPLETED:
                hashMap.put(NotificationTypeResponse.ALERT_TASK_COMPLETED, value);
                return;
            // Options with no case here write nothing, so their device types are absent from the
            // rebuilt map.
            default:
                return;
        }
    }
}
