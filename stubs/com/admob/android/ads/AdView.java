// Stand-in for the old AdMob SDK's banner view, which no registry serves. The ad service is not
// rebuilt: this is a plain, empty View that a layout can hold and the game can show, hide and fade.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Attributes reach only View, and this view never requests or draws an ad, while the AdMob
	 * banner view fetches and shows one.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
