/*
 * Lets the user pick how often the widget shows a new quote, using a seek bar for the count and a
 * radio group for minutes, hours or days. The current values arrive as "UpdateFrequency" and
 * "UpdateTimePeriod" extras and go back under the same keys with RESULT_OK when OK is pressed.
 * Cancel finishes without setting a result, so the caller gets RESULT_CANCELED. The seek bar holds
 * the frequency minus one, so progress 0 means every 1 unit.
 */
package com.RalriNor.QuotesLibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class ConfigureWidgetUpdate extends Activity 
{
	
	// 0 = minutes, 1 = hours, 2 = days
	public int getSelectedPeriod()
	{
		RadioGroup radios = (RadioGroup)findViewById(Resources2.Id.widgetUpdateTimePeriod);
		int selected = radios.getCheckedRadioButtonId();
		if (selected == Resources2.Id.widgetUpdateMinutes)
		{
			return 0;
		}
		else if (selected == Resources2.Id.widgetUpdateHours)
		{
			return 1;
		}
		else if (selected == Resources2.Id.widgetUpdateDays)
		{
			return 2;
		}
		return 0;
	}
	
	public void setUpdateUnit(int updateUnit)
	{
		RadioButton minutes = (RadioButton)findViewById(Resources2.Id.widgetUpdateMinutes);
		RadioButton hours = (RadioButton)findViewById(Resources2.Id.widgetUpdateHours);
		RadioButton days = (RadioButton)findViewById(Resources2.Id.widgetUpdateDays);
		
		//Remove any checks they may be already
		minutes.setChecked(false);
		hours.setChecked(false);
		days.setChecked(false);
		
		switch (updateUnit)
		{
		case 0:
			minutes.setChecked(true);
			break;
			
		case 1:
			hours.setChecked(true);
			break;
			
		case 2:
			days.setChecked(true);
			break;
		
		default:
			minutes.setChecked(true);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout.configure_widget_update);
              	          	              
		// Converts the 1-based frequency to 0-based progress, e.g. 30 becomes progress 29 with the
		// label reading 30. This requires the launch intent to carry extras.
		int frequency = getIntent().getExtras().getInt("UpdateFrequency")-1;
		int timeperiod = getIntent().getExtras().getInt("UpdateTimePeriod");
						
		final TextView text = (TextView)findViewById(Resources2.Id.widgetUpdateText);
		SeekBar seekBar = (SeekBar)findViewById(Resources2.Id.widgetUpdateSeekBar);
		seekBar.setProgress(frequency);
		
		    

		text.setText("Display A New Quote Every " + String.valueOf(frequency+1));
		
		setUpdateUnit(timeperiod);
				
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
	        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
	        {
	        	// Adds 1 to progress so the label shows the same 1-based value the OK button
	        	// returns.
	        	text.setText("Display A New Quote Every " + String.valueOf(progress+1));
	        }
	
	        public void onStartTrackingTouch(SeekBar seekBar)
	        {
	        	
	        }
	        
	        public void onStopTrackingTouch(SeekBar seekBar) 
	        {
	        	        	
	        }
		});
		
		

		Button okButton = (Button)findViewById(Resources2.Id.okbutton);
		okButton.setOnClickListener(new View.OnClickListener()
		{
		    public void onClick(View view)
		    {
		    	SeekBar seekBar = (SeekBar)findViewById(Resources2.Id.widgetUpdateSeekBar);
		    	// Reverses the offset applied in onCreate, e.g. progress 29 returns 30.
		    	int frequency = seekBar.getProgress() + 1;		    	
		    	int timeperiod = getSelectedPeriod();
		    	
		    	Intent intentPassBack = new Intent();
                intentPassBack.putExtra("UpdateFrequency", frequency);
                intentPassBack.putExtra("UpdateTimePeriod", timeperiod);
                setResult(RESULT_OK, intentPassBack);
                
		    	finish();
		    }
		});
		
		Button cancelButton = (Button)findViewById(Resources2.Id.cancelbutton);
		cancelButton.setOnClickListener(new View.OnClickListener()
		{
		    public void onClick(View view)
		    {
		    	finish();
		    }
		});
		
		
    }
}
