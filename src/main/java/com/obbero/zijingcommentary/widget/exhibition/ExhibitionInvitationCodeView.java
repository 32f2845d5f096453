/*
 * Wraps a single text view that shows an invitation code and returns it trimmed.
 */
package com.obbero.zijingcommentary.widget.exhibition;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

public class ExhibitionInvitationCodeView extends LinearLayout {

    private final TextView code;

    public ExhibitionInvitationCodeView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        inflate(context, R.layout.widget_exhibition_invitation_code, this);

        code = (TextView) findViewById(R.id.exhibition_invitation_code);
    }

    public void setInvitationCode(String invitationCode){
        code.setText(invitationCode);
    }

    public String getInvitationCode(){
        // Leading and trailing whitespace is removed, so "  AB12 " comes back as "AB12"; an empty
        // view returns "".
        return code.getText().toString().trim();
    }
}
