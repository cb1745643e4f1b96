package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the OCR screen's layout to typed fields: three action buttons, a text editor, an image
 * preview, an info label and a toolbar, under a CoordinatorLayout root. Callers get an instance
 * from either inflate overload, or from bind on an already inflated view. bind checks the seven
 * children by ID in a fixed order and throws NullPointerException naming the first one not found.
 */
public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSelectImage;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImageInfo;

  private ActivityOcrBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSelectImage,
      @NonNull EditText etText, @NonNull ImageView ivPreview, @NonNull Toolbar toolbar,
      @NonNull TextView tvImageInfo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.btnSelectImage = btnSelectImage;
    this.etText = etText;
    this.ivPreview = ivPreview;
    this.toolbar = toolbar;
    this.tvImageInfo = tvImageInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView for each ID. id is set first so the failure path
      // can report which view was absent.
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      MaterialButton btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvImageInfo;
      TextView tvImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImageInfo == null) {
        break missingId;
      }

      // Every field is non-null at this point. The unchecked cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityOcrBinding((CoordinatorLayout) rootView, btnCopy, btnSave, btnSelectImage,
          etText, ivPreview, toolbar, tvImageInfo);
    }
    // Converts the numeric ID to its resource name, so the message identifies the missing view,
    // for example a layout that lacks tvImageInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
