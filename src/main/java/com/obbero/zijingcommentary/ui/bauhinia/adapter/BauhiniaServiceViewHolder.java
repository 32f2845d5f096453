/*
 * Holds a list row whose content is a single BauhiniaServiceView. The view is found once by id
 * when the holder is built and is handed out through getServiceView for binding.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;
import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaServiceView;

public class BauhiniaServiceViewHolder extends BaseViewHolder {

    private final BauhiniaServiceView serviceView;

    public BauhiniaServiceViewHolder(@NonNull View itemView) {
        super(itemView);
        serviceView = findViewById(R.id.bauhinia_service_item_view);
    }

    public BauhiniaServiceView getServiceView() {
        return serviceView;
    }
}
