/*
 * Makes the share module's ShareService available through ServiceManager under the host "share":
 * onCreate registers a callable that builds ShareServiceImpl, and onDestroy removes that
 * registration again.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.share.ShareService;
import com.teltavia.sharecomponent.service.impl.ShareServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class ShareServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Only the callable is registered here; ShareServiceImpl is built later in getRaw.
    ServiceManager.register(ShareService.class, new SingletonCallable<ShareServiceImpl>() {
      @Override
      protected ShareServiceImpl getRaw() {
        return new ShareServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Keyed by the same ShareService class as the register call in onCreate, so the two calls pair
    // up.
    ServiceManager.unregister(ShareService.class);
  }

  @Override
  public String getHost() {
    return "share";
  }
}
