/*
 * Reports whether any RecyclerView adapter observer is registered, by reading Observable's
 * protected mObservers list.
 */
package recycler;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The observers registered on an adapter.
 */
public final class AdapterObservers extends Observable<RecyclerView.AdapterDataObserver> {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }
}
