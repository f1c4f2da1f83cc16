package com.welvimex.newpossdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welvimex.newpossdk.util.LogUtils;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Groups consecutive text of the same format into one tuple, and flushes pending text before each
 * bitmap or barcode so output follows call order.
 */
public class PrintProxy {

    private PrintManager mPrintManager;
    
    private Deque<PrintTuple> mTextQueue;
    
    /**
     * constructor for PrintProxy.
     */
    PrintProxy(Context context) {
    	mPrintManager = PrintManager.getInstance(context);
    	mPrintManager.openPrinter();
    	
    	mTextQueue = new LinkedList<PrintTuple>();
    } 
    
    /**
     * interface to start a printing task.
     */
    void startPrint(OnPrintListener listener) {
    	// Text still queued goes out first, else the receipt's last lines are lost.
    	printPreText();
    	mPrintManager.startPrint(listener);
    }
    
    /**
     * interface to get printer status.
     */
    int getStatus() {
    	return mPrintManager.getStatus();
    }
    
    public void setGray(int gray) {
    	mPrintManager.setGray(gray);
    }

    /**
     * interface to print a piece of TEXT.
     * @param format
     * 					printing parameters
     * @param message
     * 					printing text.
     */
    void printText(Format format, String message) {
        LogUtils.LOGD("printText message: " + message);
        // Null or empty messages are ignored, so queued texts are never empty.
        if (! TextUtils.isEmpty(message)) {
            
            // Only the last tuple is checked for merging; it is taken off and put back at the
            // tail, either merged or unchanged.
            PrintTuple tuple = mTextQueue.pollLast();
            if (tuple == null) {
                // The first text after a flush is only queued; it is not flushed even if it ends
                // with a newline.
                mTextQueue.offer(new PrintTuple(ParameterUtils.cloneFormat(format), message));
            } else {
                // merge with the previous text when the format matches or when only blank lines.
                if (ParameterUtils.textFormatCompare(tuple.format, format) || message.matches("(\\n)+")) {
                    // A message made only of newlines joins the previous tuple and takes that
                    // tuple's format.
                    mTextQueue.offer(new PrintTuple(tuple.format, tuple.text.concat(message)));
                } else {
                    mTextQueue.offer(tuple);
                    mTextQueue.offer(new PrintTuple(ParameterUtils.cloneFormat(format), message));
                }
                
                // print text when containing line feed.
                if (message.matches(".*(\n)+")) {
                    // matches() needs the whole string, and '.' excludes newlines. So "abc\n\n"
                    // triggers a flush but "a\nb\n" does not.
                    printPreText();
                }
            }
            
        }
    }
    
    /**
     * interface to print a BITMAP.
     */
	void printBitmap(Format format, Bitmap bitmap) {
		// Pending text is flushed first so that it prints above the bitmap.
		printPreText();
		
		mPrintManager.addHandler(new BitmapHandler(ParameterUtils.cloneFormat(format), bitmap));
		// PrintManager applies one gray level to the whole task, so the format of the latest
		// content wins.
		mPrintManager.setGray(ParameterUtils.getGrayscale(format));
	}
	
	void printBarcode(Format format, BarcodeType barcodeType, String barcode) {
	    printPreText();
	    mPrintManager.addHandler(new BarcodeHandler(ParameterUtils.cloneFormat(format), barcodeType, barcode));
	    mPrintManager.setGray(ParameterUtils.getGrayscale(format));
	}
	
	
	/**
	 * print out text previously.
	 */
	private void printPreText() {
        LogUtils.LOGD("printPreText, TextQueue size: " + mTextQueue.size());
        if (mTextQueue.size() == 0)
            return;
        
        PrintTuple tuple = null;
        while (mTextQueue.size() > 0) {
            tuple = mTextQueue.getFirst();
        	// The texts are non-empty because printText drops empty messages.
        	String subString = tuple.text.substring(tuple.text.length() - 1);
        	
            if (subString.equals("\n")) {
            	tuple = mTextQueue.removeFirst();
            	mPrintManager.addHandler(new TextHandler(tuple.format, tuple.text));
            } else {
            	break;
            }
        }
        
        // The gray comes from the last tuple examined: either the last one removed or the first
        // one not ending in a newline.
        if (tuple != null) {
        	mPrintManager.setGray(ParameterUtils.getGrayscale(tuple.format));
        }
        
        if (mTextQueue.size() == 1) {
        	tuple = mTextQueue.poll();
        	mPrintManager.addHandler(new TextHandler(tuple.format, tuple.text));
        } else if (mTextQueue.size() > 0) {
            // When more than one tuple is left, the queue object itself is handed over.
            mPrintManager.addHandler(new MixingTextHandler(mTextQueue));
        }
	}
}
