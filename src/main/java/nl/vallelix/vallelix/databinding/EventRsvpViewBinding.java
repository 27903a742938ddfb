/*
 * Binds an already inflated RSVP view with a LinearLayout root to typed fields. These cover
 * attending, decline and maybe groups, each with a LinearLayout, a TextView and a TintedImageView,
 * plus a reminder group. There is no inflate method, so callers inflate the layout elsewhere and
 * pass its root to bind. bind performs each lookup by id in field order and returns a binding only
 * when all of them succeed; otherwise it throws with the name of the first missing id.
 * rsvpButtonsLinearLayout is not looked up at all but set to the root view itself.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.TintedImageView;

import nl.vallelix.libema.R;

public final class EventRsvpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rsvpAttendingLinearLayout;

  @NonNull
  public final TextView rsvpAttendingTextView;

  @NonNull
  public final TintedImageView rsvpAttendingTintedImageView;

  /**
   * Holds the same object as rootView, so this field and getRoot() always refer to one view, and
   * changes made through either affect both.
   */
  @NonNull
  public final LinearLayout rsvpButtonsLinearLayout;

  @NonNull
  public final LinearLayout rsvpDeclineLinearLayout;

  @NonNull
  public final TextView rsvpDeclineTextView;

  @NonNull
  public final TintedImageView rsvpDeclineTintedImageView;

  @NonNull
  public final LinearLayout rsvpMaybeLinearLayout;

  @NonNull
  public final TextView rsvpMaybeTextView;

  @NonNull
  public final TintedImageView rsvpMaybeTintedImageView;

  @NonNull
  public final TintedImageView rsvpReminderImageView;

  @NonNull
  public final LinearLayout rsvpReminderLinearLayout;

  @NonNull
  public final TextView rsvpReminderTextView;

  /**
   * Private, so only bind creates instances, after every child lookup has returned a non-null
   * view.
   */
  private EventRsvpViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rsvpAttendingLinearLayout, @NonNull TextView rsvpAttendingTextView,
      @NonNull TintedImageView rsvpAttendingTintedImageView,
      @NonNull LinearLayout rsvpButtonsLinearLayout,
      @NonNull LinearLayout rsvpDeclineLinearLayout, @NonNull TextView rsvpDeclineTextView,
      @NonNull TintedImageView rsvpDeclineTintedImageView,
      @NonNull LinearLayout rsvpMaybeLinearLayout, @NonNull TextView rsvpMaybeTextView,
      @NonNull TintedImageView rsvpMaybeTintedImageView,
      @NonNull TintedImageView rsvpReminderImageView,
      @NonNull LinearLayout rsvpReminderLinearLayout, @NonNull TextView rsvpReminderTextView) {
    this.rootView = rootView;
    this.rsvpAttendingLinearLayout = rsvpAttendingLinearLayout;
    this.rsvpAttendingTextView = rsvpAttendingTextView;
    this.rsvpAttendingTintedImageView = rsvpAttendingTintedImageView;
    this.rsvpButtonsLinearLayout = rsvpButtonsLinearLayout;
    this.rsvpDeclineLinearLayout = rsvpDeclineLinearLayout;
    this.rsvpDeclineTextView = rsvpDeclineTextView;
    this.rsvpDeclineTintedImageView = rsvpDeclineTintedImageView;
    this.rsvpMaybeLinearLayout = rsvpMaybeLinearLayout;
    this.rsvpMaybeTextView = rsvpMaybeTextView;
    this.rsvpMaybeTintedImageView = rsvpMaybeTintedImageView;
    this.rsvpReminderImageView = rsvpReminderImageView;
    this.rsvpReminderLinearLayout = rsvpReminderLinearLayout;
    this.rsvpReminderTextView = rsvpReminderTextView;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRsvpViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Example: if the three attending views are found but rsvpDeclineLinearLayout is not, the
    // block exits with id equal to R.id.rsvpDeclineLinearLayout. The root assignment in between
    // never touches id, so it cannot change which name is reported.
    missingId: {
      id = R.id.rsvpAttendingLinearLayout;
      // A view found under this id but of another class fails with a ClassCastException on
      // assignment, not through the break.
      LinearLayout rsvpAttendingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvpAttendingLinearLayout == null) {
        break missingId;
      }

      id = R.id.rsvpAttendingTextView;
      TextView rsvpAttendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpAttendingTextView == null) {
        break missingId;
      }

      id = R.id.rsvpAttendingTintedImageView;
      TintedImageView rsvpAttendingTintedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpAttendingTintedImageView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is cast, so this step never
      // breaks out. If the root is not a LinearLayout it throws ClassCastException here, before
      // the decline lookups run.
      LinearLayout rsvpButtonsLinearLayout = (LinearLayout) rootView;

      id = R.id.rsvpDeclineLinearLayout;
      LinearLayout rsvpDeclineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDeclineLinearLayout == null) {
        break missingId;
      }

      id = R.id.rsvpDeclineTextView;
      TextView rsvpDeclineTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDeclineTextView == null) {
        break missingId;
      }

      id = R.id.rsvpDeclineTintedImageView;
      TintedImageView rsvpDeclineTintedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDeclineTintedImageView == null) {
        break missingId;
      }

      id = R.id.rsvpMaybeLinearLayout;
      LinearLayout rsvpMaybeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvpMaybeLinearLayout == null) {
        break missingId;
      }

      id = R.id.rsvpMaybeTextView;
      TextView rsvpMaybeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpMaybeTextView == null) {
        break missingId;
      }

      id = R.id.rsvpMaybeTintedImageView;
      TintedImageView rsvpMaybeTintedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpMaybeTintedImageView == null) {
        break missingId;
      }

      id = R.id.rsvpReminderImageView;
      // Typed as TintedImageView like the other image fields, so the view under this id must be
      // that class.
      TintedImageView rsvpReminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpReminderImageView == null) {
        break missingId;
      }

      id = R.id.rsvpReminderLinearLayout;
      LinearLayout rsvpReminderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvpReminderLinearLayout == null) {
        break missingId;
      }

      id = R.id.rsvpReminderTextView;
      TextView rsvpReminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsvpReminderTextView == null) {
        break missingId;
      }

      // This root cast repeats the one above on the same object, so by this point it cannot fail.
      return new EventRsvpViewBinding((LinearLayout) rootView, rsvpAttendingLinearLayout,
          rsvpAttendingTextView, rsvpAttendingTintedImageView, rsvpButtonsLinearLayout,
          rsvpDeclineLinearLayout, rsvpDeclineTextView, rsvpDeclineTintedImageView,
          rsvpMaybeLinearLayout, rsvpMaybeTextView, rsvpMaybeTintedImageView,
          rsvpReminderImageView, rsvpReminderLinearLayout, rsvpReminderTextView);
    }
    // Reached only through a break; the resource name of the last stored id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
