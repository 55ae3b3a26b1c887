/*
 * Routes custom-template ad clicks from the delegate to the click listener held on a shared
 * holder, passing along a callback wrapper that the holder caches.
 */
package ads.client;

import com.google.android.gms.ads.formats.zzf;

import adloader.CustomFormatHolder;

public final class NativeCustomClickListener extends NativeCustomClickBase {
    public final CustomFormatHolder adHolder;

    public NativeCustomClickListener(CustomFormatHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onCustomClick(CustomTemplateAdDelegate delegate, String str) {
        CustomFormatHolder holder = this.adHolder;
        // With no listener set, the click is dropped and no wrapper is created.
        zzf clickListener = (zzf) holder.clickListener;
        if (clickListener != null) {
            NativeAdCallbackWrapper nativeAdCallbackWrapper;
            // The wrapper is created once and cached on the holder.
            synchronized (holder) {
                nativeAdCallbackWrapper = (NativeAdCallbackWrapper) holder.callbackWrapper;
                // Later clicks reuse the cached wrapper even when a different delegate is passed.
                if (nativeAdCallbackWrapper == null) {
                    nativeAdCallbackWrapper = new NativeAdCallbackWrapper(delegate);
                    holder.callbackWrapper = nativeAdCallbackWrapper;
                }
            }
            clickListener.zzb(nativeAdCallbackWrapper, str);
        }
    }
}
