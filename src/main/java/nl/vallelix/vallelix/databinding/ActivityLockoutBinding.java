/*
 * Gives typed access to the views of the activity_lockout layout: two guidelines, a horizontal
 * progress bar, two ConstraintLayout groups, an error title, description and image, and for a
 * statement an accept button, a retry button, a checkbox and a WebView. The root view itself is
 * exposed twice, through getRoot() and as contentRoot. bind finds the twelve children by id in
 * declared order and throws naming the first it cannot find. The inflate overloads only create the
 * tree and delegate to bind.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ActivityLockoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root itself rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group lockoutContentGroup;

  @NonNull
  public final TextView lockoutErrorDescription;

  @NonNull
  public final Group lockoutErrorGroup;

  @NonNull
  public final ImageView lockoutErrorImageView;

  @NonNull
  public final TextView lockoutErrorTitle;

  @NonNull
  public final Button lockoutStatementAcceptButton;

  @NonNull
  public final CheckBox lockoutStatementCheckbox;

  @NonNull
  public final Button lockoutStatementRetryButton;

  @NonNull
  public final WebView lockoutStatementWebview;

  /**
   * Private; fourteen references are passed in field order, and bind is its only caller.
   */
  private ActivityLockoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar horizontalProgressBar,
      @NonNull Group lockoutContentGroup, @NonNull TextView lockoutErrorDescription,
      @NonNull Group lockoutErrorGroup, @NonNull ImageView lockoutErrorImageView,
      @NonNull TextView lockoutErrorTitle, @NonNull Button lockoutStatementAcceptButton,
      @NonNull CheckBox lockoutStatementCheckbox, @NonNull Button lockoutStatementRetryButton,
      @NonNull WebView lockoutStatementWebview) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.horizontalProgressBar = horizontalProgressBar;
    this.lockoutContentGroup = lockoutContentGroup;
    this.lockoutErrorDescription = lockoutErrorDescription;
    this.lockoutErrorGroup = lockoutErrorGroup;
    this.lockoutErrorImageView = lockoutErrorImageView;
    this.lockoutErrorTitle = lockoutErrorTitle;
    this.lockoutStatementAcceptButton = lockoutStatementAcceptButton;
    this.lockoutStatementCheckbox = lockoutStatementCheckbox;
    this.lockoutStatementRetryButton = lockoutStatementRetryButton;
    this.lockoutStatementWebview = lockoutStatementWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as contentRoot without a lookup or null check. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // id tracks each lookup so a break carries the failing id out of the block. With twelve
      // checks in sequence, the first absent view, such as guidelineEnd, stops the rest from being
      // searched.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.lockoutContentGroup;
      Group lockoutContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockoutContentGroup == null) {
        break missingId;
      }

      id = R.id.lockoutErrorDescription;
      TextView lockoutErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockoutErrorDescription == null) {
        break missingId;
      }

      id = R.id.lockoutErrorGroup;
      Group lockoutErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockoutErrorGroup == null) {
        break missingId;
      }

      id = R.id.lockoutErrorImageView;
      ImageView lockoutErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockoutErrorImageView == null) {
        break missingId;
      }

      id = R.id.lockoutErrorTitle;
      TextView lockoutErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockoutErrorTitle == null) {
        break missingId;
      }

      id = R.id.lockoutStatementAcceptButton;
      Button lockoutStatementAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (lockoutStatementAcceptButton == null) {
        break missingId;
      }

      id = R.id.lockoutStatementCheckbox;
      CheckBox lockoutStatementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lockoutStatementCheckbox == null) {
        break missingId;
      }

      id = R.id.lockoutStatementRetryButton;
      Button lockoutStatementRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (lockoutStatementRetryButton == null) {
        break missingId;
      }

      id = R.id.lockoutStatementWebview;
      // The WebView is checked last, so its absence is reported only when all eleven earlier views
      // were found.
      WebView lockoutStatementWebview = ViewBindings.findChildViewById(rootView, id);
      if (lockoutStatementWebview == null) {
        break missingId;
      }

      // rootView is cast again and passed in both the root and contentRoot positions, so getRoot()
      // and contentRoot refer to one object.
      return new ActivityLockoutBinding((ConstraintLayout) rootView, contentRoot, guidelineEnd,
          guidelineStart, horizontalProgressBar, lockoutContentGroup, lockoutErrorDescription,
          lockoutErrorGroup, lockoutErrorImageView, lockoutErrorTitle, lockoutStatementAcceptButton,
          lockoutStatementCheckbox, lockoutStatementRetryButton, lockoutStatementWebview);
    }
    // getResourceName maps the int id to its resource name for the message; the exception is a
    // NullPointerException, matching the @NonNull result bind could not produce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
