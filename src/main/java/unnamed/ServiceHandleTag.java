package unnamed;

/**
 * Holds a ServiceHandle. The constructor is private, so only this class can create one.
 */
public final class ServiceHandleTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x0002002F;

    private ServiceHandleTag(ServiceHandle serviceHandle) {
        handler = serviceHandle;
    }

    final ServiceHandle handler;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }
}
