package unnamed;

public final class ParamMapTaskTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x00020031;

    /**
     * Private constructor, so only this class can create the tag.
     */
    private ParamMapTaskTag(ParamMapTask task) {
        this.task = task;
    }

    final ParamMapTask task;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }

}
