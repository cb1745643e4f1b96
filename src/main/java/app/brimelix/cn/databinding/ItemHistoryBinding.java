/*
 * Binds the item_history layout, a MaterialCardView with five TextView fields, into typed
 * references. inflate reads the layout, attaches it only when asked and passes the root to bind.
 * bind checks the five children in a fixed order and throws on the first one missing.
 */
package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Comes from the MaterialCardView cast in bind; a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFormat, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFormat = tvFormat;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed, so the return value is the card itself, not parent; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      // The search stays under rootView, so sharing the tvFileSize id with content_main causes no
      // clash between layouts.
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast runs after them.
      return new ItemHistoryBinding((MaterialCardView) rootView, tvFileName, tvFileSize, tvFormat,
          tvStatus, tvTime);
    }
    // For example "app.brimelix.cn:id/tvTime" when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout missing a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
