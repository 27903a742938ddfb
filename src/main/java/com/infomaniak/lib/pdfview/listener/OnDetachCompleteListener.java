package com.infomaniak.lib.pdfview.listener;

/**
 * On detach complete listener
 */
public interface OnDetachCompleteListener {

}
