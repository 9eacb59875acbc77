/*
 * saveNote checks connectivity and, if the network is up, submits a NoteSaveTask with the note and
 * callback under this handler's taskKey. With no network, the callback has already received the
 * error.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class NoteSaveHandler extends BaseRequestHandler {
  public NoteSaveHandler(BaseBusinessActivity activity)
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
    ((BaseBusinessActivity) this.activity).mAService.submit(new NoteSaveTask(this, note, callback), this.taskKey);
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
