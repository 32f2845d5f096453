package com.obbero.zijingcommentary.base.view;

import android.os.Bundle;

/**
 * The hooks that BaseActivity runs in onCreate, in this order: getBundleExtras (when the intent
 * has extras), initView, initData, initListener.
 */
public interface ActivityView {

   int getLayoutResId();

   void getBundleExtras(Bundle extras);

   void initView(Bundle savedInstanceState);

   void initData(Bundle savedInstanceState);

   void initListener();
}
