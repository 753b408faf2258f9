// Stand-in for the Giftiz SDK's button: a plain button labelled "Giftiz".
package com.purplebrain.giftiz.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GiftizButtonView extends Button {
	public GiftizButtonView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setText("Giftiz");
	}
}
