/*
 * Sets up the "base" module's router interceptors: one global interceptor, taken from the
 * interceptor cache by its class, and no named interceptors beyond what the parent map already
 * adds.
 */
package com.xiaojinzi.component.impl.interceptor;

import com.teltavia.basecomponent.router.interceptor.GlobalFullscreenInterceptor;
import com.xiaojinzi.component.support.RouterInterceptorCache;

import java.util.ArrayList;
import java.util.List;

public final class BaseInterceptorGenerated extends ModuleInterceptorImpl {
  @Override
  public List<InterceptorBean> globalInterceptorList() {
    final List<InterceptorBean> result = new ArrayList<>();
    // Each call builds a new list holding one bean, which pairs the cached interceptor with the
    // value 1080.
    result.add(new InterceptorBean(RouterInterceptorCache.getInterceptorByClass(GlobalFullscreenInterceptor.class), 1080));
    return result;
  }

  @Override
  protected void initInterceptorMap() {
    super.initInterceptorMap();
  }

  @Override
  public String getHost() {
    return "base";
  }
}
