/*
 * Binds alert list rows. The delegate claims any AlertResponse item, inflates alert_item and hands
 * each item to an AlertViewHolder. The holder picks an avatar or icon, formats the description and
 * age, shows accept and decline buttons only for group invitations, and marks unread rows. It
 * keeps the bound alert so that its click handler can send a row tap, accept or decline to the
 * shared AlertClickListener. The unread marker colour given to the constructor paints the marker
 * and also tints the layered icon drawables used in place of an avatar.
 */
package com.vallelix.controller.adapter.delegates;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallelix.feature.alerts.formatter.AlertFormatter;
import com.vallelix.module.data.model.api.response.alerts.AlertResponse;
import com.vallelix.module.data.model.api.response.alerts.AlertResponse.AlertType;
import com.vallelix.module.data.model.api.response.alerts.GroupForAlertsResponse;
import com.vallelix.module.data.model.api.response.alerts.MessageForAlertsResponse;
import com.vallelix.module.data.model.api.response.alerts.UserForAlertsResponse;
import com.vallelix.ui.view.customView.FontAwesomeTextView;
import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.util.DateUtil;

import nl.vallelix.libema.R;

/**
 * {@link AdapterDelegate} implementation
 * to display a collection of {@link AlertResponse}
 */
public class AlertAdapterDelegate implements AdapterDelegate<AlertResponse, AlertAdapterDelegate.AlertViewHolder> {
    private final DateUtil dateUtil;
    private final AlertClickListener clickListener;
    private final int unreadMarkerColor;
    private final AlertFormatter alertFormatter;

    public AlertAdapterDelegate(AlertClickListener clickListener, int unreadMarkerColor, AlertFormatter alertFormatter, DateUtil dateUtil) {
        super();
        this.clickListener = clickListener;
        this.unreadMarkerColor = unreadMarkerColor;
        this.alertFormatter = alertFormatter;
        this.dateUtil = dateUtil;
    }

    @Override
    public int getViewType() {
        // The class hash code serves as the view-type id, so every instance of this delegate
        // reports the same type and all alert rows share one recycling pool.
        return AlertAdapterDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matching is by runtime type only; the position is ignored.
        return item instanceof AlertResponse;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alert_item, parent, false);
        // The listener and marker colour are handed over once here, and every later bind on this
        // holder reuses them.
        return new AlertViewHolder(view, clickListener, unreadMarkerColor);
    }

    @Override
    public void onBindViewHolder(AlertResponse item, AlertViewHolder viewHolder) {
        viewHolder.onBind(item);
    }

    /**
     * Callbacks raised from AlertViewHolder.onClick. A row tap passes the alert and its adapter
     * position, while join and leave pass eids taken from the alert's embedded group.
     */
    public interface AlertClickListener {
        void onAlertClicked(AlertResponse alert, int position);
        void onGroupJoinClicked(String groupEid, String alertEid);
        void onGroupLeaveClicked(String groupEid, String groupType, String alertEid);
    }

    /**
     * Inner, non-static class, so onBind reads the outer delegate's unreadMarkerColor directly
     * when tinting layered icons.
     */
    class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final int readBackgroundColor;
        private final int unreadBackgroundColor;
        private final View container;
        private final AvatarImageView avatar;
        private final FontAwesomeTextView iconFontAvatar;
        private final TextView description;
        private final TextView time;
        private final View unreadMarker;

        private final Button acceptButton;
        private final Button declineButton;

        private final AlertClickListener clickListener;

        /**
         * Set on every bind and read by onClick, so a click refers to the alert the row currently
         * shows.
         */
        private AlertResponse alert;

        public AlertViewHolder(View itemView, AlertClickListener clickListener, int unreadMarkerColor) {
            super(itemView);
            this.clickListener = clickListener;

            container = itemView.findViewById(R.id.basic_row_item_layout);
            avatar = itemView.findViewById(R.id.alert_item_avatar);
            iconFontAvatar = itemView.findViewById(R.id.alert_item_avatar_icon_font);
            description = itemView.findViewById(R.id.alert_item_description);
            time = itemView.findViewById(R.id.alert_item_time);
            acceptButton = itemView.findViewById(R.id.alert_accept_button);
            declineButton = itemView.findViewById(R.id.alert_decline_button);
            unreadMarker = itemView.findViewById(R.id.alert_unread_marker);
            // Row taps also go through onClick and end in its default branch.
            itemView.setOnClickListener(this);
            unreadMarker.setBackgroundColor(unreadMarkerColor);

            // Both background colours are resolved once per holder and swapped in onBind according
            // to read state.
            readBackgroundColor = container.getResources().getColor(R.color.white);
            unreadBackgroundColor = container.getResources().getColor(R.color.grey_100);
        }

        /**
         * The avatar is chosen in priority order: app icon, video font icon, news drawable, group
         * emblem, then the first originator's avatar. Alerts with no type get the images_sa_icon
         * placeholder. For example, a SPLIT task alert with one recipient and a group shows the
         * group emblem even when originators exist.
         */
        public void onBind(AlertResponse alert) {
            this.alert = alert;
            String avatarImageUrl = null;
            int avatarPlaceholder = R.drawable.icons_user_avatar_placeholder;
            // -1 means no font icon; only VIDEO_PROCESSING_COMPLETE sets one.
            int alertIcon = -1;
            AlertType alertType = alert.getAlertType();
            // Only the originator branch sets this, so every other alert clears the external-user
            // flag below.
            boolean isExternalUser = false;

            if (alertType != null) {
                if (alertType.equals(AlertType.APP)) {
                    avatarImageUrl = alert.getEmbedded().getApp().getIconThumbnailUrl();
                } else if (alertType.equals(AlertType.VIDEO_PROCESSING_COMPLETE)) {
                    alertIcon = R.string.fa_video;
                } else if (alertType == AlertType.SCHEDULED_NEWS_PUBLISHED || (alertType == AlertType.DUPLICATED_NEWS_SUCCESS || alertType == AlertType.DUPLICATED_NEWS_FAILED)) {
                    avatarPlaceholder = R.drawable.ic_avatar_news_published;
                } else if (shouldShowGroupIcon(alert)) {
                    avatarImageUrl = alert.getEmbedded().getGroup().getEmblemThumbnailUrl();
                } else if (alert.getNumOriginators() > 0) {
                    UserForAlertsResponse originator = alert.getEmbedded().getOriginators().get(0);
                    avatarImageUrl = originator.getAvatarThumbnailUrl();
                    isExternalUser = originator.isExternalSafe();
                }
            } else {
                avatarPlaceholder = R.drawable.images_sa_icon;
            }

            // Event reminder
            if(alertType != null && alertType.equals(AlertType.EVENT_REMINDER_NOTIFICATION)) {
                // Event reminders and qualifying task alerts skip the URL load entirely and show a
                // tinted layered icon instead.
                setAvatarLayerDrawable(R.drawable.event_reminder_icon, R.id.iconBackground, unreadMarkerColor);
            } else if (shouldShowTaskIcon(alert)) {
                setAvatarLayerDrawable(R.drawable.tasks_icon, R.id.iconBackground, unreadMarkerColor);
            } else {
                // A null avatarImageUrl leaves the placeholder showing, since no fallback or error
                // drawable is set.
                Glide.with(avatar)
                        .load(avatarImageUrl)
                        .placeholder(avatarPlaceholder)
                        .circleCrop()
                        .into(avatar.getTarget());
            }

            // This check runs after the avatar step. For journey alerts, this layered icon is the
            // last load into the same target, so it replaces any earlier request.
            if (alertType != null && (alertType.equals(AlertType.JOURNEY_PARTICIPANT_ENROLLED)
                || alertType.equals(AlertType.JOURNEY_FAILED_TO_LAUNCH))) {
                setAvatarLayerDrawable(R.drawable.journey_enrolled_icon, R.id.iconBackground, unreadMarkerColor);
            }

            avatar.setIsExternalUser(isExternalUser);

            // The font icon sits over a tinted round background. It is hidden for every other
            // alert because holders are recycled.
            if (alertIcon != -1) {
                iconFontAvatar.setVisibility(View.VISIBLE);
                iconFontAvatar.setIcon(alertIcon);
                setAvatarLayerDrawable(R.drawable.round_icon, R.id.iconBackground, unreadMarkerColor);
            } else {
                iconFontAvatar.setVisibility(View.GONE);
            }

            SpannableString alertDescription = alertFormatter.format(alert);
            description.setText(alertDescription);

            // The alert's relative age is computed from its creation time in epoch milliseconds.
            String formattedDate = dateUtil.timeSince(alert.getCreated().toInstant().toEpochMilli());
            time.setText(formattedDate);

            // Buttons are shown and wired only for group invitations. Every other case hides them,
            // so a recycled invitation row does not keep its buttons.
            if (alertType == null) {
                acceptButton.setVisibility(View.GONE);
                declineButton.setVisibility(View.GONE);
            } else if (alertType.equals(AlertType.GROUP_INVITATION)) {
                acceptButton.setVisibility(View.VISIBLE);
                declineButton.setVisibility(View.VISIBLE);
                acceptButton.setOnClickListener(this);
                declineButton.setOnClickListener(this);
            } else {
                acceptButton.setVisibility(View.GONE);
                declineButton.setVisibility(View.GONE);
            }

            // Read alerts get the white background and no marker; unread ones get grey_100 and the
            // marker.
            if (alert.isRead()) {
                unreadMarker.setVisibility(View.GONE);
                container.setBackgroundColor(readBackgroundColor);
            } else {
                unreadMarker.setVisibility(View.VISIBLE);
                container.setBackgroundColor(unreadBackgroundColor);
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // -1 is RecyclerView's NO_POSITION, meaning the holder is no longer tied to an adapter
            // position, for example while its item is being removed, so the click is dropped.
            final int alertPosition = getBindingAdapterPosition();

            if (alertPosition == -1) {
                return;
            }

            // Join and leave need the embedded group; without one, a button click does nothing.
            final GroupForAlertsResponse group = alert.getEmbedded() != null ? alert.getEmbedded().getGroup() : null;

            switch(v.getId()) {
                case R.id.alert_accept_button:
                    if (group != null) {
                        clickListener.onGroupJoinClicked(group.getEid(), alert.getEid());
                    }
                    break;
                case R.id.alert_decline_button:
                    if (group != null) {
                        clickListener.onGroupLeaveClicked(group.getEid(), group.getGroupType(), alert.getEid());
                    }
                    break;
                default:
                    clickListener.onAlertClicked(alert, alertPosition);
            }
        }

        /**
         * TASK_OVERDUE and TASK_OVERDUE_REMINDER always qualify. TASK_COMPLETED qualifies only for
         * a SPLIT task message with more than one recipient. For example, TASK_COMPLETED with
         * SPLIT and 3 recipients returns true, but with 1 recipient it returns false, and the row
         * falls back to the Glide avatar load.
         */
        private boolean shouldShowTaskIcon(AlertResponse alert) {
            final AlertType alertType = alert.getAlertType();
            if (alertType == null) {
                return false;
            }

            final AlertResponse.Embedded embedded = alert.getEmbedded();

            final boolean hasMessage = embedded != null && embedded.getMessage() != null;
            final boolean isAlertTypeFitForWhichIconShouldBeShown = alertType == AlertType.TASK_OVERDUE
                    || alertType == AlertType.TASK_OVERDUE_REMINDER
                    || alertType == AlertType.TASK_COMPLETED;
            final boolean alertIsOverdueReminder = alertType == AlertType.TASK_OVERDUE || alertType == AlertType.TASK_OVERDUE_REMINDER;
            final boolean isSplit = hasMessage && embedded.getMessage().getTaskType() == MessageForAlertsResponse.TaskType.SPLIT;
            final boolean hasMultipleRecipients = hasMessage && embedded.getMessage().getNumRecipients() > 1;
            final boolean shouldRenderOverdueTaskAlertIcons = alertIsOverdueReminder || (isAlertTypeFitForWhichIconShouldBeShown && isSplit && hasMultipleRecipients);
            return shouldRenderOverdueTaskAlertIcons;

        }

        /*
         * Show group icon instead of user avatar, when task is assigned to single group
         */
        @SuppressWarnings("BooleanMethodIsAlwaysInverted")
        private boolean shouldShowGroupIcon(AlertResponse alert) {
            // Returns false without an embedded message. Otherwise it needs a SPLIT task with
            // exactly one recipient and a group; two recipients give false even when a group is
            // present.
            if (alert.getEmbedded() == null || alert.getEmbedded().getMessage() == null) {
                return false;
            }
            MessageForAlertsResponse message = alert.getEmbedded().getMessage();
            return message.getTaskType() == MessageForAlertsResponse.TaskType.SPLIT
                    && message.getNumRecipients() == 1
                    && alert.getEmbedded().getGroup() != null;
        }

        /**
         * Loads the resource as a LayerDrawable, recolours the GradientDrawable layer found by
         * layerId, and then gives the whole layer to Glide so that it replaces any pending avatar
         * request. The casts require a layer-list whose layer with that id is a shape.
         */
        private void setAvatarLayerDrawable(int resourceId, int layerId, int resourceColor) {
            LayerDrawable layer = (LayerDrawable) ContextCompat.getDrawable(itemView.getContext(), resourceId);
            GradientDrawable shape = (GradientDrawable) layer.findDrawableByLayerId(layerId);
            shape.setColor(resourceColor);
             Glide.with(avatar)
                  .load(layer)
                  .into(avatar.getTarget());
        }
    }
}
