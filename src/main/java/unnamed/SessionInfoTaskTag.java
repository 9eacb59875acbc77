package unnamed;

public final class SessionInfoTaskTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x0002002A;

    /**
     * Private constructor, so only this class can create this tag.
     */
    private SessionInfoTaskTag(SessionInfoTask task) {
        this.task = task;
    }

    final SessionInfoTask task;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }

}
