/*
 * Binds the item_app layout, a MaterialCardView holding a Button, an ImageView and three
 * TextViews, into typed fields. inflate reads the layout, attaches it only on request and passes
 * the root to bind. bind finds the five children in order and fails with the first missing id.
 */
package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemAppBinding implements ViewBinding {
  /**
   * bind casts the passed view to MaterialCardView, so this layout's root must be that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnExtract;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvVersion;

  private ItemAppBinding(@NonNull MaterialCardView rootView, @NonNull Button btnExtract,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvPackageName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params on the root; RecyclerView
    // adds item views itself, so adapters pass false.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btnExtract;
      // A view with this id that is not a Button throws ClassCastException here instead of
      // breaking out.
      Button btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // With btnExtract and ivAppIcon found but this one missing, id is R.id.tvAppName when the
      // break runs.
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ItemAppBinding((MaterialCardView) rootView, btnExtract, ivAppIcon, tvAppName,
          tvPackageName, tvVersion);
    }
    // Gives e.g. "app.brimelix.cn:id/btnExtract".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, never all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
