/*
 * Collects the nine views of the item_task layout, text for title, assignee, due date and comment
 * count, a status CheckBox, three ImageViews and an inner LinearLayout, under a LinearLayout root.
 * inflate creates the tree and calls bind, which finds each view by id in alphabetical order and
 * constructs the binding only once all nine are present. A missing view stops the search at that
 * point and is reported by its resource name.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignedToTextView;

  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final TextView commentsCountTextView;

  @NonNull
  public final TextView dueDateTextView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ImageView sharedImageView;

  /**
   * Not the root: a LinearLayout found below it by its own id, so it is a different object from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout taskContentLayout;

  /**
   * Typed as CheckBox, so its checked state is read and set through this field.
   */
  @NonNull
  public final CheckBox taskStatusCheckBox;

  @NonNull
  public final TextView taskTitleTextView;

  /**
   * Ten positional parameters, several of the same type, so reordering arguments of equal type
   * compiles without error yet binds the wrong views.
   */
  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView assignedToTextView, @NonNull ImageView attachmentImageView, @NonNull TextView commentsCountTextView, @NonNull TextView dueDateTextView, @NonNull ImageView moreImageView, @NonNull ImageView sharedImageView, @NonNull LinearLayout taskContentLayout, @NonNull CheckBox taskStatusCheckBox, @NonNull TextView taskTitleTextView) {
    this.rootView = rootView;
    this.assignedToTextView = assignedToTextView;
    this.attachmentImageView = attachmentImageView;
    this.commentsCountTextView = commentsCountTextView;
    this.dueDateTextView = dueDateTextView;
    this.moreImageView = moreImageView;
    this.sharedImageView = sharedImageView;
    this.taskContentLayout = taskContentLayout;
    this.taskStatusCheckBox = taskStatusCheckBox;
    this.taskTitleTextView = taskTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params without attaching;
    // attachment follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order, so with assignedToTextView, attachmentImageView and
    // commentsCountTextView found but dueDateTextView missing, id is R.id.dueDateTextView when the
    // break runs, and the remaining five views are never searched.
    missingId: {
      id = R.id.assignedToTextView;
      TextView assignedToTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToTextView == null) {
        break missingId;
      }

      id = R.id.attachmentImageView;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.commentsCountTextView;
      TextView commentsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTextView == null) {
        break missingId;
      }

      id = R.id.dueDateTextView;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.sharedImageView;
      ImageView sharedImageView = ViewBindings.findChildViewById(rootView, id);
      if (sharedImageView == null) {
        break missingId;
      }

      id = R.id.taskContentLayout;
      // The lookup result is cast to LinearLayout here; a view with this id of another class
      // throws ClassCastException at this line.
      LinearLayout taskContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskContentLayout == null) {
        break missingId;
      }

      id = R.id.taskStatusCheckBox;
      CheckBox taskStatusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusCheckBox == null) {
        break missingId;
      }

      id = R.id.taskTitleTextView;
      TextView taskTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new ItemTaskBinding((LinearLayout) rootView, assignedToTextView, attachmentImageView, commentsCountTextView, dueDateTextView, moreImageView, sharedImageView, taskContentLayout, taskStatusCheckBox, taskTitleTextView);
    }
    // Only the first missing id is named, so fixing one missing view in the layout can expose the
    // next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
