package com.lanmelix.core.io;

import com.lanmelix.core.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class StreamGobbler implements IStreamGobbler
{
	private BufferedReader reader = null;
	private List<String> lines = null;
	private IOnLineListener listener = null;
	private Thread thread = null;

	static
	{
		new Logger();
	}

	/**
	 * @throws NullPointerException
	 *             if the stream is <code>null</code>
	 */
	public StreamGobbler(InputStream is, List<String> lines)
			throws NullPointerException
	{
		this.reader = new BufferedReader(new InputStreamReader(is));
		this.lines = lines;
	} // end constructor StreamGobbler( InputStream, List of String )

	/**
	 * Joins the data gobbling thread.
	 *
	 * @throws InterruptedException
	 *             if the current thread waiting for join has been interrupted
	 */
	@Override
	public void join() throws InterruptedException
	{
		thread.join();
	} // end join()

	/**
	 * Read all lines from the stream. If a list is provided then each read
	 * line is stored in the list. If a listener is set (through the
	 * constructor) each read line is passed to it in order to be handled.
	 * <p>
	 * Reading stops at the end of the stream or on an {@code IOException}.
	 */
	@Override
	public void run()
	{
		String line = null;
		while (true)
		{
			try
			{
				line = reader.readLine();
				if (line == null)
				{
					break;
				} // end if

				// Check if to store the line
				if (lines != null)
				{
					lines.add(line);
				} // end if

				// Check if to report
				if (listener != null)
				{
					listener.onLine(line);
				} // end if

			} catch (IOException e)
			{
				break;
			} // end try-catch
		} // end while

		// Close the stream
		try
		{
			reader.close();
		} catch (IOException e)
		{
			/*
			 * If the stream is already closed ignore this exception.
			 */
		}
	} // end run()

	/**
	 * Starts the data gobbling thread by calling the underlying thread start
	 * method.
	 */
	@Override
	public void start()
	{
		this.thread = new Thread(this);
		this.thread.start();
	} // end start()

	/**
	 * @throws NullPointerException
	 *             if the stream is <code>null</code>
	 */
	public StreamGobbler(InputStream is, IOnLineListener listener)
			throws NullPointerException
	{
		this.reader = new BufferedReader(new InputStreamReader(is));
		this.listener = listener;
	} // end constructor StreamGobbler( InputStream, IOnLineListener )

} // end class StreamGobbler
