/*
 * Supplies one row type to a delegating RecyclerView adapter: rows that show a language label,
 * with a checkmark when that language is selected. isForViewType claims any LanguageWrapper item,
 * onCreateViewHolder inflates the row and hands the listener to the holder, and onBindViewHolder
 * passes the wrapper to the holder. The holder keeps that wrapper, so a tap reports the row's
 * current language back through LanguageSelectedListener.
 */
package com.vallelix.controller.adapter.delegates;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.ui.models.LanguageUiModel;
import com.vallelix.ui.models.SelectableWrapperUiModel;

import nl.vallelix.libema.R;

public class LanguageDelegateAdapter implements AdapterDelegate<LanguageDelegateAdapter.LanguageWrapper, LanguageDelegateAdapter.LanguageViewHolder> {
    private final LanguageSelectedListener listener;

    public LanguageDelegateAdapter(LanguageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // A class's hash code stays fixed while the process runs, so every instance of this
        // delegate reports the same view type.
        return LanguageDelegateAdapter.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int viewType) {
        // viewType is not consulted; only the item's class decides the match.
        return (item instanceof LanguageWrapper);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params resolve.
        final View view = inflater.inflate(R.layout.view_country_idd, parent, false);

        return new LanguageViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(LanguageWrapper language, LanguageViewHolder holder) {
        holder.bind(language);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView countryFlag;
        private final TextView countryName;
        private final ImageView preselectedCheckmark;
        private LanguageWrapper language;

        public LanguageViewHolder(View itemView, LanguageSelectedListener listener) {
            super(itemView);
            countryFlag = itemView.findViewById(R.id.country_flag);
            countryName = itemView.findViewById(R.id.country_name);
            preselectedCheckmark = itemView.findViewById(R.id.country_preselected_checkmark);

            // The lambda reads the language field when the tap happens, not when the holder is
            // built, so a recycled holder reports whatever was bound last; a tap before the first
            // bind would pass null.
            itemView.setOnClickListener(v -> listener.onLanguageSelected(language));
        }

        public void bind(LanguageWrapper language) {
            this.language = language;

            int green = ContextCompat.getColor(itemView.getContext(), R.color.green);
            // The shared row layout has a flag image, which language rows always hide.
            countryFlag.setVisibility(View.GONE);
            countryName.setText(this.language.getItem().getHumanReadableLabel());
            // INVISIBLE rather than GONE keeps the checkmark's space, so labels line up whether or
            // not a row is selected.
            preselectedCheckmark.setVisibility(this.language.isSelected() ? View.VISIBLE : View.INVISIBLE);
            preselectedCheckmark.setColorFilter(green, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public interface LanguageSelectedListener {
        void onLanguageSelected(LanguageWrapper language);
    }

    public static class LanguageWrapper extends SelectableWrapperUiModel<LanguageUiModel> {
        public LanguageWrapper(LanguageUiModel item, boolean isSelected) {
            super(item, isSelected);
        }
    }
}
