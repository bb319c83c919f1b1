/*
 * Row holder for the native ad type: title shows the row text, adLayout hosts the ad, and progress
 * is made visible when loading starts. FileAdapter sets all three fields.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public NativeAdLayout adLayout;
    public ProgressBar progress;
    public TextView title;

    public NativeAdHolder(View view) {
        super(view);
    }
}
