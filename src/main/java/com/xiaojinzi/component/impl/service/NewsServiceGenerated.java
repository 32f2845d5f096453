/*
 * Binds the news service interface to its implementation when the module is created and unbinds it
 * when the module is destroyed. The parent lifecycle call runs first in each method.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.news.NewsService;
import com.teltavia.newscomponent.service.impl.NewsServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class NewsServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Only the class key and a callable are handed over here; getRaw makes the implementation
    // object.
    ServiceManager.register(NewsService.class, new SingletonCallable<NewsServiceImpl>() {
      @Override
      protected NewsServiceImpl getRaw() {
        return new NewsServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(NewsService.class);
  }

  @Override
  public String getHost() {
    return "news";
  }
}
