/*
 * Supplies the view model factory for AdListFragment's ViewModelLazy. It uses the default factory
 * of the owner in the shared lazy value when that owner offers one, and otherwise the fragment's
 * own default factory.
 */
package app.quran.screens;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final AdListFragment fragment;
    public final UnsafeLazyImpl owner;

    public ViewModelOwnerLambda(AdListFragment fragment, UnsafeLazyImpl owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory provider;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        }
        // An owner without a default factory and a null factory both fall back to the fragment. In
        // AdListFragment the lazy owner is that same fragment, so both paths give the fragment's
        // factory.
        if (factory == null || (provider = factory.getDefaultViewModelProviderFactory()) == null) {
            provider = this.fragment.getDefaultViewModelProviderFactory();
        }
        return provider;
    }
}
