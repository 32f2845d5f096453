/*
 * Registers the QR service under its interface class when the "qr" module is created and
 * unregisters that class when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.teltavia.basecomponent.service.qr.QRService;
import com.teltavia.qrcomponent.service.impl.QRServiceImpl;
import com.xiaojinzi.component.support.SingletonCallable;

public final class QrServiceGenerated extends ModuleServiceImpl {
  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The callable's getRaw is the only place the implementation is instantiated.
    ServiceManager.register(QRService.class, new SingletonCallable<QRServiceImpl>() {
      @Override
      protected QRServiceImpl getRaw() {
        return new QRServiceImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ServiceManager.unregister(QRService.class);
  }

  @Override
  public String getHost() {
    return "qr";
  }
}
