// Stands in for material's SideSheetBehavior (material 1.4.0 has none): its state, drag helper and settle task.
package com.google.android.material.sidesheet;

import android.os.Handler;
import android.os.Looper;

import dragging.DragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;

    public int state;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Drives settling toward targetState: step is posted on the main looper until settling ends. */
    public static final class SettleRunnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        public final SideSheetBehavior outer;
        public Runnable step;
        public boolean posted;
        public int targetState;

        public SettleRunnable(SideSheetBehavior outer) {
            this.outer = outer;
        }

        public void continueSettlingToState(int targetState) {
            this.targetState = targetState;
            if (!posted && step != null) {
                posted = true;
                handler.post(step);
            }
        }
    }
}
