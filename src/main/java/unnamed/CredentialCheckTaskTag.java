package unnamed;

public final class CredentialCheckTaskTag extends MessageCodes {
    
    public static final int REQUEST_CODE = 0x00020027;
    
    /**
     * Private constructor, so no other class can create this tag.
     */
    private CredentialCheckTaskTag(CredentialCheckTask task) {
        this.task = task;
    }
    
    final CredentialCheckTask task;
    
    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
    
}
