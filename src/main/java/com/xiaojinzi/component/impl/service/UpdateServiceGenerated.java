/*
 * Makes the update service available through the service manager for the lifetime of the "update"
 * module. It registers on create and unregisters the same interface class on destroy.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.update.UpdateService;
import com.teltavia.updatecomponent.service.impl.UpdateServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class UpdateServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // getRaw supplies the implementation instance to the callable.
    ServiceManager.register(UpdateService.class, new SingletonCallable<UpdateServiceImpl>() {
      @Override
      protected UpdateServiceImpl getRaw() {
        return new UpdateServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(UpdateService.class);
  }

  @Override
  public String getHost() {
    return "update";
  }
}
