/*
 * A single shared instance collects rendered print data and sends it to the device printer as one
 * job, and it turns device status codes into PrinterStatus values. addHandler renders each handler
 * right away and queues the bytes when they are not null. startPrint empties that queue, joins the
 * bytes in order, applies the stored gray level and a paper feed of 100, and submits the job. The
 * device calls back when the job finishes, and the result is mapped and passed to the most
 * recently set listener.
 */
package com.welvimex.newpossdk.printer;

import android.content.Context;

import com.welvimex.newpossdk.printer.PrinterConstant.PrinterStatus;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.printer.PrintTask;
import com.pos.device.printer.PrinterCallback;

import java.util.LinkedList;

class PrintManager {

	private static PrintManager sInstance;

	private LinkedList<byte[]> mPrintBuffers = new LinkedList<byte[]>();

	private int mGray = 100;

	/**
	 * Created on first call, and later calls return the same object; the constructor ignores the
	 * context.
	 */
	public static PrintManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PrintManager(context);
		}
		return sInstance;
	}

	private OnPrintListener mOnPrintListener = null;

	private PrintManager(Context context) {

	}

	public int openPrinter() {
		return 0;
	}

	public int getStatus() {
		return transformState(com.pos.device.printer.Printer.getInstance().getStatus());
	}

	public void addHandler(PrintContentHandler handler) {
		LogUtils.LOGD("PrinterManager addHandler: " + handler);
		// Content is rendered when it is added, not when printing starts, so handler state that
		// changes later has no effect.
		byte[] buffer = handler.handleContent();

		if (buffer != null) {
			mPrintBuffers.add(buffer);
		}

	}

	/**
	 * start printing.
	 */
	public void startPrint(OnPrintListener listener) {
		mOnPrintListener = listener;
		if (mPrintBuffers.size() > 0) {
			// The list is swapped for a new one before merging, so anything added while this job
			// prints goes into the next job.
			LinkedList<byte[]> buffers = mPrintBuffers;
			mPrintBuffers = new LinkedList<byte[]>();

			byte[] buffer = mergeBuffers(buffers);
			PrintTask task = new PrintTask();
			task.setPrintBuffer(buffer);
			task.setGray(mGray);
			LogUtils.LOGD("gray value: " + mGray);

			task.addFeedPaper(100);
			startPrint(task);
		}

	}

	private synchronized void startPrint(PrintTask task) {
		com.pos.device.printer.Printer.getInstance().startPrint(task, new PrinterCallback()
		{

			@Override
			public void onResult(int result, PrintTask printTask) {
				LogUtils.LOGD("finish print task, result: " + result);
				// The listener field is read when the callback runs, so a later startPrint call
				// replaces the listener that receives an earlier job's result.
				if (mOnPrintListener != null) {
					mOnPrintListener.onPrintResult(transformState(result));
				}
			}
		});
	}

	public void setGray(int gray) {
		mGray = gray;
	}

	/**
	 * Works in two passes, first summing the lengths and then copying in order; for example,
	 * buffers of 3 and 5 bytes give an 8-byte array with the second buffer starting at offset 3.
	 */
	private static byte[] mergeBuffers(LinkedList<byte[]> buffers) {
		int length = 0;

		for (byte[] b : buffers)
			length += b.length;
		byte[] mergedBuffer = new byte[length];

		int position = 0;
		for (byte[] buffer : buffers) {
			System.arraycopy(buffer, 0, mergedBuffer, position, buffer.length);
			position += buffer.length;
		}

		return mergedBuffer;
	}

	/**
	 * Device codes 0, -1, -2 and -3 map to NORMAL, BUSY, HIGH_TEMP and LACK_PAPER; any other code
	 * maps to OTHER_ERROR (-4).
	 */
	public static int transformState(int state) {
		int ret = PrinterStatus.STATUS_NORMAL;
		  switch (state) {
	        case 0:
	        	ret = PrinterStatus.STATUS_NORMAL;
	          break;
	       
	        case -2:
	        	ret = PrinterStatus.STATUS_HIGH_TEMP;
	          break;
	        case -3:
	        	ret = PrinterStatus.STATUS_LACK_PAPER;
	          break;
	        case -1:
	        	ret = PrinterStatus.STATUS_BUSY;
	        	break;
	        default:
		         ret = PrinterStatus.STATUS_OTHER_ERROR;
	        	  break;
		  }
		
		return ret;
	}
}
