/*
 * Callback interface whose one method, onFinish, takes no arguments and returns nothing.
 */
package unnamed;

public abstract interface OnFinishListener
{
  public abstract void onFinish();
}
