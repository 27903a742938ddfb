package com.infomaniak.lib.pdfview.listener;

/**
 * On ready for printing listener
 */
public interface OnReadyForPrintingListener {

}
