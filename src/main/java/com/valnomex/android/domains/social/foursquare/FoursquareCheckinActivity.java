/*
 * Checkin screen for one venue. onCreate reads the venue name and id from the "LOCATION" and
 * "LOCATION_ID" extras and shows the name. It hides the cursor until the text field is tapped,
 * which CheckinEditClickListener handles. It also wires the button to CheckinButtonClickListener,
 * which runs the checkin on a background thread. locationId, checkinButton and editText are
 * package-private so those helper classes can read and change them.
 */
package com.valnomex.android.domains.social.foursquare;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

public class FoursquareCheckinActivity extends OverlayActivity {
    private final int checkinDelayMillis = 2000;

    private TextView locationView;
    String locationId;

    Button checkinButton;
    EditText editText;

    /**
     * Created with the instance, so the same watcher object is both added in onCreate and removed
     * in onDestroy.
     */
    private TextWatcher textWatcher = new CheckinTextWatcher(this);

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_foursquare_checkin_activity);

        editText = (EditText) findViewById(R.id.social_foursquare_checkin_edit_text);
        checkinButton = (Button) findViewById(R.id.social_foursquare_checkin_checkin_button);
        locationView = (TextView) findViewById(R.id.social_foursquare_checkin_location);
        editText.addTextChangedListener(textWatcher);
        editText.setCursorVisible(false);
        editText.setOnClickListener(new CheckinEditClickListener(this));
        
        // VenueClickListener puts plain String extras, which are Serializable, so this cast holds
        // for intents from that path.
        String locationName = (String) getIntent().getSerializableExtra("LOCATION");
        locationView.setText(locationName);
        locationId = (String) getIntent().getSerializableExtra("LOCATION_ID");
        checkinButton.setOnClickListener(new CheckinButtonClickListener(this));
        
        // Keeps the soft keyboard closed when the screen opens; it appears only after the user
        // taps the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        editText.removeTextChangedListener(textWatcher);
    }
}
