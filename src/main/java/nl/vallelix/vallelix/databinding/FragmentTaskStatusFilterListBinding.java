/*
 * Holds typed references to the task-status filter layout, a radio group with three buttons: all,
 * completed and uncompleted. The group is the layout root itself, so it is cast from the root
 * rather than searched for. Each inflate overload inflates the layout and passes the root to bind,
 * which checks the three buttons and throws an exception naming the first one missing.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentTaskStatusFilterListBinding implements ViewBinding {
  /**
   * The root is the RadioGroup itself; radioGroup below refers to the same object.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton allRadioButton;

  @NonNull
  public final RadioButton completedRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton uncompletedRadioButton;

  private FragmentTaskStatusFilterListBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton allRadioButton, @NonNull RadioButton completedRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton uncompletedRadioButton) {
    this.rootView = rootView;
    this.allRadioButton = allRadioButton;
    this.completedRadioButton = completedRadioButton;
    this.radioGroup = radioGroup;
    this.uncompletedRadioButton = uncompletedRadioButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskStatusFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskStatusFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_task_status_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskStatusFilterListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // id tracks the last button looked up, so a break reports the first missing one; for example,
    // a missing completedRadioButton is reported before uncompletedRadioButton is ever checked.
    missingId: {
      id = R.id.allRadioButton;
      RadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.completedRadioButton;
      RadioButton completedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (completedRadioButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never trigger the missing-view path; a root that is
      // not a RadioGroup throws ClassCastException here, after the first two buttons were already
      // found.
      RadioGroup radioGroup = (RadioGroup) rootView;

      id = R.id.uncompletedRadioButton;
      RadioButton uncompletedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (uncompletedRadioButton == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView for getRoot and once as the public
      // radioGroup field.
      return new FragmentTaskStatusFilterListBinding((RadioGroup) rootView, allRadioButton,
          completedRadioButton, radioGroup, uncompletedRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
