package com.obbero.zijingcommentary.base.view;

import android.os.Bundle;

/**
 * The hooks that BaseFragment runs: getLayoutResId and getBundleExtras when its root view is
 * built, then initView, initData, initListener in onViewCreated.
 */
public interface FragmentView {

   int getLayoutResId();

   void getBundleExtras(Bundle extras);

   void initView(Bundle savedInstanceState);

   void initData(Bundle savedInstanceState);

   void initListener();
}
