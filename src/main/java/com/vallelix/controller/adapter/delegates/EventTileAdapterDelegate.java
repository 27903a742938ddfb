/*
 * Binds event tiles in a list. The delegate claims EventModel items whose type is EVENT, inflates
 * view_event_tile and passes each model to EventTileViewHolder. The holder loads the header image,
 * title and date range, then either shows the cancelled banner or reveals time, location and RSVP
 * status. Because holders are recycled, binding first makes the sections visible and then lets the
 * location and RSVP steps hide what they lack. A tap hands the bound event to the OnEventClicked
 * listener.
 */
package com.vallelix.controller.adapter.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallelix.extensions.DateExtensionsKt;
import com.vallelix.module.data.model.domain.EventModel;
import com.vallelix.module.data.model.domain.HasEventModel;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.ui.view.customView.TintedImageView;
import com.vallelix.util.DateUtil;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import nl.vallelix.libema.R;

/**
 * {@link AdapterDelegate} implementation
 * to display a collection of {@link EventModel}
 */
public class EventTileAdapterDelegate implements AdapterDelegate<EventModel, EventTileAdapterDelegate.EventTileViewHolder> {
    /**
     * Event tile item click listener
     */
    public interface OnEventClicked {
        void onEventTileClicked(EventModel event);
    }

    /**
     * Passed to each holder, which uses it for the 12- or 24-hour time pattern.
     */
    private DateUtil dateUtil;
    private final OnEventClicked listener;

    /**
     * @param listener assigned to this implementation for handling tiles onClick events
     */
    public EventTileAdapterDelegate(OnEventClicked listener, DateUtil dateUtil) {
        super();
        this.listener = listener;
        this.dateUtil = dateUtil;
    }

    @Override
    public int getViewType() {
        return EventTileAdapterDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Both the class and the EVENT type must match; other EventModel items are not claimed
        // here.
        return (item instanceof EventModel) && (((EventModel)item).getType().equals(MessageModel.Type.EVENT));
    }

    @Override
    public EventTileViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_tile, parent, false);
        return new EventTileViewHolder(view, listener, dateUtil);
    }

    @Override
    public void onBindViewHolder(EventModel item, EventTileViewHolder viewHolder) {
        viewHolder.onBindViewHolder(item);
    }

    public static class EventTileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView thumbnail;
        private final TextView titleText;
        private final TextView dateText;
        private final TextView timeText;
        private final TextView locationText;
        private final TintedImageView statusIcon;
        private final TextView statusText;

        private final View timeContainer;
        private final View locationContainer;
        private final View statusContainer;
        private final View canceledContainer;

        private final OnEventClicked listener;
        /**
         * Set on every bind and read by onClick, so a tap reports the event the tile currently
         * shows.
         */
        private EventModel event;
        private final DateUtil dateUtil;

        public EventTileViewHolder(View itemView, OnEventClicked listener, DateUtil dateUtil) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            thumbnail = itemView.findViewById(R.id.eventImageView);
            titleText = itemView.findViewById(R.id.eventTitleTextView);
            dateText = itemView.findViewById(R.id.eventDateTextView);
            timeText = itemView.findViewById(R.id.eventTimeTextView);
            locationText = itemView.findViewById(R.id.eventLocationTextView);
            statusIcon = itemView.findViewById(R.id.statusTintedImageView);
            statusText = itemView.findViewById(R.id.statusTextView);
            timeContainer = itemView.findViewById(R.id.timeContainerLinearLayout);
            locationContainer = itemView.findViewById(R.id.locationContainerLinearLayout);
            statusContainer = itemView.findViewById(R.id.statusContainerLinearLayout);
            canceledContainer = itemView.findViewById(R.id.eventCancelledLinearLayout);
            this.dateUtil = dateUtil;
        }

        public void onBindViewHolder(EventModel eventModel) {
            this.event = eventModel;
            // Issued on every bind, so a recycled tile replaces the previous image.
            Glide.with(thumbnail).load(eventModel.getHeaderImage()).into(thumbnail);

            titleText.setText(eventModel.getTitle());
            handleDate(eventModel);

            // The time row is hidden for cancelled events even though handleDate has already
            // filled it.
            if (eventModel.isCancelled()) {
                showCancelledView();
            } else {
                // This must run before handleLocation and handleRsvp. It makes every section
                // visible, and those two methods then hide location or status when there is
                // nothing to show.
                hideCancelledView();
                handleLocation(eventModel);
                handleRsvp(eventModel.getResponse());
            }
        }

        /**
         * A null response hides the status row. ATTEND, DECLINE and MAYBE get their own colour,
         * label and icon, and any other value falls to the no-response style, which shares the
         * question-mark icon with MAYBE. The chosen colour is applied to both the text and the
         * icon tint.
         */
        private void handleRsvp(HasEventModel.EventResponse rsvp) {
            if (rsvp != null) {
                Context context = itemView.getContext();
                Resources resources = context.getResources();

                String text;
                int colorCode;
                int iconRes;
                switch (rsvp) {
                    case ATTEND:
                        colorCode = ContextCompat.getColor(context, R.color.event_attending);
                        text = resources.getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING);
                        iconRes = R.drawable.ic_checkmark;
                        break;
                    case DECLINE:
                        colorCode = ContextCompat.getColor(context, R.color.event_declined);
                        text = resources.getString(R.string.EVENT_FILTER_PRESENCE_DECLINED);
                        iconRes = R.drawable.ic_clear_default;
                        break;
                    case MAYBE:
                        colorCode = ContextCompat.getColor(context, R.color.event_maybe);
                        text = resources.getString(R.string.EVENT_FILTER_PRESENCE_MAYBE);
                        iconRes = R.drawable.ic_questionmark_default;
                        break;
                    default:
                        colorCode = ContextCompat.getColor(context, R.color.event_not_responded);
                        text = resources.getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE);
                        iconRes = R.drawable.ic_questionmark_default;
                        break;
                }

                statusText.setText(text);
                statusText.setTextColor(colorCode);
                statusIcon.setImageResource(iconRes);
                statusIcon.setTintColor(colorCode);

            } else {
                statusContainer.setVisibility(View.GONE);
            }
        }

        private void handleLocation(EventModel eventModel) {
            // The location row is shown only for a non-empty name; null and empty names both hide
            // it.
            String name = eventModel.getLocation().getName();
            if (name != null && !name.isEmpty()) {
                locationContainer.setVisibility(View.VISIBLE);
                locationText.setText(name);
            } else {
                locationContainer.setVisibility(View.GONE);
            }
        }

        private void handleDate(EventModel eventModel) {
            ZonedDateTime startDate = eventModel.getStartDate();
            boolean isAllDay = eventModel.isAllDay();

            // adjust end date here for all day events
            ZonedDateTime endDate = eventModel.getEndDate();
            // For all-day events the end is moved back one day. For example, a start on the 3rd
            // and an end on the 4th become the 3rd to the 3rd, so setEventDate shows a single date
            // instead of a range.
            if (isAllDay) {
                endDate = endDate.minusDays(1);
            }

            // Both calls use the adjusted end date, but the shift only shows in the date range,
            // since all-day events display no times.
            setEventDate(startDate, endDate);
            setEventTime(startDate, endDate, isAllDay);
        }

        private void hideCancelledView() {
            canceledContainer.setVisibility(View.GONE);
            timeContainer.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.VISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
        }

        private void showCancelledView() {
            canceledContainer.setVisibility(View.VISIBLE);
            timeContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
            locationContainer.setVisibility(View.GONE);
        }

        /**
         * Formats as abbreviated month plus two-digit day in the device zone, because withZone
         * makes the formatter convert a ZonedDateTime's instant. For example, March 5 shows as MAR
         * 05 after upper-casing. When start and end fall on different days, the two dates are
         * joined with the HYPHENATED_TERM string.
         */
        private void setEventDate(ZonedDateTime startDate, ZonedDateTime endDate) {
            String datePattern = "MMM dd";
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(datePattern)
                    .withZone(ZoneId.systemDefault());
            String formattedDate = startDate.format(formatter);

            // if event spreads over several days, append end date
            if (!DateExtensionsKt.isSameDay(startDate, endDate)) {
                final String endDateText = endDate.format(formatter);
                formattedDate = itemView.getResources().getString(R.string.HYPHENATED_TERM, formattedDate, endDateText);
            }

            dateText.setText(formattedDate.toUpperCase());
        }

        /**
         * All-day events show the EVENT_DATE_ALLDAY text instead of times. Otherwise, start and
         * end are formatted with dateUtil's short 12- or 24-hour pattern in the device zone and
         * joined with HYPHENATED_TERM.
         */
        private void setEventTime(ZonedDateTime startDate, ZonedDateTime endDate, boolean isAllDay) {
            if (isAllDay) {
                timeText.setText(R.string.EVENT_DATE_ALLDAY);
            } else {
                String timePattern = dateUtil.getTimePattern12or24short();
                String time = itemView.getResources().getString(R.string.HYPHENATED_TERM,
                        startDate.format(DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault())),
                        endDate.format(DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.systemDefault()))
                );
                timeText.setText(time);
            }
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing.
            if(listener != null) {
                listener.onEventTileClicked(event);
            }
        }
    }
}
