/*
 * Binds the video component service interface to its implementation while the "video" module is
 * active. The parent setup runs before registration, and the parent teardown runs before removal.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.video.VideoComponentService;
import com.teltavia.videocomponent.interfaceimpl.VideoComponentServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class VideoServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The callable's getRaw is the only point where the implementation is instantiated.
    ServiceManager.register(VideoComponentService.class, new SingletonCallable<VideoComponentServiceImpl>() {
      @Override
      protected VideoComponentServiceImpl getRaw() {
        return new VideoComponentServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(VideoComponentService.class);
  }

  @Override
  public String getHost() {
    return "video";
  }
}
