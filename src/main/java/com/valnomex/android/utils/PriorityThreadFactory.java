/*
 * Thread factory that wraps each pool task in a new PriorityThread, so pool threads run at
 * background priority.
 */
package com.valnomex.android.utils;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory
{

	@Override
	public final Thread newThread(Runnable r) 
	{
		return new PriorityThread(r);
	}

}
