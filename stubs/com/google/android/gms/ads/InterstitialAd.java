// Stand-in for the Google Mobile Ads SDK: no ad network is reached here, so an interstitial
// never loads and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private final AdView request;

	public InterstitialAd(Context context) {
		request = new AdView(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		request.setAdListener(listener);
	}

	public void loadAd(AdRequest adRequest) {
		request.loadAd(adRequest);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
