/*
 * Checks under Robolectric that each launcher screen shows its own string array in its list, and
 * that a tap on a Funny row opens the display page on that row with the whole array. The first
 * test relies on Launcher.startAll returning the screens in the order Friend, Funny, Life, Sad.
 */
package com.selsalio.funnystatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	@Test
	public void eachLauncherScreenListsItsArray() throws Exception {
		List<Activity> screens = Launcher.startAll();
		String[] titles = { "Friend", "Funny", "Life", "Sad" };
		int[] arrays = { R.array.Hindi_friend, R.array.Hindi_funny_status, R.array.Hindi_life,
				R.array.Hindi_Sad_status };
		assertEquals(4, screens.size());
		for (int i = 0; i < 4; i++) {
			Activity screen = screens.get(i);
			assertEquals(titles[i], screen.getTitle());
			// Launcher.rows reads each row back through the list's adapter, so this compares the
			// content as well as the count.
			assertArrayEquals(screen.getResources().getStringArray(arrays[i]), Launcher.rows(screen));
		}
	}

	@Test
	public void tapOpensTheEntryWithTheWholeList() {
		HindiShyariDisplay display = DisplayTest.open(1);
		String[] lines = display.getResources().getStringArray(R.array.Hindi_funny_status);
		// Row 1 was tapped, so the second entry is the extra and the pager opens on page 1.
		assertEquals(lines[1], display.getIntent().getStringExtra("shayari"));
		assertArrayEquals(lines, display.shayaris);
		assertEquals(1, ((ViewPager) display.findViewById(R.id.pager)).getCurrentItem());
	}
}
