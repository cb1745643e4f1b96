package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

/**
 * Binds the APK extractor screen's layout to typed references for its search field, app list and
 * toolbar; the layout's root must be a CoordinatorLayout. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by ID and throws at once, naming the first one
 * missing.
 */
public final class ActivityApkExtractorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerApps;

  @NonNull
  public final Toolbar toolbar;

  private ActivityApkExtractorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerApps, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerApps = recyclerApps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so the parent only supplies layout params and this
    // method adds the view itself. Passing attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_apk_extractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkExtractorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break the variable holds the ID that was
    // not found. The checks run in this order: search field, list, toolbar.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerApps;
      RecyclerView recyclerApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityApkExtractorBinding((CoordinatorLayout) rootView, etSearch, recyclerApps,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
