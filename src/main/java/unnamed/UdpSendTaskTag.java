package unnamed;

public final class UdpSendTaskTag extends MessageCodes {
    
    public static final int REQUEST_CODE = 0x0002001B;
    
    /**
     * Private constructor, so only this class can create the tag.
     */
    private UdpSendTaskTag(UdpSendTask task) {
        this.task = task;
    }
    
    final UdpSendTask task;
    
    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
    
}
