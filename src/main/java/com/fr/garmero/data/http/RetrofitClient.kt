package com.fr.garmero.data.http

import com.fr.garmero.di.NetworkModule

/**
 * The Api for code outside Hilt (BaseRepository, adapters, services). Built by NetworkModule's own
 * functions, so it has the same interceptors, base URL and adapters as the injected Api.
 */
object RetrofitClient {

    private val retrofit by lazy {
        NetworkModule.provideRetrofit(NetworkModule.provideHttpClient(), NetworkModule.provideConverterFactory())
    }

    val apiService: Api by lazy { NetworkModule.provideService(retrofit) }
}
