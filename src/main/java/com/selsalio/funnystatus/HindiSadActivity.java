/*
 * Shows the Hindi_Sad_status strings in a list beneath a banner ad and hands the tapped one to
 * HindiShyariDisplay. onCreate loads activity_hindi_sad, makes one ad request used by both the
 * banner and an interstitial, copies the array into list_Shayari and binds it with a plain
 * ArrayAdapter. A tap shows the interstitial if it has loaded, then starts the display screen with
 * the tapped text, the whole list and the row index, so paging begins at the tapped entry.
 * CustomAdpter is an inner adapter that draws the same list through custom_row.
 */
package com.selsalio.funnystatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HindiSadActivity extends Activity {
	ListView list;
	ListView list1;
	ArrayList<String> list_Shayari;
	ArrayList<String> list_Shayari1;
	ArrayAdapter<String> adpt;
	ArrayAdapter<String> adpt1;

	public Typeface fontHindi;
	private InterstitialAd interstitialAd;

	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hindi_sad);

		{
			// The interstitial needs its unit id before loadAd; the load runs in the background
			// and is checked only when a row is tapped.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(AD_UNIT_ID);

			// adView31 must exist in activity_hindi_sad; the request built here also drives the
			// interstitial load.
			AdView mAdView = (AdView) findViewById(R.id.adView31);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			interstitialAd.loadAd(adRequest);

		}
		// List order equals array order, so the position the ListView reports indexes list_Shayari
		// directly.
		list_Shayari = new ArrayList<String>(Arrays.asList(getResources()
				.getStringArray(R.array.Hindi_Sad_status)));

		list = (ListView) findViewById(R.id.listView1);

		Typeface.createFromAsset(getAssets(), "Ananda Lipi Bold Cn Bt.ttf");
		adpt = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, list_Shayari);

		list.setAdapter(adpt);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A not-yet-loaded ad only produces a debug log; the entry still opens.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
				// The three extras are read back by these keys; the index must fall within
				// shayariURL, e.g. the last row sends size minus one.
				Intent toNew = new Intent(getApplicationContext(),
						HindiShyariDisplay.class);
				toNew.putExtra("shayari", list_Shayari.get(position));
				// The list is sent whole as a String[], so an entry keeps its commas and brackets.
				toNew.putExtra("shayariURL", list_Shayari.toArray(new String[0]));
				toNew.putExtra("position", position);
				startActivity(toNew);
			}
		});

	}

	/**
	 * The activity_hindii_shayari_list menu is inflated here, and returning true lets it show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_hindii_shayari_list, menu);
		return true;
	}

	class CustomAdpter extends ArrayAdapter<String> {

		public CustomAdpter(Context context, int textViewResourceId,
				List<String> objects) {
			// The superclass always receives list_Shayari and custom_row, regardless of the
			// constructor's arguments.
			super(HindiSadActivity.this, R.layout.custom_row, list_Shayari);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh custom_row on every call without using convertView, then sets
			// fontHindi and list_Shayari at position on textView1.
			LayoutInflater inflater = getLayoutInflater();
			View v = null;
			v = inflater.inflate(R.layout.custom_row, null);
			TextView tv = (TextView) v.findViewById(R.id.textView1);
			tv.setTypeface(fontHindi);
			tv.setText(list_Shayari.get(position));

			return v;
		}
	}
}
