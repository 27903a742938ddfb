/*
 * Renders plain String items as section headers in an event list. Any String claims this view
 * type, and the holder sets it as the header title. Because matching is by type alone, every
 * String in the adapter's list becomes a header row.
 */
package com.vallelix.controller.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.vallelix.libema.R;

public class EventListHeaderAdapterDelegate implements AdapterDelegate<String, EventListHeaderAdapterDelegate.StringViewHolder> {

    @Override
    public int getViewType() {
        // The class hash code serves as the view-type id shared by all instances of this delegate.
        return EventListHeaderAdapterDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof String;
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_list_section_header, parent, false);
        return new StringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(String item, StringViewHolder viewHolder) {
        viewHolder.onBindViewHolder(item);
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        public StringViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.headerTitleTextView);
        }

        public void onBindViewHolder(String text) {
            title.setText(text);
        }
    }
}
