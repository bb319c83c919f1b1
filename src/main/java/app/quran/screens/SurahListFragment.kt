package app.quran.screens

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanroren.hafizquran.R
import com.lanroren.hafizquran.databinding.SurahListBinding
import com.lanroren.hafizquran.model.DataRepository
import search.SurahFilter
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class SurahListFragment : Fragment(),SurahFilter {
    private lateinit var recyclerView: RecyclerView
    lateinit var binding: SurahListBinding

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var currentSurahId: Int? = null

    private val surahs =  ArrayList<HashMap<String, String>>()

    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        currentSurahId = null
    }

    fun updatePlayIcon() {
        if (mediaPlayer?.isPlaying == true) {
            binding.playButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.playButton.setImageResource(R.drawable.ic_play_arrow)
        }
    }

    fun updateSeekProgress() {
        mediaPlayer?.let {
            binding.seekBar.progress = it.currentPosition
            if (it.isPlaying) {
                // Polls once a second and stops rescheduling as soon as playback is paused or
                // finished.
                binding.seekBar.postDelayed({ updateSeekProgress() }, 1000)
            }
        }
    }

    // Lower-cases the text and keeps only letters and digits, Arabic ones included.
    private fun normalize(text: String): String {
        return Pattern.compile("[^\\p{L}\\p{N}]")
            .matcher(text.lowercase())
            .replaceAll("")
    }

    override fun filterSurahs(query: String) {
        val filtered = if (query.isEmpty()) {
             // An empty query hands the adapter the backing list itself rather than a copy.
             surahs
        } else {
            val cleanQuery = normalize(query)
            // Both sides are normalized, so a query of only punctuation becomes
            // empty and matches every surah.
            ArrayList(surahs.filter {
                // The map always holds "title" and "subTitle" from onCreateView, so the non-null
                // assertions hold; a null title entry would throw.
                val title = normalize(it["title"]!!)
                val subtitle = normalize(it["subTitle"]!!)
                title.contains(cleanQuery) || subtitle.contains(cleanQuery)
            })
        }
        (recyclerView.adapter as SurahAdapter).apply {
            items = filtered
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SurahListBinding.inflate(inflater, container, false)
        recyclerView = binding.surahRecycler

        val surah = DataRepository.surah_page
        // Index 0 of the repository arrays is skipped, so surah numbers start at 1 and the loop
        // reads every array up to the last index of surah_page; a shorter array would throw here.
        // The list outlives the view, so a recreated view starts it afresh.
        surahs.clear()
        for (x in 1..surah.lastIndex) {
            val surahs1 = hashMapOf(
                "Surah_number" to x.toString(),
                "Page_number" to DataRepository.page_number[x].toString(),
                "surah_place" to DataRepository.surah_place[x].toString(),
                "Page" to DataRepository.surah_page[x].toString(),
                "title" to DataRepository.surah_title[x],
                "surah_ayat" to DataRepository.surah_ayat[x].toString(),
                "subTitle" to DataRepository.surah_title_Arab[x]
            )
            surahs.add(surahs1)
        }

        recyclerView.adapter = SurahAdapter(this, surahs)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The bar starts at zero length; progress values are player positions in milliseconds.
        binding.seekBar.max = 0
        binding.seekBar.progress = 0
        binding.playButton.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.nextButton.setOnClickListener(PlayerControlClickListener(this, 2))
        binding.previousButton.setOnClickListener(PlayerControlClickListener(this, 1))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        // The first refresh waits a second; it then reposts itself, so a player made later is
        // picked up.
        binding.root.postDelayed(TaskDispatcher(0, this), 1000)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released with the view so it does not keep playing or leak after the
        // fragment's view is gone.
        releasePlayer()
    }

}
