/*
 * Base for a unit of work that is identified by an integer token, can be bound to an IContext, and
 * produces a result of type R from execute. Callers move it through Pending, Running and a
 * finished status with updateStatus, and the class derives its timing from those transitions.
 */
package com.lanmelix.core.async;

import com.lanmelix.core.util.IContext;
import com.lanmelix.core.util.Status;

public abstract class Task<R> extends ICallback<R> {
	private final int token;
	private IContext contextSdk;
	
	private Status taskStatus;
	
	private long startTime,
				 runStartTime,
				 totalTime,
				 runningTime;
	
	public Task(final int token) {
		this(token, null);
	}
		
	public Task(final int token, final IContext contextSdk) {
		this.token = token;
		this.contextSdk = contextSdk;
		
		this.taskStatus = Status.Initialize;
		
		this.startTime = System.currentTimeMillis();
	}
	
	public IContext getContextSdk() {
		return this.contextSdk;
	}
	
	public Status getTaskStatus() {
		return this.taskStatus;
	}
	
	public int getToken() {
		return this.token;
	}
	
	final long getTotalTime() {
		return this.totalTime;
	}
	
	final long getRunningTime() {
		return this.runningTime;
	}
	
	/**
	 * Timing depends on the order of calls. Pending at 1000, Running at 1200 and
	 * FinishedSuccessfully at 1500 give a totalTime of 500 and a runningTime of 300. Finishing
	 * without an earlier Running leaves runStartTime at 0, so runningTime becomes the current
	 * epoch time.
	 */
	final void updateStatus(final Status status) {
		this.taskStatus = status;
		
		final long current = System.currentTimeMillis();
		
		if (status == Status.FinishedSuccessfully || status == Status.FinishedWithError) {
			this.totalTime = current - this.startTime;
			this.runningTime = current - this.runStartTime;
		} else if (status == Status.Pending) 
			this.startTime = current;
		else if (status == Status.Running)
			this.runStartTime = current;
	}
	
	public void setContext(final IContext context) {
		this.contextSdk = context;
	}
	
	public abstract R execute();
}
