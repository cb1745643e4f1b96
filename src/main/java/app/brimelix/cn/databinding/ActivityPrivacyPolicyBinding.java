/*
 * Turns the activity_privacy_policy layout into a holder of typed view references. Both inflate
 * overloads read the layout, attach it to a parent only on request and pass the root to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first missing child stops binding with an exception that names its resource id.
 * Callers use getRoot as the screen's content and reach the seven LinearLayout fields and the
 * content TextView directly; all fields are final, so a binding never changes after bind returns.
 */
package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so a layout whose root is any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutContactEmail;

  @NonNull
  public final LinearLayout layoutContactFeedback;

  @NonNull
  public final LinearLayout layoutRightCorrect;

  @NonNull
  public final LinearLayout layoutRightDelete;

  @NonNull
  public final LinearLayout layoutRightLogout;

  @NonNull
  public final LinearLayout layoutRightQuery;

  @NonNull
  public final LinearLayout layoutRightWithdraw;

  @NonNull
  public final TextView tvPrivacyPolicyContent;

  /**
   * Only bind calls this constructor, and only after all eight lookups returned non-null views.
   */
  private ActivityPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutContactEmail, @NonNull LinearLayout layoutContactFeedback,
      @NonNull LinearLayout layoutRightCorrect, @NonNull LinearLayout layoutRightDelete,
      @NonNull LinearLayout layoutRightLogout, @NonNull LinearLayout layoutRightQuery,
      @NonNull LinearLayout layoutRightWithdraw, @NonNull TextView tvPrivacyPolicyContent) {
    this.rootView = rootView;
    this.layoutContactEmail = layoutContactEmail;
    this.layoutContactFeedback = layoutContactFeedback;
    this.layoutRightCorrect = layoutRightCorrect;
    this.layoutRightDelete = layoutRightDelete;
    this.layoutRightLogout = layoutRightLogout;
    this.layoutRightQuery = layoutRightQuery;
    this.layoutRightWithdraw = layoutRightWithdraw;
    this.tvPrivacyPolicyContent = tvPrivacyPolicyContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater can use parent for layout params yet still returns the
    // inflated root; passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_contact_email;
      // Searches the views below rootView; a view with this id but another class fails the
      // assignment with ClassCastException.
      LinearLayout layoutContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactEmail == null) {
        break missingId;
      }

      id = R.id.layout_contact_feedback;
      // The first null wins: with the email row present and this one missing, id still holds
      // R.id.layout_contact_feedback at the break.
      LinearLayout layoutContactFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactFeedback == null) {
        break missingId;
      }

      id = R.id.layout_right_correct;
      LinearLayout layoutRightCorrect = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightCorrect == null) {
        break missingId;
      }

      id = R.id.layout_right_delete;
      LinearLayout layoutRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightDelete == null) {
        break missingId;
      }

      id = R.id.layout_right_logout;
      LinearLayout layoutRightLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightLogout == null) {
        break missingId;
      }

      id = R.id.layout_right_query;
      LinearLayout layoutRightQuery = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightQuery == null) {
        break missingId;
      }

      id = R.id.layout_right_withdraw;
      LinearLayout layoutRightWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_content;
      TextView tvPrivacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyContent == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a missing child is reported before a
      // wrong root type.
      return new ActivityPrivacyPolicyBinding((ScrollView) rootView, layoutContactEmail,
          layoutContactFeedback, layoutRightCorrect, layoutRightDelete, layoutRightLogout,
          layoutRightQuery, layoutRightWithdraw, tvPrivacyPolicyContent);
    }
    // getResourceName gives "package:type/entry", e.g. "app.brimelix.cn:id/layout_contact_email".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that lacks a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
