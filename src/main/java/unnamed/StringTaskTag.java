package unnamed;

public final class StringTaskTag extends MessageCodes {
    
    public static final int REQUEST_CODE = 0x00020021;
    
    /**
     * Private constructor, so no other class can create this tag.
     */
    private StringTaskTag(StringTask task) {
        this.task = task;
    }
    
    final StringTask task;
    
    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
    
}
