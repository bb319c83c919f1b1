package viewmodel

import androidx.paging.PagingSource
import app.paging.HomePostPagingSource
import com.lanroren.hafizquran.model.FileData

/**
 * Makes a fresh posts source for [key] each time the pager needs one.
 */
class KeySourceFactory(val key: String) : () -> PagingSource<Int, FileData> {
    /**
     * Each call must return a new source, because the pager never reuses one that has been
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, FileData> = HomePostPagingSource(key)
}
