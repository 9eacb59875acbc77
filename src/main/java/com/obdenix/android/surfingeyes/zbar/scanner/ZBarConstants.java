/*
 * Intent extra keys for the requested symbol types, the decoded text and its type, and error text.
 */
package com.obdenix.android.surfingeyes.zbar.scanner;

public interface ZBarConstants {
    public static final String SCAN_MODES = "SCAN_MODES";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";
    public static final String ERROR_INFO = "ERROR_INFO";
}
