/*
 * Holds one shared thread pool for background work, created when the class loads.
 */
package com.valnomex.android.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    
    /**
     * Pool size is one less than the processor count but never below one, e.g. 4 cores give 3
     * threads. Each thread runs at background priority.
     */
    private static ExecutorService executor = 
        Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() - 1), 
                new PriorityThreadFactory());
    
    public static ExecutorService getExecutor()
    {
        return executor;
    }
}
