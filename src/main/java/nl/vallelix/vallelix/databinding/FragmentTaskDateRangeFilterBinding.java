/*
 * Gives typed access to the views of the date range filter screen: a radio group, six radio
 * buttons and a text view under a LinearLayout root. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root to
 * bind directly. bind looks up the eight child views by id and builds an instance only when all
 * eight are found, otherwise it throws. The fields are final, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentTaskDateRangeFilterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allTimeRadioButton;

  @NonNull
  public final TextView customDateRangeTextView;

  @NonNull
  public final RadioButton customRadioButton;

  @NonNull
  public final RadioButton nextWeekRadioButton;

  @NonNull
  public final RadioButton oneYearRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton sixMonthsRadioButton;

  @NonNull
  public final RadioButton threeMonthsRadioButton;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private FragmentTaskDateRangeFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton allTimeRadioButton, @NonNull TextView customDateRangeTextView, @NonNull RadioButton customRadioButton, @NonNull RadioButton nextWeekRadioButton, @NonNull RadioButton oneYearRadioButton, @NonNull RadioGroup radioGroup, @NonNull RadioButton sixMonthsRadioButton, @NonNull RadioButton threeMonthsRadioButton) {
    this.rootView = rootView;
    this.allTimeRadioButton = allTimeRadioButton;
    this.customDateRangeTextView = customDateRangeTextView;
    this.customRadioButton = customRadioButton;
    this.nextWeekRadioButton = nextWeekRadioButton;
    this.oneYearRadioButton = oneYearRadioButton;
    this.radioGroup = radioGroup;
    this.sixMonthsRadioButton = sixMonthsRadioButton;
    this.threeMonthsRadioButton = threeMonthsRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes from the layout file are not turned into LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only supplies layout params.
    // With true, inflate would return the parent instead of the new root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_task_date_range_filter, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDateRangeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Success returns from inside the block, so the code after it runs only for a missing
    // view.
    missingId: {
      // Lookups run in this order. For example, if radioGroup is absent, the first five lookups
      // succeed, id is set to R.id.radioGroup, the null check breaks out, and the exception names
      // that id.
      id = R.id.allTimeRadioButton;
      RadioButton allTimeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.customDateRangeTextView;
      TextView customDateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (customDateRangeTextView == null) {
        break missingId;
      }

      id = R.id.customRadioButton;
      RadioButton customRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customRadioButton == null) {
        break missingId;
      }

      id = R.id.nextWeekRadioButton;
      RadioButton nextWeekRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekRadioButton == null) {
        break missingId;
      }

      id = R.id.oneYearRadioButton;
      RadioButton oneYearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sixMonthsRadioButton;
      RadioButton sixMonthsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsRadioButton == null) {
        break missingId;
      }

      id = R.id.threeMonthsRadioButton;
      RadioButton threeMonthsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsRadioButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new FragmentTaskDateRangeFilterBinding((LinearLayout) rootView, allTimeRadioButton, customDateRangeTextView, customRadioButton, nextWeekRadioButton, oneYearRadioButton, radioGroup, sixMonthsRadioButton, threeMonthsRadioButton);
    }
    // Turns the numeric id into its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
