package app.callbacks;

import android.content.res.ColorStateList;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.concurrent.atomic.AtomicReference;

import k7.o1_2;

import bindings.HomeActivityBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

/**
 * Reacts to in-app update install state changes on the home screen.
 */
public final class DownloadStatusListener implements q5.a_2 {
    public final HomeActivity activity;

    public DownloadStatusListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a(o5.b_2 installState) {
        HomeActivity homeActivity = this.activity;
        int marker = HomeActivity.initMarker;
        c7.h_2.e(homeActivity, "this$0");
        // Only state 11 acts: a snackbar, then the restart task; other states are ignored.
        if (installState.c() == 11) {
            HomeActivityBinding binding = homeActivity.mBinding;
            if (binding == null) {
                c7.h_2.g("mBinding");
                throw null;
            }
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(binding.mousePadSwitch, homeActivity.getString(R.string.download_successful_restarting_app_in_5_seconds), -1);
            ColorStateList backgroundTint = ColorStateList.valueOf(homeActivity.getColor(R.color.boxColor));
            snackbar.i.setBackgroundTintList(backgroundTint);
            int color = homeActivity.getColor(R.color.white);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setTextColor(color);
            snackbar.j();
            androidx.lifecycle.h_2 lifecycle = homeActivity.getLifecycle();
            c7.h_2.e(lifecycle, "<this>");
            LifecycleCoroutineScopeImpl lifecycleScope;
            // Gets the lifecycle's coroutine scope, creating and registering it on first use
            while (true) {
                lifecycleScope = (LifecycleCoroutineScopeImpl) lifecycle.a.get();
                if (lifecycleScope != null) {
                    break;
                }
                o1_2 job = new o1_2(null);
                o7.c_2 dispatcher = k7.l0_2.a;
                v6.f_2 scopeContext = v6.f_2.b_2.a_2.c(job, n7.n_2.a.Q());
                lifecycleScope = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
                AtomicReference<Object> scopeRef = lifecycle.a;
                int stored;
                while (true) {
                    // compareAndSet lets only one scope be stored; if another thread wins, the
                    // outer loop reads and uses that one.
                    if (scopeRef.compareAndSet(null, lifecycleScope)) {
                        stored = 1;
                        break;
                    }
                    if (scopeRef.get() != null) {
                        stored = 0;
                        break;
                    }
                }
                // Only the scope actually stored is registered with the lifecycle, so a discarded
                // one is never started.
                if (stored != 0) {
                    o7.c_2 registerDispatcher = k7.l0_2.a;
                    b0.i0_2.d(lifecycleScope, n7.n_2.a.Q(), new androidx.lifecycle.j_2(lifecycleScope, null), 2);
                    break;
                }
            }
            // The restart runs in the lifecycle scope, so it is cancelled if the activity is
            // destroyed first.
            b0.i0_2.d(lifecycleScope, null, new RestartAppTask(homeActivity, null), 3);
        }
    }
}
