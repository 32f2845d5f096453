/*
 * Registers the user service under its interface class when the "user" module is created and
 * removes it when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.user.UserService;
import com.teltavia.usercomponent.UserServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class UserServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The implementation is constructed inside getRaw rather than on this line.
    ServiceManager.register(UserService.class, new SingletonCallable<UserServiceImpl>() {
      @Override
      protected UserServiceImpl getRaw() {
        return new UserServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(UserService.class);
  }

  @Override
  public String getHost() {
    return "user";
  }
}
