/*
 * Turns the content_main layout into a holder of typed view references under a ScrollView root: a
 * MaterialButton, seven MaterialCardView fields, a LinearLayout, a RecyclerView, a Spinner and two
 * TextViews. inflate reads the layout, attaches it only on request and passes the root to bind.
 * bind looks up the thirteen children in a fixed order. The first missing child stops binding with
 * an exception naming its id; otherwise bind returns an immutable holder. The code that owns the
 * binding fills the RecyclerView, the Spinner and the texts.
 */
package app.brimelix.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.brimelix.cn.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Set from the cast in bind; getRoot returns it as ScrollView, narrowing the View return type of
   * ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final MaterialCardView cardApkExtractor;

  @NonNull
  public final MaterialCardView cardAudio;

  @NonNull
  public final MaterialCardView cardDocument;

  @NonNull
  public final MaterialCardView cardFileInfo;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final MaterialCardView cardOcr;

  @NonNull
  public final MaterialCardView cardVideo;

  @NonNull
  public final LinearLayout layoutOutputFormat;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final Spinner spinnerOutputFormat;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSelectedFile;

  /**
   * Only bind calls this, after every lookup has succeeded, so all thirteen fields are non-null.
   */
  private ContentMainBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnConvert,
      @NonNull MaterialCardView cardApkExtractor, @NonNull MaterialCardView cardAudio,
      @NonNull MaterialCardView cardDocument, @NonNull MaterialCardView cardFileInfo,
      @NonNull MaterialCardView cardImage, @NonNull MaterialCardView cardOcr,
      @NonNull MaterialCardView cardVideo, @NonNull LinearLayout layoutOutputFormat,
      @NonNull RecyclerView recyclerHistory, @NonNull Spinner spinnerOutputFormat,
      @NonNull TextView tvFileSize, @NonNull TextView tvSelectedFile) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.cardApkExtractor = cardApkExtractor;
    this.cardAudio = cardAudio;
    this.cardDocument = cardDocument;
    this.cardFileInfo = cardFileInfo;
    this.cardImage = cardImage;
    this.cardOcr = cardOcr;
    this.cardVideo = cardVideo;
    this.layoutOutputFormat = layoutOutputFormat;
    this.recyclerHistory = recyclerHistory;
    this.spinnerOutputFormat = spinnerOutputFormat;
    this.tvFileSize = tvFileSize;
    this.tvSelectedFile = tvSelectedFile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the new root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btnConvert;
      // Ids are app-wide R.id constants, but the search stays below rootView, so tvFileSize, also
      // looked up by ItemHistoryBinding, does not clash.
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.cardApkExtractor;
      // The fixed order decides the report: with btnConvert present and this card missing, id
      // holds R.id.cardApkExtractor at the break.
      MaterialCardView cardApkExtractor = ViewBindings.findChildViewById(rootView, id);
      if (cardApkExtractor == null) {
        break missingId;
      }

      id = R.id.cardAudio;
      MaterialCardView cardAudio = ViewBindings.findChildViewById(rootView, id);
      if (cardAudio == null) {
        break missingId;
      }

      id = R.id.cardDocument;
      MaterialCardView cardDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardDocument == null) {
        break missingId;
      }

      id = R.id.cardFileInfo;
      MaterialCardView cardFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFileInfo == null) {
        break missingId;
      }

      id = R.id.cardImage;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardOcr;
      MaterialCardView cardOcr = ViewBindings.findChildViewById(rootView, id);
      if (cardOcr == null) {
        break missingId;
      }

      id = R.id.cardVideo;
      MaterialCardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.layoutOutputFormat;
      LinearLayout layoutOutputFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutputFormat == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      // This must be an androidx RecyclerView; a different view class with this id throws
      // ClassCastException on assignment rather than breaking out.
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.spinnerOutputFormat;
      Spinner spinnerOutputFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOutputFormat == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvSelectedFile;
      TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFile == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a missing child is reported before a wrong root type.
      return new ContentMainBinding((ScrollView) rootView, btnConvert, cardApkExtractor, cardAudio,
          cardDocument, cardFileInfo, cardImage, cardOcr, cardVideo, layoutOutputFormat,
          recyclerHistory, spinnerOutputFormat, tvFileSize, tvSelectedFile);
    }
    // For example "app.brimelix.cn:id/btnConvert" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout without a required id; the message names only the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
