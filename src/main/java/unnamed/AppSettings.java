/*
 * Persists app preferences in one private SharedPreferences file through a single lazily created
 * instance, and defines the key names and external-storage directory paths the app uses.
 * getInstance must run first with a Context; the first context given is kept and later ones are
 * ignored. Each setter puts one value on the one shared Editor and commits at once, so the write
 * is on disk before the call returns. Each getter reads its key with a fixed default, so a missing
 * key, or a file emptied by clearAll, yields that default instead of failing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

public final class AppSettings
{
        /**
         * These strings are the names values are saved under in the preferences file; renaming one
         * makes values already saved under the old name unreachable, and every getter for it falls
         * back to its default.
         */
        public static final String trafficAccountKey = "traffic_account";
        public static final String trafficPasswordKey = "traffic_password";
        public static final String trafficAddrUrlKey = "traffic_addrurl";
        public static final String defaultAccountKey = "default_account";
        public static final String defaultPasswordKey = "default_password";
        public static final String defaultAddrUrlKey = "default_addrurl";
        public static final String firstGoinTrafficKey = "first_goin_traffic";
        public static final String isLogoutKey = "islogout";
        public static final int noneValue = 0;

        public static final String currentDateForFlowKey = "current_date_for_flow";
        public static final String currentFirstDayForMonthKey = "current_first_day_for_month";

        public static final String threeTimeExitPlayKey = "three_time_exit_play";
        public static final String threeTimeToastIsFirstKey = "three_time_toast_isfirst";




    	/**
    	 * Flags written by the setNeedRefresh setters and read by the matching isNeedRefresh
    	 * getters; all four read as false until a setter stores true.
    	 */
    	public static final String needRefreshDeviceKey = "need_refresh_device";
        public static final String needRefreshExpriKey = "need_refresh_expri";
    	public static final String needRefreshLikedKey = "need_refresh_liked";
        public static final String needRefreshLikedLiveKey = "need_refresh_liked_live";
        public static final String appIsFirstKey = "app_is_first";
    	public static final String audioIsOpenKey = "audio_is_open";
    	public static final String isSmallImgKey = "issmallimg"; 
        public static final String userTypeKey = "user_type";
        public static final String billingStatKey = "billing_stat";
        
        public static final String logoutFromUserExperienceKey = "logout_from_user_experience";//从点击用户体验登出的
        public static final String firstEnterArmDisarmKey = "first_enter_arm_disarm";
        public static final String playGuideKey = "play_guide";
    	
    	/**
    	 * The one shared instance, created by the first getInstance call and kept in a static
    	 * field for the life of the process.
    	 */
    	private static AppSettings instance;
        /**
         * Backing store for every getter; reads see a value as soon as a setter has committed it.
         */
        private SharedPreferences prefs;
        /**
         * Obtained once in the constructor and reused by every setter and by clearAll; since each
         * setter commits right after its put, each call persists only its own key and nothing is
         * batched across calls.
         */
        private SharedPreferences.Editor editor;
        /**
         * The context from the first getInstance call; here it is read only to supply the default
         * theme name.
         */
        private Context appContext;
        
        /**
         * Evaluated once when the class loads, so every directory constant below is fixed to the
         * storage root seen at that moment and does not follow later changes.
         */
        public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        
    	/**
    	 * With a storage root of /sdcard this is /sdcard/surfing/pic; the paths after fileDir all
    	 * nest under /sdcard/surfing/file.
    	 */
    	public static final String picDir = externalStoragePath + "/surfing/pic";
        public static final String fileDir = externalStoragePath + "/surfing/file";
        public static final String cutDir = fileDir + "/cut";
        public static final String downloadDir = fileDir + "/dowload";
        public static final String alarmDir = fileDir + "/alarm";
        public static final String surfingImgDir = fileDir + "/surfingImg";
        public static final String surfingAppDir = fileDir + "/surfingApp";
        public static final String kandianDir = fileDir + "/surfing_mobile_kandian";
        
        private AppSettings(Context context) {
            appContext = context;
            // Mode 0 is the private mode, so only this app can read the file, and every getter and
            // setter works on this one named file.
            prefs = context.getSharedPreferences("SurfingEyes", 0);
            editor = prefs.edit();
        }
        
        private SharedPreferences.Editor getEditor() {
            return editor;
        }
        
        /**
         * clear() only queues removal of every key on the shared editor; the commit applies it,
         * after which each getter returns its default.
         */
        private void clearAll() {
        	getEditor().clear();
        	getEditor().commit();
        }
        
        /**
         * Only the first call builds the instance, so the context passed on any later call is not
         * used.
         */
        public static AppSettings getInstance(Context context) {
            if (instance == null)
                instance = new AppSettings(context);
            return instance;
        }

        public static final String loginNoticeFlagKey = "loginnoticeflag";
        public static final String puLogoutNoticeFlagKey = "pulogoutnoticeflag";

        /**
         * Both notice flags are stored as strings, and their getters return "1" when nothing has
         * been written.
         */
        private void setLoginNoticeFlag(String loginNoticeFlag) {
            getEditor().putString(loginNoticeFlagKey, loginNoticeFlag);
            getEditor().commit();
        }
        private void setPuLogoutNoticeFlag(String puLogoutNoticeFlag) {
            getEditor().putString(puLogoutNoticeFlagKey, puLogoutNoticeFlag);
            getEditor().commit();
        }
        private String getLoginNoticeFlag() {
            return prefs.getString(loginNoticeFlagKey, "1");
        }
        private String getPuLogoutNoticeFlag() {
            return prefs.getString(puLogoutNoticeFlagKey, "1");
        }
                
        public static final String autoLoginCheckKey = "autologincheck";
        public static final String isFirstLoginKey = "isfirstlogin";
    	public static final String lastUserAccountKey = "last_user_account";//上次的手机号码
    	public static final String lastUserPasswordKey = "last_user_password";//上次的手机密码
    	
        /**
         * Read back by isAutoLoginCheck, which yields false until this has stored true.
         */
        public final void setAutoLoginCheck(boolean autoLoginCheck) {
        	editor.putBoolean(autoLoginCheckKey, autoLoginCheck);
        	editor.commit();
        }
        
        /**
         * Gives an empty string rather than null when no account was saved, so callers can test
         * with isEmpty without a null check.
         */
        public final String getLastUserAccount() {
            return prefs.getString(lastUserAccountKey, "");
        }
        public final void setLastUserAccount(String lastUserAccount) {
        	editor.putString(lastUserAccountKey, lastUserAccount);
        	editor.commit();
        }
        
        /**
         * Also gives an empty string when unset, so a saved account with no saved password reads
         * as an empty password.
         */
        public final String getLastUserPassword() {
            return prefs.getString(lastUserPasswordKey, "");
        }
        public final void setLastUserPassword(String lastUserPassword) {
        	editor.putString(lastUserPasswordKey, lastUserPassword);
        	editor.commit();
        }
        
        public final boolean isAutoLoginCheck() {
            return prefs.getBoolean(autoLoginCheckKey, false);
        }
        
        public final void setIsFirstLogin(boolean isFirstLogin) {
        	editor.putBoolean(isFirstLoginKey, isFirstLogin);
        	editor.commit();
        }
        
        /**
         * Defaults to true, so a fresh install or a cleared file counts as a first login until
         * setIsFirstLogin(false) is stored.
         */
        public final boolean isFirstLogin() {
            return prefs.getBoolean(isFirstLoginKey, true);
        }
        
    	public static final String netTypeKey = "net_type";
    	public static final String isWifiKey = "is_wifi";
    	public static final String is2g3gKey = "is_2g3g";
    	public static final String noNetKey = "no_net";
        
    	public static final String needRebindKey = "needrebind";
    	public static final String bduserIdKey = "bduserid";
    	public static final String bdchannelIdKey = "bdchannelid";
    	public static final String isPushBindKey = "ispushbind";
    	public static final String flowBindPhoneKey = "flowbindphone";
        
        /**
         * Like the rebind, push-bind, first-login and three-time-exit flags, this reads as true
         * when unset; most other flags here default to false.
         */
        public final boolean isPlayGuide() {
            return prefs.getBoolean(playGuideKey, true);
        }
        
        public final boolean isNeedRebind() {
            return prefs.getBoolean(needRebindKey, true);
        }
        
        public final boolean isPushBind() {
            return prefs.getBoolean(isPushBindKey, true);
        }
        
        /**
         * Both ids read as an empty string until their setters store a value.
         */
        public final String getBdUserId() {
            return prefs.getString(bduserIdKey, "");
        }
        
        public final String getBdChannelId() {
            return prefs.getString(bdchannelIdKey, "");
        }
        
        public final void setNeedRebind(boolean needRebind) {
        	editor.putBoolean(needRebindKey, needRebind);
        	editor.commit();
        }
        
        public final void setPushBind(boolean isPushBind) {
        	editor.putBoolean(isPushBindKey, isPushBind);
        	editor.commit();
        }
        
        public final void setBdUserId(String bduserId) {
        	editor.putString(bduserIdKey, bduserId);
        	editor.commit();
        }
        
        public final void setBdChannelId(String bdChannelId) {
        	editor.putString(bdchannelIdKey, bdChannelId);
        	editor.commit();
        }
        
        public final void setPlayGuide(boolean playGuide) {
        	editor.putBoolean(playGuideKey, playGuide);
        	editor.commit();
        }
        
        
        public static final String wifiStatsTodayKey = "wifi_stats_today";
        public static final String wifiStatsMonthKey = "wifi_stats_month";
        public static final String wifiStatsTotalKey = "wifi_stats_total";
        public static final String gprsStatsTodayKey = "gprs_stats_today";
        public static final String gprsStatsMonthKey = "gprs_stats_momth";
        public static final String gprsStatsTotalKey = "gprs_stats_total";
        
    	/**
    	 * Suffix that getShotFilePath appends to the stored or default picture directory.
    	 */
    	public static final String homeMinitorPath = "/homeminitor";
    	
        /**
         * Private key, so among the code shown only getShotFilePath reads it.
         */
        private static final String shotFileKey = "shotfile";

        private static String themeNameKey = "theme_name";

        private static String cloudValueKey = "cloud_value";
        
        /**
         * These private accessors are reachable only from inside this class; their flags read as
         * false until set.
         */
        private boolean isFirstGoinTraffic() {
            return prefs.getBoolean(firstGoinTrafficKey, false);
        }
        private boolean isFirstEnterArmDisarm() {
            return prefs.getBoolean(firstEnterArmDisarmKey, false);
        }
        private boolean isThreeTimeToastFirst() {
            return prefs.getBoolean(threeTimeToastIsFirstKey, false);
        }
        /**
         * Returns null, not an empty string, when unset, unlike every other string getter here, so
         * callers must check for null.
         */
        private String getFlowBindPhone() {
            return prefs.getString(flowBindPhoneKey, null);
        }
        private void setFirstGoinTraffic(boolean fisrtGoinTraffic) {
        	editor.putBoolean(firstGoinTrafficKey, fisrtGoinTraffic);
        	editor.commit();
        }
        private void setThreeTimeToastFirst(boolean isFirst) {
        	editor.putBoolean(threeTimeToastIsFirstKey, isFirst);
        	editor.commit();
        }
        private void setFlowBindPhone(String phone) {
        	editor.putString(flowBindPhoneKey, phone);
        	editor.commit();
        }
        			
        /**
         * Gives callers the same preferences object, so they can read keys that have no getter
         * here; values written through it are seen by this class's getters too.
         */
        public final SharedPreferences getPrefs() {
            return prefs;
        }

        public final void setAudioIsOpen(boolean enable) {
        	editor.putBoolean(audioIsOpenKey, enable);
        	editor.commit();
        }

        public final void setThemeName(String themeName) {
        	editor.putString(themeNameKey, themeName);
        	editor.commit();
        }
        
        /**
         * Falls back to the package name of the first context, so an unset theme resolves to the
         * app's own package.
         */
        public final String getThemeName() {
            return prefs.getString(themeNameKey, appContext.getPackageName());
        }
        
        public final boolean isAudioIsOpen() {
            return prefs.getBoolean(audioIsOpenKey, false);
        }
        
        public final void setCloudValue(String cloudValue) {
        	editor.putString(cloudValueKey, cloudValue);
        	editor.commit();
        }
        
        public final void setLogoutFromUserExperience(boolean isLogout) {
        	editor.putBoolean(logoutFromUserExperienceKey, isLogout);
        	editor.commit();
        }
        
        /**
         * Returns "3" when nothing has been stored.
         */
        public final String getCloudValue() {
            return prefs.getString(cloudValueKey, "3");
        }
        
        public final void setTrafficAccount(String trafficAccount) {
        	editor.putString(trafficAccountKey, trafficAccount);
        	editor.commit();
        }
        
        public final void setIsLogout(boolean isLogout) {
        	editor.putBoolean(isLogoutKey, isLogout);
        	editor.commit();
        }
        
        /**
         * The traffic account, password and address read as empty strings until set, so callers
         * can test each with isEmpty.
         */
        public final String getTrafficAccount() {
            return prefs.getString(trafficAccountKey, "");
        }
        
        public final void setTrafficPassword(String trafficPassword) {
        	editor.putString(trafficPasswordKey, trafficPassword);
        	editor.commit();
        }
        
        public final String getTrafficPassword() {
            return prefs.getString(trafficPasswordKey, "");
        }
        
        public final void setTrafficAddrUrl(String trafficAddrUrl) {
        	editor.putString(trafficAddrUrlKey, trafficAddrUrl);
        	editor.commit();
        }
        
        public final void setIsSmallImg(boolean isSmallImg){
        	editor.putBoolean(isSmallImgKey, isSmallImg);
        	editor.commit();
        }
        
        public final String getTrafficAddrUrl() {
            return prefs.getString(trafficAddrUrlKey, "");
        }
        
        public final void setDefaultAccount(String defaultAccount) {
        	editor.putString(defaultAccountKey, defaultAccount);
        	editor.commit();
        }
        
        /**
         * The default account, password and address likewise read as empty strings until their
         * setters run.
         */
        public final String getDefaultAccount() {
            return prefs.getString(defaultAccountKey, "");
        }
        
        public final void setDefaultPassword(String defaultPassword) {
        	editor.putString(defaultPasswordKey, defaultPassword);
        	editor.commit();
        }
        public final void setFirstEnterArmDisarm(boolean isfirstEnterArmDisarm) {
        	editor.putBoolean(firstEnterArmDisarmKey, true);
        	editor.commit();
        }

        public final String getDefaultPassword() {
            return prefs.getString(defaultPasswordKey, "");
        }
        
        public final void setDefaultAddrUrl(String defaultAddrUrl) {
        	editor.putString(defaultAddrUrlKey, defaultAddrUrl);
        	editor.commit();
        }
        
        public final void setThreeTimeExitPlay(boolean enble){
        	editor.putBoolean(threeTimeExitPlayKey, enble);
        	editor.commit();
        }
        
        public final String getDefaultAddrUrl() {
            return prefs.getString(defaultAddrUrlKey, "");
        }
        
        public final void setUserType(String userType) {
        	editor.putString(userTypeKey, userType);
        	editor.commit();
        }
        
        public final void setNeedRefreshDevice(boolean needRefreshDevice) {
        	editor.putBoolean(needRefreshDeviceKey, needRefreshDevice);
        	editor.commit();
        }
        
        /**
         * Stores the given string under billingStatKey despite the parameter name; getBillingStat
         * returns "-1" until this is first called.
         */
        public final void setBillingStat(String userType) {
        	editor.putString(billingStatKey, userType);
        	editor.commit();
        }
        
        public final void setNeedRefreshExpri(boolean isRefreshExpri) {
        	editor.putBoolean(needRefreshExpriKey, isRefreshExpri);
        	editor.commit();
        }
        
        public final void setNeedRefreshLiked(boolean isRefreshLiked) {
        	editor.putBoolean(needRefreshLikedKey, isRefreshLiked);
        	editor.commit();
        }
        
        public final boolean isLogoutFromUserExperience() {
            return prefs.getBoolean(logoutFromUserExperienceKey, false);
        }
        
        public final void setNeedRefreshLikedLive(boolean isRefreshLiked) {
        	editor.putBoolean(needRefreshLikedLiveKey, isRefreshLiked);
        	editor.commit();
        }
        
        /**
         * Reads false on a fresh install or after clearAll.
         */
        public final boolean isLogout() {
            return prefs.getBoolean(isLogoutKey, false);
        }
        

        
        public final void setAppIsFirst(boolean appIsFirst) {
        	editor.putBoolean(appIsFirstKey, appIsFirst);
        	editor.commit();
        }
        
        public final boolean isSmallImg() {
            return prefs.getBoolean(isSmallImgKey, false);
        }
        
        public final boolean isThreeTimeExitPlay() {
            // Reads true when unset, so the setting starts enabled until
            // setThreeTimeExitPlay(false) is stored.
            return prefs.getBoolean(threeTimeExitPlayKey, true);
        }
        public final boolean isNeedRefreshDevice() {
            return prefs.getBoolean(needRefreshDeviceKey, false);
        }
        
        public final boolean isNeedRefreshExpri() {
            return prefs.getBoolean(needRefreshExpriKey, false);
        }
        
        public final boolean isNeedRefreshLiked() {
            return prefs.getBoolean(needRefreshLikedKey, false);
        }
        
        public final boolean isNeedRefreshLikedLive() {
            return prefs.getBoolean(needRefreshLikedLiveKey, false);
        }
        
        /**
         * Takes the stored base directory, or picDir when none is stored, then appends
         * homeMinitorPath and a slash; with the default and a storage root of /sdcard the result
         * is /sdcard/surfing/pic/homeminitor/.
         */
        public final String getShotFilePath() {
            return prefs.getString(shotFileKey, picDir) + homeMinitorPath + "/";
        }
        
        public final String getUserType() {
            // Returns "0" when no user type has been stored.
            return prefs.getString(userTypeKey, "0");
        }
        
        /**
         * Reads false until setAppIsFirst stores true.
         */
        public final boolean isAppIsFirst() {
            return prefs.getBoolean(appIsFirstKey, false);
        }
        
        public final String getBillingStat() {
            // Returns "-1" when no billing state has been stored.
            return prefs.getString(billingStatKey, "-1");
        }
}
