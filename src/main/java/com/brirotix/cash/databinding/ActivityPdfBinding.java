/*
 * Binds the activity_pdf layout: inflate builds it, and bind finds the PDFView and TextView
 * children by id and keeps them with the LinearLayout root. The holder is only built when both are
 * found; otherwise bind throws NullPointerException naming the missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.pdf.PDFView;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfViewActivityPdf;

  @NonNull
  public final TextView tvActivityPdfDownloadSure;

  private ActivityPdfBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView pdfViewActivityPdf, @NonNull TextView tvActivityPdfDownloadSure) {
    this.rootView = rootView;
    this.pdfViewActivityPdf = pdfViewActivityPdf;
    this.tvActivityPdfDownloadSure = tvActivityPdfDownloadSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it; inflate
   * itself never attaches, so it returns the layout root for bind.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // pdfView_activity_pdf is looked up first, so if both views are missing only its id is named.
    missingId: {
      id = R.id.pdfView_activity_pdf;
      PDFView pdfViewActivityPdf = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewActivityPdf == null) {
        break missingId;
      }

      id = R.id.tv_activity_pdf_download_sure;
      TextView tvActivityPdfDownloadSure = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPdfDownloadSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPdfBinding((LinearLayout) rootView, pdfViewActivityPdf,
          tvActivityPdfDownloadSure);
    }
    // id is the lookup that came back null, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
