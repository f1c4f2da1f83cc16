/*
 * Integer status codes 1, 2 and 3: success, failure and no operation.
 */
package com.android.newpos.libemv;

public interface PBOCPinRet {
	   int SUCCESS = 1;
	   int FAIL = 2;
	   int NO_OPERATION = 3;
}
