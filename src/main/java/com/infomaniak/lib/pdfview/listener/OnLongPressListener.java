package com.infomaniak.lib.pdfview.listener;

/**
 * OnLongPressListener interface
 */
public interface OnLongPressListener {

}
