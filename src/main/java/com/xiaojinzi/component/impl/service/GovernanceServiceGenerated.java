/*
 * Makes the governance service available through the service manager while the "governance" module
 * is active. onCreate binds the interface class to a callable after the parent setup, and
 * onDestroy removes the same class after the parent teardown.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.governance.GovernanceComponentService;
import com.teltavia.governancecomponent.impl.GovernanceComponentServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class GovernanceServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // getRaw is the only place the implementation is created.
    ServiceManager.register(GovernanceComponentService.class, new SingletonCallable<GovernanceComponentServiceImpl>() {
      @Override
      protected GovernanceComponentServiceImpl getRaw() {
        return new GovernanceComponentServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(GovernanceComponentService.class);
  }

  @Override
  public String getHost() {
    return "governance";
  }
}
