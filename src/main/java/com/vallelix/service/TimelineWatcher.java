/*
 * Subscribes one listener to the notification-bus channels of a timeline and later removes it.
 * watch stores the timeline type and ids, builds the channel names and subscribes the listener to
 * each. For a network timeline it also registers with MembershipsService, so onAddGroup and
 * onRemoveGroup add or drop group channels as memberships change. destroy rebuilds the channel
 * list from the stored fields and undoes both steps, so watch must run first.
 */
package com.vallelix.service;

import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.usecase.TimelineType;
import com.vallelix.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TimelineWatcher implements MembershipsService.MembershipListener {

    public static final String TAG = "TimelineWatcher";

    private final MembershipsService membershipsService;
    private final NotificationBus notificationBus;

    private NotificationBus.ChannelListener channelListener;
    private TimelineType timelineType;
    private String networkId;
    private String groupId;
    private String userId;

    public TimelineWatcher(MembershipsService membershipsService, NotificationBus notificationBus) {
        this.membershipsService = membershipsService;
        this.notificationBus = notificationBus;
    }

    /**
     * The list is recomputed here rather than kept from watch, so for a network timeline the group
     * channels come from whatever membershipsService returns at this moment. A null timelineType,
     * as before any watch call, makes the switch throw NullPointerException.
     */
    public void destroy() {
        List<String> notificationChannels = getNotificationChannels();
        for (String channel : notificationChannels) {
            notificationBus.unsubscribe(channel, channelListener);
        }
        if (timelineType == TimelineType.NETWORK) {
            membershipsService.removeMembershipListener(this);
        }
    }

    /**
     * A network timeline gets its own channel plus one per group from membershipsService: network
     * n1 with groups g1 and g2 gives network_timeline:n1, group_timeline:g1:n1 and
     * group_timeline:g2:n1. User and group timelines get one channel each, and any other type adds
     * nothing, leaving the list empty.
     */
    private List<String> getNotificationChannels() {
        List<String> notificationChannels = new ArrayList<>();

        switch (timelineType) {
            case NETWORK:
                notificationChannels.add("network_timeline:" + networkId);
                for (GroupResponse group : membershipsService.getGroups()) {
                    notificationChannels.add("group_timeline:" + group.getEid() + ":" + networkId);
                }
                break;
            case USER:
                notificationChannels.add("user_timeline:" + userId + ":" + networkId);
                break;
            case GROUP:
                notificationChannels.add("group_timeline:" + groupId + ":" + networkId);
                break;
        }

        return notificationChannels;
    }

    @Override
    public void onAddGroup(GroupResponse group) {
        // Uses the listener and networkId stored by watch; the name must match the group format in
        // getNotificationChannels so destroy can later unsubscribe it.
        notificationBus.subscribe("group_timeline:" + group.getEid() + ":" + networkId, channelListener);
    }

    @Override
    public void onRemoveGroup(GroupResponse group) {
        notificationBus.unsubscribe("group_timeline:" + group.getEid() + ":" + networkId, channelListener);
    }

    public void watch(NotificationBus.ChannelListener channelListener, TimelineType timelineType, String networkId, String groupId, String userId) {
        this.channelListener = channelListener;
        this.timelineType = timelineType;
        this.networkId = networkId;
        this.groupId = groupId;
        this.userId = userId;

        List<String> notificationChannels = getNotificationChannels();
        for (String channel : notificationChannels) {
            Logger.debug(TAG, "Subscribing to channel " + channel);
            notificationBus.subscribe(channel, channelListener);
        }
        // Only a network timeline's channel list depends on the group list, so only it follows
        // membership changes; destroy removes the listener under the same condition.
        if (timelineType == TimelineType.NETWORK) {
            membershipsService.addMembershipListener(this);
        }
    }
}
