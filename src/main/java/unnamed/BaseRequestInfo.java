/*
 * Holds per-request state that may be read across threads: a type, the last error, a busy flag and
 * a lazily created map of extras. error, busy and disposable are volatile, so a write on one
 * thread is seen by reads on others.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestInfo
  implements RequestInfo
{
  protected volatile boolean disposable = true;
  
  public int type;
  public volatile Exception error;
  private Map extras;
  private volatile boolean busy;
  
  @Override
  public final Object getExtra(String key)
  {
    // A missing map and an empty map both yield null, the same as an absent key.
    if ((extras != null) && (!extras.isEmpty())) {
      return extras.get(key);
    }
    return null;
  }
  
  @Override
  public final void setBusy()
  {
    this.busy = true;
  }
  
  @Override
  public final void setType(int type)
  {
    this.type = type;
  }
  
  @Override
  public final void setError(Exception error)
  {
    this.error = error;
  }
  
  @Override
  public final void putExtra(String key, Object value)
  {
    if (this.extras == null) {
      // The map is created on the first put, so requests without extras keep no map at all.
      this.extras = new HashMap(2, 0.5F);
    }
    this.extras.put(key, value);
  }
  
  @Override
  public final void setExtras(Map extras)
  {
    // Stores the given map itself, so later putExtra calls write into the caller's map and dispose
    // clears it; passing null makes the next putExtra create a fresh map.
    this.extras = extras;
  }
  
  @Override
  public final void clearBusy()
  {
    this.busy = false;
  }
  
  @Override
  public final boolean isBusy()
  {
    return this.busy;
  }
  
  @Override
  public final int getType()
  {
    return this.type;
  }
  
  @Override
  public void dispose()
  {
    this.error = null;
    if (this.extras != null) {
      this.extras.clear();
    }
    this.extras = null;
  }
  
  @Override
  public final boolean hasError()
  {
    return this.error != null;
  }
  
  @Override
  public final Exception getError()
  {
    return this.error;
  }
  
  @Override
  public boolean isValid()
  {
    return true;
  }
  
  @Override
  public boolean isDisposable()
  {
    return this.disposable;
  }
}
