package network

import api.ApiService
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one client of the app's server. Its address is the `hafizquran.api.url` setting (a system
 * property), read when the client is first used.
 */
object ApiClient {
    const val DEFAULT_URL = "http://localhost:8080/"

    // Whole JSON numbers come as Integer, as the settings reader expects.
    private val gson = GsonBuilder().setObjectToNumberStrategy { reader ->
        val text = reader.nextString()
        // Example: 3 becomes Integer 3 and 2.5 becomes Double 2.5. A number too big for Int, like
        // 3000000000, also becomes a Double.
        text.toIntOrNull() ?: text.toDouble()
    }.create()

    @JvmStatic
    val api: Lazy<ApiService> = lazy {
        // Retrofit rejects a base URL whose path does not end in "/". A bad setting therefore
        // fails on first use, not at startup.
        Retrofit.Builder()
            .baseUrl(System.getProperty("hafizquran.api.url", DEFAULT_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }
}
