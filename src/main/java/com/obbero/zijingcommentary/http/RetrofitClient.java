package com.obbero.zijingcommentary.http;

import com.obbero.zijingcommentary.model.UserInfoData;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The contract-MVP screens' Retrofit: one instance (ApiManagerInstance) that builds the services
 * on the ZiJing gateway (NetConfig's online host), RxJava 2 calls and Gson bodies, each request
 * with the signed-in account's token.
 */
public class RetrofitClient {

   public static final RetrofitClient ApiManagerInstance = new RetrofitClient();

   /** The gateway that the services are built on; read when the first service is created. */
   public static String baseUrl = "https://news-online.example/";

   private Retrofit retrofit;

   public synchronized <T> T create(Class<T> service) {
      if (retrofit == null) {
         retrofit = new Retrofit.Builder()
                 .client(new OkHttpClient.Builder()
                         // The signed-in account's token (from its LoginBean), by which the gateway knows it.
                         .addInterceptor(chain -> {
                            String token = UserInfoData.Companion.getInstance().getToken();
                            return chain.proceed(token == null || token.isEmpty() ? chain.request()
                                    : chain.request().newBuilder().header("token", token).build());
                         })
                         .build())
                 .baseUrl(baseUrl)
                 .addConverterFactory(GsonConverterFactory.create())
                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                 .build();
      }
      return retrofit.create(service);
   }

   public <T> T getService(Class<T> service) {
      return create(service);
   }
}
