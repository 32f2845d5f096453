/*
 * Caches the six TextViews of one manuscript row (time, state, title and the delete, top and edit
 * actions) so that binding code can fill them and attach click handlers through the getters. Each
 * one is looked up only once, when the holder is built.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;

public class BauhiniaMyServiceViewHolder extends BaseViewHolder {

    private final TextView time;
    private final TextView state;
    private final TextView title;
    private final TextView delete;
    private final TextView top;
    private final TextView edit;

    /**
     * Every lookup uses this row layout's ids. The fields are final, so a holder stays tied to the
     * itemView it was built with for as long as it is reused.
     */
    public BauhiniaMyServiceViewHolder(@NonNull View itemView) {
        super(itemView);
        time = findViewById(R.id.my_service_item_time);
        state = findViewById(R.id.my_service_item_state);
        title = findViewById(R.id.my_service_item_title);
        delete = findViewById(R.id.my_service_item_delete);
        top = findViewById(R.id.my_service_item_top);
        edit = findViewById(R.id.my_service_item_edit);
    }

    public TextView getTime() {
        return time;
    }

    public TextView getState() {
        return state;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDelete() {
        return delete;
    }

    public TextView getTop() {
        return top;
    }

    public TextView getEdit() {
        return edit;
    }
}
