package unnamed;

public final class CredentialNegatedCheckTask extends BaseTask {
    
    public static final int REQUEST_CODE = -131128;
    
    public CredentialNegatedCheckTask(CredentialNegatedCheckHandler handler, String username,
            String password, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.account = username;
        this.password = password;
        this.callback = callback;
    }
    
    final CredentialNegatedCheckHandler handler;
    
    String account;
    
    String password;
    
    TaskCallback callback;
    
    @Override
    public void execute() {
        callback.onStart2();
        boolean result = BaseRequestHandler.userMapInfoDao.renameMapInfo(account, password);
        IdHolder idHolder = new IdHolder();
        // The mapping is inverted: true from verifyNegated sets the static IdHolder.nextId to 0,
        // and false sets it to 1. The idHolder instance itself is not set.
        if (result) {
            IdHolder.nextId = 0;
        } else {
            IdHolder.nextId = 1;
        }
        callback.onResult(idHolder);
    }
    
    @Override
    public int getCode() {
        return REQUEST_CODE;
    }
    
}
