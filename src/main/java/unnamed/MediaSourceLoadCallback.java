/*
 * Receives the result of MediaListAdapter.loadTitles. A null result only posts message 29 to the
 * MainFrontActivity's updateUIHandler. An ArrayList first becomes the adapter's titles and then
 * posts the same message. Any other type is ignored. The error, progress and start callbacks do
 * nothing.
 */
package unnamed;

import com.obdenix.android.surfingeyes.MainFrontActivity;

import java.util.ArrayList;

final class MediaSourceLoadCallback
  implements TaskCallback
{
  final MediaListAdapter adapter;

  MediaSourceLoadCallback(MediaListAdapter paramMediaListAdapter)
  {
    this.adapter = paramMediaListAdapter;
  }

  @Override
  public final void onError(int paramInt, String paramString)
  {
  }

  @Override
  public final void onProgress(Object paramObject, int paramInt)
  {
  }

  @Override
  public final void onResult(Object paramObject)
  {
    if (paramObject == null)
    {
      ((MainFrontActivity)this.adapter.context).updateUIHandler.sendEmptyMessage(29);
    }
    else if (paramObject instanceof ArrayList)
    {
      ArrayList localArrayList = (ArrayList)paramObject;
      this.adapter.titles = localArrayList;
      ((MainFrontActivity)this.adapter.context).updateUIHandler.sendEmptyMessage(29);
    }
  }

  @Override
  public final void onStart2()
  {
  }
}
