/*
 * Lets the user pick a quote background from a thumbnail grid, plus a text font, size, style and
 * colour, and choose whether backgrounds change at random. All of these live in one shared
 * QuoteSettings object. onCreate resolves the background drawables by name, builds the grid and
 * the three spinners, and wires every listener, and each listener writes its choice into that
 * shared object as it happens. Picking a grid cell also turns random mode off, and the colour
 * picker does not open while random mode is on. Only the OK button calls saveAllSettings and
 * returns RESULT_OK, while Cancel just finishes.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BackgroundSelector extends Activity
{
	Context context;
	/**
	 * Created in onCreate before any listener is registered; the listeners, the colour picker and
	 * the toggle handler all read and write this one instance.
	 */
	QuoteSettings preferences;
	
	/**
	 * Density scale used to size thumbnails: densityDpi divided by 160, so 320 dpi gives 2.0 and a
	 * 90-unit cell becomes 180 pixels.
	 */
	float density;
	
	/*
	 * These hold the names and drawable resource ids of the backgrounds.
	 */
	String[] backgroundNames;
	/**
	 * Parallel to backgroundNames: entry i is the drawable id whose resource name equals
	 * backgroundNames[i], looked up at runtime in onCreate.
	 */
	int[] backgroundResIds;
	
	/**
	 * Seeds the dialog with the stored text colour index; on OK the chosen colour int is written
	 * to both the colour index and the colour, and cancelling leaves both unchanged.
	 */
	public void showColorPicker() 
	{
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, this.preferences.getQuoteTextColorIndex(), new AmbilWarnaDialog.OnAmbilWarnaListener() 
		{ 
            public void onCancel(AmbilWarnaDialog dialog) 
            { 
            }
            public void onOk(AmbilWarnaDialog dialog, int color) 
            {     
            	preferences.setQuoteTextColorIndex(color);
                preferences.setQuoteTextColor(color);
            } 
		}); 
		
		dialog.show(); 
	}
	
	/**
	 * Spinner adapter that draws each font name in its own typeface, so the list previews the
	 * fonts. fontNames and fontAssetPaths are read at the same position, so the two resource
	 * arrays must match in order and length.
	 */
	private class FontSpinnerAdapter extends ArrayAdapter<Object>
	{
		private String[] fontNames;
		private String[] fontAssetPaths;
		private Context context;
		
		public FontSpinnerAdapter(Context context, int textViewResourceId, String[] fontNames,
				String[] fontAssetPaths) 
		{
			super(context, textViewResourceId, fontNames);
			
			this.context = context;
			this.fontNames = fontNames;
			this.fontAssetPaths = fontAssetPaths;
		}

		/**
		 * Inflates a new row on every call, ignoring convertView, and serves both the closed
		 * spinner and its drop-down list.
		 */
		public View getSpinnerView(int position, View convertView, ViewGroup parent) 
		{
	        LayoutInflater inflater = getLayoutInflater();
	        View spinnerRow = inflater.inflate(R.layout.font_my_spinner_row, parent, false);
	        
	        TextView fontSpinnerTextView = (TextView) spinnerRow.findViewById(R.id.spinnerFontTextView);
	        fontSpinnerTextView.setTextColor(Color.parseColor("#808080"));
	        
	        // Entry 0 gets a null typeface, which TextView treats as the default font, so its
	        // asset path is never read; every other position loads its font file from assets on
	        // each call.
	        if (position == 0)
	        {
	        	 Typeface font = null;
	        	 
	        	 fontSpinnerTextView.setTypeface(font);
	        }
	        else
	        {
	        	Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetPaths[position]);
	        	fontSpinnerTextView.setTypeface(font);
	        }
	        
	        // The real text!
	        fontSpinnerTextView.setText(fontNames[position]);
	        
	        return spinnerRow;
	    }
		
		
	    @Override
	    public View getDropDownView(int position, View convertView,
	            ViewGroup parent) 
	    {
	    	return getSpinnerView(position, convertView, parent);
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	    	return getSpinnerView(position, convertView, parent);
	    }
	}
	
	/**
	 * The three listeners store the spinner position itself, so the saved font name, size and
	 * style are indices into the spinners' resource arrays and depend on their order.
	 */
	public class FontNameSelectedListener implements AdapterView.OnItemSelectedListener 
	{
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
		{
			preferences.setQuoteTextFontName(pos);
		}

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	    	// Do nothing.
	    }
	}
	
	public class FontSizeSelectedListener implements AdapterView.OnItemSelectedListener 
	{
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
		{
			preferences.setQuoteTextFontSize(pos);
		}

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	    	// Do nothing.
	    }
	}
	
	public class FontFaceSelectedListener implements AdapterView.OnItemSelectedListener 
	{
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
		{
			preferences.setQuoteTextFontFace(pos);
		}

	    public void onNothingSelected(AdapterView<?> parent) 
	    {
	    	// Do nothing.
	    }
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.backgroundselector);
		
		this.context = this;
		
		/*
		 * Fill the names and resource ids for the background graphics.
		*/
		backgroundNames = context.getResources().getStringArray(R.array.backgrounds_array); 
		
		// getIdentifier returns 0 when no drawable has the given name, so a name in
		// backgrounds_array without a matching drawable yields id 0 here.
		backgroundResIds = new int[backgroundNames.length];
		
		for (int i = 0; i < backgroundNames.length; i++)
		{
			backgroundResIds[i] = context.getResources().getIdentifier(backgroundNames[i], "drawable", context.getPackageName());
		}
		
		density = context.getResources().getDisplayMetrics().densityDpi;
        density /= 160f;
		
		preferences = new QuoteSettings(this);
		
		GridView  gridview = (GridView) findViewById(R.id.backgroundGridView);
	    gridview.setAdapter(new ThumbnailAdapter(this));
	    
	    ToggleButton toggleButtonRandomBackground = (ToggleButton) findViewById(R.id.toggleButtonRandomBackground);
	    toggleButtonRandomBackground.setChecked(preferences.getRandomBackground());
	    
	    // Fill the fonts
		Spinner fontNameSelector = (Spinner) findViewById(R.id.fontNameSelector);
		
		String[] fontNameSelectorNames = context.getResources().getStringArray(R.array.fontNameSelector_array); 
		String[] fontNameSelectorFontNames = context.getResources().getStringArray(R.array.fontName_array); 
		
		FontSpinnerAdapter dataAdapter = new FontSpinnerAdapter(this, 
				R.layout.font_my_spinner_row, fontNameSelectorNames, fontNameSelectorFontNames);
        
        fontNameSelector.setAdapter(dataAdapter);
        fontNameSelector.setSelection(preferences.getQuoteTextFontName());
        fontNameSelector.setOnItemSelectedListener(new FontNameSelectedListener());
		
		Spinner fontSizeSelector = (Spinner) findViewById(R.id.fontSizeSelector);
	    ArrayAdapter<CharSequence> fontSizeSelectorAdapter = ArrayAdapter.createFromResource(this, R.array.fontSizeSelector_array, android.R.layout.simple_spinner_item);
	    fontSizeSelectorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    fontSizeSelector.setAdapter(fontSizeSelectorAdapter);
	    fontSizeSelector.setSelection(preferences.getQuoteTextFontSize());
	    fontSizeSelector.setOnItemSelectedListener(new FontSizeSelectedListener());
	    
	    Spinner fontFaceSelector = (Spinner) findViewById(R.id.fontFaceSelector);
	    ArrayAdapter<CharSequence> fontFaceSelectorAdapter = ArrayAdapter.createFromResource(this, R.array.fontStyleSelector_array, android.R.layout.simple_spinner_item);
	    fontFaceSelectorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    fontFaceSelector.setAdapter(fontFaceSelectorAdapter);
	    fontFaceSelector.setSelection(preferences.getQuoteTextFontFace());
	    fontFaceSelector.setOnItemSelectedListener(new FontFaceSelectedListener());
	    
	    Button colorChooser = (Button)findViewById(R.id.buttonColorPicker);
	    
	    colorChooser.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	        	// While random mode is on, only a reminder dialog appears and the picker stays
	        	// closed; choosing a background in the grid is one way the user turns random mode
	        	// off.
	        	if(preferences.getRandomBackground())
	        	{
	        		new AlertDialog.Builder(context)
	            	.setTitle("Reminder")
	            	.setMessage(getString(R.string.reminder_auto_background))
	            	.setIcon(android.R.drawable.ic_dialog_alert)
	            	.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	             	{
	             		public void onClick(DialogInterface dialog, int which) 
	             		{
	             		}
	             	 })
	             	.show();
	        	}
	        	else
	        	{
	        		showColorPicker();
	        	}
            }
	    });
	    
	    // Listener that turns off auto background when a background is explicitly chosen.
	    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
	        {
	        	// Reads the names again from the same resource array as the field, so this bounds
	        	// check agrees with the grid's getCount.
	        	String[] backgroundNames = getApplicationContext().getResources().getStringArray(R.array.backgrounds_array); 
	        	
	        	// The position might be invalid.
	        	if (position < 0 || position >= backgroundNames.length)
	        	{
	        		Toast.makeText(BackgroundSelector.this, "Cannot find the selected background, resetting to default", Toast.LENGTH_LONG).show();
	        		// An out-of-range position falls back to background 0 after a toast, so the
	        		// stored index always lies inside the array.
	        		position = 0;
	        	}
	        	
	    		preferences.setQuoteBackgroundIndex(position);    
	    		
	    		// This will ensure the background isn't overwritten on randomly.
	    		if(preferences.getRandomBackground())
	    		{
	    			Toast.makeText(BackgroundSelector.this, "Turning off random background", Toast.LENGTH_LONG).show();
	    		}
	    		
	    		// Random mode is cleared even if it was already off, and the toggle is then
	    		// resynced from the stored value so the button matches the setting.
	    		preferences.setRandomBackground(false);
	    		
	    		ToggleButton toggleButtonRandomBackground = (ToggleButton) findViewById(R.id.toggleButtonRandomBackground);
	    		toggleButtonRandomBackground.setChecked(preferences.getRandomBackground());
	        }
	    });
	      
	    
	    // Now the buttons.
	    Button okButton = (Button) findViewById(R.id.okButtonBackgroundSelector);
	    
	    okButton.setOnClickListener(new View.OnClickListener() 
	    {
	    	public void onClick(View v) 
	    	{
	    		// Only this path calls saveAllSettings; the empty result Intent just carries
	    		// RESULT_OK back to the caller.
	    		preferences.saveAllSettings(context);
	    		
	    	    Intent returnIntent = new Intent();
	    	    setResult(RESULT_OK,returnIntent);     
	    	    
	    	    finish();
	    	}
    	});
	    

	    Button cancelButton = (Button) findViewById(R.id.cancelButtonBackgroundSelector);
	    
	    cancelButton.setOnClickListener(new View.OnClickListener() 
	    {
	    	public void onClick(View v) 
	    	{
	    		finish();
	    	}
    	});
	}
	
	@Override
    public void onDestroy() 
	{
		super.onDestroy();
		
	}
	
	@Override
	protected void onPause() 
	{
        /*
         * Deallocates the image views to enable GC and reduce memory footprint.
         */
		GridView  gridview = (GridView) findViewById(R.id.backgroundGridView);
		
		// getCount is the number of backgrounds, but getChildAt only returns views currently laid
		// out and null past them, so the null check skips the rest.
		final int count  = gridview.getCount();
        
		for (int i = 0; i < count; i++)
        {
        	 ImageView v = (ImageView)gridview.getChildAt(i);
        	 
        	 if (v != null && v.getDrawable() != null)
        	 {
        		 v.getDrawable().setCallback(null);
        	 }
        }
        
        super.onPause();
        
    }
	
	/**
	 * Grid adapter whose item and id are both the position; each cell is a square ImageView of 90
	 * times density pixels.
	 */
	public class ThumbnailAdapter extends BaseAdapter 
    {
        private Context context;
        
        
        public ThumbnailAdapter(Context c) 
        {
            context = c;
        }
 
        public int getCount() 
        {
            return backgroundNames.length;
        }
 
        public Object getItem(int position) 
        {
            return position;
        }
 
        public long getItemId(int position)
        {
            return position;
        }
 
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            ImageView imageView;
            
            // A recycled view already has its size and scale type, so only new views get them;
            // either way the image is replaced below.
            if (convertView == null) 
            {  // if it's not recycled, initialize some attributes
                imageView = new ImageView(context);
                imageView.setLayoutParams(new GridView.LayoutParams( (int) (90f * density), (int) (90f * density)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } 
            else 
            {
                imageView = (ImageView) convertView;
            }
 
            // Clamps a bad position to 0 so the array lookups below cannot go out of range.
            if (position < 0 || position >= getCount())
            {
            	position = 0;
            }
            
            /*
             * Reduces the memory footprint, in part by reducing image size.
             */
            Bitmap background = BitmapFactory.decodeResource(context.getResources(), backgroundResIds[position]);
            // Decodes the full drawable, then extractThumbnail scales and centre-crops it to the
            // cell size, for example 180 by 180 pixels at density 2.0; only the thumbnail is
            // handed to the view.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(background, (int) (90f * density), (int) (90f * density));
            
            // If the bitmap is null, something went wrong and we just return the resource.
            if (bitmap == null)
            {
            	// If decoding or thumbnailing returned null, the view loads the drawable directly
            	// and CENTER_INSIDE fits it into the cell.
            	imageView.setImageResource(backgroundResIds[position]);
            }
            else
            {
            	imageView.setImageBitmap(bitmap);

            }
            
            return imageView;
        }
        
    }

	/**
	 * Click handler for the random-background toggle, receiving the button as its view. Turning it
	 * on sets random mode, a maximum of 5 plus nextInt(7), so 5 to 11 (nextInt returning 3 gives
	 * 8), and a count of 5. Turning it off only clears the flag and leaves the maximum and count
	 * as they were.
	 */
	public void onToggleRandomBackgroundClicked(View view)
	{
	    // Is the toggle on?
	    boolean on = ((ToggleButton) view).isChecked();
	    
	    if (on) 
	    {
	    	preferences.setRandomBackground(true);
	    	Random random = new Random();
	    	preferences.setRandomBackgroundMax(5 + random.nextInt(7));
	    	preferences.setRandomBackgroundCount(5);
	    } 
	    else 
	    {
	    	preferences.setRandomBackground(false);
	    	
	    }   
	}
}
