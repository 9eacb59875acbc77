package unnamed;

/** One notice as getNoticeInfo answers it. */
public final class NoticeInfoResult {
	public int status;
	public String message;
	public String noticeContent;
	public String noticeId;
	public String noticeStatus;
	public String noticeTitle;
	public String createdDate;
	public String creator;
}
