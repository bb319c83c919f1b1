/*
 * A no-argument function whose result depends on kind, with target cast to match. Kinds 0 and 1
 * return the AdListFragment used as the view model owner, and kind 5 returns target as a List. The
 * one-argument constructor sets kind 6, which falls into the default branch and calls the wrapped
 * function to get a list. Each other kind reads or calls members on target's own types.
 */
package app.quran.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    public ProviderLambda(Function0 lazy) {
        super(0);
        this.kind = 6;
        // Kind 6, like any value above 5, falls through to the default branch.
        this.target = (Lambda) lazy;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (AdListFragment) target;
            case 1:
                // Returns the target of the wrapped kind-0 lambda directly, without invoking that
                // lambda.
                return (AdListFragment) ((ProviderLambda) target).target;
            case 2:
                return androidx.lifecycle.K_2.e((ViewModelStoreOwner) target);
            case 3: {
                // The latest event, if it is a refresh one
                h0.b0_2 lastEvent = (h0.b0_2) CollectionsKt.lastOrNull(((h0.A_2) ((H.d_2) ((h0.V_2) target).b.p).c).b());
                h0.Z_2 refreshEvent = null;
                // The instanceof test already rules out null. The result is non-null only when the
                // list's last element is an h0.Z_2 whose a field equals REFRESH.
                if (lastEvent != null && lastEvent instanceof h0.Z_2) {
                    h0.Z_2 event = (h0.Z_2) lastEvent;
                    h0.S_2 refresh = h0.S_2.REFRESH;
                    if (event.a == refresh) {
                        refreshEvent = event;
                    }
                }
                return refreshEvent;
            }
            case 4: {
                e4.L signal = ((h0.e_2) target).k_2;
                Unit unit = Unit.INSTANCE;
                // Calls p with Unit on target's k_2 field and returns that same Unit.
                signal.p(unit);
                return unit;
            }
            case 5:
                return (List) target;
            default: {
                List list;
                try {
                    list = (List) ((Function0) ((Lambda) target)).invoke();
                } catch (Exception e) {
                    // Kotlin code can throw the checked exception undeclared; anything else goes on.
                    if (!(e instanceof SSLPeerUnverifiedException)) throw e;
                    // An SSLPeerUnverifiedException yields an empty list in place of a result.
                    list = EmptyList.INSTANCE;
                }
                return list;
            }
        }
    }
}
