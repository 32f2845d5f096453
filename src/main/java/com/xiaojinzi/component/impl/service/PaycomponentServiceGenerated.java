/*
 * Keeps the payment service reachable through the service manager while the "paycomponent" module
 * is active. onCreate registers it under its interface class, and onDestroy removes that key after
 * the parent teardown.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.pay.PayComponentService;
import com.teltavia.paycomponent.impl.PayComponentServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class PaycomponentServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // getRaw builds the implementation; the callable wraps it for the service manager.
    ServiceManager.register(PayComponentService.class, new SingletonCallable<PayComponentServiceImpl>() {
      @Override
      protected PayComponentServiceImpl getRaw() {
        return new PayComponentServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(PayComponentService.class);
  }

  @Override
  public String getHost() {
    return "paycomponent";
  }
}
