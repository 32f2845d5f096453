/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which no registry
 * here serves: only the members this app calls, under the library's real names. Reports the chosen index of each column and the view that confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
