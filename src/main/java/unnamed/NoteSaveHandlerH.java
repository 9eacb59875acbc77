/*
 * saveNote checks connectivity and, if the network is up, submits a NoteSaveTaskH with the note
 * and callback under this handler's taskKey. With no network, the callback has already received
 * the error and nothing is queued.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class NoteSaveHandlerH  extends BaseRequestHandler {
  public NoteSaveHandlerH(BaseBusinessActivity activity)
  {
    super(activity);
  }
  
  @Override
  public final void onData(Object message) {}
  
  @Override
  public final void onStart() {}
  
  public final void saveNote(NoteRecord note, TaskCallback callback)
  {
    if (!checkNetwork(callback)) {
      return;
    }
    ((BaseBusinessActivity) this.activity).mAService.submit(new NoteSaveTaskH(this, note, callback), this.taskKey);
  }
  
  @Override
  public final boolean canHandle(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
  
  @Override
  public final boolean canRetry(RequestInfo requestInfo, ConnectionInfo conn)
  {
    return false;
  }
}
