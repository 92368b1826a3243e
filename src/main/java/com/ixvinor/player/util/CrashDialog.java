package com.ixvinor.player.util;

import android.app.Activity;
import android.os.Bundle;

public class CrashDialog extends Activity {

	/**
	 * Only the superclass runs, so no layout is set and the activity shows no content of its own.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
