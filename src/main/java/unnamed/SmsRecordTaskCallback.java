package unnamed;

/**
 * SmsRecordTask的回调类
 */
final class SmsRecordTaskCallback implements ResponseListener {

    SmsRecordTaskCallback(SmsRecordTask task) {
        this.task = task;
    }

    final SmsRecordTask task;

    /**
     * The listener's finish event reaches the caller as onStart2. Errors and results pass through
     * unchanged.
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
