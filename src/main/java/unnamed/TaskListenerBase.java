/*
 * Task listener that registers itself with a BaseService when constructed and, when unregistered,
 * marks itself unbound and drops the service.
 */
package unnamed;

import com.pelnelor.tina.android.ipc.framework.BaseService;

public abstract class TaskListenerBase extends ServiceBinding implements TaskListener {

    protected BaseService service;

    protected TaskListenerBase(BaseService service) {

        this.service = service;

        // A failed registration is only logged to stderr; the object is still constructed.
        if(!this.service.j.a(this)) {
        	
        	System.err.println("add ITaskListener :" + this + " failed");
        
        }

    }

    public abstract void start();
    
    public abstract void startWith(Object data);

    /**
     * Afterwards isDisposable returns true and service is null, so the service cannot be reached
     * through this object again.
     */
    private void unregister() {

        service.j.a(bindId);

        bound = false;

        dispose();

    }

    @Override
	public boolean isDisposable() {
		
		return !bound;
	
    }

    @Override
	public void dispose() {

        service = null;

    }

}
