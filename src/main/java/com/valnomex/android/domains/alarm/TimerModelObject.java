/*
 * Serializable countdown state with two modes. Paused keeps the remaining milliseconds with
 * endTimeIfRunning at 0; running keeps an absolute wall-clock end time with the remaining field at
 * 0. Only the annotated public fields go to and from JSON. The methods are marked @JsonIgnore, so
 * derived values are recomputed from the clock on each read.
 */
package com.valnomex.android.domains.alarm;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonAutoDetect
public class TimerModelObject {
    @JsonProperty
    public long initialDurationMilliseconds;
    @JsonProperty
    public boolean paused = true;
    @JsonProperty
    public long remainingDurationInMillisecondsIfPaused;
    @JsonProperty
    public long endTimeIfRunning;

    @JsonIgnore
    public void setDuration(long timeMillis) {
        // Replaces the starting duration and leaves the timer paused with all of it remaining.
        initialDurationMilliseconds = timeMillis;
        paused = true;
        remainingDurationInMillisecondsIfPaused = timeMillis;
        endTimeIfRunning = 0;
    }

    @JsonIgnore
    public final void reset() {
        paused = true;
        remainingDurationInMillisecondsIfPaused = initialDurationMilliseconds;
        endTimeIfRunning = 0;
    }

    @JsonIgnore
    public final void pause() {
        if (!paused) {
            paused = true;
            // The remaining time is frozen from the clock and floored at 0: an end of 15,000
            // paused at 12,000 leaves 3,000.
            remainingDurationInMillisecondsIfPaused = Math.max(endTimeIfRunning
                    - System.currentTimeMillis(), 0);
            endTimeIfRunning = 0;
        }
    }

    @JsonIgnore
    public final void resume() {
        if (paused) {
            paused = false;
            // Resuming at 10,000 with 5,000 remaining sets the end to 15,000. Both pause and
            // resume do nothing when already in the target state.
            endTimeIfRunning = System.currentTimeMillis()
                    + remainingDurationInMillisecondsIfPaused;
            remainingDurationInMillisecondsIfPaused = 0;
        }
    }

    @JsonIgnore
    public void setPaused(boolean active) {
        if (active) {
            pause();
        } else {
            resume();
        }
    }

    @JsonIgnore
    public long getRemainingTime() {
        return paused
                ? remainingDurationInMillisecondsIfPaused
                : Math.max(
                    endTimeIfRunning - System.currentTimeMillis(), 0);
    }

    @JsonIgnore
    public Long getTriggerTime() {
        return paused ? null : endTimeIfRunning;
    }

    @JsonIgnore
    public boolean isRunning() {
        // False once the end time has passed, even though paused is still false.
        return !paused && getRemainingTime() > 0;
    }
}
