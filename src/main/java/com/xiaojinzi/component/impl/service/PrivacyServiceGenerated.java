/*
 * Registers the privacy service under its interface class when the "privacy" module is created and
 * unregisters the same class when it is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.privacy.PrivacyService;
import com.teltavia.privacycomponent.service.impl.PrivacyServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class PrivacyServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // onCreate creates no implementation object itself; getRaw is where one is constructed.
    ServiceManager.register(PrivacyService.class, new SingletonCallable<PrivacyServiceImpl>() {
      @Override
      protected PrivacyServiceImpl getRaw() {
        return new PrivacyServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This key must match the one registered in onCreate.
    ServiceManager.unregister(PrivacyService.class);
  }

  @Override
  public String getHost() {
    return "privacy";
  }
}
