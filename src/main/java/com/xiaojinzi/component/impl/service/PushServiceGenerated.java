/*
 * Binds the push service interface to its implementation while the "push" module is active: it is
 * registered after the parent's onCreate and removed after the parent's onDestroy.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.push.PushService;
import com.teltavia.pushcomponent.service.impl.PushServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class PushServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Construction of the implementation is left to getRaw in the callable.
    ServiceManager.register(PushService.class, new SingletonCallable<PushServiceImpl>() {
      @Override
      protected PushServiceImpl getRaw() {
        return new PushServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(PushService.class);
  }

  @Override
  public String getHost() {
    return "push";
  }
}
