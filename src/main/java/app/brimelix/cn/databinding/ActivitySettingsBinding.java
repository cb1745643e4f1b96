/*
 * Turns the activity_settings layout into a holder of typed view references: four LinearLayout
 * fields, five Spinner fields and three Switch fields under a ScrollView root. inflate reads the
 * layout, attaches it to a parent only on request and hands the root to bind. bind looks up the
 * twelve children in a fixed order and stops at the first one missing, reporting it by resource
 * name. Otherwise it builds an immutable holder. Callers read and set the spinner selections and
 * switch states through the public final fields.
 */
package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as ScrollView through the cast in bind, which lets getRoot return ScrollView instead of
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutClearHistory;

  @NonNull
  public final LinearLayout layoutDataInfo;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final Spinner spinnerDefaultAudioFormat;

  @NonNull
  public final Spinner spinnerDefaultDocFormat;

  @NonNull
  public final Spinner spinnerDefaultImageFormat;

  @NonNull
  public final Spinner spinnerDefaultVideoFormat;

  @NonNull
  public final Spinner spinnerOutputPath;

  @NonNull
  public final Switch switchAutoNotify;

  @NonNull
  public final Switch switchDarkMode;

  @NonNull
  public final Switch switchKeepOriginal;

  /**
   * Reached only from bind once all twelve children are found, so no field is ever null.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutClearHistory, @NonNull LinearLayout layoutDataInfo,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull Spinner spinnerDefaultAudioFormat, @NonNull Spinner spinnerDefaultDocFormat,
      @NonNull Spinner spinnerDefaultImageFormat, @NonNull Spinner spinnerDefaultVideoFormat,
      @NonNull Spinner spinnerOutputPath, @NonNull Switch switchAutoNotify,
      @NonNull Switch switchDarkMode, @NonNull Switch switchKeepOriginal) {
    this.rootView = rootView;
    this.layoutClearHistory = layoutClearHistory;
    this.layoutDataInfo = layoutDataInfo;
    this.layoutFeedback = layoutFeedback;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.spinnerDefaultAudioFormat = spinnerDefaultAudioFormat;
    this.spinnerDefaultDocFormat = spinnerDefaultDocFormat;
    this.spinnerDefaultImageFormat = spinnerDefaultImageFormat;
    this.spinnerDefaultVideoFormat = spinnerDefaultVideoFormat;
    this.spinnerOutputPath = spinnerOutputPath;
    this.switchAutoNotify = switchAutoNotify;
    this.switchDarkMode = switchDarkMode;
    this.switchKeepOriginal = switchKeepOriginal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here: parent, when given, only supplies layout params, and inflate returns
    // the new root rather than parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_clear_history;
      // Looks only at views below rootView, so an id set on the root itself is not found.
      LinearLayout layoutClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearHistory == null) {
        break missingId;
      }

      id = R.id.layout_data_info;
      // Order matters for the error: if layout_clear_history exists but this view does not, id is
      // R.id.layout_data_info when the break runs.
      LinearLayout layoutDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataInfo == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.spinner_default_audio_format;
      // The result is assigned to a Spinner, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      Spinner spinnerDefaultAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDefaultAudioFormat == null) {
        break missingId;
      }

      id = R.id.spinner_default_doc_format;
      Spinner spinnerDefaultDocFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDefaultDocFormat == null) {
        break missingId;
      }

      id = R.id.spinner_default_image_format;
      Spinner spinnerDefaultImageFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDefaultImageFormat == null) {
        break missingId;
      }

      id = R.id.spinner_default_video_format;
      Spinner spinnerDefaultVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDefaultVideoFormat == null) {
        break missingId;
      }

      id = R.id.spinner_output_path;
      Spinner spinnerOutputPath = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOutputPath == null) {
        break missingId;
      }

      id = R.id.switch_auto_notify;
      // Bound as android.widget.Switch; the layout's view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Switch switchAutoNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoNotify == null) {
        break missingId;
      }

      id = R.id.switch_dark_mode;
      Switch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_keep_original;
      Switch switchKeepOriginal = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepOriginal == null) {
        break missingId;
      }

      // Because the root is cast last, a missing child is always reported ahead of a wrong root
      // type.
      return new ActivitySettingsBinding((ScrollView) rootView, layoutClearHistory, layoutDataInfo,
          layoutFeedback, layoutPrivacyPolicy, spinnerDefaultAudioFormat, spinnerDefaultDocFormat,
          spinnerDefaultImageFormat, spinnerDefaultVideoFormat, spinnerOutputPath,
          switchAutoNotify, switchDarkMode, switchKeepOriginal);
    }
    // Resolves e.g. to "app.brimelix.cn:id/layout_clear_history" when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here means the layout lacks a required id, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
