/*
 * Binds view_timeline_event_tile: a LinearLayout root with seven plain child views and five
 * included sub-layouts, each of the latter wrapped in its own binding. inflate creates the tree
 * and passes it to bind, the only caller of the private constructor. bind walks the ids in a fixed
 * order; for an included sub-layout it first finds that sub-layout's root view and then calls the
 * matching binding's bind on it. The first id that can't be found ends the walk with an exception
 * naming it, so a built binding has all twelve public fields non-null.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.SimpleDateView;
import nl.vallelix.libema.R;

public final class ViewTimelineEventTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventCancelledLinearLayout;

  @NonNull
  public final SimpleDateView eventDateSimpleDateView;

  @NonNull
  public final TextView eventLocationTextView;

  /**
   * Holds the nested binding built on the view found under R.id.eventRsvpView, not that view
   * itself.
   */
  @NonNull
  public final EventRsvpViewBinding eventRsvpView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageButton headerOptionsCompatImageButton;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final MessageBubbleTitleViewBinding messageBubbleTitleView;

  @NonNull
  public final MessageCountersViewBinding messageCountersView;

  @NonNull
  public final MessageFooterViewBinding messageFooterView;

  @NonNull
  public final TextView recipientLabelTextView;

  @NonNull
  public final ViewSeeTranslationBinding seeTranslationView;

  private ViewTimelineEventTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eventCancelledLinearLayout, @NonNull SimpleDateView eventDateSimpleDateView, @NonNull TextView eventLocationTextView, @NonNull EventRsvpViewBinding eventRsvpView, @NonNull ImageView headerImageView, @NonNull ImageButton headerOptionsCompatImageButton, @NonNull TextView headerTitleTextView, @NonNull MessageBubbleTitleViewBinding messageBubbleTitleView, @NonNull MessageCountersViewBinding messageCountersView, @NonNull MessageFooterViewBinding messageFooterView, @NonNull TextView recipientLabelTextView, @NonNull ViewSeeTranslationBinding seeTranslationView) {
    this.rootView = rootView;
    this.eventCancelledLinearLayout = eventCancelledLinearLayout;
    this.eventDateSimpleDateView = eventDateSimpleDateView;
    this.eventLocationTextView = eventLocationTextView;
    this.eventRsvpView = eventRsvpView;
    this.headerImageView = headerImageView;
    this.headerOptionsCompatImageButton = headerOptionsCompatImageButton;
    this.headerTitleTextView = headerTitleTextView;
    this.messageBubbleTitleView = messageBubbleTitleView;
    this.messageCountersView = messageCountersView;
    this.messageFooterView = messageFooterView;
    this.recipientLabelTextView = recipientLabelTextView;
    this.seeTranslationView = seeTranslationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineEventTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineEventTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; adding to
    // the parent is a separate step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_timeline_event_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineEventTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id into id first, so at a break id names the view that was missing.
    // Example: if the first four lookups succeed and headerImageView is absent, id holds
    // R.id.headerImageView, the exception names it, and no later id is looked up.
    missingId: {
      id = R.id.eventCancelledLinearLayout;
      LinearLayout eventCancelledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventCancelledLinearLayout == null) {
        break missingId;
      }

      id = R.id.eventDateSimpleDateView;
      SimpleDateView eventDateSimpleDateView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateSimpleDateView == null) {
        break missingId;
      }

      id = R.id.eventLocationTextView;
      TextView eventLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationTextView == null) {
        break missingId;
      }

      id = R.id.eventRsvpView;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View eventRsvpView = ViewBindings.findChildViewById(rootView, id);
      if (eventRsvpView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the remaining lookups, so
      // anything it rejects surfaces before headerImageView and later ids are checked.
      EventRsvpViewBinding binding_eventRsvpView = EventRsvpViewBinding.bind(eventRsvpView);

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.headerOptionsCompatImageButton;
      ImageButton headerOptionsCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (headerOptionsCompatImageButton == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.messageBubbleTitleView;
      View messageBubbleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (messageBubbleTitleView == null) {
        break missingId;
      }
      MessageBubbleTitleViewBinding binding_messageBubbleTitleView = MessageBubbleTitleViewBinding.bind(messageBubbleTitleView);

      id = R.id.messageCountersView;
      View messageCountersView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountersView == null) {
        break missingId;
      }
      MessageCountersViewBinding binding_messageCountersView = MessageCountersViewBinding.bind(messageCountersView);

      id = R.id.messageFooterView;
      View messageFooterView = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterView == null) {
        break missingId;
      }
      MessageFooterViewBinding binding_messageFooterView = MessageFooterViewBinding.bind(messageFooterView);

      id = R.id.recipientLabelTextView;
      TextView recipientLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabelTextView == null) {
        break missingId;
      }

      id = R.id.seeTranslationView;
      View seeTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationView == null) {
        break missingId;
      }
      // Runs only after every earlier id was found; the nested bind then checks that sub-layout's
      // own two children.
      ViewSeeTranslationBinding binding_seeTranslationView = ViewSeeTranslationBinding.bind(seeTranslationView);

      // The argument order must match the constructor's parameters. Several share a type (three
      // TextViews, and two LinearLayouts counting the root), so a swap would still compile.
      return new ViewTimelineEventTileBinding((LinearLayout) rootView, eventCancelledLinearLayout, eventDateSimpleDateView, eventLocationTextView, binding_eventRsvpView, headerImageView, headerOptionsCompatImageButton, headerTitleTextView, binding_messageBubbleTitleView, binding_messageCountersView, binding_messageFooterView, recipientLabelTextView, binding_seeTranslationView);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
