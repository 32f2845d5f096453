/*
 * Registers the web service under its interface class when the "web" module is created and
 * unregisters that same class when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.web.WebService;
import com.teltavia.webcomponent.service.impl.WebServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class WebServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // onCreate builds no implementation itself; getRaw does.
    ServiceManager.register(WebService.class, new SingletonCallable<WebServiceImpl>() {
      @Override
      protected WebServiceImpl getRaw() {
        return new WebServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(WebService.class);
  }

  @Override
  public String getHost() {
    return "web";
  }
}
