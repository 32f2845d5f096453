/*
 * Registers two services for the "shell" module, a news service and a second service interface,
 * each under its own interface class. onDestroy unregisters both in the same order they were
 * added.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obbero.zijingcommentary.service.NewsServiceImplLocal;
import com.obbero.zijingcommentary.service.ZiJingServiceImpl;
import com.teltavia.basecomponent.service.bauhinia.ZiJingService;
import com.teltavia.basecomponent.service.news.ZJNewsService;
import com.xiaojinzi.component.support.SingletonCallable;

public final class ShellServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Each registration gets its own callable, so the two implementations are built independently
    // by their own getRaw methods.
    ServiceManager.register(ZJNewsService.class, new SingletonCallable<NewsServiceImplLocal>() {
      @Override
      protected NewsServiceImplLocal getRaw() {
        return new NewsServiceImplLocal();
      }
    });
    ServiceManager.register(ZiJingService.class, new SingletonCallable<ZiJingServiceImpl>() {
      @Override
      protected ZiJingServiceImpl getRaw() {
        return new ZiJingServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both keys from onCreate are removed here. Any registration added to onCreate needs a
    // matching unregister in this method.
    ServiceManager.unregister(ZJNewsService.class);
    ServiceManager.unregister(ZiJingService.class);
  }

  @Override
  public String getHost() {
    return "shell";
  }
}
