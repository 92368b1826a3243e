/*
 * Activity that shows the text from the "error" intent extra in an alert dialog.
 */
package com.ixvinor.player.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class CrashDialog extends Activity {

	/**
	 * 显示错误信息，关闭对话框即结束程序
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("程序出错")
				.setMessage(getIntent().getStringExtra("error"))
				.setPositiveButton("关闭", null)
				.create();
		// Attached before show, so both the close button and the back key reach the process-ending
		// listener.
		dialog.setOnDismissListener(new CrashDialog$1(this));
		dialog.show();
	}

}
