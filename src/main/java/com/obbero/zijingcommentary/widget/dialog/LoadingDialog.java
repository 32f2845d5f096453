/*
 * Dialog stacking a spinner above a white text line on a transparent window, made through create
 * and set up with chained calls that each return the same dialog.
 */
package com.obbero.zijingcommentary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading spinner of the base screens, with an optional line of text under it.
 */
public class LoadingDialog extends Dialog {

    private final TextView detailLabel;

    private LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        detailLabel = new TextView(context);
        detailLabel.setTextColor(Color.WHITE);
        // The label starts hidden, so a dialog without text shows just the spinner.
        detailLabel.setVisibility(View.GONE);
        layout.addView(detailLabel);
        setContentView(layout);
        // Clearing the window background leaves only the spinner and the label drawn over the
        // screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setCancellable(boolean cancellable) {
        setCancelable(cancellable);
        return this;
    }

    public LoadingDialog updateDetailLabel(String label) {
        detailLabel.setText(label);
        // An empty or null label hides the line again, so it takes no space under the spinner.
        detailLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }
}
