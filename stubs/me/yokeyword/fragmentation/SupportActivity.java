/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry here serves:
 * only the members this app calls. Back goes through onBackPressedSupport: it pops the
 * fragment back stack, or finishes the activity when the stack is empty.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
