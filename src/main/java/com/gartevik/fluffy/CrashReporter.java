/*
 * Catches uncaught exceptions for the whole process, saves the stack trace to a file named by
 * timestamp, and posts it as a form with the device model and app version. It then hands the
 * exception to the handler that was installed before it. Each step catches its own failures, so a
 * failed write or upload still reaches that earlier handler.
 */
package com.gartevik.fluffy;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import android.os.StrictMode;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

	/**
	 * The handler to delegate to after reporting; the constructor makes sure it is never another
	 * CrashReporter.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private String logDirectory = null;
	private String reportUrl = null;
	private int appVersion = 0;

	public CrashReporter(final String logDirectory_, final String reportUrl_,
			final int appVersion_) {
		this.logDirectory = logDirectory_;
		this.reportUrl = reportUrl_;
		this.appVersion = appVersion_;

		// A reporter installed before (the activity made again) is skipped, so a crash is reported once.
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		this.defaultHandler = previous instanceof CrashReporter ? ((CrashReporter) previous).defaultHandler : previous;
	}

	public void uncaughtException(final Thread t, final Throwable e) {
		// Date carries milliseconds, so two crashes get the same file name only if they happen in
		// the same millisecond.
		final Date now = new Date();
		final String timestamp = (new Timestamp(now.getTime())).toString();

		// Write the error stack trace into a string
		final StringWriter stackTrace = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(stackTrace);

		e.printStackTrace(printWriter);
		final String stackTraceString = stackTrace.toString();

		printWriter.close();

		// The upload carries this same name in its filename field.
		final String fileName = timestamp + ".stacktrace";

		// Save the file locally
		if (null != logDirectory) {
			try {
				// A missing or unwritable directory throws here and only skips the local copy.
				final BufferedWriter writer = new BufferedWriter(new FileWriter(
						logDirectory + "/" + fileName));
				writer.write(stackTraceString);
				writer.flush();
				writer.close();
			} catch (Exception ex) {

				ex.printStackTrace();
			}
		}

		// Upload the stack trace file
		if (null != reportUrl) {
			final HttpClient httpClient = new DefaultHttpClient();
			final HttpPost httpPost = new HttpPost(reportUrl);

			final String model = android.os.Build.MODEL;

			final List<NameValuePair> dataPairs = new ArrayList<NameValuePair>();
			dataPairs.add(new BasicNameValuePair("filename", fileName));
			dataPairs.add(new BasicNameValuePair("stacktrace",
					stackTraceString));
			dataPairs.add(new BasicNameValuePair("model", model));
			dataPairs.add(new BasicNameValuePair("version", Integer
					.toString(appVersion)));

			try {
				// The crash may be on the main thread, where network calls are refused.
				StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
				httpPost.setEntity(new UrlEncodedFormEntity(dataPairs, "UTF-8"));
				httpClient.execute(httpPost);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Delegation runs last, so the crash still ends the way it would have without this
		// reporter.
		defaultHandler.uncaughtException(t, e);

	}
}
