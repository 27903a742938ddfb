package com.infomaniak.lib.pdfview.scroll;

/**
 * ScrollHandle Interface
 */
public interface ScrollHandle {

}
