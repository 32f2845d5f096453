/*
 * A RecyclerView adapter that binds each column entry to a title and a delete icon, choosing the
 * Chinese or the other name by a language check made once in the constructor. Its list is the same
 * object ColumnNormalView holds, and move reorders it in place. In edit mode, tapping a title
 * opens a confirmation dialog. Confirming reports the position to the listener's removeColumn; the
 * adapter does not remove the item itself.
 */
package com.obbero.zijingcommentary.widget.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.ui.home.listener.ColumnNormalListener;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;

import java.util.List;

public class ColumnNormalViewAdapter extends RecyclerView.Adapter<ColumnNormalViewHolder> {

    private final List<ColumnComboEntity> infoList;
    private final ColumnNormalListener normalListener;
    private final boolean isCnLanguage;

    public ColumnNormalViewAdapter(List<ColumnComboEntity> infoList, ColumnNormalListener normalListener) {
        this.infoList = infoList;
        this.normalListener = normalListener;
        // Checked once, so a language change shows only after a new adapter is built.
        isCnLanguage = MultiLanguageUtil.getInstance().checkLanguageIsChina();
    }

    @NonNull
    @Override
    public ColumnNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_home_adapter_column_manage_child, parent, false);
        return new ColumnNormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnNormalViewHolder holder, int position) {
        ColumnComboEntity item = infoList.get(position);
        holder.getTvTitle().setText(isCnLanguage ? item.getCnName() : item.getHkName());
        // The delete icon follows the entry's edit flag, which ColumnNormalView sets for editable
        // entries.
        holder.getIvDelete().setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        holder.getTvTitle().setOnClickListener(v -> {
            // Tapping a title only asks for confirmation while the item is in edit mode. The
            // position passed on is the holder's current adapter position at confirmation time.
            if (item.isEdit()) {
                new PublicityDialog(holder.itemView.getContext())
                        .setContent(String.format(holder.itemView.getContext().getString(R.string.remove_column_hint),
                                isCnLanguage ? item.getCnName() : item.getHkName()))
                        .setListener(() -> {
                            int current = holder.getAdapterPosition();
                            // NO_POSITION means the holder is no longer bound to an item, and then
                            // nothing is reported.
                            if (current != RecyclerView.NO_POSITION) {
                                normalListener.removeColumn(current);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    /**
     * Removes the entry, then reinserts it at the target. Example: [A,B,C,D] with move(1,3) gives
     * [A,C,D,B]. notifyItemMoved animates the change without rebinding.
     */
    public void move(int fromPosition, int toPosition) {
        ColumnComboEntity model = infoList.remove(fromPosition);
        infoList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
