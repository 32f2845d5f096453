/*
 * Registers this module's video business service under its interface class when the module is
 * created and unregisters the same class when it is destroyed. Both calls come after the parent
 * lifecycle method.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.tiktok.DouYinComponentService;
import com.teltavia.dyvideobusiness.impl.DouYinComponentServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class TiktokServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The implementation is made only in getRaw, not during onCreate.
    ServiceManager.register(DouYinComponentService.class, new SingletonCallable<DouYinComponentServiceImpl>() {
      @Override
      protected DouYinComponentServiceImpl getRaw() {
        return new DouYinComponentServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(DouYinComponentService.class);
  }

  @Override
  public String getHost() {
    return "tiktok";
  }
}
