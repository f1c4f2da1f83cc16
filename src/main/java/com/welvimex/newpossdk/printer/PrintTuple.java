package com.welvimex.newpossdk.printer;

/**
* tuple denoting a text to be printed.
*/
public final class PrintTuple {
   
    /**
     * format for printing TEXT.
     */
    public final Format format;
    
    /**
     * text to be printed.
     */
    public final String text;
    
    /**
     * constructor with parameters: format and text.
     */
    public PrintTuple(Format format, String text) {
        // Immutable; merging builds a new tuple instead of changing the text.
        this.format = format;
        this.text = text;
    }
}
