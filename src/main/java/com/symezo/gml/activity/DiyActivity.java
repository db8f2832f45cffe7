/*
 * Shows a DIY screen whose title depends on the required "type" extra, one of the five TYPE_
 * constants; any other value leaves the title unchanged.
 */
package com.symezo.gml.activity;

import android.os.Bundle;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;

public class DiyActivity extends BaseActivity {
	public static final String EXTRA_TYPE = "type";
	public static final int TYPE_ALL = 0;
	public static final int TYPE_MALE = 1;
	public static final int TYPE_SHORT = 2;
	public static final int TYPE_MIDDLE = 3;
	public static final int TYPE_LONG = 4;
    
	@InjectExtra(EXTRA_TYPE) int mExtraType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		// Fills mExtraType before the switch reads it, and throws if the extra is missing.
		Dart.inject(this);		
		switch (mExtraType) {
		case TYPE_ALL:
			setTitle("DIY美");
			break;
		case TYPE_MALE:
			setTitle("DIY美-男发");
			break;
		case TYPE_SHORT:
			setTitle("DIY美-短发");
			break;
		case TYPE_MIDDLE:
			setTitle("DIY美-中发");
			break;
		case TYPE_LONG:
			setTitle("DIY美-长发");
			break;
		default:
			break;
		}
	}
}
