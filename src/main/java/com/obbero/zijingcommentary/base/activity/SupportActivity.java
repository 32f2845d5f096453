/*
 * Implements the ISupport helpers on an AppCompatActivity: starting activities from a given
 * activity, trimmed input text, empty checks, bulk visibility changes and short toasts.
 * setViewVisible and setViewGone both go through setVisibility, and showToast cancels the toast it
 * holds before showing a new one.
 */
package com.obbero.zijingcommentary.base.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obbero.zijingcommentary.base.inf.ISupport;


/**
 * ISupport Activity拓展 (the activity side of SupportFragment)
 */
public class SupportActivity extends AppCompatActivity implements ISupport {
    /**
     * The toast last shown, held so the next showToast can cancel it; null until the first toast.
     */
    private Toast toast;
    public SupportActivity() {
        toast = null;
    }
    @Override
    public final void startActivity(Activity from, Class<?> clazz) {
        startActivity(new Intent(from, clazz));
    }

    @Override
    public final void startActivityFinish(Activity from, Class<?> clazz) {
        startActivity(new Intent(from, clazz));
        // The new activity is started by this one, but the finish goes to from, which may be a
        // different activity.
        from.finish();
    }

    @Override
    public final void startActivityForResult(Activity from, Class<? extends Activity> clazz, int requestCode) {
        // The result comes back to this activity's onActivityResult, since the intent is started
        // from this, not from.
        startActivityForResult(new Intent(from, clazz), requestCode);
    }

    @Override
    public final String getEtValve(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public final boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    @Override
    public final boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    @Override
    public final void setViewVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }
    @Override
    public final void setViewGone(View... views) {
        setVisibility(View.GONE, views);
    }
    @Override
    public final void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Views already at the target value are skipped, so setVisibility runs only on a
            // change.
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void showToast(String message) {
        // No toast once the activity is finishing.
        if (!isFinishing()) {
            try {
                // Cancelling the held toast first makes rapid calls replace the message instead of
                // queueing up.
                if(toast != null) {
                    toast.cancel();
                    toast = null;
                }

                toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                toast.show();

            } catch(Exception e) {
                // Fallback for a thread that cannot show the toast: it is made and shown on the
                // main thread instead.
                runOnUiThread(() -> {
                    toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                });
            }
        }
    }

}
