package unnamed;

public final class AreaInfoTaskTag extends MessageCodes {

    public static final int REQUEST_CODE = 0x0002001f;

    /**
     * Private constructor, so no other class can create this tag.
     */
    private AreaInfoTaskTag(AreaInfoTask task) {
        this.task = task;
    }

    final AreaInfoTask task;

    @Override
    public final int getCode() {
        return REQUEST_CODE;
    }

}
