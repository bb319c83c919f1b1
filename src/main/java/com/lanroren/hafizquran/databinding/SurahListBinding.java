/*
 * Holds the surah tab's list and player controls, found once in the inflated fragment layout;
 * callers get an instance only through inflate.
 */
package com.lanroren.hafizquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanroren.hafizquran.R;

/**
 * Views of the surah tab: the list and the player controls under it.
 */
public final class SurahListBinding {
    public final RelativeLayout root;
    public final RecyclerView surahRecycler;
    public final SeekBar seekBar;
    public final ImageView playButton;
    public final View nextButton;
    public final View previousButton;

    /**
     * Private, so every instance is built from a freshly inflated layout whose root is a
     * RelativeLayout.
     */
    private SurahListBinding(RelativeLayout root) {
        this.root = root;
        this.surahRecycler = root.findViewById(R.id.surah_recycler);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.playButton = root.findViewById(R.id.play_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.previousButton = root.findViewById(R.id.previous_button);
    }

    public static SurahListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the new layout, so
        // the cast and the id lookups then apply to parent.
        return new SurahListBinding((RelativeLayout) inflater.inflate(R.layout.fragment_surah_list, parent, attachToParent));
    }
}
