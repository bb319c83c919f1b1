/*
 * Row holder for the button item type; its button field stays null until
 * FileAdapter.onCreateViewHolder sets it from the inflated view.
 */
package app.adapter;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public MaterialButton button;

    public ButtonHolder(View view) {
        super(view);
    }
}
