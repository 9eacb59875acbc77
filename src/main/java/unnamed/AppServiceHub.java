package unnamed;

/**
 * The requests the tasks send, one shared instance of each. A task sets its listener on a
 * request and sends it; tasks run one at a time on the engine's thread, so a request serves one
 * task at a time. With asyncMode a task sends on a thread of its own instead (the app never
 * sets it). The start methods serve the traffic screens, which run them on their own threads.
 */
public final class AppServiceHub {
	private static final AppServiceHub instance = new AppServiceHub();
	public static volatile boolean asyncMode;

	public static final GetServerAddrRequest loginService = new GetServerAddrRequest();
	public static final LoginRequest accountService = new LoginRequest();
	public static final ChangePasswordRequest loginRequest = new ChangePasswordRequest();
	public static final CheckVersionRequest appInfoRequest = new CheckVersionRequest();
	public static final GetAlarmInListRequest accountRequest = new GetAlarmInListRequest();
	public static final GetAlarmListRequest feedbackRequest = new GetAlarmListRequest();
	public static final GetAlarmTimeRequest payRequest = new GetAlarmTimeRequest();
	public static final GetAreaInfoRequest updateRequest = new GetAreaInfoRequest();
	public static final GetBusinessCtntRequest itemWorker = new GetBusinessCtntRequest();
	public static final GetBillingAccountRequest listRequest = new GetBillingAccountRequest();
	public static final EditBillingAccountRequest configRequest = new EditBillingAccountRequest();
	public static final AddBillingAccountRequest noteSaveRequest = new AddBillingAccountRequest();
	public static final DelBillingAccountRequest noteSaveRequestH = new DelBillingAccountRequest();
	public static final FormatSdCardRequest contentRequest = new FormatSdCardRequest();
	public static final CheckAuthCodeRequest keyValueSaveRequest = new CheckAuthCodeRequest();
	public static final ChangePuSnRequest linkSaveRequest = new ChangePuSnRequest();
	public static final CustomAddRequest showSaveRequest = new CustomAddRequest();
	public static final DelMpRequest urlRequest = new DelMpRequest();
	public static final GetVauUrlRequest requestService = new GetVauUrlRequest();
	public static final GetWifiInfoRequest stringService = new GetWifiInfoRequest();
	public static final GetNoticeInfoRequest sender = new GetNoticeInfoRequest();
	public static final GetAlarmInfoRequest requestManager = new GetAlarmInfoRequest();
	public static final SetWifiInfoRequest areaInfoDispatcher = new SetWifiInfoRequest();
	public static final SetImageEncodeParamRequest logRecordDispatcher = new SetImageEncodeParamRequest();
	public static final SetMpBillingStatRequest sessionInfoDispatcher = new SetMpBillingStatRequest();
	public static final SetAlarmStatusRequest smsRecordDispatcher = new SetAlarmStatusRequest();
	public static final SetAlarmTimeRequest paramMapDispatcher = new SetAlarmTimeRequest();
	public static final SetUserLoginNoticeRequest altStringDispatcher = new SetUserLoginNoticeRequest();
	public static final SetPuLogoutNoticeRequest stringDispatcher = new SetPuLogoutNoticeRequest();
	private final GetGroupListRequest groupList = new GetGroupListRequest();
	private final GetMpListForMapRequest mapList = new GetMpListForMapRequest();
	private final GetMpListByGroupIdRequest groupMpList = new GetMpListByGroupIdRequest();

	private AppServiceHub() {
	}

	public static AppServiceHub getInstance(boolean async) {
		asyncMode = async;
		return instance;
	}

	/** The camera groups. */
	public void startRequestTask(ResponseListener listener) {
		groupList.setListener(listener);
		groupList.getTimeout();
	}

	/** The cameras near a point. */
	public void startRequestTask(ResponseListener listener, SourceRecord record) {
		synchronized (mapList) {
			mapList.setListener(listener);
			mapList.setParams(record);
		}
	}

	/** The cameras of a group. */
	public void startStringTask(ResponseListener listener, String groupId) {
		synchronized (groupMpList) {
			groupMpList.setListener(listener);
			groupMpList.setGroupId(groupId);
		}
	}
}
