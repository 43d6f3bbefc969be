package com.valnomex.android.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class for loading images for display. This singleton class keeps an in-memory
 * cache of Bitmaps, makes remote calls to fetch images, and notifies views of
 * when a new image is ready.
 */
public class ImageLoader {

    static final String TAG = ImageLoader.class.getSimpleName();

    private static ImageLoader instance = null;

    // Synchronize on pendingTasks before accessing.
    // key: Uri of image to load
    final Map<Uri, ImageFetchTask> pendingTasks = new HashMap<Uri, ImageFetchTask>();
    
    final BitmapLruCache cache;
    /**
     * Five worker threads share the queue, so at most five fetches run at once; each thread drops
     * to background priority before running its task.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(5, new PriorityThreadFactory());
    private final Context context;

    // Synchronize on viewUris before accessing.
    // key: An ImageView that wants a bitmap (stored so that we can cancel previous orders)
    // value: Uri of image to load
    final Map<ImageView, Uri> viewUris = new WeakHashMap<ImageView, Uri>();
    
    // We don't want to call View.setImageDrawable() off the UI thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;

        final ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);

        // The memory class is in megabytes; shifting left by 10 twice converts it to bytes, e.g.
        // 32 becomes 33554432.
        final int memClass = activityManager.getMemoryClass() << 10 << 10;
        // we'll take 1/8th of the total memory available for the app
        final int maxMem = memClass / 8;
        // use either an eighth of available memory or 8MB (whichever is less)
        final int mem = Math.min(8388608, maxMem);

        this.cache = new BitmapLruCache(mem);
    }

    // Size of a bitmap in bytes, as counted by the cache.
    static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * The application context is kept instead of the caller's, so the singleton does not hold an
     * activity alive.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (null == instance) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public final void display(String uriString, ImageView view) {
        display((uriString != null) ? Uri.parse(uriString) : null, view);
    }

    /**
     * Asynchronously loads the bitmap for the given Uri and displays it on the
     * given ImageView. This also stores the uri-imageview link so new orders
     * for the ImageView will cancel this one. This method also clears the
     * bitmap currently in there. If the uri is null, this method just clears
     * the imageview (and cancels pending orders).
     */
    public final void display(Uri uri, ImageView view) {
        // The old bitmap is cleared first so a recycled view never shows the previous image while
        // the new one loads.
        view.setImageDrawable(null);
        if (null != uri) {
            load(uri, view);
        } else {
            cancel(view);
        }
    }

    public final void displayWithResource(String uriString, ImageView view, int resourceId) {
        displayWithResource((uriString != null) ? Uri.parse(uriString) : null, view, resourceId);
    }

    /**
     * Displays a default image while the bitmap is loading. If the uri is null,
     * the default image is displayed.
     */
    public final void displayWithResource(Uri uri, ImageView view, int resourceId) {
        view.setImageResource(resourceId);
        if (null != uri) {
            load(uri, view);
        } else {
            cancel(view);
        }
    }

    /**
     * Cancels any order for the given ImageView.
     */
    public final void cancel(ImageView view) {
        synchronized (viewUris) {
            viewUris.remove(view);
        }
    }

    /**
     * The view is bound to the uri before the cache lookup, because BitmapDisplayer only draws
     * when this binding still matches.
     */
    private void load(Uri uri, ImageView view) {
        // save view/uri mapping
        synchronized (viewUris) {
            viewUris.put(view, uri);
        }

        // The cache check and the pending-task lookup share one lock with ImageFetchTask.run, so a
        // finishing task cannot slip between them and leave a view unserved.
        synchronized (pendingTasks) {
            final Bitmap bitmap = (Bitmap) cache.get(uri);
            if (null != bitmap) {
                // A cache hit is drawn at once on the calling thread, which should be the UI
                // thread.
                new BitmapDisplayer(this, view, bitmap, uri).run();
            } else if (pendingTasks.containsKey(uri)) {
                // A second request for a uri already in flight joins that task instead of starting
                // another download.
                pendingTasks.get(uri).addView(view);
            } else {
                ImageFetchTask task = new ImageFetchTask(this, uri);
                task.addView(view);
                pendingTasks.put(uri, task);
                executor.submit(task);
            }
        }
    }

    // Runs on a background thread. No member variables accessed except context.
    Bitmap fetchBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            try {
                // A uri without a scheme makes getScheme return null, and this call then throws a
                // NullPointerException.
                if (uri.getScheme().equals("content")) {
                    final ContentResolver cr = this.context.getContentResolver();
                    is = cr.openInputStream(uri);
                } else if (uri.getScheme().equals("file")) {
                    // get the file path from the Uri
                    final String path = uri.getPath();
                    // The first path segment is dropped and the rest is opened as an asset, e.g.
                    // "/android_asset/img/a.png" becomes "img/a.png".
                    final String assetPath = path.substring(path.indexOf('/', 1) + 1);
                    is = this.context.getAssets().open(assetPath);
                } else {
                    HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);
                    is = conn.getInputStream();
                }

                // A stream that cannot be decoded yields a null bitmap, which the task treats as a
                // failure.
                bitmap = BitmapFactory.decodeStream(is);

                is.close();
            } catch (FileNotFoundException e) {
                // do nothing
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned when the resource is missing, cannot be read or cannot be decoded.
        return bitmap;
    }
}
