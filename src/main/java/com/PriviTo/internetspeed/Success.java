package com.PriviTo.internetspeed;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that the boost opens when its countdown ends.
 */
public class Success extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sucess);
	}
}
