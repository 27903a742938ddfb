package com.alsalio.lib.pdfview.listener;

/**
 * On detach complete listener
 */
public interface OnDetachCompleteListener {

}
