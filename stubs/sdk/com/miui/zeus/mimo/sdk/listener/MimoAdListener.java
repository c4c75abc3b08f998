package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the ad SDK's ad listener. */
public interface MimoAdListener {
	void onAdPresent();

	void onAdDismissed();

	void onAdClick();

	void onStimulateSuccess();

	void onAdFailed(String message);

	void onAdLoaded(int count);
}
