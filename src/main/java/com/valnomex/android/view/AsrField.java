package com.valnomex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.speech.RecognitionListener;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.Styleable;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.DelayedEventPoster;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AsrListeningEvent;
import com.valnomex.android.asr.AudioAnimationView;
import com.valnomex.android.utils.ViewUtils;

import lombok.Getter;

import org.valnomex.analytics.asr.FieldAsrError;
import org.valnomex.analytics.asr.FieldAsrEvent;
import org.valnomex.analytics.asr.FieldAsrStartedListening;
import org.valnomex.service.runtime.common.InputMode;

/**
 * A text view, a speak button and an audio animation, inflated from the subclass's layout. That
 * layout must supply all three ids, because the lookups are used unchecked.
 */
public abstract class AsrField extends FrameLayout {

    // assume these exist. They won't be checked for.
    TextView textField;
    ImageView speakButton;
    AudioAnimationView animationView;
    
    //Is it showing the animation, or the text?
    boolean listening = true;
    
    AsrErrorCodes asrManager;

    // Analytics
    
    DelayedEventPoster analytics = new DelayedEventPoster();
    
    // Input mode
    
    @Getter
    InputMode requestInputType;
    CharSequence defaultText;

    // Event listeners
    
    View.OnClickListener speakClickListener = new SpeakClickListener(this);

    View.OnClickListener animationClickListener = new AsrCancelListener(this);

    RecognitionListener recognitionListener = new AsrRecognitionListener(this);

    // Public API
    
    public AsrField(Context context) {
        super(context);
        initView(null);
    }

    public AsrField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AsrField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        asrManager = AsrErrorCodes.getInstance(getContext());
        
        // inflate
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this frame makes the layout's views its children, which the lookups below
        // rely on.
        inflater.inflate(getLayoutId(), this);

        // Get references to all views.
        textField = (TextView) findViewById(R.id.asr_field_value);
        // speakButton and animationView must be found before setColors runs, because it styles
        // both.
        speakButton = (ImageView) findViewById(R.id.asr_field_speak);
        speakButton.setOnClickListener(speakClickListener);
        animationView = (AudioAnimationView) findViewById(R.id.asr_field_audio_animation);
        animationView.setOnClickListener(animationClickListener);

        // Set default colors for the button.
        setColors(0xFFF58220, 0xFFF58220);

        // Apply XML attributes.
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.AsrField);
            // recycle returns the array to the shared pool, so it must not be used afterwards.
            if (ta.hasValue(Styleable.AsrField_hint)) {
                textField.setHint(ta.getString(Styleable.AsrField_hint));
            }
            ta.recycle();
        }

        // Add a content listener to check for any keyboard input
        if (textField instanceof ValnomexEditText) {
            // Keyboard edits are watched only when the layout's text view is a ValnomexEditText.
            ValnomexEditText field = (ValnomexEditText) textField;
            field.addTextChangedListener(new FieldTextWatcher(this, field));
        }
        
    }

    /**
     * This method sets the colors for the button. The button has fillColor as its background and
     * changes to pressedColor when pressed.
     */
    public void setColors(int fillColor, int pressedColor) {
        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches. The pressed entry must come before
        // the wildcard, which matches every state.
        listDrawable.addState(new int[] {android.R.attr.state_pressed},
                new ColorDrawable(pressedColor));
        listDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(fillColor));
        speakButton.setBackgroundDrawable(listDrawable);
        animationView.setColors(new int[] {fillColor});
    }

    /**
     * This method sets the colors for the button. This colour is the basecolor. The pressed state
     * is simply a darker version of this.
     */
    public void setColors(int fillColor) {
        // Clears bit 0x20 in each RGB channel and keeps alpha, so 0xFFF58220 becomes 0xFFD58200. A
        // channel without that bit, like 0x82, is left as it is.
        int mask = ~0x202020;
        int darkenedColot = fillColor & mask;
        setColors(fillColor, darkenedColot);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the manager obtained in initView before the view leaves the window.
        asrManager.release();
        super.onDetachedFromWindow();
    }

    /**
     * Sets the onClickListener for the text view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Clicks go to the inner text view, not to this frame.
        textField.setOnClickListener(onClickListener);
    }

    /**
     * Sets the hint for the text view. Note that this only set the hint of the text view in this
     * composite view.
     */
    public void setHint(CharSequence hint) {
        textField.setHint(hint);
    }

    /**
     * Sets the text of the text view.
     */
    public void setText(CharSequence charSequence) {
        textField.setText(charSequence);
    }

    /**
     * Gets the text of the text view.
     */
    public CharSequence getText() {
        return textField.getText();
    }

    /**
     * Sets the onEditorActionListener for the text view.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        textField.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Sets the IME options for the text view.
     */
    public void setImeOptions(int imeOptions) {
        textField.setImeOptions(imeOptions);
    }

    /**
     * Sets the input type of the text view.
     */
    public void setInputType(int type) {
        textField.setInputType(type);
    }

    /**
     * Enables or disables the views.
     */
    @Override
    public void setEnabled(boolean enabled) {
        textField.setEnabled(enabled);
        speakButton.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * Tells the user that the speech was not understood and reports the error.
     */
    void onRecognitionError(int errorCode) {
        Toast.makeText(getContext(), "Couldn't understand, please try again",
                Toast.LENGTH_SHORT).show();
        sendAnalyticsEvent(new FieldAsrError(AsrErrorCodes.fromRecognizerError(errorCode)));
    }

    /**
     * Hides the keyboard and starts speech recognition.
     */
    void startListening() {
        // While recognition runs, the speak button uses the cancel listener; stopListening puts
        // the original back.
        listening = false;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(textField.getWindowToken(), 0);
        speakButton.setOnClickListener(animationClickListener);
        asrManager.startListening(recognitionListener);
        MixpanelTracker.trackEvent(new AsrListeningEvent());
        sendAnalyticsEvent(new FieldAsrStartedListening());
    }

    /**
     * Hides the animation and shows the text again.
     */
    void stopListening() {
        animationView.setVisibility(View.GONE);
        textField.setText(defaultText);
        textField.setCursorVisible(true);
        speakButton.setOnClickListener(speakClickListener);
        // The view must be attached, because getHandler() comes from the window. The reset runs
        // after this call returns.
        getHandler().post(new AsrFieldRunnable(this));
    }

    /**
     * Runs once listening has stopped: the field shows its text again.
     */
    void onTimeout() {
        listening = true;
    }

    /**
     * Fetch the layout id of the layout to inflate for the custom view.
     */
    protected abstract int getLayoutId();

    /**
     * Handles the final result of the speech recognition. The words passed in represents all of the
     * words that were recognized.
     */
    protected abstract void onResult(String words);

    /**
     * The target id is set on every event, but the event is posted only while analytics are
     * enabled.
     */
    protected final void sendAnalyticsEvent(FieldAsrEvent event) {
        String resourceName = ViewUtils.getResourceName(this);
        event.setTargetId(resourceName);
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(getContext(), event);
        }
    }
    
}
