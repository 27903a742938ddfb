package com.alsalio.lib.pdfview.listener;

/**
 * On ready for printing listener
 */
public interface OnReadyForPrintingListener {

}
