package unnamed;

public final class CredentialCheckTask extends BaseTask {
    
    public static final int REQUEST_CODE = -131111;
    
    public CredentialCheckTask(CredentialCheckHandler handler, String userId, String password,
            TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.account = userId;
        this.password = password;
        this.callback = callback;
    }
    
    final CredentialCheckHandler handler;
    
    String account;
    
    String password;
    
    TaskCallback callback;
    
    @Override
    public void execute() {
        callback.onStart2();
        boolean isCorrect = BaseRequestHandler.userMapInfoDao.updateMpName(account, password);
        SequenceHolder result = new SequenceHolder();
        
        // The outcome goes to the static field SequenceHolder.sequence: 1 if verified, 0 if not.
        // The instance passed to onResult is not set here.
        if (isCorrect) {
            SequenceHolder.sequence = 1;
        } else {
            SequenceHolder.sequence = 0;
        }
        
        callback.onResult(result);
        
    }
    
    @Override
    public int getCode() {
        return REQUEST_CODE;
    }
    
}
