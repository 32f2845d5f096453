/*
 * Registers one service implementation for the "friendcircle" module when the module is created
 * and removes it when the module is destroyed, using the service interface class as the key both
 * times. onDestroy unregisters exactly the interface that onCreate registered, so the two must
 * change together.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.circle.FriendCircleComponentService;
import com.teltavia.circlecomponent.impl.FriendCircleComponentServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class FriendcircleServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The implementation object is not built on this line; getRaw inside the callable constructs
    // it.
    ServiceManager.register(FriendCircleComponentService.class, new SingletonCallable<FriendCircleComponentServiceImpl>() {
      @Override
      protected FriendCircleComponentServiceImpl getRaw() {
        return new FriendCircleComponentServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(FriendCircleComponentService.class);
  }

  @Override
  public String getHost() {
    return "friendcircle";
  }
}
