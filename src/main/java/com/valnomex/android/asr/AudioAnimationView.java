package com.valnomex.android.asr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valnomex.android.R;

import java.util.Random;

/**
 * SurfaceView that draws mirrored, Gaussian-scaled amplitude bars. Drawing happens on a
 * HandlerThread that lives from surfaceCreated to surfaceDestroyed.
 */
@SuppressLint("HandlerLeak")
public class AudioAnimationView extends SurfaceView implements SurfaceHolder.Callback {
    static final String TAG = AudioAnimationView.class.getSimpleName();
    
    private int[] colors;
    private float minHeight;
    private float maxHeight;
    private float barWidth;
    private float barSpacing;
	private float cornerRadius;

    /**
     * The starting range is widened by addSample but never narrowed.
     */
    float minAmplitude = -2;
    float maxAmplitude = 10;

    float[] amplitudes; // history of amplitudes for display
	int historyIndex = 0;
	/**
	 * Four slots are always averaged, so the first samples are diluted by zeros. Example: a first
	 * sample of 8 stores 2.
	 */
	float[] recentLevels = new float[4]; // amplitudes at most recent time frames
    int recentIndex = 0; // index into recentLevels
	private float[] gaussianWeights;
    int[] gradientColors;
    float[] barY;
	PointF center;
    private AudioAnimationHandler drawHandler;
	
    /**
     * Adds an amplitude sample, widening the amplitude range if needed,
     * and stores the average of the recent samples in the history.
     */
    static void addSample(AudioAnimationView view, float amplitude) {
        if (amplitude < view.minAmplitude) {
            view.minAmplitude = amplitude;
        }
        if (amplitude > view.maxAmplitude) {
            view.maxAmplitude = amplitude;
        }
        // pushSample pre-increments, so with index 0 the first sample lands in slot 1.
        view.recentIndex = pushSample(view.recentLevels, view.recentIndex, amplitude);
        float sum = 0.0F;
        float[] levels = view.recentLevels;
        for (float level : levels) {
            sum += level;
        }
        view.historyIndex = pushSample(view.amplitudes, view.historyIndex, sum / 4.0F);
    }
    
    /**
     * Scatters the bars and fades them out over 750 ms, then clears the surface.
     */
    static void animateFadeOut(AudioAnimationView view) {
        long start = SystemClock.uptimeMillis();
        long end = start + 750L;
        float baseY = view.center.y;
        float distance = 2.0F * view.center.y;
        Random random = new Random();
        float[] offsets = new float[view.barY.length];
        int[] savedColors = view.gradientColors.clone();
        long previous = start;
        long now;
        for (long time = start; time < end; time = now) {
            float progress = (time - start) / 750.0F;
            // The curve is 2p²−p: negative before p=0.5, with its minimum −0.125 at p=0.25, so
            // bars lift first. It reaches 1 at p=1, which shifts them down by the full view
            // height.
            float curve = 2.0F * progress * progress - progress;
            // Jitter is scaled by frame time and is zero on the first pass, where time equals
            // previous.
            float jitter = Math.signum(curve) * ((time - previous) / 750.0F * distance);
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] += random.nextFloat() * jitter;
            }
            float shift = distance * curve;
            for (int i = 0; i < view.barY.length; i++) {
                view.barY[i] = baseY + shift + offsets[i];
            }
            // Alpha goes from 255 at p=0 to 127 at p=0.5. p stays below 1 inside the loop, so the
            // final clear below removes what is left.
            int alpha = (255 - Math.round(255.0F * progress)) << 24;
            for (int i = 0; i < view.gradientColors.length; i++) {
                int color = view.gradientColors[i] & 0xffffff | alpha;
                view.gradientColors[i] = color;
            }
            view.redraw();
            now = SystemClock.uptimeMillis();
            previous = time;
        }
        SurfaceHolder holder = view.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            holder.unlockCanvasAndPost(canvas);
        }
        // Put colors and bar positions back for the next session on this surface.
        System.arraycopy(savedColors, 0, view.gradientColors, 0, savedColors.length);
        for (int i = 0; i < view.barY.length; i++) {
            view.barY[i] = baseY;
        }
    }
	
    public AudioAnimationView(Context context) {
        super(context);
        initSurface();
    }
    
    public AudioAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurface();
    }
    
    public AudioAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSurface();
    }
    
	private void initSurface() {
	    // The layout editor gets no surface callbacks.
	    if (!isInEditMode()) {
	        SurfaceHolder holder = getHolder();
	        holder.addCallback(this);
	        holder.setFormat(PixelFormat.TRANSPARENT);
	        // A transparent format together with Z-order on top lets the bars draw over the
	        // window.
	        setZOrderOnTop(true);
	    }
	}
	
	/**
	 * Add a sample to the amplitude history. The value will be used to redraw the amplitude history.
	 * @param dB the amplitude sample
	 */
	public final void addAmplitude(float dB) {
	    // offload to a low-priority background thread
	    if (drawHandler != null) {
	        // Samples are dropped while no surface exists.
	        drawHandler.obtainMessage(0, Float.valueOf(dB)).sendToTarget();
	    }
	}
	
	/**
	 * Stops drawing.
	 */
	public final void stopDrawing() {
	    if (drawHandler != null) {
	        drawHandler.sendEmptyMessage(1);
	    }
	}
	
	/** 
	 * Adds an amplitude sample to the amplitude history array.
	 * @return the new current index
	 */
	static int pushSample(float[] history, int index, float value) {
		// Ring buffer. Example: with length 3 and index 2, the value goes to slot 0.
		if (++index >= history.length) {
			index = 0;
		}
		history[index] = value;
		return index;
	}
	
	/** 
	 * Draws the animation. Do not invoke directly because this operation may be expensive.
	 * Instead send a message to the handler.
	 */
	final void redraw() {
		SurfaceHolder holder = getHolder();
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) { // null if surface is not ready yet
			// clear the canvas
			int gaussianLength = amplitudes.length;
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			
			// set-up paint and rectangle and draw the first bar on the center
			Paint paint = new Paint();
            paint.setAntiAlias(true);
			RectF bar = new RectF();
			// The newest sample is drawn at the middle of the gradient and barY arrays, index
			// length−1. Older samples move outward in mirrored pairs, walking backwards with
			// wrap-around. dx ends at length−1, which keeps indexes within 0..2(length−1).
			int center = gaussianLength - 1;
			int dx = 0;
			paint.setColor(gradientColors[center]);
			drawBar(canvas, paint, bar, center, dx, amplitudes[historyIndex]);
			
			// draw older samples outwards from the center on both sides
			for (int i = historyIndex - 1; i >= 0; i--) {
				dx++;
				drawBar(canvas, paint, bar, center, dx, amplitudes[i]);
				drawBar(canvas, paint, bar, center, -dx, amplitudes[i]);
			}
			
			// continue with the samples stored after the current index
			for (int i = amplitudes.length - 1; i > historyIndex; i--) {
				dx++;
				drawBar(canvas, paint, bar, center, dx, amplitudes[i]);
				drawBar(canvas, paint, bar, center, -dx, amplitudes[i]);
			}

			holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
     * Draw a rounded rectangle.
     * @param amplitude raw amplitude to draw
     */
	private void drawBar(Canvas canvas, Paint paint, RectF bar, int weightOffset, int dx, float amplitude) {
		// Linear map of [minAmplitude, maxAmplitude] onto [minHeight, maxHeight]. For example,
		// maxAmplitude gives maxHeight.
		float height = (amplitude - minAmplitude) / (maxAmplitude - minAmplitude) * (maxHeight - minHeight) + minHeight;
		
		// scale with a Gaussian
        height /= 2;
        // The Gaussian falls off with distance from the center. minHeight/8 keeps outer bars
        // visible.
        height = gaussianWeights[dx >= 0 ? dx : -dx] * height + minHeight / 8;
		float x = center.x + dx * barSpacing;
		float y = barY[weightOffset + dx];
		float radius = barWidth / 2;
		bar.left = x - radius;
		bar.top = y - height;
		bar.right = x + radius;
		bar.bottom = y + height;
		paint.setColor(gradientColors[weightOffset + dx]);
		canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
	}
	
    /**
     * Set colors
     * @param colors one color, or three colors for the left edge, the center and the right edge
     */
    public void setColors(int[] colors) {
        // The gradient is built in surfaceChanged, so colors set afterwards take effect on the
        // next surface change. Any length other than 1 or 3 throws.
        if (colors.length == 1) {
            this.colors = new int[] { colors[0], colors[0], colors[0] };
        } else if (colors.length == 3) {
            this.colors = colors.clone();
        } else {
            throw new IllegalArgumentException("FIXME: add support for more than three colors");
        }
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // create a low priority thread for drawing on
        HandlerThread handlerThread = new HandlerThread("AudioAnimation", 1);
        handlerThread.start();
        drawHandler = new AudioAnimationHandler(this, handlerThread.getLooper());
    }
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// set up sizes
		Resources resources = getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
        if (colors == null) {
            colors = new int[] {
                    resources.getColor(R.color.asr_animation_1),
                    resources.getColor(R.color.asr_animation_2),
                    resources.getColor(R.color.asr_animation_3)
            };
        }
		minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
		maxHeight = 0.9f * height;
		barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
		barSpacing = 2 * barWidth;
		cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
		center = new PointF(width / 2f, height / 2f);
		// Example: width 720 px and barWidth 16 px give spacing 32, ceil(344/32)+1 = 12 samples,
		// and 23 bars.
		int length = (int) (float) Math.ceil((width / 2f - barWidth) / barSpacing) + 1;
        amplitudes = new float[length];
        historyIndex = 0;
		
		// calculate the Gaussian vector
		float hfl = length / 2f;

		gaussianWeights = new float[length];
		for (int i = 0; i < length; i++) {
			// The weight is exp(−(i/(length/2))²). Example: with length 12, the outermost weight
			// is exp(−(11/6)²) ≈ 0.035.
			float x = i / hfl;
			gaussianWeights[i] = (float) Math.exp(-x * x);
		}
        
        int gradientLength = 2 * (length - 1) + 1;
        gradientColors = new int[gradientLength];
        
        // split the colors into ARGB components
        float[] color0 = new float[4], color1 = new float[4], color2 = new float[4];
        splitArgb(colors[0], color0);
        splitArgb(colors[1], color1);
        splitArgb(colors[2], color2);
        
        // fill the gradient color array with linear gradients
        float[] lowColor, highColor;
        float[] tmpColor = new float[4];
        for (int i = 0; i < gradientLength; i++) {
            // Left of the center, μ runs from 0 toward 1 between color0 and color1. From the
            // center on, μ runs 0..1 between color1 and color2, so the center bar is exactly
            // color1.
            float μ = (float) i / (length - 1);
            if (i < gradientLength / 2) {
                lowColor = color0;
                highColor = color1;
            } else {
                μ -= 1;
                lowColor = color1;
                highColor = color2;
            }
            for (int j = 0; j < 4; j++) {
                tmpColor[j] = lowColor[j] + (highColor[j] - lowColor[j]) * μ;
            }
            // conversion to quantized ARGB
            gradientColors[i] = (0xff & Math.round(tmpColor[0])) << 24
                    | (0xff & Math.round(tmpColor[1])) << 16
                    | (0xff & Math.round(tmpColor[2])) << 8
                    | (0xff & Math.round(tmpColor[3]));
        }
        
        // create an array of positions each bar will be plotted at 
        barY = new float[gradientLength];
        // Bars rest on the vertical center until animateFadeOut moves them.
        for (int i = 0; i < barY.length; i++) {
        	barY[i] = center.y;
        }
        // Draws once right away, with all amplitudes zero.
        redraw();
	}
	
	/**
	 * Split an ARGB color into an array of four floating-point values.
	 * @param color ARGB color value to split
	 * @param arr target array to store color parts in
	 */
	private static void splitArgb(int color, float[] arr) {
        arr[0] = color >> 24;//determine alpha
        arr[1] = (color >> 16) & 0xff;//red
        arr[2] = (color >> 8) & 0xff;//green
        arr[3] = color & 0xff;//blue
    }

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        // stop the background thread and un-reference everything
        if (drawHandler != null) {
            // Nulling the handler makes addAmplitude and stopDrawing no-ops until a new surface is
            // created.
            drawHandler.getLooper().quit();
            drawHandler = null;
        }
	}
}
