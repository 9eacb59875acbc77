/*
 * Base for handlers that submit tasks to the host activity's task service and register with it as
 * a TaskListener. The one-argument constructor replaces the static service hub and DAOs that tasks
 * read, so all handlers share whichever ones were built last, and a handler must be built before
 * any task executes. cancel removes the handler's queued tasks by taskKey, clears active and nulls
 * the activity. After that, isDisposable returns true, and methods that submit tasks must no
 * longer be called.
 */
package unnamed;

import java.util.HashMap;

public abstract class BaseRequestHandler
  extends TaskOwner
  implements TaskListener
{
  public static AppServiceHub appServices;
  public static UserDao userDao;
  public static CtntTable ctntTable;
  public static UserMapInfoDao userMapInfoDao;
  public static UserLikeTable userLikeTable;
  public static WifiDao wifiDao;
  private static final HashMap registry = new HashMap();
  protected ActivityHost activity;
  
  public BaseRequestHandler(ActivityHost activity)
  {
    this(activity, false);
    appServices = AppServiceHub.getInstance(false);
    userDao = new UserDao(activity);
    ctntTable = new CtntTable(activity);
    userMapInfoDao = new UserMapInfoDao(activity);
    userLikeTable = new UserLikeTable(activity);
    wifiDao = new WifiDao(activity);
  }
  
  public BaseRequestHandler(ActivityHost activity, boolean flag)
  {
    this.activity = activity;
    // The service is required: a null mAService throws here, before any registration is attempted.
    if (this.activity.mAService == null) {
      throw new NullPointerException();
    }
    // A refused registration is only written to standard error; construction still succeeds.
    if (!this.activity.mAService.addTaskListener(this)) {
      System.err.println("add ITaskListener :" + this + " failed");
    }
  }
  
  private static BaseRequestHandler findByClass(Class requestHandlerClass)
  {
    return (BaseRequestHandler)registry.get(requestHandlerClass.getName());
  }
  
  private static BaseRequestHandler findByName(String requestHandlerClassName)
  {
    return (BaseRequestHandler)registry.get(requestHandlerClassName);
  }
  
  private void attach(Object host, ActivityHost activity)
  {
    this.activity = activity;
  }
  
  public final void cancel()
  {
    // Tasks are removed first, while activity still reaches the service, because dispose below
    // sets activity to null and would make this dereference throw if run earlier.
    this.activity.mAService.removeTasks(this.taskKey);
    this.active = false;
    dispose();
  }
  
  public final boolean checkNetwork(TaskCallback callback)
  {
    boolean network = true;
    // With no network, the callback receives error code 0 with a fixed message and false is
    // returned, so callers submit nothing.
    if (!NetworkUtil.isNetworkAvailable(activity))
    {
      callback.onError(0, "网络异常，请重试！");
      network = false;
    }
    return network;
  }
  
  @Override
  public void dispose()
  {
    this.activity = null;
  }
  
  /** A finished task this handler claimed with canHandle. */
  @Override
  public void onData(Object requestInfo)
  {
  }
  
  public void onStart()
  {
  }
  
  @Override
  public boolean canHandle(RequestInfo info, ConnectionInfo connectionInfo)
  {
    return false;
  }
  
  @Override
  public boolean canRetry(RequestInfo info, ConnectionInfo connectionInfo)
  {
    return false;
  }
  
  /** Tears the handler down when its activity goes away. */
  public void release()
  {
    cancel();
  }
  
  @Override
  public boolean isDisposable()
  {
    return !this.active;
  }
}
