/*
 * Ties the chat-settings layout to a typed binding with ten required child views. inflate loads
 * the layout without attaching it, adds it to the parent only on request, and hands the root to
 * bind; bind looks up each child by id in a fixed order and builds the binding only when all are
 * found. The first missing view stops the lookups and raises an exception naming it, so a binding
 * never holds a null view.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import nl.vallelix.libema.R;

public final class ActivityChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addParticipantsLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView changeAvatarImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView participantsCountTextView;

  @NonNull
  public final RecyclerView participantsRecyclerView;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind and so has all fields set.
   */
  private ActivityChatSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView addParticipantsLabel, @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImageView, @NonNull ImageView changeAvatarImageView, @NonNull NestedScrollView nestedScrollView, @NonNull TextView participantsCountTextView, @NonNull RecyclerView participantsRecyclerView, @NonNull EditText titleEditText, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addParticipantsLabel = addParticipantsLabel;
    this.appBarLayout = appBarLayout;
    this.avatarImageView = avatarImageView;
    this.changeAvatarImageView = changeAvatarImageView;
    this.nestedScrollView = nestedScrollView;
    this.participantsCountTextView = participantsCountTextView;
    this.participantsRecyclerView = participantsRecyclerView;
    this.titleEditText = titleEditText;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than the parent, so
    // bind always receives the layout itself; the parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_chat_settings, parent, false);
    // The parent is nullable, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it runs, so a break exits with id naming the missing view. For
    // example, if titleEditText is absent, seven lookups succeed, the break fires with id equal to
    // R.id.titleEditText, and titleTextView and toolbar are never searched.
    missingId: {
      id = R.id.addParticipantsLabel;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the id is not found.
      TextView addParticipantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addParticipantsLabel == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.changeAvatarImageView;
      ImageView changeAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.participantsCountTextView;
      TextView participantsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantsCountTextView == null) {
        break missingId;
      }

      id = R.id.participantsRecyclerView;
      RecyclerView participantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityChatSettingsBinding((LinearLayout) rootView, addParticipantsLabel, appBarLayout, avatarImageView, changeAvatarImageView, nestedScrollView, participantsCountTextView, participantsRecyclerView, titleEditText, titleTextView, toolbar);
    }
    // getResourceName gives the full name of the failing id, so the message reads like
    // package:id/entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
