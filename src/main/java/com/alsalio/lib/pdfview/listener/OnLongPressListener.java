package com.alsalio.lib.pdfview.listener;

/**
 * OnLongPressListener interface
 */
public interface OnLongPressListener {

}
