/*
 * Builds the app's single HTTP stack. Hilt resolves it in order: the OkHttpClient and Gson
 * converter first, then the Retrofit instance that joins them with ResultCallAdapterFactory, then
 * the Api implementation that Retrofit generates. Api is what DataSourceModule and the rest of the
 * app inject, and each piece is created once.
 */
package com.fr.garmero.di

import com.elvishew.xlog.XLog
import com.fr.garmero.data.http.Api
import com.fr.garmero.data.http.ResultCallAdapterFactory
import com.fr.garmero.data.http.interceptor.HeadUrlInterceptor
import com.fr.garmero.data.http.interceptor.ReplaceUrlInterceptor
import com.yechaoa.yutilskt.LogUtil

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Used for the read, connect and write timeouts alike, measured in seconds.
     */
    private const val IO_TIMEOUT = 60L

    @Singleton
    @Provides
    fun provideHttpClient(): OkHttpClient {
        // Each log line goes both to LogUtil under the tag httpLog and to XLog.
        val logging = HttpLoggingInterceptor {
            LogUtil.d("httpLog", it)
            XLog.d(it)
        }.apply {
            // BODY level logs headers and full request and response bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Application interceptors run in the order they are added. The same logging instance sits
        // both before and after HeadUrlInterceptor and ReplaceUrlInterceptor, so each exchange is
        // logged twice: once as sent by the caller and once after those interceptors have changed
        // it.
        val builder = OkHttpClient.Builder()
            //读超时
            .readTimeout(IO_TIMEOUT, TimeUnit.SECONDS)
            //链接超时
            .connectTimeout(IO_TIMEOUT, TimeUnit.SECONDS)
            //写入超时
            .writeTimeout(IO_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .addInterceptor(HeadUrlInterceptor())
            .addInterceptor(ReplaceUrlInterceptor())
            .addInterceptor(logging)
            //设置重试
            .retryOnConnectionFailure(true)
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }


    @Singleton
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
         gsonConverterFactory: GsonConverterFactory
    ): Retrofit {


        // Api.hostSetting is read only once, when this singleton is built, so later changes to it
        // do not reach this Retrofit. Retrofit also rejects a base URL whose path does not end in
        // a slash.
        return Retrofit.Builder()
            .baseUrl(Api.hostSetting ?: "https://api.legalportal.example/")
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    @Singleton
    @Provides
    fun provideService(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

}
