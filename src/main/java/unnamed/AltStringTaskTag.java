package unnamed;

public final class AltStringTaskTag extends MessageCodes {
    
    public static final int REQUEST_CODE = 0x00020020;
    
    /**
     * Private constructor, so only this class can create the tag.
     */
    private AltStringTaskTag(AltStringTask task) {
        this.task = task;
    }
    
    final AltStringTask task;
    
    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
    
}
