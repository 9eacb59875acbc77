/*
 * Relays the response to a link save to its task's TaskCallback: errors go to onError, results to
 * onResult, and completion to onStart2.
 */
package unnamed;

final class LinkSaveListener
  implements ResponseListener
{
  final LinkSaveTask task;
  
  LinkSaveListener(LinkSaveTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void onError(int code, String err)
  {
    task.callback.onError(code, err);
  }
  
  @Override
  public final void onFinish()
  {
    task.callback.onStart2();
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    task.callback.onResult(result);
  }
}
