/*
 * Loads pages of FileData from the API for Paging: each load builds a JSON body holding pass, the
 * load size and the page number, nested under arrayData, and sends it as a string. The next key
 * comes from the response's pagination, and any exception becomes an error result instead of
 * failing the stream.
 */
package app.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanroren.hafizquran.ads.admob.MyApplication
import com.lanroren.hafizquran.model.FileData
import org.json.JSONObject

class HomePostPagingSource(key: String) : PagingSource<Int, FileData>() {

    val pass: String = key
    val apiService = MyApplication.apiService

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, FileData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FileData> {

        // The first load has no key, so it requests page 1.
        val pageKey = params.key ?: 1

        return try {
            val arrayData = JSONObject().apply {

                put("pass",pass)
                put("limit",params.loadSize)
                put("page",pageKey)
            }

            val requestBody = JSONObject().apply {
                put("arrayData",arrayData)
            }

            val response = apiService.getPosts(requestBody.toString())

            val items = response.data
            val pagination = response.pagination

            Log.i("HomePostPagingSource",pagination.currentPage.toString())

            // For example, page 2 of 5 gives key 3, while page 5 of 5 gives null, which ends
            // appending.
            val nextKey = if (pagination.currentPage < pagination.totalPages) pagination.currentPage+1 else null

            LoadResult.Page(
                items!!,
                null,
                nextKey,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        }catch (e: Exception){
            Log.d("HomePostPagingSource",e.message.toString())
            LoadResult.Error(e)
        }
    }
}
