/*
 * Screen for writing a Facebook post, either to the user's own feed or, when a wall user id is
 * passed in, to that user's wall with a matching title and hint. It shares its views, handler and
 * task with helper classes through package-private fields. CursorShowListener reveals the cursor,
 * and PostClickListener locks the input and runs PostTask. PostTask drives DotsRunnable on
 * handler3 and then closes the screen through FinishActivityRunnable.
 */
package com.valnomex.android.domains.social.facebook;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

public class FacebookStatusUpdateActivity extends OverlayActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
        setContentView(R.layout.social_facebook_status_update_activity);
	    
	    // Null means posting to the user's own feed; PostTask reads this field to build the target
	    // path.
	    wallUserId = getIntent().getStringExtra("FacebookStatusUpdateActivity.EXTRA_USERID_OF_WALL_TO_WRITE_ON");
	    
	    statusTitle = (TextView) findViewById(R.id.social_facebook_status_update_title);
	    
	    messageInput = (EditText) findViewById(R.id.social_facebook_status_update_edit_text);
	    postSwitcher = (ViewSwitcher) findViewById(R.id.social_facebook_status_update_post_button_view_switcher);
	    postButton = (Button) findViewById(R.id.social_facebook_status_update_post_button);
	        
	    // The cursor stays hidden until the user taps the field.
	    messageInput.setCursorVisible(false);
	    
	    messageInput.setOnClickListener(new CursorShowListener(this));
	    
	    postButton.setOnClickListener(new PostClickListener(this));
	    
	    final String text = getIntent().getStringExtra("FacebookStatusUpdateActivity.EXTRA_TEXT");
	    
	    if (text != null) {
	    	messageInput.setText(text);
	    }
	    
	    if (wallUserId != null) {
	    	final String nameOfWallToWriteOn = getIntent().getStringExtra("FacebookStatusUpdateActivity.EXTRA_NAME_OF_WALL_TO_WRITE_ON");
	    	
	    	// The name extra is used as given, so a missing name appears as "null" in the title.
	    	statusTitle.setText(String.format("post on %s's wall", nameOfWallToWriteOn));
	    	messageInput.setHint("what to you want to post?");
	    }
	}
		
	/**
	 * Created on the thread that builds the activity, normally the main thread, so the runnables
	 * it runs can touch views.
	 */
	Handler handler3 = new Handler();
	
	Runnable dotsRunnable = new DotsRunnable(this);
	/**
	 * Milliseconds both before the first dot and between later dots.
	 */
	long dotsIntervalMs = 1000;
	
	/**
	 * Created along with the activity. PostClickListener starts it after disabling the button,
	 * since an AsyncTask instance can execute only once.
	 */
	AsyncTask<String, Object, Boolean> postTask = new PostTask(this);
	
	private TextView statusTitle;
	
	String wallUserId;
		
	EditText messageInput;
	Button postButton;
	ViewSwitcher postSwitcher;
}
