package api

import com.lanroren.hafizquran.model.FileData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's server.
 */
interface ApiService {
    /** The ad settings: `settings` is a list of `{ad_network, ad_format, is_active}`. */
    @GET("api/settings")
    fun fetchData(@Header("Authorization") token: String): Call<Map<String, Any>>

    /** Reports that the file's owner [email] earned one more press. */
    @FormUrlEncoded
    @POST("api/update-data")
    fun updateData(@Field("key") key: String, @Field("email") email: String, @Field("note") note: String): Call<Any>

    /** One page of posts; [json] is `{"arrayData": {"pass", "limit", "page"}}`. */
    @FormUrlEncoded
    @POST("api/posts")
    suspend fun getPosts(@Field("json") json: String): PostsResponse
}

/**
 * data is nullable, so callers must treat a missing list as a page with no posts.
 */
data class PostsResponse(val data: List<FileData>?, val pagination: Pagination)

data class Pagination(val currentPage: Int, val totalPages: Int)
