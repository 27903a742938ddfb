/*
 * Binds the message_update_content_view layout: a LinearLayout root with ten included sub-layouts
 * and one plain LinearLayout child, updateContainerLayout. bind finds each include by ID and
 * immediately builds that include's own binding, so nested views are reachable through chains such
 * as messageTranslationView.translationLayout. Every lookup, including those done inside nested
 * bind calls, must succeed before the constructor runs. The first missing view ends the whole call
 * with a NullPointerException.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessageUpdateContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageBodyViewBinding messageBodyView;

  @NonNull
  public final MessageCountersViewBinding messageCountersView;

  @NonNull
  public final MessageEmbedViewBinding messageEmbedView;

  @NonNull
  public final MessageFooterLockedViewBinding messageFooterLockedView;

  @NonNull
  public final MessageFooterViewBinding messageFooterView;

  @NonNull
  public final MessageHeaderViewBinding messageHeaderView;

  @NonNull
  public final MessageReadMoreViewBinding messageReadMoreView;

  /**
   * This include brings its own nested bindings, so this path goes three levels deep:
   * messageTranslationView.seeOriginalLayout is a ViewSeeTranslationBinding held inside the
   * translation binding.
   */
  @NonNull
  public final MessageTranslationViewBinding messageTranslationView;

  /**
   * This field shares its binding type with messageTranslationView.seeOriginalLayout but is found
   * under a different ID, so the two wrap different views.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationView;

  @NonNull
  public final LinearLayout updateContainerLayout;

  @NonNull
  public final ViewPinnerInfoBinding viewPinnerInfo;

  private MessageUpdateContentViewBinding(@NonNull LinearLayout rootView, @NonNull MessageBodyViewBinding messageBodyView, @NonNull MessageCountersViewBinding messageCountersView, @NonNull MessageEmbedViewBinding messageEmbedView, @NonNull MessageFooterLockedViewBinding messageFooterLockedView, @NonNull MessageFooterViewBinding messageFooterView, @NonNull MessageHeaderViewBinding messageHeaderView, @NonNull MessageReadMoreViewBinding messageReadMoreView, @NonNull MessageTranslationViewBinding messageTranslationView, @NonNull ViewSeeTranslationBinding seeTranslationView, @NonNull LinearLayout updateContainerLayout, @NonNull ViewPinnerInfoBinding viewPinnerInfo) {
    this.rootView = rootView;
    this.messageBodyView = messageBodyView;
    this.messageCountersView = messageCountersView;
    this.messageEmbedView = messageEmbedView;
    this.messageFooterLockedView = messageFooterLockedView;
    this.messageFooterView = messageFooterView;
    this.messageHeaderView = messageHeaderView;
    this.messageReadMoreView = messageReadMoreView;
    this.messageTranslationView = messageTranslationView;
    this.seeTranslationView = seeTranslationView;
    this.updateContainerLayout = updateContainerLayout;
    this.viewPinnerInfo = viewPinnerInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUpdateContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUpdateContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.message_update_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUpdateContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and each include is bound straight away. If messageEmbedView is
    // missing, the call stops there, before messageFooterLockedView or any later ID is checked. An
    // error inside a nested bind surfaces with that sub-layout's own ID.
    missingId: {
      id = R.id.messageBodyView;
      View messageBodyView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyView == null) {
        break missingId;
      }
      MessageBodyViewBinding binding_messageBodyView = MessageBodyViewBinding.bind(messageBodyView);

      id = R.id.messageCountersView;
      View messageCountersView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountersView == null) {
        break missingId;
      }
      MessageCountersViewBinding binding_messageCountersView = MessageCountersViewBinding.bind(messageCountersView);

      id = R.id.messageEmbedView;
      View messageEmbedView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmbedView == null) {
        break missingId;
      }
      MessageEmbedViewBinding binding_messageEmbedView = MessageEmbedViewBinding.bind(messageEmbedView);

      id = R.id.messageFooterLockedView;
      View messageFooterLockedView = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterLockedView == null) {
        break missingId;
      }
      MessageFooterLockedViewBinding binding_messageFooterLockedView = MessageFooterLockedViewBinding.bind(messageFooterLockedView);

      id = R.id.messageFooterView;
      View messageFooterView = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterView == null) {
        break missingId;
      }
      MessageFooterViewBinding binding_messageFooterView = MessageFooterViewBinding.bind(messageFooterView);

      id = R.id.messageHeaderView;
      View messageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderView == null) {
        break missingId;
      }
      // MessageHeaderViewBinding.bind also casts the found view to LinearLayout and requires all
      // eight header children.
      MessageHeaderViewBinding binding_messageHeaderView = MessageHeaderViewBinding.bind(messageHeaderView);

      id = R.id.messageReadMoreView;
      View messageReadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMoreView == null) {
        break missingId;
      }
      // The nested bind requires messageReadMoreText inside a LinearLayout root.
      MessageReadMoreViewBinding binding_messageReadMoreView = MessageReadMoreViewBinding.bind(messageReadMoreView);

      id = R.id.messageTranslationView;
      View messageTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (messageTranslationView == null) {
        break missingId;
      }
      // The nested bind requires bodyInclude, seeOriginalLayout and translationLayout inside a
      // LinearLayout root, and it binds the two includes among them in turn.
      MessageTranslationViewBinding binding_messageTranslationView = MessageTranslationViewBinding.bind(messageTranslationView);

      id = R.id.seeTranslationView;
      View seeTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationView == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationView = ViewSeeTranslationBinding.bind(seeTranslationView);

      // Stored as a raw LinearLayout with no nested bind, so its children get no fields here.
      id = R.id.updateContainerLayout;
      LinearLayout updateContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateContainerLayout == null) {
        break missingId;
      }

      id = R.id.viewPinnerInfo;
      View viewPinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPinnerInfo == null) {
        break missingId;
      }
      ViewPinnerInfoBinding binding_viewPinnerInfo = ViewPinnerInfoBinding.bind(viewPinnerInfo);

      // The root is cast only after all eleven child lookups and the nested binds have succeeded;
      // a root that is not a LinearLayout fails here.
      return new MessageUpdateContentViewBinding((LinearLayout) rootView, binding_messageBodyView, binding_messageCountersView, binding_messageEmbedView, binding_messageFooterLockedView, binding_messageFooterView, binding_messageHeaderView, binding_messageReadMoreView, binding_messageTranslationView, binding_seeTranslationView, updateContainerLayout, binding_viewPinnerInfo);
    }
    // Only failures at this level reach this line; nested bind calls throw their own exception
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
