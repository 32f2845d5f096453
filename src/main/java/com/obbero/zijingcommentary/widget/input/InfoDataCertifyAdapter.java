/*
 * Binds a list of image strings to square grid tiles. The sentinel entry "default" is drawn as an
 * add-image tile, and every other entry is loaded as an image with an optional delete badge. The
 * list is held by reference, so its owner changes it and then calls a notify method. Tile clicks
 * are forwarded, with the bound position, to a DataCertifyViewChildListener, which decides whether
 * to add, browse or delete.
 */
package com.obbero.zijingcommentary.widget.input;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewChildListener;

import java.util.List;

public class InfoDataCertifyAdapter extends RecyclerView.Adapter<InfoDataCertifyAdapter.DataCertifyViewHolder> {
  /**
   * The owner's list is shared here, not copied; a null list yields zero items.
   */
  private final List<String> dataCertifyList;
  /**
   * When false, the delete badge is hidden on every tile, not only on the add tile.
   */
  private boolean isShow = true;
  private final String _Default;
  private DataCertifyViewChildListener viewChildListener;

  public InfoDataCertifyAdapter(List<String> dataCertifyList) {
    this.dataCertifyList = dataCertifyList;
    this._Default = "default";
  }

  public InfoDataCertifyAdapter setShowDelete(boolean show) {
    isShow = show;
    return this;
  }

  public void setViewChildListener(DataCertifyViewChildListener childListener) {
    this.viewChildListener = childListener;
  }

  @NonNull
  @Override
  public DataCertifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_info_data_certify_list_item, parent, false);
    return new DataCertifyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull DataCertifyViewHolder holder, int position) {
    String imageStr = dataCertifyList.get(position);
    // The delete badge shows only on real images, and only while isShow is true.
    holder.getDelete().setVisibility(_Default.equals(imageStr) || !isShow ? View.GONE : View.VISIBLE);
    if (!_Default.equals(imageStr)) {
      GlideUtils.getInstance().loadImage(holder.getContext(), imageStr, holder.getImageView());
    } else {
      holder.getImageView().setImageResource(R.mipmap.ic_bauhinia_add_data_certify);
    }
    if (viewChildListener != null) {
      // The lambdas capture the position at bind time, and they are attached only when a listener
      // exists, so a listener set after binding takes effect on the next bind.
      holder.getImageView().setOnClickListener(view -> viewChildListener.addDataCertify(position));
      holder.getDelete().setOnClickListener(view -> viewChildListener.deleteDataCertify(position));
    }
  }

  @Override
  public int getItemCount() {
    return dataCertifyList == null ? 0 : dataCertifyList.size();
  }

  protected final static class DataCertifyViewHolder extends BaseViewHolder {
    private final ImageView imageView;
    private final ImageView delete;

    public DataCertifyViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = findViewById(R.id.data_certify_input_item_image);
      delete = findViewById(R.id.data_certify_input_item_delete);
      // Each tile is 22% of the screen width; for example, 1080 px gives a 237 px square. The cast
      // below requires the tile's parent to be a LinearLayout.
      int width = (int) (ScreenUtils.getScreenWidth() * 0.22);
      FrameLayout frameLayout = findViewById(R.id.data_certify_input_item_layout);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = width;
      frameLayout.setLayoutParams(layoutParams);
    }

    public ImageView getImageView() {
      return imageView;
    }

    public ImageView getDelete() {
      return delete;
    }
  }
}
