/*
 * Wraps an inflated row view as a ViewHolder with no fields or binding of its own.
 */
package com.obbero.zijingcommentary.ui.special.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpecialMainColumnViewHolder extends RecyclerView.ViewHolder {

    public SpecialMainColumnViewHolder(@NonNull View view) {
        super(view);
    }
}
