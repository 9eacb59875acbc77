/* Stand-in for libiconv.so, which ZBarScannerActivity loads. glibc has iconv built in, so this
 * library only has to load. */
