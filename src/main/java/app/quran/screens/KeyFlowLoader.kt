package app.quran.screens

import adapters.AdAdapter
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lanroren.hafizquran.model.Yes
import kotlinx.coroutines.flow.collectLatest
import viewmodel.KeySourceFactory

class KeyFlowLoader(private val fragment: AdListFragment, private val adapter: AdAdapter) {

    /**
     * Suspends for as long as the flow is collected; collectLatest drops an unfinished submit when
     * a newer page set arrives.
     */
    suspend fun load() {
        val viewModel = fragment.viewModels.value
        val key: String = Yes.key
        // Page size 30, the first load too: the source pages by number, so every page is one size.
        Pager(PagingConfig(pageSize = 30, initialLoadSize = 30), null, KeySourceFactory(key)).flow
            .cachedIn(viewModel.viewModelScope)
            .collectLatest { adapter.submitData(it) }
    }
}
