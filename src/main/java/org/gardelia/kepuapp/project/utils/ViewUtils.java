/*
 * Shows a short toast through the application-wide context from AppApplication.getInstance(), so
 * callers need no Activity.
 */
package org.gardelia.kepuapp.project.utils;

import android.widget.Toast;

import org.gardelia.kepuapp.project.applications.AppApplication;

public class ViewUtils {
	
	public static void showMessage(String msg){
		Toast.makeText(AppApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

}
