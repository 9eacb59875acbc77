package unnamed;

public final class CredentialNegatedCheckTaskTag extends MessageCodes {
    
    public static final int REQUEST_CODE = 0x00020038;
    
    /**
     * Private constructor, so only code in this class can create this tag.
     */
    private CredentialNegatedCheckTaskTag(CredentialNegatedCheckTask task) {
        this.task = task;
    }
    
    final CredentialNegatedCheckTask task;
    
    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
    
}
