/*
 * This is the public printing entry point, and every method works through the PrintProxy that
 * initPrinter creates, so initPrinter must run first. The append methods check their input, build
 * a Format from the alignment (plus bold and size for text) and pass it to the proxy. They return
 * 0, or -3 for null or empty input. startPrint sends everything queued so far, and the real print
 * outcome arrives only through the listener.
 */
package com.welvimex.newpossdk.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvimex.newpossdk.util.LogUtils;
import com.welvimex.newpossdk.util.QRCodeUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Printer {
	private Context mContext = null;
	PrintProxy proxy = null;
	private LinkedList<byte[]> mPrintBuffer = new LinkedList<byte[]>();
	
    /**
     * Each call creates a new proxy and drops any text still queued in the old one; data already
     * handed to the shared PrintManager stays queued.
     */
    public int initPrinter(Context context)
    {
    	mContext=context;
         proxy = new PrintProxy(mContext);
         if(mPrintBuffer.size()>0)
         {
        	 mPrintBuffer.clear();
         }
         
        return 0;
    }
    
    public void setGray(int gray)
    {
    	proxy.setGray(gray);    	
    }
	
	public int getStatus() {
		LogUtils.LOGI("getPrinterState");
		return proxy.getStatus();
	}
	
	/**
	 * Append image to buffer
	 * @param align 
     * 				alignment
	 * @param bitmap 
     * 				Bitmap
	 */
	public int appendImage(Align align , Bitmap bitmap) {
		LogUtils.LOGD("appendImage");
		int res =0;
		Bitmap bp=bitmap;
		// A bitmap with zero or negative width or height is rejected with -3, the same as null.
		if (bp == null || bp.getWidth() <= 0 || bp.getHeight() <= 0) {
			res = -3;
		}
		else
		{
			Format fmt = new Format();
			
	        switch (align) {
	        case LEFT:
	            fmt.setParameter("align", "left");
	            break;
	        case RIGHT:
	            fmt.setParameter("align", "right");
	            break;
	        // CENTER and any other value fall through to center alignment.
	        default:
	            fmt.setParameter("align", "center");
	            break;
	        }
	        
	        proxy.printBitmap(fmt, bp);

		}
		return res;
		
	}
	
	  /**
	   * Append text content to buffer
	   * @param list <PrintItemObj>
	   * 	  PrintItemObj 
	   */
	  public int appendText(List<PrintItemObj> list) {
			int res =0;

			// Each item gets its own Format; the proxy merges consecutive items whose formats
			// match into one text block.
			if (list == null || list.isEmpty()) {		
				res = -3;
			} else {
				Iterator<PrintItemObj> it = list.iterator();
				while (it.hasNext()) {
					PrintItemObj temp = it.next();
					Format fmt = getFormatFormPrintItemObj(temp);
					 proxy.printText(fmt, temp.getText());
				}
			}
		  
	    return res;
	  }
	  

	  /**
	   * Append bar code to buffer
	   * @param align 
	   * 			Alignment
	   * @param type 
	   * 			type of barcode
	   * @param data 
	   * 			info of barcode
	   */
	  public int appendBarcode(Align align ,BarcodeType type, String data) {
		  int res =0;
		// Only align and data are checked; type is passed on as given.
		if (align==null || data == null || data.length() == 0) {
			res = -3;
		}
		else
		{
			Format fmt = new Format();
			
			 switch (align) {
		        case LEFT:
		        	fmt.setParameter("align", "left");
		            break;
		        case RIGHT:
		        	fmt.setParameter("align", "right");
		            break;
		        default:
		        	fmt.setParameter("align", "center");
		            break;
		        }
				
			     proxy.printBarcode(fmt, type, data);

		}
		return res;
	  }
	  	  
	  
	  /**
	   * Append QR bar code to buffer
	   * @param align
	   * 			Alignment
	   * @param data 
	   * 			info of barcode
	   */
	  public int appendQrCode(Align align, String data) {
		int res = 0;
		
	    if (align==null || data == null || data.length() == 0)
	    		res = -3;
	    else
	    {
	    	// The QR bitmap is 384×384, the same 384-pixel width that TextHandler renders to. This
	    	// method returns 0 whatever appendImage returns.
	    	Bitmap bp = QRCodeUtils.generateQRcodeBitmap(data,384,384);	    	
	    	appendImage(align, bp);
	        
	    }
		return res;
	  }
	  
	  public int startPrint(OnPrintListener listener)
	  {		  
		  proxy.startPrint(listener);
		  return 0;
	  }
	    
	  
	  /**
	   * Text alignment defaults to left, unlike appendImage and appendBarcode, which default to
	   * center. Font sizes map to the strings small, medium, large and extra-large, with NORMAL
	   * and any unknown size becoming medium.
	   */
	  private Format getFormatFormPrintItemObj(PrintItemObj item)
	  {		  
		  Format fmt = new Format();

	        if (item.isBold()) {
	            fmt.setParameter("bold", "true");
	        } else {
	            fmt.setParameter("bold", "false");
	        }

	        if (item.isUnderline()) {
	        }

	        switch (item.getAlign()) {
	        case LEFT:
	            fmt.setParameter("align", "left");
	            break;
	        case RIGHT:
	            fmt.setParameter("align", "right");
	            break;
	        case CENTER:
	        	fmt.setParameter("align", "center");
	            break;
	        default:
	        	fmt.setParameter("align", "left");
	            break;
	        }

	        switch (item.getFontSize()) {
	        case SMALL:
	        	fmt.setParameter("size", "small");
	            break;
	        case NORMAL:
	        	fmt.setParameter("size", "medium");
	            break;
	        case LARGE:
	        	fmt.setParameter("size", "large");
	            break;
	        case XLARGE:
	        	fmt.setParameter("size", "extra-large");
	            break;
	        default:
	        	fmt.setParameter("size", "medium");
	            break;
	        }
		  
		  
		  return fmt;
	  }
	
}
