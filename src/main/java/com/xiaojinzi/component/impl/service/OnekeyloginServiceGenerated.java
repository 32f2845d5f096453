/*
 * For the "onekeylogin" module, registers the one-key-login service on create and unregisters it
 * on destroy, each time keyed by the same interface class.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.onekeylogin.OneKeyLoginService;
import com.teltavia.onekeylogincomponent.service.impl.OneKeyLoginServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class OnekeyloginServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The instance comes from getRaw inside the callable. The unregister key in onDestroy has to
    // match this one.
    ServiceManager.register(OneKeyLoginService.class, new SingletonCallable<OneKeyLoginServiceImpl>() {
      @Override
      protected OneKeyLoginServiceImpl getRaw() {
        return new OneKeyLoginServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(OneKeyLoginService.class);
  }

  @Override
  public String getHost() {
    return "onekeylogin";
  }
}
