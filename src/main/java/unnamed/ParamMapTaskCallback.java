package unnamed;

/**
 * 此类为ParamMapTask的callback类
 *         
 */
final class ParamMapTaskCallback implements ResponseListener {

    ParamMapTaskCallback(ParamMapTask task) {
        this.task = task;
    }

    final ParamMapTask task;

    @Override
    public void onFinish() {

        task.callback.onStart2();
    }

    /**
     * errCode is discarded, so callers can only tell ParamMap failures apart by desc.
     */
    @Override
    public void onError(int errCode, String desc) {
        // 错误码固定上报为81
        task.callback.onError(81, desc);
    }

    @Override
    public void onSuccess(Object entry) {
        task.callback.onResult(entry);
    }
}
