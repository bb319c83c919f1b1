/*
 * Supplies AdListFragment's ViewModelLazy with either the view model store or the creation extras
 * of the owner held in the shared lazy value. The owner is fetched from that UnsafeLazyImpl on
 * each call, so its producer runs only once.
 */
package app.quran.screens;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataValueLambda extends Lambda implements Function0 {
    public final int kind;
    public final UnsafeLazyImpl owner;

    /**
     * The second argument becomes kind: 0 returns the store, and any other value returns the
     * creation extras.
     */
    public LiveDataValueLambda(UnsafeLazyImpl lazy, int once) {
        super(0);
        this.kind = once;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
                HasDefaultViewModelProviderFactory factory = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory) owner;
                }
                // An owner that does not offer a default factory contributes CreationExtras.Empty
                // instead.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
