/*
 * Callback for a single tap, called by TestSurfaceHandler.
 */
package unnamed;

/**
 * 单击listener
 *
 */
public interface SingleTouchListener {
  void singleTouch();
}
