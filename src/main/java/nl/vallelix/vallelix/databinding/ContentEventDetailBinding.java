/*
 * Gives typed access to the views of the content_event_detail layout. These are plain views, such
 * as the attendee, location, time and title rows, plus seven included sub-layouts, each wrapped in
 * its own binding class. bind walks the tree in a fixed order and looks up each ID. For every
 * include it finds, bind immediately hands the found view to that include's own bind, so the
 * nested bindings are complete before the constructor runs. The first absent ID stops the walk
 * with a NullPointerException naming it. The inflate overloads only inflate the layout and then
 * defer to bind.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.SimpleDateView;
import nl.vallelix.libema.R;

/**
 * Instances exist only through bind, which reaches the constructor after every lookup has
 * succeeded. So every field refers to a view in the same tree as rootView, and none is null.
 */
public final class ContentEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View attendingSeparatorView;

  @NonNull
  public final TextView attendingTextView;

  @NonNull
  public final RecyclerView avatarListRecylerView;

  @NonNull
  public final FrameLayout commentsListContainer;

  /**
   * Holds a nested binding rather than a View. The include's own children are read through its
   * fields, and its root is the view found under R.id.countersInclude. lockedInclude,
   * messageBodyView, messageFooterView, rsvpInclude, seeTranslationLayout and translationInclude
   * follow the same pattern.
   */
  @NonNull
  public final MessageCountersViewBinding countersInclude;

  @NonNull
  public final LinearLayout eventAttendeesLinearLayout;

  @NonNull
  public final LinearLayout eventCancelledLinearLayout;

  @NonNull
  public final TextView eventCreatedAtTextView;

  @NonNull
  public final SimpleDateView eventDateSimpleDateView;

  @NonNull
  public final LinearLayout eventLocationContainer;

  @NonNull
  public final TextView eventLocationTextView;

  @NonNull
  public final TextView eventTimeTextView;

  @NonNull
  public final TextView eventTitleTextView;

  @NonNull
  public final TextView invitedTextView;

  @NonNull
  public final MessageFooterLockedViewBinding lockedInclude;

  @NonNull
  public final View maybeSeparatorView;

  @NonNull
  public final TextView maybeTextView;

  @NonNull
  public final MessageBodyViewBinding messageBodyView;

  @NonNull
  public final MessageFooterViewBinding messageFooterView;

  @NonNull
  public final TextView messageReadMoreText;

  @NonNull
  public final EventRsvpViewBinding rsvpInclude;

  @NonNull
  public final ViewSeeTranslationBinding seeTranslationLayout;

  @NonNull
  public final MessageTranslationViewBinding translationInclude;

  /**
   * Argument order must match the call at the end of bind. Eight parameters are TextViews and
   * three are LinearLayouts, so swapping two of the same type would still compile but would wire
   * the wrong view to a field.
   */
  private ContentEventDetailBinding(@NonNull LinearLayout rootView, @NonNull View attendingSeparatorView, @NonNull TextView attendingTextView, @NonNull RecyclerView avatarListRecylerView, @NonNull FrameLayout commentsListContainer, @NonNull MessageCountersViewBinding countersInclude, @NonNull LinearLayout eventAttendeesLinearLayout, @NonNull LinearLayout eventCancelledLinearLayout, @NonNull TextView eventCreatedAtTextView, @NonNull SimpleDateView eventDateSimpleDateView, @NonNull LinearLayout eventLocationContainer, @NonNull TextView eventLocationTextView, @NonNull TextView eventTimeTextView, @NonNull TextView eventTitleTextView, @NonNull TextView invitedTextView, @NonNull MessageFooterLockedViewBinding lockedInclude, @NonNull View maybeSeparatorView, @NonNull TextView maybeTextView, @NonNull MessageBodyViewBinding messageBodyView, @NonNull MessageFooterViewBinding messageFooterView, @NonNull TextView messageReadMoreText, @NonNull EventRsvpViewBinding rsvpInclude, @NonNull ViewSeeTranslationBinding seeTranslationLayout, @NonNull MessageTranslationViewBinding translationInclude) {
    this.rootView = rootView;
    this.attendingSeparatorView = attendingSeparatorView;
    this.attendingTextView = attendingTextView;
    this.avatarListRecylerView = avatarListRecylerView;
    this.commentsListContainer = commentsListContainer;
    this.countersInclude = countersInclude;
    this.eventAttendeesLinearLayout = eventAttendeesLinearLayout;
    this.eventCancelledLinearLayout = eventCancelledLinearLayout;
    this.eventCreatedAtTextView = eventCreatedAtTextView;
    this.eventDateSimpleDateView = eventDateSimpleDateView;
    this.eventLocationContainer = eventLocationContainer;
    this.eventLocationTextView = eventLocationTextView;
    this.eventTimeTextView = eventTimeTextView;
    this.eventTitleTextView = eventTitleTextView;
    this.invitedTextView = invitedTextView;
    this.lockedInclude = lockedInclude;
    this.maybeSeparatorView = maybeSeparatorView;
    this.maybeTextView = maybeTextView;
    this.messageBodyView = messageBodyView;
    this.messageFooterView = messageFooterView;
    this.messageReadMoreText = messageReadMoreText;
    this.rsvpInclude = rsvpInclude;
    this.seeTranslationLayout = seeTranslationLayout;
    this.translationInclude = translationInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to give the root, so the root's own layout_
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attachToParent true requires a
    // non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.content_event_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflater.inflate keeps root pointing at the layout's own
      // root. inflate with attach set to true would return the parent instead, and bind would then
      // search and cast the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block with id set to the ID just tried.
    // Because lookups run in declaration order, if both attendingTextView and translationInclude
    // are absent, the message names attendingTextView.
    missingId: {
      id = R.id.attendingSeparatorView;
      View attendingSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (attendingSeparatorView == null) {
        break missingId;
      }

      id = R.id.attendingTextView;
      TextView attendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendingTextView == null) {
        break missingId;
      }

      id = R.id.avatarListRecylerView;
      RecyclerView avatarListRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarListRecylerView == null) {
        break missingId;
      }

      id = R.id.commentsListContainer;
      FrameLayout commentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsListContainer == null) {
        break missingId;
      }

      id = R.id.countersInclude;
      // An include is looked up as a plain View because its concrete type comes from the included
      // layout. Checking its required children is left to the binding class it is passed to.
      View countersInclude = ViewBindings.findChildViewById(rootView, id);
      if (countersInclude == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, that binding's bind throws
      // here. The exception then reports the nested child's ID, and this method never reaches the
      // constructor.
      MessageCountersViewBinding binding_countersInclude = MessageCountersViewBinding.bind(countersInclude);

      id = R.id.eventAttendeesLinearLayout;
      LinearLayout eventAttendeesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendeesLinearLayout == null) {
        break missingId;
      }

      id = R.id.eventCancelledLinearLayout;
      LinearLayout eventCancelledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventCancelledLinearLayout == null) {
        break missingId;
      }

      id = R.id.eventCreatedAtTextView;
      TextView eventCreatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatedAtTextView == null) {
        break missingId;
      }

      id = R.id.eventDateSimpleDateView;
      SimpleDateView eventDateSimpleDateView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateSimpleDateView == null) {
        break missingId;
      }

      id = R.id.eventLocationContainer;
      LinearLayout eventLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationContainer == null) {
        break missingId;
      }

      id = R.id.eventLocationTextView;
      TextView eventLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationTextView == null) {
        break missingId;
      }

      id = R.id.eventTimeTextView;
      TextView eventTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTextView == null) {
        break missingId;
      }

      id = R.id.eventTitleTextView;
      TextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTextView == null) {
        break missingId;
      }

      id = R.id.invitedTextView;
      TextView invitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitedTextView == null) {
        break missingId;
      }

      id = R.id.lockedInclude;
      View lockedInclude = ViewBindings.findChildViewById(rootView, id);
      if (lockedInclude == null) {
        break missingId;
      }
      // Same two-step pattern as countersInclude: find the include root by ID, then bind it. A
      // missing lockedInclude is reported by this method, while a missing child inside it is
      // reported by MessageFooterLockedViewBinding.bind.
      MessageFooterLockedViewBinding binding_lockedInclude = MessageFooterLockedViewBinding.bind(lockedInclude);

      id = R.id.maybeSeparatorView;
      View maybeSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (maybeSeparatorView == null) {
        break missingId;
      }

      id = R.id.maybeTextView;
      TextView maybeTextView = ViewBindings.findChildViewById(rootView, id);
      if (maybeTextView == null) {
        break missingId;
      }

      id = R.id.messageBodyView;
      View messageBodyView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyView == null) {
        break missingId;
      }
      MessageBodyViewBinding binding_messageBodyView = MessageBodyViewBinding.bind(messageBodyView);

      id = R.id.messageFooterView;
      View messageFooterView = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterView == null) {
        break missingId;
      }
      MessageFooterViewBinding binding_messageFooterView = MessageFooterViewBinding.bind(messageFooterView);

      id = R.id.messageReadMoreText;
      TextView messageReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMoreText == null) {
        break missingId;
      }

      id = R.id.rsvpInclude;
      View rsvpInclude = ViewBindings.findChildViewById(rootView, id);
      if (rsvpInclude == null) {
        break missingId;
      }
      EventRsvpViewBinding binding_rsvpInclude = EventRsvpViewBinding.bind(rsvpInclude);

      id = R.id.seeTranslationLayout;
      View seeTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationLayout == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationLayout = ViewSeeTranslationBinding.bind(seeTranslationLayout);

      id = R.id.translationInclude;
      View translationInclude = ViewBindings.findChildViewById(rootView, id);
      if (translationInclude == null) {
        break missingId;
      }
      MessageTranslationViewBinding binding_translationInclude = MessageTranslationViewBinding.bind(translationInclude);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The child
      // views were already cast to their declared types as they were assigned above.
      return new ContentEventDetailBinding((LinearLayout) rootView, attendingSeparatorView, attendingTextView, avatarListRecylerView, commentsListContainer, binding_countersInclude, eventAttendeesLinearLayout, eventCancelledLinearLayout, eventCreatedAtTextView, eventDateSimpleDateView, eventLocationContainer, eventLocationTextView, eventTimeTextView, eventTitleTextView, invitedTextView, binding_lockedInclude, maybeSeparatorView, maybeTextView, binding_messageBodyView, binding_messageFooterView, messageReadMoreText, binding_rsvpInclude, binding_seeTranslationLayout, binding_translationInclude);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
