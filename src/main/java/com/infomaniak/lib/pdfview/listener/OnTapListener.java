package com.infomaniak.lib.pdfview.listener;

/**
 * Interface with no declared methods, so it carries only a type and no behaviour.
 */
public interface OnTapListener {

}
