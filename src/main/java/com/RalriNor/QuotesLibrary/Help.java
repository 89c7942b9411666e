/*
 * Shows a help screen with a list of attributions, each made of an image and a text taken from
 * three parallel string-array resources. Tapping a row opens that row's URL through ACTION_VIEW.
 * Image names are resolved to drawable ids and paired with the texts as Attribution objects.
 * HelpAdapter renders them and downsamples each image to about 100 by 100 pixels. Packages whose
 * name contains ".Pro" get their own layout and no ads; the others show a banner only when the
 * show_ads string is "true".
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Help extends Activity implements AdapterView.OnItemClickListener
{
	AdManager adManager;
	String[] urls;
	String[] texts;
	int[] imageIds;
	List<Attribution> attributions;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (getPackageName().contains(".Pro"))
			setContentView(R.layout.help_pro);
		else
			setContentView(R.layout.help);

		Context context = getApplicationContext();
		String[] images;

		images = context.getResources().getStringArray(R.array.attributions_images_array);
		texts = context.getResources().getStringArray(R.array.attributions_text_array);
		urls = context.getResources().getStringArray(R.array.attributions_url_array);

		imageIds = new int[images.length];

		for (int i = 0; i < images.length; i++)
			imageIds[i] = getResources().getIdentifier(images[i], "drawable", getPackageName());

		attributions = new ArrayList<Attribution>();

		// The arrays line up by index: row i uses texts[i] and imageIds[i], and a click on it
		// opens urls[i].
		for (int i = 0; i < texts.length; i++)
		{
			Attribution attribution;

			attribution = new Attribution(imageIds[i], texts[i]);
			attributions.add(attribution);
		}

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new HelpAdapter(this, R.layout.help_row, attributions));

		listView.setOnItemClickListener(this);

		if (!getPackageName().contains(".Pro"))
		{
			AdView adView = (AdView) findViewById(R.id.adViewAdMob);

			// Any value other than exactly "true" hides the banner, and no AdManager is created.
			if (!getString(R.string.show_ads).equals("true"))
				adView.setVisibility(View.GONE);
			else
			{
				TextView tvLoading = (TextView) findViewById(R.id.tvLoading);
				adView.setVisibility(View.VISIBLE);
				QuoteSettings settings = new QuoteSettings(this);
				adManager = new AdManager(this, adView, settings, tvLoading);
				// The counter is checked before it is incremented, so this check does not see this
				// visit's increment.
				adManager.checkPrimaryCounter();
				adManager.incrementPrimaryCounter();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urls[position]));
		startActivity(intent);
	}

	public class HelpAdapter extends ArrayAdapter<Attribution>
	{
		Context context;

		public HelpAdapter(Context context, int resourceId, List<Attribution> objects)
		{
			super(context, resourceId, objects);

			this.context = context;
		}

		/**
		 * Works out the decode factor from the bounds read in the first pass. Example: an image
		 * 300 high and 400 wide with a 100 by 100 request gives ratios 3 and 4. The factor is 3,
		 * so the result is about 100 by 133. An image within the requested size keeps a factor of
		 * 1.
		 */
		public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
		{
			final int height = options.outHeight;
			final int width = options.outWidth;
			int inSampleSize = 1;

			if (height > reqHeight || width > reqWidth)
			{
				// Take the smaller ratio so the decoded image is not smaller than requested
				inSampleSize = Math.round((float) height / (float) reqHeight);
				int inSampleSize2 = Math.round((float) width / (float) reqWidth);

				if (inSampleSize >= inSampleSize2)
					inSampleSize = inSampleSize2;
			}

			return inSampleSize;
		}

		public Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight)
		{
			final BitmapFactory.Options options = new BitmapFactory.Options();

			// The first pass reads only outWidth and outHeight and allocates no pixels; the second
			// pass decodes with the computed factor.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(res, resId, options);

			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeResource(res, resId, options);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Attribution attribution = getItem(position);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder viewHolder;

			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.help_row, null);

				viewHolder = new ViewHolder();
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv);

				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.titleView.setText(attribution.getText());

			// The image is decoded again on every bind, including for recycled rows; no bitmap is
			// cached.
			Bitmap bitmap = decodeSampledBitmap(Help.this.getResources(), attribution.getImageId(), 100, 100);

			// If the sampled decode returns null, the view loads the resource by its id instead.
			if (bitmap == null)
				viewHolder.imageView.setImageResource(attribution.getImageId());
			else
				viewHolder.imageView.setImageBitmap(bitmap);

			return convertView;
		}

		private class ViewHolder
		{
			public TextView titleView;
			public ImageView imageView;
		}
	}

	public class Attribution
	{
		private String text;
		private int imageId;

		public Attribution(int imageId, String text)
		{
			this.imageId = imageId;
			this.text = text;
		}

		public int getImageId()
		{
			return imageId;
		}

		public String getText()
		{
			return text;
		}
	}
}
