/*
 * Shows countries in a selectable list. Each CountryWrapper pairs a CountryUiModel with a selected
 * flag, and the view holder renders its name, an optional dialling code and flag, and a green
 * checkmark when selected. The isSimpleView flag chosen at construction is passed to every bind
 * and decides between a name-only row and the full row. A row tap reports the currently bound
 * wrapper to the CountrySelectedListener.
 */
package com.vallelix.controller.adapter.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.VallelixApplication;
import com.vallelix.ui.models.CountryUiModel;
import com.vallelix.ui.models.SelectableWrapperUiModel;

import java.util.Locale;

import nl.vallelix.libema.R;

public class CountryDelegateAdapter implements AdapterDelegate<CountryDelegateAdapter.CountryWrapper, CountryDelegateAdapter.CountryViewHolder> {

    /**
     * When true, rows show only the country name, with no dialling code and with the flag hidden.
     */
    private final boolean isSimpleView;

    public static class CountryWrapper extends SelectableWrapperUiModel<CountryUiModel> {

        public CountryWrapper(CountryUiModel item, boolean preselected) {
            super(item, preselected);
        }
    }

    public interface CountrySelectedListener {
        void onCountrySelected(CountryWrapper value);
    }

    private final CountrySelectedListener listener;

    public CountryDelegateAdapter(CountrySelectedListener listener) {
        // Defaults to the full row, with flag and dialling code.
        this(listener, false);
    }

    public CountryDelegateAdapter(CountrySelectedListener listener, boolean isSimpleView) {
        super();
        this.listener = listener;
        this.isSimpleView = isSimpleView;
    }

    @Override
    public int getViewType() {
        return CountryDelegateAdapter.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CountryWrapper;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_country_idd, parent, false);
        return new CountryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CountryWrapper item, CountryViewHolder viewHolder) {
        viewHolder.bind(item, isSimpleView);
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        private final TextView countryName;
        private final ImageView countryFlag;
        private final ImageView preselectedCheckmark;

        private CountryWrapper entryValue;

        public CountryViewHolder(View v, final CountrySelectedListener listener) {
            super(v);
            countryFlag = v.findViewById(R.id.country_flag);
            countryName = v.findViewById(R.id.country_name);
            preselectedCheckmark = v.findViewById(R.id.country_preselected_checkmark);

            // The lambda reads entryValue at click time, so a recycled holder reports the wrapper
            // it was bound to last.
            v.setOnClickListener(view -> listener.onCountrySelected(entryValue));
        }

        public void bind(CountryWrapper entryValue, boolean isSimpleView) {
            this.entryValue = entryValue;
            CountryUiModel item = entryValue.getItem();
            // grey_600 colours only the dialling-code part of the full label.
            int color = ContextCompat.getColor(itemView.getContext(), R.color.grey_600);

            final SpannableString nameAndIddSpannable;
            if (isSimpleView) {
                nameAndIddSpannable = new SpannableString(item.getName());
                // Clearing the image stops a recycled row from keeping an earlier flag while it is
                // hidden.
                countryFlag.setImageDrawable(null);
            } else {
                // For example, name Netherlands and idd 31 build Netherlands +31. The span runs
                // from index 11, the name's length, to 15, so the space, plus sign and code are
                // grey while the name keeps the default colour.
                nameAndIddSpannable = new SpannableString(item.getName() + " " + '+' + item.getIdd());
                nameAndIddSpannable.setSpan(
                        new ForegroundColorSpan(color),
                        item.getName().length(),
                        nameAndIddSpannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                countryFlag.setImageDrawable(getCountryFlag(item.getCode(), itemView.getContext()));
            }

            countryFlag.setVisibility(isSimpleView ? View.GONE : View.VISIBLE);
            countryName.setText(nameAndIddSpannable);

            // The checkmark is hidden for unselected rows so that recycled views drop an earlier
            // selection; SRC_ATOP tints the icon's visible pixels green.
            if (entryValue.isSelected()) {
                int checkmarkColor = getCheckmarkColor(itemView.getContext());
                preselectedCheckmark.setVisibility(View.VISIBLE);
                preselectedCheckmark.setColorFilter(checkmarkColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                preselectedCheckmark.setVisibility(View.GONE);
            }
        }

        /**
         * Resolves the drawable flag_ plus the lowercased code by name, using Locale.US so the
         * lookup does not depend on the device locale. getIdentifier returns 0 when no such
         * drawable exists, which yields null and an empty flag view.
         */
        private Drawable getCountryFlag(String countryCode, Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier("flag_" + countryCode.toLowerCase(Locale.US), "drawable", VallelixApplication.getApplication().getPackageName());
            if (id > 0) {
                return ContextCompat.getDrawable(context, id);
            }

            return null;
        }

        private int getCheckmarkColor(Context context) {
            return ContextCompat.getColor(context, R.color.green);
        }
    }
}
