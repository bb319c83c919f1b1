/*
 * Row holder for the link item type; FileAdapter sets image after inflation and puts the click
 * listener on it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
