package com.alsalio.lib.pdfview.listener;

/**
 * On attach complete listener
 */
public interface OnAttachCompleteListener {

}
