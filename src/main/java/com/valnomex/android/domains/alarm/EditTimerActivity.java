/*
 * Screen for viewing and driving the single stored countdown timer. markLoaded reads the action
 * from the platform response. It either loads the timer kept in TimelineDatabase under
 * TimerItem.TIMER_EVENT_ID or builds a new one from the requested duration. Button listeners call
 * start, pause, reset and the time picker; start, pause and reset each go through saveTimer, which
 * syncs the timer through CalendarEventHelper. They also go through refreshDisplay, which redraws
 * the buttons and posts updateRunnable 100 ms later while the timer runs. stopUpdates removes that
 * callback on pause and on destroy.
 */
package com.valnomex.android.domains.alarm;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.event.TimerItem;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.analytics.timeline.TimerSaved;
import org.valnomex.service.alarm.AlarmStartTimerOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class EditTimerActivity extends OverlayActivity {
    private static final String TAG = EditTimerActivity.class.getSimpleName();
    private Button timeButton;
    private Button startButton;
    private Button pauseButton;
    private Button resetButton;
    private ViewSwitcher buttonSwitcher;
    private View missingDateWarning;
    private View anotherRunningWarning;
    /**
     * Child indexes of buttonSwitcher: 0 is the child shown at first and after a cancel, 1 the
     * child shown once a timer is loaded or started.
     */
    private static int CHILD_INDEX_DEFAULT = 0;
    private static int CHILD_INDEX_BUTTONS = 1;
    TimerModelObject timer;
    /**
     * Created with the activity, so it posts to the thread that built it; updateRunnable is the
     * only callback posted to and removed from it here.
     */
    Handler handler = new Handler();
    Runnable updateRunnable = new EditTimerTickRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_edit);
        timeButton = (Button) findViewById(R.id.timer_edit_time);
        buttonSwitcher = (ViewSwitcher) findViewById(R.id.timer_edit_button_switcher);
        resetButton = (Button) findViewById(R.id.timer_edit_reset);
        pauseButton = (Button) findViewById(R.id.timer_edit_pause);
        startButton = (Button) findViewById(R.id.timer_edit_start);
        missingDateWarning = findViewById(R.id.timer_edit_missing_date_warning);
        anotherRunningWarning = findViewById(R.id.timer_edit_another_running_warning);
        timeButton.setOnClickListener(new EditTimerClickListener(this));
        pauseButton.setOnClickListener(new TimerPauseClickListener(this));
        startButton.setOnClickListener(new TimerStartClickListener(this));
        resetButton.setOnClickListener(new TimerResetClickListener(this));
    }

    /**
     * Pauses the timer first, which also saves it, so the remaining time read next stays fixed
     * while the picker is open. Seconds are dropped: 90,400 ms rounds to 90,000, giving 0 hours
     * and 1 minute.
     */
    static void showTimePicker(EditTimerActivity activity) {
        activity.pauseTimer();
        EditTimerTimeSetListener listener = new EditTimerTimeSetListener(activity);
        long millis = roundToSecond(activity.timer.getRemainingTime());
        int hours = (int) (millis / 3600000L);
        int minutes = minutesPart(millis);
        // The picker cannot go past 23:59; an empty duration starts at one minute.
        if (hours >= 24) {
            hours = 23;
            minutes = 59;
        }
        int pickerMinutes = hours == 0 && minutes == 0 ? 1 : minutes;
        // The final true flag selects a 24-hour picker, matching hours 0 to 23.
        new TimePickerDialog(activity, listener, hours, pickerMinutes, true).show();
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();
        // With no response the action is null and the last branch loads the stored timer paused.
        Action action = response != null ? response.getPlatformResponse().getAction() : null;
        if (action == Action.ALARM_DISPLAY_TIMER) {
            // Display only: the stored timer is loaded without pausing, so a running timer keeps
            // counting.
            loadTimer(false);
        } else if (action == Action.ALARM_START_TIMER) {
            TimerModelObject oldTimer = null;
            // The stored timer is read to learn whether one is still running and, when no duration
            // is requested, to be reused.
            String oldTimerJson = TimelineDatabase.getInstance(this).getJsonObject(TimerItem.TIMER_EVENT_ID);
            TimelineItem item;
            if (oldTimerJson != null && (item = TimelineItemFactory.deserialize(oldTimerJson)) != null && item instanceof TimerItem) {
                oldTimer = ((TimerItem) item).getTimer();
            }
            // isRunning is taken before any reset below, so the reuse branch labels the button
            // from the old timer's live state.
            boolean isRunning = oldTimer != null && oldTimer.isRunning();
            if (isRunning) {
                anotherRunningWarning.setVisibility(View.VISIBLE);
                startButton.setText(R.string.timer_edit_overwrite);
            }
            timer = new TimerModelObject();
            AlarmStartTimerOutput vo = null;
            ValnomexResponse _response = response;
            if (_response != null) {
                vo = JsonUtils.extractPlatformResponse(_response, AlarmStartTimerOutput.class);
            }
            if (vo != null) {
                Long time = vo.getTime();
                if (time != null) {
                    // Requested durations are rounded to whole seconds and negatives clamp to 0,
                    // so 89,600 ms becomes 90,000. The new timer stays paused and is not saved
                    // here.
                    timer.setDuration(Math.max(0, roundToSecond(time.longValue())));
                } else if (oldTimer != null) {
                    // No duration requested: the stored timer is reused, set back to its initial
                    // duration and paused. The start button then reads reset if it had been
                    // running, start otherwise.
                    timer = oldTimer;
                    timer.reset();
                    if (isRunning) {
                        startButton.setText(R.string.timer_edit_reset);
                        startButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_reset,
                                0, 0, 0);
                    } else {
                        startButton.setText(R.string.timer_edit_start);
                        startButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.timer_resume,
                                0, 0, 0);
                    }
                }
                refreshDisplay();
            } else {
                // A response without start-timer output closes the screen.
                finish();
            }
        } else if (action == Action.ALARM_CANCEL_TIMER) {
            // Loading paused also saves the timer before its calendar event is removed; the
            // disabled buttons leave the screen read-only.
            loadTimer(true);
            buttonSwitcher.setDisplayedChild(CHILD_INDEX_DEFAULT);
            startButton.setText(R.string.timer_edit_canceled);
            startButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            startButton.setEnabled(false);
            timeButton.setEnabled(false);
            CalendarEventHelper.removeEvent(this, TimelineItemFactory.createTimerItem(timer), true);
        } else if (action == Action.ALARM_PAUSE_TIMER) {
            loadTimer(true);
        } else {
            loadTimer(true);
        }
    }

    /**
     * Falls back to a fresh zero-length paused timer when nothing is stored or the stored JSON is
     * not a TimerItem. Pausing goes through pauseTimer, so it also saves and redraws before the
     * final refresh.
     */
    private void loadTimer(boolean paused) {
        TimelineItem item = null;
        String oldTimerJson = TimelineDatabase.getInstance(this).getJsonObject(TimerItem.TIMER_EVENT_ID);

        if (oldTimerJson != null) {
            item = TimelineItemFactory.deserialize(oldTimerJson);
        }

        if (item != null && item instanceof TimerItem) {
            TimerItem timerItem = (TimerItem) item;
            timer = timerItem.getTimer();
        } else {
            timer = new TimerModelObject();
        }
        showActionChild();
        if (paused) {
            pauseTimer();
        }
        refreshDisplay();
    }

    private static long roundToSecond(long millis) {
        // Rounds half up to the nearest second: 1,499 ms gives 1,000 and 1,500 gives 2,000.
        return Math.round(millis / 1000.0) * 1000;
    }

    private void showActionChild() {
        buttonSwitcher.setDisplayedChild(CHILD_INDEX_BUTTONS);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks first so no updateRunnable stays queued once the activity is
        // destroyed.
        stopUpdates();
        super.onDestroy();
    }
    private void stopUpdates() {
        handler.removeCallbacks(updateRunnable);
    }
    protected final void startTimer() {
        // A zero remaining time cannot be started; the warning stays until refreshDisplay shows a
        // non-zero time.
        if (timer.getRemainingTime() == 0) {
            missingDateWarning.setVisibility(View.VISIBLE);
        } else {
            // Starting hides the another-running warning that markLoaded may have shown.
            anotherRunningWarning.setVisibility(View.GONE);
            timer.resume();
            saveTimer();
            showActionChild();
            refreshDisplay();
        }
    }
    protected final void togglePause() {
        // Reads the paused field directly; the pause path goes through pauseTimer so it saves and
        // redraws like the resume path.
        if (timer.paused) {
            timer.resume();
            saveTimer();
            refreshDisplay();
        } else {
            pauseTimer();
        }
    }
    final void pauseTimer() {
        timer.pause();
        saveTimer();
        refreshDisplay();
    }
    protected final void resetTimer() {
        timer.reset();
        saveTimer();
        refreshDisplay();
    }
    private void saveTimer() {
        CalendarEventHelper.syncEvent(this, TimelineItemFactory.createTimerItem(timer),
                true);
        if (AnalyticsState.isEnabled()) {
            // The trigger time is null while paused, so a paused save logs only the remaining
            // time.
            trackEvent(new TimerSaved(timer.getTriggerTime(), TimerItem.TIMER_EVENT_ID,
                    Long.valueOf(timer.getRemainingTime())));
        }
    }
    final void refreshDisplay() {
        // A timer that has run down to zero is reset here, so it shows its initial duration again,
        // paused; a never-set timer stays at 0 and shows the set-timer prompt.
        if (timer.getRemainingTime() == 0) {
            timer.reset();
        }
        long displayTime = timer.getRemainingTime();
        if (displayTime == 0) {
            timeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            timeButton.setText(getString(R.string.timer_edit_set_timer));
        } else {
            timeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            timeButton.setText(formatDuration(displayTime));
            missingDateWarning.setVisibility(View.GONE);
        }
        // While paused no tick is pending. While running another updateRunnable is posted 100 ms
        // out, and stopUpdates removes all pending copies at once.
        if (timer.paused) {
            pauseButton.setText(R.string.timer_edit_resume);
            pauseButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.timer_resume, 0, 0);
            stopUpdates();
        } else {
            pauseButton.setText(R.string.timer_edit_pause);
            pauseButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.timer_pause, 0, 0);
            handler.postDelayed(updateRunnable, 100);
        }
    }

    /**
     * Rounds to whole seconds, then drops the hours field when it is zero: 65,400 ms gives 01:05
     * and 3,725,000 ms gives 01:02:05.
     */
    public static String formatDuration(long _millis) {
        long millis = roundToSecond(_millis);
        return ((int)(millis / 1000 / 60 / 60)) == 0
                ? String.format("%02d:%02d",
                minutesPart(millis),
                secondsPart(millis))
                : String.format("%02d:%02d:%02d",
                ((int)(millis / 1000 / 60 / 60)),
                minutesPart(millis),
                secondsPart(millis));
    }

    static int minutesPart(long millis) {
        // Minutes within the hour: 3,725,000 ms leaves 125,000 past the hour, giving 2.
        return (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
    }

    private static int secondsPart(long millis) {
        // Seconds within the minute: 3,725,000 ms leaves 5,000, giving 5.
        return (int) ((millis % (1000 * 60)) / 1000);
    }
}
