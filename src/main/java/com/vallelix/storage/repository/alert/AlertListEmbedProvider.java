/*
 * Fills a caller-supplied query map for the alert list request. It lists the related objects to
 * embed with each alert and the fields to return for the alerts and for each embedded object. It
 * also caps originators at three per alert and asks for coalesced alerts. Keys already in the map
 * with the same names are overwritten.
 */
package com.vallelix.storage.repository.alert;

import java.util.Map;

public class AlertListEmbedProvider {
    public void setEmbed(Map<String, String> params) {
        // Embed paths are comma separated and dotted for nesting; each one that has a
        // properties[...] key below gets only the fields listed there.
        params.put("embed",
                "alerts.app,alerts.originators,alerts.group,alerts.groups,alerts.journey,alerts.comment,alerts.comment.parentComment,alerts.message,alerts.message.recipients,alerts.message.author,alerts.message.parent");
        params.put("properties[alerts]",
                "EID,created,alertType,type,read,body,appData,numOriginators,numCoalesced,minutesBefore");
        params.put("properties[alerts.originators]", "EID,type,fullName,deleted,userState,external,avatarThumbnailUrl");
        params.put("properties[alerts.message]", "EID,type,messageType,title,body,numRecipients,taskType,status");
        params.put("properties[alerts.message.recipients]", "EID,type,name,fullName");
        params.put("properties[alerts.message.author]", "EID,type,fullName");
        params.put("properties[alerts.message.parent]", "EID,type,messageType,status");
        params.put("properties[alerts.comment]", "EID,type");
        params.put("properties[alerts.comment.parentComment]", "EID,body");
        params.put("properties[alerts.group]", "EID,type,name,groupType,emblemThumbnailUrl");
        params.put("properties[alerts.groups]", "EID,type,name,groupType,emblemThumbnailUrl");
        params.put("properties[alerts.app]", "EID,type,iconThumbnailUrl,entries,localName");
        params.put("properties[alerts.journey]", "EID,title,status");
        // Each returned alert carries at most three originator objects.
        params.put("limit[alerts.originators]", "3");
        params.put("coalesced", "true");
    }
}
