package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the ad SDK's worker factory, with no network: load reports loaded, show and
 * loadAndShow report present, and each call is logged under "mimo".
 */
public class AdWorkerFactory {
	public static IAdWorker getAdWorker(Context context, ViewGroup container,
			final MimoAdListener listener, final AdType type) {
		return new IAdWorker() {
			public void load(String tagId) {
				Log.i("mimo", "load " + type);
				listener.onAdLoaded(1);
			}

			public void show() {
				Log.i("mimo", "show " + type);
				listener.onAdPresent();
			}

			public void loadAndShow(String tagId) {
				load(tagId);
				show();
			}

			public void recycle() {
				Log.i("mimo", "recycle " + type);
			}
		};
	}
}
