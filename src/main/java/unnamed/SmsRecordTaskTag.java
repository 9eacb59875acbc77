package unnamed;

public final class SmsRecordTaskTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x00020016;

    /**
     * Private constructor, so no other class can create this tag.
     */
    private SmsRecordTaskTag(SmsRecordTask task) {
        this.task = task;
    }

    final SmsRecordTask task;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }

}
