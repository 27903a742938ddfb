/*
 * Binds the fragment_task_create layout and keeps a typed, non-null reference to each of its 31
 * required views. Three of these are child bindings for included layouts, and the rest are plain
 * views of many classes. inflate inflates the layout unattached, adds the root to the parent only
 * when asked, then calls bind. bind looks up every id beneath the root in the same order as the
 * fields, wraps the included layouts as it goes and throws a NullPointerException naming the first
 * id it cannot find. The root must be a LinearLayout.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.ui.view.markdown.MarkdownEditText;
import nl.vallelix.libema.R;

public final class FragmentTaskCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get just the View API for it, such as click listeners, and the
   * layout may use any view class for this id.
   */
  @NonNull
  public final View assigneeClickArea;

  @NonNull
  public final Button btnClearDueDate;

  @NonNull
  public final Button btnSelectedDate;

  @NonNull
  public final Button btnSelectedTime;

  /**
   * Also typed as View, like assigneeClickArea; any view class with this id satisfies bind.
   */
  @NonNull
  public final View dueDateClickArea;

  @NonNull
  public final RecyclerView filesRecyclerView;

  /**
   * Two AvatarImageView fields, this one and secondAvatarImageView, bound from separate ids; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final AvatarImageView firstAvatarImageView;

  @NonNull
  public final CheckBox groupTaskCheckBox;

  @NonNull
  public final TextView groupTaskSubtitleTextView;

  @NonNull
  public final TextView groupTaskTitleTextView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Child binding built from the view found under includeAssigneeCountView; the included layout's
   * views are reached through it.
   */
  @NonNull
  public final ViewAssigneeCountBadgeBinding includeAssigneeCountView;

  /**
   * The Material edit text that holds the entered description, bound apart from its wrapper
   * inputLayoutDescription, which is where hints and errors are set.
   */
  @NonNull
  public final TextInputEditText inputDescription;

  /**
   * A second description field with its own id and class, paired with
   * inputLayoutDescriptionMarkdown; bind requires both description fields to exist.
   */
  @NonNull
  public final MarkdownEditText inputDescriptionMarkDown;

  @NonNull
  public final TextInputLayout inputLayoutDescription;

  @NonNull
  public final TextInputLayout inputLayoutDescriptionMarkdown;

  /**
   * The wrapper for inputTag; like the other TextInputLayout fields, it is bound separately from
   * the edit text inside it.
   */
  @NonNull
  public final TextInputLayout inputLayoutTag;

  @NonNull
  public final TextInputLayout inputLayoutTaskName;

  @NonNull
  public final TextInputEditText inputTag;

  @NonNull
  public final TextInputEditText inputTaskName;

  /**
   * Child binding for the included layout under layoutActionsControl, built in bind after its root
   * view is found.
   */
  @NonNull
  public final LayoutActionsMarkdownComposerBinding layoutActionsControl;

  @NonNull
  public final TextView maxAttachmentTextView;

  /**
   * ContentLoadingProgressBar, so show and hide calls on it are delayed to avoid a brief flash.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Child binding for the included layout under resizeImageLoadingView.
   */
  @NonNull
  public final ViewResizeImageLoadingBinding resizeImageLoadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AvatarImageView secondAvatarImageView;

  /**
   * Bound as a LinearLayout like the root, but it is a separate view found by its own id beneath
   * the root.
   */
  @NonNull
  public final LinearLayout taskTypeGroup;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtDueDateLabel;

  @NonNull
  public final TextView txtGroupIcon;

  @NonNull
  public final TextView txtRecipientName;

  /**
   * Private; only bind calls it. It takes 32 arguments in field order, and several neighbouring
   * parameters share a type, so two swapped arguments would still compile.
   */
  private FragmentTaskCreateBinding(@NonNull LinearLayout rootView, @NonNull View assigneeClickArea, @NonNull Button btnClearDueDate, @NonNull Button btnSelectedDate, @NonNull Button btnSelectedTime, @NonNull View dueDateClickArea, @NonNull RecyclerView filesRecyclerView, @NonNull AvatarImageView firstAvatarImageView, @NonNull CheckBox groupTaskCheckBox, @NonNull TextView groupTaskSubtitleTextView, @NonNull TextView groupTaskTitleTextView, @NonNull RecyclerView imagesRecyclerView, @NonNull ViewAssigneeCountBadgeBinding includeAssigneeCountView, @NonNull TextInputEditText inputDescription, @NonNull MarkdownEditText inputDescriptionMarkDown, @NonNull TextInputLayout inputLayoutDescription, @NonNull TextInputLayout inputLayoutDescriptionMarkdown, @NonNull TextInputLayout inputLayoutTag, @NonNull TextInputLayout inputLayoutTaskName, @NonNull TextInputEditText inputTag, @NonNull TextInputEditText inputTaskName, @NonNull LayoutActionsMarkdownComposerBinding layoutActionsControl, @NonNull TextView maxAttachmentTextView, @NonNull ContentLoadingProgressBar progressBar, @NonNull ViewResizeImageLoadingBinding resizeImageLoadingView, @NonNull ScrollView scrollView, @NonNull AvatarImageView secondAvatarImageView, @NonNull LinearLayout taskTypeGroup, @NonNull TextView txtDueDate, @NonNull TextView txtDueDateLabel, @NonNull TextView txtGroupIcon, @NonNull TextView txtRecipientName) {
    this.rootView = rootView;
    this.assigneeClickArea = assigneeClickArea;
    this.btnClearDueDate = btnClearDueDate;
    this.btnSelectedDate = btnSelectedDate;
    this.btnSelectedTime = btnSelectedTime;
    this.dueDateClickArea = dueDateClickArea;
    this.filesRecyclerView = filesRecyclerView;
    this.firstAvatarImageView = firstAvatarImageView;
    this.groupTaskCheckBox = groupTaskCheckBox;
    this.groupTaskSubtitleTextView = groupTaskSubtitleTextView;
    this.groupTaskTitleTextView = groupTaskTitleTextView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.includeAssigneeCountView = includeAssigneeCountView;
    this.inputDescription = inputDescription;
    this.inputDescriptionMarkDown = inputDescriptionMarkDown;
    this.inputLayoutDescription = inputLayoutDescription;
    this.inputLayoutDescriptionMarkdown = inputLayoutDescriptionMarkdown;
    this.inputLayoutTag = inputLayoutTag;
    this.inputLayoutTaskName = inputLayoutTaskName;
    this.inputTag = inputTag;
    this.inputTaskName = inputTaskName;
    this.layoutActionsControl = layoutActionsControl;
    this.maxAttachmentTextView = maxAttachmentTextView;
    this.progressBar = progressBar;
    this.resizeImageLoadingView = resizeImageLoadingView;
    this.scrollView = scrollView;
    this.secondAvatarImageView = secondAvatarImageView;
    this.taskTypeGroup = taskTypeGroup;
    this.txtDueDate = txtDueDate;
    this.txtDueDateLabel = txtDueDateLabel;
    this.txtGroupIcon = txtGroupIcon;
    this.txtRecipientName = txtRecipientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent to build layout params from and
   * stays detached.
   */
  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with false, parent may be null.
   */
  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root even when attaching; with true, LayoutInflater
    // would return the parent, and bind would cast that instead.
    View root = inflater.inflate(R.layout.fragment_task_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup straight to the throw below, with id holding the
    // id that failed; the return inside is reached only when all 31 lookups pass.
    missingId: {
      id = R.id.assigneeClickArea;
      // findChildViewById searches all views beneath rootView, not rootView itself, and returns
      // null when none has the id.
      View assigneeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (assigneeClickArea == null) {
        break missingId;
      }

      id = R.id.btnClearDueDate;
      Button btnClearDueDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDueDate == null) {
        break missingId;
      }

      id = R.id.btnSelectedDate;
      Button btnSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedDate == null) {
        break missingId;
      }

      id = R.id.btnSelectedTime;
      Button btnSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedTime == null) {
        break missingId;
      }

      id = R.id.dueDateClickArea;
      View dueDateClickArea = ViewBindings.findChildViewById(rootView, id);
      if (dueDateClickArea == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstAvatarImageView;
      // Assigned to AvatarImageView, so a view with this id but of another class fails with
      // ClassCastException rather than null.
      AvatarImageView firstAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatarImageView == null) {
        break missingId;
      }

      id = R.id.groupTaskCheckBox;
      CheckBox groupTaskCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (groupTaskCheckBox == null) {
        break missingId;
      }

      id = R.id.groupTaskSubtitleTextView;
      TextView groupTaskSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTaskSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.groupTaskTitleTextView;
      TextView groupTaskTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTaskTitleTextView == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeAssigneeCountView;
      // Fetched as a plain View; ViewAssigneeCountBadgeBinding.bind wraps it once the null check
      // has passed, so it never receives null.
      View includeAssigneeCountView = ViewBindings.findChildViewById(rootView, id);
      if (includeAssigneeCountView == null) {
        break missingId;
      }
      ViewAssigneeCountBadgeBinding binding_includeAssigneeCountView = ViewAssigneeCountBadgeBinding.bind(includeAssigneeCountView);

      id = R.id.inputDescription;
      TextInputEditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputDescriptionMarkDown;
      // Found independently of inputDescription; a layout that has only one of the two description
      // fields stops here or at the earlier check.
      MarkdownEditText inputDescriptionMarkDown = ViewBindings.findChildViewById(rootView, id);
      if (inputDescriptionMarkDown == null) {
        break missingId;
      }

      id = R.id.inputLayoutDescription;
      // Each TextInputLayout is looked up by its own id, apart from the edit text it wraps.
      TextInputLayout inputLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDescription == null) {
        break missingId;
      }

      id = R.id.inputLayoutDescriptionMarkdown;
      TextInputLayout inputLayoutDescriptionMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDescriptionMarkdown == null) {
        break missingId;
      }

      id = R.id.inputLayoutTag;
      TextInputLayout inputLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTag == null) {
        break missingId;
      }

      id = R.id.inputLayoutTaskName;
      TextInputLayout inputLayoutTaskName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTaskName == null) {
        break missingId;
      }

      id = R.id.inputTag;
      TextInputEditText inputTag = ViewBindings.findChildViewById(rootView, id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.inputTaskName;
      TextInputEditText inputTaskName = ViewBindings.findChildViewById(rootView, id);
      if (inputTaskName == null) {
        break missingId;
      }

      id = R.id.layoutActionsControl;
      // Plain View lookup, followed by LayoutActionsMarkdownComposerBinding.bind after the null
      // check.
      View layoutActionsControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsControl == null) {
        break missingId;
      }
      LayoutActionsMarkdownComposerBinding binding_layoutActionsControl = LayoutActionsMarkdownComposerBinding.bind(layoutActionsControl);

      id = R.id.maxAttachmentTextView;
      TextView maxAttachmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxAttachmentTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resizeImageLoadingView;
      // Same pattern as the other includes: only presence is checked here, and
      // ViewResizeImageLoadingBinding.bind wraps the view next.
      View resizeImageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (resizeImageLoadingView == null) {
        break missingId;
      }
      ViewResizeImageLoadingBinding binding_resizeImageLoadingView = ViewResizeImageLoadingBinding.bind(resizeImageLoadingView);

      id = R.id.scrollView;
      // Because the search reaches any depth beneath the root, views inside this ScrollView are
      // found by the other lookups too.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondAvatarImageView;
      AvatarImageView secondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImageView == null) {
        break missingId;
      }

      id = R.id.taskTypeGroup;
      // Found by id beneath the root; it is never the root itself, even though both are
      // LinearLayouts.
      LinearLayout taskTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeGroup == null) {
        break missingId;
      }

      id = R.id.txtDueDate;
      TextView txtDueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDueDate == null) {
        break missingId;
      }

      id = R.id.txtDueDateLabel;
      TextView txtDueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDueDateLabel == null) {
        break missingId;
      }

      id = R.id.txtGroupIcon;
      TextView txtGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupIcon == null) {
        break missingId;
      }

      id = R.id.txtRecipientName;
      TextView txtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientName == null) {
        break missingId;
      }

      // Arguments follow field order, with the three child bindings in place of their raw views;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTaskCreateBinding((LinearLayout) rootView, assigneeClickArea, btnClearDueDate, btnSelectedDate, btnSelectedTime, dueDateClickArea, filesRecyclerView, firstAvatarImageView, groupTaskCheckBox, groupTaskSubtitleTextView, groupTaskTitleTextView, imagesRecyclerView, binding_includeAssigneeCountView, inputDescription, inputDescriptionMarkDown, inputLayoutDescription, inputLayoutDescriptionMarkdown, inputLayoutTag, inputLayoutTaskName, inputTag, inputTaskName, binding_layoutActionsControl, maxAttachmentTextView, progressBar, binding_resizeImageLoadingView, scrollView, secondAvatarImageView, taskTypeGroup, txtDueDate, txtDueDateLabel, txtGroupIcon, txtRecipientName);
    }
    // Example: if only txtRecipientName is missing, all 30 earlier lookups and the three child
    // binds have already run before this throw, and the message names txtRecipientName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
