/*
 * Binds the widget_bauhinia_info_protocol_input layout, a LinearLayout root with two ImageViews
 * and two TextViews. Both inflate overloads lead into bind. bind looks up the four children by id
 * and either returns a binding holding them or throws naming the first one not found. No click
 * handlers are set here.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

/**
 * 协议输入框
 */
public final class WidgetBauhiniaInfoProtocolInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoProtocolInputDelete;

  /**
   * bind only stores this TextView, so any click behaviour has to be added by the caller.
   */
  @NonNull
  public final TextView infoProtocolInputDownload;

  @NonNull
  public final ImageView infoProtocolInputImage;

  @NonNull
  public final TextView infoProtocolInputTitle;

  private WidgetBauhiniaInfoProtocolInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoProtocolInputDelete, @NonNull TextView infoProtocolInputDownload,
      @NonNull ImageView infoProtocolInputImage, @NonNull TextView infoProtocolInputTitle) {
    this.rootView = rootView;
    this.infoProtocolInputDelete = infoProtocolInputDelete;
    this.infoProtocolInputDownload = infoProtocolInputDownload;
    this.infoProtocolInputImage = infoProtocolInputImage;
    this.infoProtocolInputTitle = infoProtocolInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaInfoProtocolInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root rather than parent, which bind
   * requires. The optional addView then attaches that root.
   */
  @NonNull
  public static WidgetBauhiniaInfoProtocolInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bauhinia_info_protocol_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed: delete, download, image, title. For a layout lacking both the image
   * and title views, the exception names info_protocol_input_image, because that lookup comes
   * first.
   */
  @NonNull
  public static WidgetBauhiniaInfoProtocolInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_protocol_input_delete;
      ImageView infoProtocolInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (infoProtocolInputDelete == null) {
        break missingId;
      }

      id = R.id.info_protocol_input_download;
      TextView infoProtocolInputDownload = ViewBindings.findChildViewById(rootView, id);
      if (infoProtocolInputDownload == null) {
        break missingId;
      }

      id = R.id.info_protocol_input_image;
      ImageView infoProtocolInputImage = ViewBindings.findChildViewById(rootView, id);
      if (infoProtocolInputImage == null) {
        break missingId;
      }

      id = R.id.info_protocol_input_title;
      TextView infoProtocolInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoProtocolInputTitle == null) {
        break missingId;
      }

      return new WidgetBauhiniaInfoProtocolInputBinding((LinearLayout) rootView,
          infoProtocolInputDelete, infoProtocolInputDownload, infoProtocolInputImage,
          infoProtocolInputTitle);
    }
    // Builds the message from the resource name rather than the raw int, so it names the view id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
