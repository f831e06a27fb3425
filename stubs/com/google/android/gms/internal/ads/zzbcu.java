// Stands in for the ads SDK's custom tabs callback (a plain CustomTabsCallback; the ad stand-in opens no tabs).
package com.google.android.gms.internal.ads;

import androidx.browser.customtabs.CustomTabsCallback;

public class zzbcu extends CustomTabsCallback {
}
