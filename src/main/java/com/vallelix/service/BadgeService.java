package com.vallelix.service;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallelix.module.data.model.api.response.NetworkResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Keeps the badge counters of the current network (the counters in its user metadata) current
 * from real-time notifications on the account's badge channel, and hands the updated network to
 * its listeners.
 */
public class BadgeService implements NotificationBus.ChannelListener {
    public static final String TAG = "BadgeService";

    private static final String[] COUNTERS = {
            "numUnreadAlertsCoalesced", "numUnreadConversations", "numNewJourneys", "numNewTasks"
    };

    @Inject
    NotificationBus notificationBus;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();

    private String channel;
    private NetworkResponse network;

    public interface Listener {
        void onBadgeChange(NetworkResponse network);
    }

    public BadgeService() {
    }

    /**
     * Calling this again for another account moves the subscription to that account's channel.
     */
    public void init(String accountEid, NetworkResponse network) {
        this.network = network;
        String newChannel = "badges:" + accountEid;
        if (newChannel.equals(channel)) {
            return;
        }
        if (channel != null) {
            notificationBus.unsubscribe(channel, this);
        }
        channel = newChannel;
        notificationBus.subscribe(channel, this);
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Only the counters present in the payload change; the rest of the network stays as it was.
     */
    @Override
    public void onNotification(JSONObject data) {
        NetworkResponse current = network;
        if (current == null) {
            return;
        }
        JsonObject json = gson.toJsonTree(current).getAsJsonObject();
        JsonObject user = json.has("_user") ? json.getAsJsonObject("_user") : new JsonObject();
        boolean changed = false;
        for (String counter : COUNTERS) {
            if (data.has(counter)) {
                user.addProperty(counter, data.optInt(counter));
                changed = true;
            }
        }
        if (!changed) {
            return;
        }
        json.add("_user", user);
        network = gson.fromJson(json, NetworkResponse.class);
        for (Listener listener : listeners) {
            listener.onBadgeChange(network);
        }
    }
}
