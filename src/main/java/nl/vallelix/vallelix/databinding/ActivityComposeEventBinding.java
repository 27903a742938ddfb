/*
 * Binds the views of the activity_compose_event layout to typed, final fields so callers reach
 * each widget without repeated id lookups. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up every required child by id and wraps the divider and
 * recipient sub-layouts in their own binding objects. It hands all of them to the private
 * constructor, and a single absent child aborts the whole binding with an exception naming that
 * id. Once built, the object only holds references, and getRoot returns the outer LinearLayout,
 * which is also exposed as mainLayout.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.vallelix.libema.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for any instance a caller can hold.
 */
public final class ActivityComposeEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerBlack10Binding acknowledgeableDivider;

  @NonNull
  public final DividerBlack10Binding acknowledgeableDivider1;

  @NonNull
  public final TextView acknowledgeableTextView;

  @NonNull
  public final TextView acknowledgeableTextView1;

  @NonNull
  public final SwitchCompat allDayEventSwitch;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final MaterialButton btnEventEndDate;

  @NonNull
  public final MaterialButton btnEventEndTime;

  @NonNull
  public final MaterialButton btnEventStartDate;

  @NonNull
  public final MaterialButton btnEventStartTime;

  @NonNull
  public final TextView commentsAndLikesTextView;

  @NonNull
  public final DividerBlack10Binding commentsDivider;

  @NonNull
  public final DividerBlack10Binding coverDivider;

  @NonNull
  public final FloatingActionButton coverImageButton;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final EditText locationEditText;

  /**
   * Not found by id like the other fields; bind assigns the root view itself, so this and getRoot
   * return the same instance.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Nested binding for an included sub-layout, built by LayoutMessageComposerRecipientBinding.bind
   * on the child found under the recipientLayout id.
   */
  @NonNull
  public final LayoutMessageComposerRecipientBinding recipientLayout;

  @NonNull
  public final DividerBlack10Binding recipientsDivider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DividerBlack10Binding titleDivider;

  @NonNull
  public final DividerBlack10Binding titleDivider1;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are stored in the order bind passes them. Several neighbours share a type, such as
   * the four MaterialButtons and the DividerBlack10Binding arguments. Swapping two of them here or
   * in bind would still compile but would silently attach fields to the wrong widgets.
   */
  private ActivityComposeEventBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBlack10Binding acknowledgeableDivider,
      @NonNull DividerBlack10Binding acknowledgeableDivider1,
      @NonNull TextView acknowledgeableTextView, @NonNull TextView acknowledgeableTextView1,
      @NonNull SwitchCompat allDayEventSwitch, @NonNull AppBarLayout appBarLayout,
      @NonNull EditText bodyEditText, @NonNull MaterialButton btnEventEndDate,
      @NonNull MaterialButton btnEventEndTime, @NonNull MaterialButton btnEventStartDate,
      @NonNull MaterialButton btnEventStartTime, @NonNull TextView commentsAndLikesTextView,
      @NonNull DividerBlack10Binding commentsDivider, @NonNull DividerBlack10Binding coverDivider,
      @NonNull FloatingActionButton coverImageButton, @NonNull ImageView coverImageView,
      @NonNull EditText locationEditText, @NonNull LinearLayout mainLayout,
      @NonNull LayoutMessageComposerRecipientBinding recipientLayout,
      @NonNull DividerBlack10Binding recipientsDivider, @NonNull ScrollView scrollView,
      @NonNull DividerBlack10Binding titleDivider, @NonNull DividerBlack10Binding titleDivider1,
      @NonNull EditText titleEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgeableDivider = acknowledgeableDivider;
    this.acknowledgeableDivider1 = acknowledgeableDivider1;
    this.acknowledgeableTextView = acknowledgeableTextView;
    this.acknowledgeableTextView1 = acknowledgeableTextView1;
    this.allDayEventSwitch = allDayEventSwitch;
    this.appBarLayout = appBarLayout;
    this.bodyEditText = bodyEditText;
    this.btnEventEndDate = btnEventEndDate;
    this.btnEventEndTime = btnEventEndTime;
    this.btnEventStartDate = btnEventStartDate;
    this.btnEventStartTime = btnEventStartTime;
    this.commentsAndLikesTextView = commentsAndLikesTextView;
    this.commentsDivider = commentsDivider;
    this.coverDivider = coverDivider;
    this.coverImageButton = coverImageButton;
    this.coverImageView = coverImageView;
    this.locationEditText = locationEditText;
    this.mainLayout = mainLayout;
    this.recipientLayout = recipientLayout;
    this.recipientsDivider = recipientsDivider;
    this.scrollView = scrollView;
    this.titleDivider = titleDivider;
    this.titleDivider1 = titleDivider1;
    this.titleEditText = titleEditText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view given to bind; for inflate that is the freshly inflated layout root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is left detached for the caller,
   * typically to hand to setContentView.
   */
  @NonNull
  public static ActivityComposeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root. Attachment is then done by hand below so the layout root
    // is what reaches bind.
    View root = inflater.inflate(R.layout.activity_compose_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // fails before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, or the casts below throw ClassCastException,
   * and it must contain a view for every id looked up here.
   */
  @NonNull
  public static ActivityComposeEventBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies exactly which
    // view was absent.
    int id;
    // A break from this labelled block skips the return and falls through to the throw. Lookups
    // run in a fixed order and stop at the first miss, so only one id is reported. For example, if
    // bodyEditText and toolbar are both absent, the message names bodyEditText.
    missingId: {
      id = R.id.acknowledgeableDivider;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root's own id cannot satisfy these lookups.
      View acknowledgeableDivider = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeableDivider == null) {
        break missingId;
      }
      // Include-style children are bound immediately after being found, so their own required
      // views are checked before the next id is looked up.
      DividerBlack10Binding binding_acknowledgeableDivider = DividerBlack10Binding.bind(acknowledgeableDivider);

      id = R.id.acknowledgeableDivider1;
      View acknowledgeableDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeableDivider1 == null) {
        break missingId;
      }
      DividerBlack10Binding binding_acknowledgeableDivider1 = DividerBlack10Binding.bind(acknowledgeableDivider1);

      id = R.id.acknowledgeableTextView;
      // The generic return type is inferred from the variable, so a view that has this id but a
      // different class throws ClassCastException here rather than taking the missing-id path.
      TextView acknowledgeableTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeableTextView == null) {
        break missingId;
      }

      id = R.id.acknowledgeableTextView1;
      TextView acknowledgeableTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeableTextView1 == null) {
        break missingId;
      }

      id = R.id.allDayEventSwitch;
      SwitchCompat allDayEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDayEventSwitch == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bodyEditText;
      EditText bodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.btnEventEndDate;
      MaterialButton btnEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEventEndDate == null) {
        break missingId;
      }

      id = R.id.btnEventEndTime;
      MaterialButton btnEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEventEndTime == null) {
        break missingId;
      }

      id = R.id.btnEventStartDate;
      MaterialButton btnEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStartDate == null) {
        break missingId;
      }

      id = R.id.btnEventStartTime;
      MaterialButton btnEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEventStartTime == null) {
        break missingId;
      }

      id = R.id.commentsAndLikesTextView;
      TextView commentsAndLikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsAndLikesTextView == null) {
        break missingId;
      }

      id = R.id.commentsDivider;
      View commentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsDivider == null) {
        break missingId;
      }
      DividerBlack10Binding binding_commentsDivider = DividerBlack10Binding.bind(commentsDivider);

      id = R.id.coverDivider;
      View coverDivider = ViewBindings.findChildViewById(rootView, id);
      if (coverDivider == null) {
        break missingId;
      }
      DividerBlack10Binding binding_coverDivider = DividerBlack10Binding.bind(coverDivider);

      id = R.id.coverImageButton;
      FloatingActionButton coverImageButton = ViewBindings.findChildViewById(rootView, id);
      if (coverImageButton == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      EditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      // No lookup is needed because the root is this field, so a missing id can never be reported
      // for mainLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.recipientLayout;
      View recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from that class, not from the missing-id path
      // of this method.
      LayoutMessageComposerRecipientBinding binding_recipientLayout = LayoutMessageComposerRecipientBinding.bind(recipientLayout);

      id = R.id.recipientsDivider;
      View recipientsDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipientsDivider == null) {
        break missingId;
      }
      DividerBlack10Binding binding_recipientsDivider = DividerBlack10Binding.bind(recipientsDivider);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      DividerBlack10Binding binding_titleDivider = DividerBlack10Binding.bind(titleDivider);

      id = R.id.titleDivider1;
      View titleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider1 == null) {
        break missingId;
      }
      DividerBlack10Binding binding_titleDivider1 = DividerBlack10Binding.bind(titleDivider1);

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, which is what lets all fields be
      // declared @NonNull.
      return new ActivityComposeEventBinding((LinearLayout) rootView, binding_acknowledgeableDivider,
          binding_acknowledgeableDivider1, acknowledgeableTextView, acknowledgeableTextView1,
          allDayEventSwitch, appBarLayout, bodyEditText, btnEventEndDate, btnEventEndTime,
          btnEventStartDate, btnEventStartTime, commentsAndLikesTextView, binding_commentsDivider,
          binding_coverDivider, coverImageButton, coverImageView, locationEditText, mainLayout,
          binding_recipientLayout, binding_recipientsDivider, scrollView, binding_titleDivider,
          binding_titleDivider1, titleEditText, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
