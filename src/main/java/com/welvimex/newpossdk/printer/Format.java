package com.welvimex.newpossdk.printer;

import java.util.HashMap;
import java.util.Map;

/**
 * Print parameters by name (density, bold, reverse, inversion, line-through, italic, size, align,
 * HRI-location); an unset one reads as null.
 */
public class Format {
	private final Map<String, String> mParams = new HashMap<String, String>();

	public void setParameter(String key, String value) {
		mParams.put(key, value);
	}

	public String getParameter(String key) {
		return mParams.get(key);
	}
}
