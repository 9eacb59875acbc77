package unnamed;

final class AltStringTaskCallback implements ResponseListener {
    
    AltStringTaskCallback(AltStringTask task) {
        this.task = task;
    }
    
    final AltStringTask task;
    
    /**
     * Finish is delivered to the caller as onStart2. Errors and results pass through unchanged.
     */
    @Override
    public void onFinish() {
        
        task.callback.onStart2();
    }
    
    @Override
    public void onError(int errCode, String desc) {
        
        task.callback.onError(errCode, desc);
    }
    
    @Override
    public void onSuccess(Object entry) {
        
        task.callback.onResult(entry);
    }
    
}
