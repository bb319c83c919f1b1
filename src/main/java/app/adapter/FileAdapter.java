/*
 * List adapter for FileActivity that draws each entry of the shared static FileActivity.items
 * list. Every entry is a HashMap whose itemType picks the row kind: Button rows run LimitTask when
 * pressed, SupLink rows open their link, and a missing or other type becomes a native ad row with
 * a title. onCreateViewHolder inflates and wires one holder per type, and onBindViewHolder fills
 * it for each position. The public state field is read by LinkClickListener to choose how a link
 * is opened.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.lanroren.hafizquran.activity.FileActivity;

import java.util.ArrayList;
import java.util.HashMap;

import ads.AdConfig;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.NativeAdBinder;

public final class FileAdapter extends RecyclerView.Adapter {
    /**
     * Mode read by LinkClickListener. A value of 2 opens links through ActionRunner, other values
     * open them directly, and 3 or more stops the follow-up step. Nothing in this class writes it.
     */
    public int state;
    public final FileActivity activity;

    public FileAdapter(FileActivity activity) {

        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        ArrayList list = FileActivity.items;
        // The count comes from the static list, so any change to that list must be followed by a
        // notify call, as LimitTask does.
        return FileActivity.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList list = FileActivity.items;
        // The position must be inside items. A missing or unknown itemType falls through to 0, the
        // ad row.
        HashMap hashMap = (HashMap) FileActivity.items.get(position);
        String itemType = (String) hashMap.get("itemType");
        if (itemType != null) {
            // The hash comparison only narrows the choice; equals confirms the string, so any
            // other value that shares the hash still maps to 0.
            int hashCode = itemType.hashCode();
            if (hashCode != -191192248) {
                if (hashCode == 2001146706 && itemType.equals("Button")) {
                    return 1;
                }
            } else if (itemType.equals("SupLink")) {
                return 2;
            }
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageHolder holder2;

        // The type is recomputed from items rather than taken from the holder, so the casts below
        // assume items has not changed since the holder was created.
        switch (getItemViewType(i)) {
            case 0: {
                NativeAdHolder holder = (NativeAdHolder) viewHolder;
                HashMap hashMap = (HashMap) FileActivity.items.get(i);

                String text = (String) hashMap.get("text");
                holder.title.setText(text);
                Context applicationContext = this.activity.getApplicationContext();
                if (applicationContext != null) {
                    NativeAdLayout nativeAdLayout = holder.adLayout;
                    if (nativeAdLayout != null) {
                        ProgressBar progress = holder.progress;
                        if (progress != null) {
                            // An ad is requested only when the Facebook native flag in AdConfig is
                            // 1 and all three holder views were found. A new NativeAd is built on
                            // every bind, so a row scrolled back into view loads again.
                            if (AdConfig.facebookNative == 1) {
                                NativeAd nativeAd = new NativeAd(applicationContext, "YOUR_PLACEMENT_ID");
                                progress.setVisibility(View.VISIBLE);
                                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdBinder(progress, nativeAdLayout, nativeAd, applicationContext)).build());
                            }
                        }
                    }

                }
                return;
            }
            case 1: {
                ButtonHolder holder3 = (ButtonHolder) viewHolder;
                FileActivity activity = this.activity;
                MaterialButton materialButton = holder3.button;
                // A fresh listener on each bind replaces the one left from the holder's previous
                // position.
                LimitClickListener listener = new LimitClickListener(activity, holder3, this);
                materialButton.setOnClickListener(listener);

                return;
            }
            case 2: {
                holder2 = (ImageHolder) viewHolder;

                HashMap hashMap2 = (HashMap) FileActivity.items.get(i);
                String text2 = (String) hashMap2.get("text");
                // With empty or absent text no listener is set, so a recycled holder keeps the
                // listener from its earlier row.
                if (text2 == null || text2.length() <= 0) {
                    return;
                }

                // The position is passed so that a click can schedule work for the next row,
                // position + 1.
                LinkClickListener listener2 = new LinkClickListener(this, this.activity, text2, i, holder2);
                holder2.image.setOnClickListener(listener2);

                return;
            }
            default: {
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ImageHolder holder4;
        // Each type inflates its own layout and looks up its views by id. Type 0, or any value
        // other than 1 or 2, gets the ad layout.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492980, viewGroup, false);
            ButtonHolder holder3 = new ButtonHolder(inflate);

            View findViewById = inflate.findViewById(2131296501);
            holder3.button = (MaterialButton) findViewById;

            return holder3;
        } else if (viewType != 2) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492897, viewGroup, false);
            NativeAdHolder nativeAdHolder = new NativeAdHolder(inflate2);

            View findViewById2 = inflate2.findViewById(2131296786);
            nativeAdHolder.title = (TextView) findViewById2;
            View findViewById3 = inflate2.findViewById(2131296616);
            nativeAdHolder.adLayout = (NativeAdLayout) findViewById3;

            View findViewById4 = inflate2.findViewById(2131296684);
            nativeAdHolder.progress = (ProgressBar) findViewById4;

            return nativeAdHolder;
        } else {

            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492926, viewGroup, false);
            holder4 = new ImageHolder(inflate3);

            View findViewById5 = inflate3.findViewById(2131296524);
            holder4.image = (ImageView) findViewById5;

            return holder4;
        }
    }

}
