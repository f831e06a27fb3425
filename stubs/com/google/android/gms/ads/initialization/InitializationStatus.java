// Stand-in for the AdMob SDK's InitializationStatus: the callers only pass it on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
