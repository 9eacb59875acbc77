package unnamed;

public final class LogRecordTaskTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x00020035;

    /**
     * Private constructor, so no other class can create this tag.
     */
    private LogRecordTaskTag(LogRecordTask task) {
        this.task = task;
    }

    final LogRecordTask task;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }

}
