/*
 * A RecyclerView adapter that binds each column entry to a title, choosing the Chinese or the
 * other name by a language check made once in the constructor. In edit mode, tapping a title
 * reports the row's position to the listener's addColumn. The adapter itself never changes the
 * list.
 */
package com.obbero.zijingcommentary.widget.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.ui.home.listener.ColumnRemoveListener;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;

import java.util.List;

public class ColumnRemoveViewAdapter extends RecyclerView.Adapter<ColumnRemoveViewHolder> {

    private final List<ColumnComboEntity> infoList;
    private final ColumnRemoveListener listener;
    private final boolean isCnLanguage;
    private boolean isEdit;

    public ColumnRemoveViewAdapter(List<ColumnComboEntity> infoList, ColumnRemoveListener listener) {
        this.infoList = infoList;
        this.listener = listener;
        isCnLanguage = MultiLanguageUtil.getInstance().checkLanguageIsChina();
    }

    /**
     * Sets the flag without notifying, since only the click handler reads it, at the moment of the
     * tap.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public ColumnRemoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_home_adapter_column_remove, parent, false);
        return new ColumnRemoveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnRemoveViewHolder holder, int position) {
        ColumnComboEntity item = infoList.get(position);
        holder.getTvTitle().setText(isCnLanguage ? item.getCnName() : item.getHkName());
        // Passes the position captured when the row was bound. Taps do nothing outside edit mode.
        holder.getTvTitle().setOnClickListener(v -> {
            if (isEdit) {
                listener.addColumn(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }
}
