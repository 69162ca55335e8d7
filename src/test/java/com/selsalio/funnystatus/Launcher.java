/*
 * Finds every activity that the package declares as a launcher entry and builds each one through
 * its lifecycle, so callers see what opening each icon shows; rows then reads a screen's list
 * back. CategoryTest reuses both methods, and start only prints what they return.
 */
package com.selsalio.funnystatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start under Robolectric (mvn -q test -Dtest=Launcher): asks the package manager for the
 * app's launcher entries, as a launcher does, starts each and prints its title and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	static List<Activity> startAll() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.selsalio.funnystatus");
		List<Activity> screens = new ArrayList<Activity>();
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			String name = entry.activityInfo.name;
			// The manifest class name is loaded by reflection; asSubclass throws
			// ClassCastException if it is not an Activity. The activity gets its own explicit copy
			// of the launcher intent, like the one a launcher sends.
			screens.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
					new Intent(main).setClassName(entry.activityInfo.packageName, name)).setup()
					.get());
			// Lets each screen finish its queued work before the next one is built.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return screens;
	}

	static String[] rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		// An empty list gives an empty array.
		String[] rows = new String[list.getCount()];
		for (int row = 0; row < rows.length; row++) {
			// The cast assumes every adapter item is a String; any other type throws
			// ClassCastException.
			rows[row] = (String) list.getItemAtPosition(row);
		}
		return rows;
	}

	@Test
	public void start() throws Exception {
		for (Activity screen : startAll()) {
			System.out.println(screen.getTitle());
			for (String row : rows(screen)) {
				System.out.println("\t" + row);
			}
		}
	}
}
