package app.paging

import android.util.Log
import com.lanroren.hafizquran.ads.admob.MyApplication
import h0.b1_2
import h0.c1_2
import h0.d1_2
import org.json.JSONObject

class HomePostPagingSource(key: String) {

    val cache = X0.b_2(5)
    val pass: String = key
    val apiService = MyApplication.apiService

    suspend fun load(params: b1_2): Any {

        // No key means the first load, which starts at page 1.
        val pageKey = params.a() as Int? ?: 1

        return try {
            val arrayData = JSONObject().apply {

                put("pass",pass)
                put("limit",params.a)
                put("page",pageKey)
            }

            val requestBody = JSONObject().apply {
                put("arrayData",arrayData)
            }

            val response = apiService.getPosts(requestBody.toString())

            val items = response.data
            val pagination = response.pagination

            Log.i("HomePostPagingSource",pagination.currentPage.toString())

            // Null ends paging: on page 3 of 3 no further page is requested.
            val nextKey = if (pagination.currentPage < pagination.totalPages) pagination.currentPage+1 else null

            // A null data list throws here and is caught below as a load failure.
            d1_2(
                items!!,
                nextKey,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        }catch (e: Exception){
            Log.d("HomePostPagingSource",e.message.toString())
            c1_2(e)
        }
    }
}
