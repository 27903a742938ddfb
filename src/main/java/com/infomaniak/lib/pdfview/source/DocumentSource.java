/*
 * Declares one method that builds a PdfDocument via the given PdfiumCore, Context and password,
 * possibly throwing FileNotFoundException.
 */
package com.infomaniak.lib.pdfview.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public interface DocumentSource {

    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws FileNotFoundException;
}
