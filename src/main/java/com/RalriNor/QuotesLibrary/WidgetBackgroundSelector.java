/*
 * Lets the user pick a widget background from a grid and returns the chosen position to the caller
 * as the "BackgroundID" extra with RESULT_OK. The grid adapter resolves each name in the
 * backgrounds string array to a drawable id and shows a thumbnail about 90dp square with its
 * label. The static helpers downsample in two passes, reading image bounds first and then decoding
 * at the computed sample size. The returned index refers to the same array that
 * QuoteRemoteViewsFactory resolves when it loads the background.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class WidgetBackgroundSelector extends Activity {
    int selectedIndex = 0;
    int defaultIndex = 1;

    /**
     * Computes a power-free integer downscale factor from the bounds in options, scaling by the
     * image's shorter side so that side ends near the requested size.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // -1 marks an image whose bounds could not be read, and decodeSampledBitmap turns it into
        // a null result.
        if (height == -1 || width == -1) {
            inSampleSize = -1;
        } else {

            // Images that already fit inside the requested box keep a factor of 1, for example
            // 80x80 against 90x90.
            if (height > reqHeight || width > reqWidth) {

                // For a 400x300 image and a 90x90 request, width is larger, so the factor is
                // round(300/90) = round(3.33) = 3.
                if (width > height) {
                    inSampleSize = Math.round((float) height / (float) reqHeight);
                } else {
                    inSampleSize = Math.round((float) width / (float) reqWidth);
                }
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId,
                                             int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        if (options.inSampleSize == -1) {

            // Null tells getView to fall back to loading the full-size resource.
            return null;
        }
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be reset, or this second pass would again return no bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Grid adapter showing one cell per entry of the backgrounds array, with a downsampled image
     * and an optional label.
     */
    public class BackgroundAdapter extends BaseAdapter {
        private Context context;
        int[] resourceIds;
        String[] backgroundIds;
        String[] backgroundLabels;
        int labelCount;
        float density;

        public BackgroundAdapter(Context c) {
            context = c;
            backgroundIds = getApplicationContext().getResources()
                    .getStringArray(Resources2.Array.widget_backgrounds_array);
            backgroundLabels = getApplicationContext().getResources()
                    .getStringArray(Resources2.Array.widget_backgrounds_text_array);
            labelCount = backgroundLabels.length;
            // getIdentifier yields 0 for a name with no matching drawable in this package.
            resourceIds = new int[backgroundIds.length];
            for (int i = 0; i < backgroundIds.length; i++) {
                resourceIds[i] = context.getResources().getIdentifier(backgroundIds[i], "drawable",
                        context.getPackageName());
            }
            // densityDpi divided by 160 gives pixels per dp, for example 480 dpi gives 3.0, so a
            // 90dp thumbnail is requested at 270 pixels.
            density = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        }

        public int getCount() {
            return backgroundIds.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        // build a grid cell with the background image and its label
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            View v = convertView;
            // A recycled cell is reused as is, and only its image and label are replaced below.
            if (v == null) {
                // if it's not recycled, inflate a new cell
                v = new View(context);
                v = getLayoutInflater().inflate(Resources2.Layout.configure_widget_background_grid_layout,
                        null);
            }
            imageView = (ImageView) v.findViewById(Resources2.Id.image);
            if (position < 0 || position >= getCount()) {
                position = 0; // technically will never get here
            }
            // see if we can load it at a smaller size and save some memory
            Bitmap bitmap = decodeSampledBitmap(getResources(), resourceIds[position],
                    (int) (90 * density), (int) (90 * density));

            if (bitmap == null) {
                imageView.setImageResource(resourceIds[position]);
            } else {
                imageView.setImageBitmap(bitmap);
            }

            TextView tv = (TextView) v.findViewById(Resources2.Id.text);
            // The labels array may be shorter than the backgrounds array, and cells past its end
            // get an empty label.
            tv.setText(position < labelCount ? backgroundLabels[position] : "");

            return v;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout.configure_widget_background);

        GridView gridview = (GridView) findViewById(Resources2.Id.widgetBackgroundGridView);
        gridview.setAdapter(new BackgroundAdapter(this));


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String[] resourceIds = getApplicationContext().getResources()
                        .getStringArray(Resources2.Array.widget_backgrounds_array);

                // A position outside the array shows a toast and returns index 0 instead of
                // failing.
                if (position < 0 || position >= resourceIds.length) {
                    Toast.makeText(WidgetBackgroundSelector.this,
                            "Cannot find the selected background, resetting to default",
                            Toast.LENGTH_LONG).show();
                    position = 0; // fall back to the default
                }
                Intent resultValue = new Intent();
                // The caller reads the chosen index from the "BackgroundID" extra of the result
                // intent.
                resultValue.putExtra("BackgroundID", position);
                setResult(RESULT_OK, resultValue);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
