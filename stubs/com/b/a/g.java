// Stand-in for an analytics service, which is not available here: it only logs.
package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class g {

	// The channel the game was published on.
	public static String a(Context context) {
		return context.getPackageName();
	}

	public static void a(Activity activity) {
		Log.d("analytics", "resume " + activity.getLocalClassName());
	}

	public static void b(Activity activity) {
		Log.d("analytics", "pause " + activity.getLocalClassName());
	}
}
