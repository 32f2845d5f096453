/*
 * Builds the row holder for a permission description list. A static factory inflates the item
 * layout, and the nested holder binds its icon, title and description views once.
 */
package com.obbero.zijingcommentary.base.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

/**
 * <pre>
 *     desc   : 权限详情描述条目
 * </pre>
 */

public class PermissionDescriptionHolder {


    public static ViewHolder getViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent supplies the context and layout params.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_description, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvIconTitle;
        public TextView tvIconDescribe;

        /**
         * Package-private, so rows outside this package are created through getViewHolder.
         */
        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvIconTitle = view.findViewById(R.id.tv_icon_title);
            tvIconDescribe = view.findViewById(R.id.tv_icon_describe);
        }
    }
}
