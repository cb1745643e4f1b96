package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Gives typed access to the feedback screen's views: the submit button, the email and feedback
 * text inputs, the feedback-type radio group with three radio buttons, and the toolbar. inflate
 * creates the layout tree and passes it to bind. bind resolves each view by ID in declaration
 * order and throws with the resource name of the first one absent, so a constructed binding holds
 * no null view.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final MaterialRadioButton radioBug;

  @NonNull
  public final RadioGroup radioGroupFeedbackType;

  @NonNull
  public final MaterialRadioButton radioOther;

  @NonNull
  public final MaterialRadioButton radioSuggestion;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFeedback, @NonNull MaterialRadioButton radioBug,
      @NonNull RadioGroup radioGroupFeedbackType, @NonNull MaterialRadioButton radioOther,
      @NonNull MaterialRadioButton radioSuggestion, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.radioBug = radioBug;
    this.radioGroupFeedbackType = radioGroupFeedbackType;
    this.radioOther = radioOther;
    this.radioSuggestion = radioSuggestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false even when attachToParent is true. The parent is
    // used only for resolving layout params, and the view is added explicitly below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields. id is updated before each one,
      // so the error after the block names exactly the view that was missing.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.radioBug;
      MaterialRadioButton radioBug = ViewBindings.findChildViewById(rootView, id);
      if (radioBug == null) {
        break missingId;
      }

      id = R.id.radioGroupFeedbackType;
      RadioGroup radioGroupFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFeedbackType == null) {
        break missingId;
      }

      id = R.id.radioOther;
      MaterialRadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radioSuggestion;
      MaterialRadioButton radioSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (radioSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root view itself is cast, so a layout
      // whose root is another type throws ClassCastException here.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, btnSubmit, etEmail,
          etFeedback, radioBug, radioGroupFeedbackType, radioOther, radioSuggestion, toolbar);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
