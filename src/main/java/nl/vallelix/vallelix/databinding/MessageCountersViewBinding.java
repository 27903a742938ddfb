/*
 * Binds a ConstraintLayout of message counters: reaction icons, icons for event attendees, news
 * readers and poll votes, a reaction count and an extra-info text, placed with a barrier. bind
 * looks up each of the thirteen children by id, in the order of the fields, and builds the holder
 * only when all are found. The root itself fills countersLinearLayout, so that field and rootView
 * are one object. A missing view ends the lookups and raises a NullPointerException naming it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessageCountersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper found by id like any other child, so its id must also
   * be present in the inflated layout.
   */
  @NonNull
  public final Barrier barrierExtraInfoIcon;

  /**
   * A nested ConstraintLayout found under the root; unlike countersLinearLayout it is a separate
   * view, not the root.
   */
  @NonNull
  public final ConstraintLayout containerReactions;

  @NonNull
  public final ConstraintLayout countersLinearLayout;

  @NonNull
  public final ImageView imgEventAttendees;

  @NonNull
  public final ImageView imgNewsReaders;

  @NonNull
  public final ImageView imgPollVotes;

  /**
   * Each of the six reaction icons is required; bind fails if any one is absent from the layout,
   * even if a caller only uses some of them.
   */
  @NonNull
  public final ImageView imgReactionCelebrate;

  @NonNull
  public final ImageView imgReactionLaugh;

  @NonNull
  public final ImageView imgReactionLike;

  @NonNull
  public final ImageView imgReactionLove;

  @NonNull
  public final ImageView imgReactionSad;

  @NonNull
  public final ImageView imgReactionSurprised;

  @NonNull
  public final TextView txtExtraInfo;

  @NonNull
  public final TextView txtReactionsCount;

  private MessageCountersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierExtraInfoIcon, @NonNull ConstraintLayout containerReactions,
      @NonNull ConstraintLayout countersLinearLayout, @NonNull ImageView imgEventAttendees,
      @NonNull ImageView imgNewsReaders, @NonNull ImageView imgPollVotes,
      @NonNull ImageView imgReactionCelebrate, @NonNull ImageView imgReactionLaugh,
      @NonNull ImageView imgReactionLike, @NonNull ImageView imgReactionLove,
      @NonNull ImageView imgReactionSad, @NonNull ImageView imgReactionSurprised,
      @NonNull TextView txtExtraInfo, @NonNull TextView txtReactionsCount) {
    this.rootView = rootView;
    this.barrierExtraInfoIcon = barrierExtraInfoIcon;
    this.containerReactions = containerReactions;
    this.countersLinearLayout = countersLinearLayout;
    this.imgEventAttendees = imgEventAttendees;
    this.imgNewsReaders = imgNewsReaders;
    this.imgPollVotes = imgPollVotes;
    this.imgReactionCelebrate = imgReactionCelebrate;
    this.imgReactionLaugh = imgReactionLaugh;
    this.imgReactionLike = imgReactionLike;
    this.imgReactionLove = imgReactionLove;
    this.imgReactionSad = imgReactionSad;
    this.imgReactionSurprised = imgReactionSurprised;
    this.txtExtraInfo = txtExtraInfo;
    this.txtReactionsCount = txtReactionsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCountersViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place. For example,
    // if imgReactionLove is missing, the eight lookups before it succeed, id equals
    // R.id.imgReactionLove at the break, the four after it are skipped, and the message names that
    // view.
    missingId: {
      id = R.id.barrierExtraInfoIcon;
      Barrier barrierExtraInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierExtraInfoIcon == null) {
        break missingId;
      }

      id = R.id.containerReactions;
      ConstraintLayout containerReactions = ViewBindings.findChildViewById(rootView, id);
      if (containerReactions == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById only searches beneath the root,
      // never the root itself; this cast also requires the root to be a ConstraintLayout.
      ConstraintLayout countersLinearLayout = (ConstraintLayout) rootView;

      id = R.id.imgEventAttendees;
      ImageView imgEventAttendees = ViewBindings.findChildViewById(rootView, id);
      if (imgEventAttendees == null) {
        break missingId;
      }

      id = R.id.imgNewsReaders;
      ImageView imgNewsReaders = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsReaders == null) {
        break missingId;
      }

      id = R.id.imgPollVotes;
      ImageView imgPollVotes = ViewBindings.findChildViewById(rootView, id);
      if (imgPollVotes == null) {
        break missingId;
      }

      id = R.id.imgReactionCelebrate;
      ImageView imgReactionCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionCelebrate == null) {
        break missingId;
      }

      id = R.id.imgReactionLaugh;
      ImageView imgReactionLaugh = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLaugh == null) {
        break missingId;
      }

      id = R.id.imgReactionLike;
      ImageView imgReactionLike = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLike == null) {
        break missingId;
      }

      id = R.id.imgReactionLove;
      ImageView imgReactionLove = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionLove == null) {
        break missingId;
      }

      id = R.id.imgReactionSad;
      ImageView imgReactionSad = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionSad == null) {
        break missingId;
      }

      id = R.id.imgReactionSurprised;
      ImageView imgReactionSurprised = ViewBindings.findChildViewById(rootView, id);
      if (imgReactionSurprised == null) {
        break missingId;
      }

      id = R.id.txtExtraInfo;
      TextView txtExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraInfo == null) {
        break missingId;
      }

      id = R.id.txtReactionsCount;
      TextView txtReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReactionsCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since several
      // neighbours share the ImageView type and a swap would still compile.
      return new MessageCountersViewBinding((ConstraintLayout) rootView, barrierExtraInfoIcon,
          containerReactions, countersLinearLayout, imgEventAttendees, imgNewsReaders, imgPollVotes,
          imgReactionCelebrate, imgReactionLaugh, imgReactionLike, imgReactionLove, imgReactionSad,
          imgReactionSurprised, txtExtraInfo, txtReactionsCount);
    }
    // getResourceName turns the numeric id into its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
