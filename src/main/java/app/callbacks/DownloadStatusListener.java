/*
 * Watches the install state of an in-app update on the home screen and ignores every state but
 * DOWNLOADED. At that point it shows a short snackbar saying the app will restart, restyled with
 * the box color background and white text. It then launches RestartAppTask in the home activity's
 * lifecycle coroutine scope, so the task is cancelled if that lifecycle is destroyed first.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import bindings.HomeActivityBinding;

import wangwei.mousecursorpad.bigphonemouse.developers.R;
import wangwei.mousecursorpad.bigphonemouse.developers.ui.HomeActivity;

public final class DownloadStatusListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public DownloadStatusListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            HomeActivityBinding binding = homeActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // -1 is Snackbar.LENGTH_SHORT; the mouse pad switch only serves as the anchor from
            // which the snackbar finds its parent layout.
            Snackbar snackbar = Snackbar.make(binding.mousePadSwitch, homeActivity.getString(R.string.download_successful_restarting_app_in_5_seconds), -1);
            ColorStateList backgroundTint = ColorStateList.valueOf(homeActivity.getColor(R.color.boxColor));
            snackbar.getView().setBackgroundTintList(backgroundTint);
            // The message text view sits in the first child of the snackbar's view, a
            // SnackbarContentLayout, so the cast relies on that layout structure.
            int color = homeActivity.getColor(R.color.white);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(color);
            snackbar.show();
            Lifecycle lifecycle = homeActivity.getLifecycle();
            Intrinsics.checkNotNullParameter(lifecycle, "<this>");
            LifecycleCoroutineScopeImpl lifecycleScope;
            // Gets the lifecycle's coroutine scope, creating and registering it on first use
            while (true) {
                // The lifecycle keeps its scope in an atomic reference; once set, the same scope
                // is reused on every later call.
                lifecycleScope = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
                if (lifecycleScope != null) {
                    break;
                }
                // A SupervisorJob keeps one failing child coroutine from cancelling the whole
                // scope, and the scope dispatches on the main thread's immediate dispatcher.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineContext scopeContext = job.plus(Dispatchers.getMain().getImmediate());
                lifecycleScope = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
                AtomicReference<Object> scopeRef = lifecycle.getInternalScopeRef();
                int stored;
                while (true) {
                    // compareAndSet stores the new scope only if no other thread stored one first;
                    // on losing that race the outer loop re-reads and uses the stored scope.
                    if (scopeRef.compareAndSet(null, lifecycleScope)) {
                        stored = 1;
                        break;
                    }
                    if (scopeRef.get() != null) {
                        stored = 0;
                        break;
                    }
                }
                if (stored != 0) {
                    CoroutineDispatcher registerDispatcher = Dispatchers.getDefault();
                    // Only the scope that won the race is registered as a lifecycle observer, so
                    // registration happens once.
                    lifecycleScope.register();
                    break;
                }
            }
            // Starts right away with the default start mode and no extra context, so it runs on
            // the scope's main dispatcher.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestartAppTask(homeActivity, null));
        }
    }
}
