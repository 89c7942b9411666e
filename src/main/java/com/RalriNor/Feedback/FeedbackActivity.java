/*
 * Collects a feedback type, free text, a name and a yes/no answer flag from the form and hands
 * them to a mail app. onCreate inflates the layout and wires the send button to sendFeedback.
 * sendFeedback reads the four views only at click time, builds the message body, fills a send
 * intent and closes the form.
 */
package com.RalriNor.Feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.RalriNor.QuotesLibrary.Resources2;

/**
 * Feedback form: the chosen type, the text, the user's name and whether an answer is wanted are
 * sent by mail to the developer's address.
 */
public class FeedbackActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Resources2.Layout.feedback);

		Button sendButton = (Button) findViewById(Resources2.Id.ButtonSendFeedback);
		sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendFeedback();
			}
		});
	}

	void sendFeedback()
	{
		Spinner type = (Spinner) findViewById(Resources2.Id.FeedbackType);
		EditText body = (EditText) findViewById(Resources2.Id.FeedbackBody);
		EditText userName = (EditText) findViewById(Resources2.Id.FeedbackUserName);
		CheckBox response = (CheckBox) findViewById(Resources2.Id.FeedbackResponse);

		// Body layout: type label, ": ", spinner item, blank line, typed text, blank line, name
		// label line, then the response label and a literal Yes or No; a spinner with no selection
		// prints "null" through string concatenation.
		String text = getString(Resources2.Strings.feedback_type) + ": " + type.getSelectedItem() + "\n\n"
				+ body.getText() + "\n\n"
				+ getString(Resources2.Strings.feedback_user_name) + ": " + userName.getText() + "\n"
				+ getString(Resources2.Strings.feedback_response) + " " + (response.isChecked() ? "Yes" : "No");

		Intent intent = new Intent(Intent.ACTION_SEND);
		// The mail MIME type narrows the chooser to apps that take mail messages rather than every
		// share target.
		intent.setType("message/rfc822");
		// EXTRA_EMAIL needs a String array of recipients; here it holds the one address from
		// resources.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(Resources2.Strings.android_app_feedback) });
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(Resources2.Strings.app_name) + " " + getString(Resources2.Strings.feedback_subject));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A chooser asks the user each time instead of sending through a remembered default app.
		startActivity(Intent.createChooser(intent, getString(Resources2.Strings.feedback_send)));
		// The form closes as soon as the chooser starts, so its contents are dropped whether or
		// not the mail is sent.
		finish();
	}
}
