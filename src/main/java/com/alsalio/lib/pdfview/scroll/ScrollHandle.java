package com.alsalio.lib.pdfview.scroll;

/**
 * ScrollHandle Interface
 */
public interface ScrollHandle {

}
