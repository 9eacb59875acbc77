package unnamed;

/**
 * 此类是StringTask的回调类
 */
final class StringTaskCallback implements ResponseListener {
    
    StringTaskCallback(StringTask task) {
        this.task = task;
    }
    
    final StringTask task;
    
    /**
     * The listener's finish event reaches the caller as onStart2. Error codes are not remapped
     * here.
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
