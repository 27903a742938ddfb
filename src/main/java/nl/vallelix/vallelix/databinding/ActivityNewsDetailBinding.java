/*
 * Binds the news detail screen, the largest layout here: an app bar, collapsing toolbar, header
 * image and toolbar, a swipe-to-refresh news area, acknowledgement controls, read and recipient
 * labels, a scheduled-time card, frames for comments and a comment composer, and eleven included
 * sub-layouts such as author header, counters, body, footer and translation. bind resolves all
 * twenty-nine children in alphabetical order, wrapping each include in its own binding as soon as
 * it is found, and throws on the first id that is missing. The result exposes every child as a
 * final, non-null field.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import nl.vallelix.libema.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id like a leaf view; its own children are not bound here and need
   * separate lookups.
   */
  @NonNull
  public final LinearLayout ackNewsLabelLayout;

  /**
   * The button and newsAckInclude are separate lookups; the button is held directly, not through
   * ViewAckNewsBinding.
   */
  @NonNull
  public final Button acknowledgeNewsButton;

  @NonNull
  public final TextView acknowledgedByTextView;

  /**
   * Named appBar here, unlike appBarLayout in the other screens, so the lookup uses R.id.appBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for an included layout; bind builds it from the View found under
   * R.id.authorInclude, so its own children come from that binding.
   */
  @NonNull
  public final ViewNewsAuthorHeaderBinding authorInclude;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Two FrameLayout slots, for the comment list and the comment composer; this class fills
   * neither.
   */
  @NonNull
  public final FrameLayout commentsListContainer;

  @NonNull
  public final FrameLayout composeCommentContainer;

  /**
   * This and the following Message*ViewBinding fields are nested bindings built the same way as
   * authorInclude, each from its own include id.
   */
  @NonNull
  public final MessageCountersViewBinding countersInclude;

  @NonNull
  public final MessageDuplicateIndicationViewBinding duplicationInclude;

  @NonNull
  public final MessageEmbedViewBinding embedInclude;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final MessageFooterLockedViewBinding lockedInclude;

  /**
   * Despite the name this field holds a MessageBodyViewBinding built from the included view, not
   * the view itself; the same holds for messageFooterView.
   */
  @NonNull
  public final MessageBodyViewBinding messageBodyView;

  @NonNull
  public final MessageFooterViewBinding messageFooterView;

  @NonNull
  public final TextView messageHeaderTextView;

  @NonNull
  public final TextView messageReadMoreText;

  @NonNull
  public final ViewAckNewsBinding newsAckInclude;

  @NonNull
  public final LinearLayout newsItemContainerLayout;

  @NonNull
  public final SwipeRefreshLayout newsItemDetailSwipeRefreshLayout;

  /**
   * A descendant LinearLayout, distinct from rootView: findChildViewById searches only below the
   * root, so it never returns rootView itself.
   */
  @NonNull
  public final LinearLayout newsItemRootView;

  @NonNull
  public final ViewPinnerInfoBinding pinnerInclude;

  @NonNull
  public final TextView readByTextView;

  @NonNull
  public final TextView recipientLabelTextView;

  @NonNull
  public final CardView scheduleTimeContainerCardView;

  @NonNull
  public final TextView scheduleTimeTextView;

  /**
   * Although named as a layout, this field is a ViewSeeTranslationBinding wrapping that include.
   */
  @NonNull
  public final ViewSeeTranslationBinding seeTranslationLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MessageTranslationViewBinding translationInclude;

  /**
   * Receives the root plus twenty-nine children in the order bind resolves them; it is private and
   * called only from bind, so every field is set exactly once.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ackNewsLabelLayout, @NonNull Button acknowledgeNewsButton, @NonNull TextView acknowledgedByTextView, @NonNull AppBarLayout appBar, @NonNull ViewNewsAuthorHeaderBinding authorInclude, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout commentsListContainer, @NonNull FrameLayout composeCommentContainer, @NonNull MessageCountersViewBinding countersInclude, @NonNull MessageDuplicateIndicationViewBinding duplicationInclude, @NonNull MessageEmbedViewBinding embedInclude, @NonNull ImageView headerImageView, @NonNull MessageFooterLockedViewBinding lockedInclude, @NonNull MessageBodyViewBinding messageBodyView, @NonNull MessageFooterViewBinding messageFooterView, @NonNull TextView messageHeaderTextView, @NonNull TextView messageReadMoreText, @NonNull ViewAckNewsBinding newsAckInclude, @NonNull LinearLayout newsItemContainerLayout, @NonNull SwipeRefreshLayout newsItemDetailSwipeRefreshLayout, @NonNull LinearLayout newsItemRootView, @NonNull ViewPinnerInfoBinding pinnerInclude, @NonNull TextView readByTextView, @NonNull TextView recipientLabelTextView, @NonNull CardView scheduleTimeContainerCardView, @NonNull TextView scheduleTimeTextView, @NonNull ViewSeeTranslationBinding seeTranslationLayout, @NonNull Toolbar toolbar, @NonNull MessageTranslationViewBinding translationInclude) {
    this.rootView = rootView;
    this.ackNewsLabelLayout = ackNewsLabelLayout;
    this.acknowledgeNewsButton = acknowledgeNewsButton;
    this.acknowledgedByTextView = acknowledgedByTextView;
    this.appBar = appBar;
    this.authorInclude = authorInclude;
    this.collapsingToolbar = collapsingToolbar;
    this.commentsListContainer = commentsListContainer;
    this.composeCommentContainer = composeCommentContainer;
    this.countersInclude = countersInclude;
    this.duplicationInclude = duplicationInclude;
    this.embedInclude = embedInclude;
    this.headerImageView = headerImageView;
    this.lockedInclude = lockedInclude;
    this.messageBodyView = messageBodyView;
    this.messageFooterView = messageFooterView;
    this.messageHeaderTextView = messageHeaderTextView;
    this.messageReadMoreText = messageReadMoreText;
    this.newsAckInclude = newsAckInclude;
    this.newsItemContainerLayout = newsItemContainerLayout;
    this.newsItemDetailSwipeRefreshLayout = newsItemDetailSwipeRefreshLayout;
    this.newsItemRootView = newsItemRootView;
    this.pinnerInclude = pinnerInclude;
    this.readByTextView = readByTextView;
    this.recipientLabelTextView = recipientLabelTextView;
    this.scheduleTimeContainerCardView = scheduleTimeContainerCardView;
    this.scheduleTimeTextView = scheduleTimeTextView;
    this.seeTranslationLayout = seeTranslationLayout;
    this.toolbar = toolbar;
    this.translationInclude = translationInclude;
  }

  /**
   * Returns the outer LinearLayout captured at bind time, the same instance on every call, not
   * newsItemRootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no layout params from the inflater and is never
   * attached here.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, with parent only supplying layout params, then attaching below keeps the
    // attach step explicit and single.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the twenty-nine searches, so after any break it names
    // exactly the view that failed; the first missing id in alphabetical order wins.
    missingId: {
      id = R.id.ackNewsLabelLayout;
      LinearLayout ackNewsLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ackNewsLabelLayout == null) {
        break missingId;
      }

      id = R.id.acknowledgeNewsButton;
      Button acknowledgeNewsButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeNewsButton == null) {
        break missingId;
      }

      id = R.id.acknowledgedByTextView;
      TextView acknowledgedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgedByTextView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authorInclude;
      // Typed as plain View: the include's root is passed on to the nested binding rather than
      // stored.
      View authorInclude = ViewBindings.findChildViewById(rootView, id);
      if (authorInclude == null) {
        break missingId;
      }
      // Binding the include at once means its bind runs before collapsingToolbar is looked up; if
      // it fails, the remaining ids are never checked.
      ViewNewsAuthorHeaderBinding binding_authorInclude = ViewNewsAuthorHeaderBinding.bind(authorInclude);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentsListContainer;
      FrameLayout commentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsListContainer == null) {
        break missingId;
      }

      id = R.id.composeCommentContainer;
      FrameLayout composeCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeCommentContainer == null) {
        break missingId;
      }

      id = R.id.countersInclude;
      View countersInclude = ViewBindings.findChildViewById(rootView, id);
      if (countersInclude == null) {
        break missingId;
      }
      // Same pattern: the counters include is wrapped immediately, before duplicationInclude is
      // searched.
      MessageCountersViewBinding binding_countersInclude = MessageCountersViewBinding.bind(countersInclude);

      id = R.id.duplicationInclude;
      View duplicationInclude = ViewBindings.findChildViewById(rootView, id);
      if (duplicationInclude == null) {
        break missingId;
      }
      MessageDuplicateIndicationViewBinding binding_duplicationInclude = MessageDuplicateIndicationViewBinding.bind(duplicationInclude);

      id = R.id.embedInclude;
      View embedInclude = ViewBindings.findChildViewById(rootView, id);
      if (embedInclude == null) {
        break missingId;
      }
      MessageEmbedViewBinding binding_embedInclude = MessageEmbedViewBinding.bind(embedInclude);

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.lockedInclude;
      View lockedInclude = ViewBindings.findChildViewById(rootView, id);
      if (lockedInclude == null) {
        break missingId;
      }
      MessageFooterLockedViewBinding binding_lockedInclude = MessageFooterLockedViewBinding.bind(lockedInclude);

      id = R.id.messageBodyView;
      // Looked up as View, then wrapped; the field of the same name ends up holding the binding.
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

      id = R.id.messageHeaderTextView;
      TextView messageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.messageReadMoreText;
      TextView messageReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMoreText == null) {
        break missingId;
      }

      id = R.id.newsAckInclude;
      View newsAckInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsAckInclude == null) {
        break missingId;
      }
      ViewAckNewsBinding binding_newsAckInclude = ViewAckNewsBinding.bind(newsAckInclude);

      id = R.id.newsItemContainerLayout;
      LinearLayout newsItemContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsItemContainerLayout == null) {
        break missingId;
      }

      id = R.id.newsItemDetailSwipeRefreshLayout;
      // The swipe-refresh layout is found by its own id from the root, independent of where
      // newsItemContainerLayout or newsItemRootView sit.
      SwipeRefreshLayout newsItemDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsItemDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newsItemRootView;
      LinearLayout newsItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemRootView == null) {
        break missingId;
      }

      id = R.id.pinnerInclude;
      View pinnerInclude = ViewBindings.findChildViewById(rootView, id);
      if (pinnerInclude == null) {
        break missingId;
      }
      // Wrapped before readByTextView is searched; like the other includes it stores the binding,
      // not the view.
      ViewPinnerInfoBinding binding_pinnerInclude = ViewPinnerInfoBinding.bind(pinnerInclude);

      id = R.id.readByTextView;
      TextView readByTextView = ViewBindings.findChildViewById(rootView, id);
      if (readByTextView == null) {
        break missingId;
      }

      id = R.id.recipientLabelTextView;
      TextView recipientLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabelTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTimeContainerCardView;
      // The schedule card and its time text are two independent lookups; the binding does not
      // record whether one contains the other.
      CardView scheduleTimeContainerCardView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeContainerCardView == null) {
        break missingId;
      }

      id = R.id.scheduleTimeTextView;
      TextView scheduleTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeTextView == null) {
        break missingId;
      }

      id = R.id.seeTranslationLayout;
      View seeTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationLayout == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationLayout = ViewSeeTranslationBinding.bind(seeTranslationLayout);

      id = R.id.toolbar;
      // toolbar is resolved after every include except translationInclude; with toolbar missing,
      // the message names toolbar even if translationInclude is absent too.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translationInclude;
      View translationInclude = ViewBindings.findChildViewById(rootView, id);
      if (translationInclude == null) {
        break missingId;
      }
      MessageTranslationViewBinding binding_translationInclude = MessageTranslationViewBinding.bind(translationInclude);

      // All eleven nested bindings are passed in place of their raw views; argument order must
      // match the constructor's parameter order, which mirrors the field list.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, ackNewsLabelLayout, acknowledgeNewsButton, acknowledgedByTextView, appBar, binding_authorInclude, collapsingToolbar, commentsListContainer, composeCommentContainer, binding_countersInclude, binding_duplicationInclude, binding_embedInclude, headerImageView, binding_lockedInclude, binding_messageBodyView, binding_messageFooterView, messageHeaderTextView, messageReadMoreText, binding_newsAckInclude, newsItemContainerLayout, newsItemDetailSwipeRefreshLayout, newsItemRootView, binding_pinnerInclude, readByTextView, recipientLabelTextView, scheduleTimeContainerCardView, scheduleTimeTextView, binding_seeTranslationLayout, toolbar, binding_translationInclude);
    }
    // Example: if only headerImageView is absent, the four includes earlier in order have already
    // been wrapped, the block breaks with id equal to R.id.headerImageView, and the message ends
    // in that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, matching the non-null contract the fields
    // advertise; callers see it at bind or inflate time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
