/*
 * Shows a RecyclerView driven by an AdAdapter, with a banner area above it, and keeps an
 * AdsViewModel. The constructor builds the lazy view-model chain: ProviderLambda kinds 0 and 1
 * yield this fragment as owner, LiveDataValueLambda supplies its store and creation extras, and
 * ViewModelOwnerLambda supplies its factory. onCreateView inflates the layout and sets binding.
 * onViewCreated then attaches the adapter, fills the banner container, and starts a main-thread
 * coroutine in which KeyFlowLoader feeds the adapter. onViewCreated depends on binding already
 * being set.
 */
package app.quran.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import adapters.AdAdapter;
import ads.AdConfig;
import app.ads.BannerFallbackListener;
import base.BaseActivity;
import databinding.AdListBinding;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import utils.ViewUtils;
import viewmodels.AdsViewModel;

public final class AdListFragment extends Fragment {

    public AdListBinding binding;
    public final ViewModelLazy viewModels;

    public AdListFragment() {
        // Lazily resolved view model owner, store, factory and creation extras
        ProviderLambda producer = new ProviderLambda(0, this);
        // producer2 returns the fragment stored in producer without invoking it. UnsafeLazyImpl
        // caches the result on first access without locking, so the view model must be read from a
        // single thread.
        ProviderLambda producer2 = new ProviderLambda(1, producer);
        UnsafeLazyImpl lazyValue = new UnsafeLazyImpl(producer2);
        KClass kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(AdsViewModel.class);
        LiveDataValueLambda producer3 = new LiveDataValueLambda(lazyValue, 0);
        LiveDataValueLambda producer4 = new LiveDataValueLambda(lazyValue, 1);
        ViewModelOwnerLambda producer5 = new ViewModelOwnerLambda(this, lazyValue);
        // ViewModelLazy resolves the store, factory and extras only when viewModels is first read,
        // not during construction.
        this.viewModels = new ViewModelLazy(kClassOrCreateKotlinClass, producer3, producer5, producer4);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is made on each view creation and handed to both the list and the loader
        // below.
        AdAdapter adAdapter = new AdAdapter();
        AdListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setAdapter(adAdapter);
        // The layout gives the list no layout manager, and without one no row is shown.
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        AdListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) binding2.adContainer;
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        BaseActivity activity = (BaseActivity) requireActivity();
        // When facebookBanner is 1, the container is cleared and gets a fresh AdView whose load
        // reports to BannerFallbackListener. Any other value goes straight to
        // ViewUtils.showFallbackAd.
        if (AdConfig.facebookBanner == 1) {
            AdView adView = new AdView(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            linearLayout.removeAllViews();
            linearLayout.addView(adView);
            BannerFallbackListener adLoadListener = new BannerFallbackListener(linearLayout, activity);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adLoadListener).build());
        } else {
            ViewUtils.showFallbackAd(linearLayout, activity);
        }
        KeyFlowLoader loader = new KeyFlowLoader(this, adAdapter);
        // The lambda passes its continuation on, so loader.load runs as the coroutine's body on
        // the main dispatcher, in a scope created just for this call.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent and not attached, because the fragment framework
        // attaches the returned root itself.
        View viewInflate = layoutInflater.inflate(2131492920, (ViewGroup) null, false);
        // i starts at the container's id and switches to the list's id only when the container was
        // found but the list was not, so the message names whichever view is missing.
        int i = 2131296259;
        LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(viewInflate, 2131296259);
        if (linearLayout != null) {
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(viewInflate, 2131296702);
            if (recyclerView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                this.binding = new AdListBinding(relativeLayout, linearLayout, recyclerView);
                return relativeLayout;
            }
            i = 2131296702;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
