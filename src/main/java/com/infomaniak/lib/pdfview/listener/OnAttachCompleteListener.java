package com.infomaniak.lib.pdfview.listener;

/**
 * On attach complete listener
 */
public interface OnAttachCompleteListener {

}
