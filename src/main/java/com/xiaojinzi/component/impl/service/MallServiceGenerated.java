/*
 * Adds the mall service to the service manager when the "mall" module is created and takes it out
 * when the module is destroyed, keyed by the interface class in both calls.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.mall.MallService;
import com.teltavia.mallcomponent.service.impl.MallServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class MallServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The implementation is constructed in getRaw, not directly in onCreate.
    ServiceManager.register(MallService.class, new SingletonCallable<MallServiceImpl>() {
      @Override
      protected MallServiceImpl getRaw() {
        return new MallServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(MallService.class);
  }

  @Override
  public String getHost() {
    return "mall";
  }
}
