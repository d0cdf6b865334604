/*
 * Stores the login session, profile fields, push-registration values, ad switches, UI flags and
 * one cached product in a single private SharedPreferences file named "act", reached through a
 * lazily created shared instance. Keys are mostly the name() strings of PrefKey and ProductField
 * constants, plus two literal GCM keys. Getters return fixed defaults when a key is absent, and
 * the coaching, native, banner, full-section and full-webview ad getters return off or 0 whenever
 * the paid-to-remove-ad flag is set. Most setters open a fresh editor and commit() synchronously,
 * and logout and resetAndRefresh both run clearAll before sending the user to login.
 */
package com.cylabex.acts;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.Option;
import com.cylabex.acts.login.ActivityLogin;
import com.cylabex.acts.navigation.ActivityNavigator;

import java.util.Date;
import java.util.Set;

/**
 * Each instance opens the same "act" file through its context, so a commit through one is seen by
 * reads through another.
 */
public class AppPreferences {
    /**
     * Created on the first getInstance call and then kept for the life of the process; clearAll
     * empties the file but does not reset this reference.
     */
    private static AppPreferences instance = null;
    private SharedPreferences sharedPrefs;
    /**
     * Most setters replace this with a new editor before writing, while setGcmRegId and
     * setGcmToken write through whichever editor is currently held.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * MODE_PRIVATE limits the file to this app; an editor is prepared at once for the setters that
     * do not open their own.
     */
    public AppPreferences(Context context) {
        this.sharedPrefs = context.getSharedPreferences("act", Context.MODE_PRIVATE);
        this.context = context;
        this.editor = this.sharedPrefs.edit();
    }

    /**
     * The context argument is not used: the first call builds the instance from
     * AppController.getInstance(), and every later call returns that same object.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(AppController.getInstance());
        }
        return instance;
    }

    /**
     * Keys are per act code, so for actCode 7 the key is SECTION_OF_THE_DAY7; the result is null
     * until setSectionOfTheDay has stored that code.
     */
    public String getSectionOfTheDay(int actCode) {
        return this.sharedPrefs.getString(PrefKey.SECTION_OF_THE_DAY.name() + actCode, null);
    }

    public boolean isShowLeaderboard() {
        return this.sharedPrefs.getBoolean(PrefKey.SHOW_LEADERBOARD.name(), true);
    }

    /**
     * Null until a set has been stored; a set returned by SharedPreferences is not to be changed
     * in place, so a changed copy goes back through setTempDownloadList.
     */
    public Set<String> getTempDownloadList() {
        return this.sharedPrefs.getStringSet(PrefKey.TEMP_DOWNLOAD_LIST.name(), null);
    }

    /**
     * Defaults to the empty string, not null as most profile getters do, so callers test for
     * emptiness.
     */
    public String getMemberId() {
        return this.sharedPrefs.getString(PrefKey.MEMBER_ID_STR.name(), "");
    }

    public String getAppVersionCode() {
        return this.sharedPrefs.getString(PrefKey.APP_VERSION_CODE.name(), null);
    }

    public boolean isPayedToRemoveAd() {
        return this.sharedPrefs.getBoolean(PrefKey.PAYED_TO_REMOVE_AD.name(), false);
    }

    /**
     * The counter reads as -1 while absent, and each call adds one only while it is 0 or below: -1
     * becomes 0, 0 becomes 1, and 1 then stays 1.
     */
    public void incrementFirstRun() {
        int mInt = this.sharedPrefs.getInt(PrefKey.FIRST_RUN.name(), -1);
        if (mInt <= 0) {
            mInt++;
        }
        this.editor = this.sharedPrefs.edit();
        this.editor.putInt(PrefKey.FIRST_RUN.name(), mInt);
        this.editor.commit();
    }

    /**
     * True only while the counter is exactly 0, which is after the first incrementFirstRun call
     * and before the second; an absent value (-1) or 1 gives false.
     */
    public boolean isFirstRun() {
        this.sharedPrefs.getInt(PrefKey.FIRST_RUN.name(), -1);
        return this.sharedPrefs.getInt(PrefKey.FIRST_RUN.name(), -1) == 0;
    }

    /**
     * Because a missing IS_PROFILE_INCOMPLETE reads as true, a session saved with an incomplete
     * profile does not count as logged in until setProfileIncomplete(false) is stored.
     */
    public boolean isLoggedIn() {
        return this.sharedPrefs.getBoolean(PrefKey.IS_LOGGED_IN.name(), false) && !this.sharedPrefs.getBoolean(PrefKey.IS_PROFILE_INCOMPLETE.name(), true);
    }

    public boolean isNightModeOn() {
        return this.sharedPrefs.getBoolean(PrefKey.NIGHT_MODE_ON.name(), false);
    }

    public boolean isProfileIncomplete() {
        return this.sharedPrefs.getBoolean(PrefKey.IS_PROFILE_INCOMPLETE.name(), true);
    }

    /**
     * The value is an OverlayMode constant's name as text; with nothing stored, DO_NOT_DISPLAY's
     * name is returned.
     */
    public String getOverlayActivityWebCommon() {
        return this.sharedPrefs.getString(PrefKey.OVERLAY_ACTIVITY_WEB_COMMON.name(), OverlayMode.DO_NOT_DISPLAY.name());
    }

    public boolean isInterlinkingEnabled() {
        return this.sharedPrefs.getBoolean(PrefKey.ENABLE_INTERLINKING.name(), true);
    }

    public String getAvatarUrl() {
        return this.sharedPrefs.getString(PrefKey.AVATAR_URL.name(), null);
    }

    public String getCaRegNumber() {
        return this.sharedPrefs.getString(PrefKey.CA_REG_NUMBER.name(), null);
    }

    /**
     * Stored under a literal key rather than a PrefKey name, through the editor currently held in
     * the field.
     */
    public void setGcmRegId(String str) {
        this.editor.putString("gcm_reg_id", str);
        this.editor.commit();
    }

    public String getCityId() {
        return this.sharedPrefs.getString(PrefKey.CITY_ID.name(), null);
    }

    public void setProfileIncomplete(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.IS_PROFILE_INCOMPLETE.name(), z);
        this.editor.commit();
    }

    public String getDob() {
        return this.sharedPrefs.getString(PrefKey.DOB.name(), null);
    }

    public int getDefaultInitialTabFragment() {
        return this.sharedPrefs.getInt(PrefKey.DEFAULT_INITIAL_TAB_FRAGMENT.name(), 1);
    }

    /**
     * Unlike the other ad switches, this one is not overridden by the paid-to-remove-ad flag.
     */
    public boolean isDisplayAdInSection() {
        return this.sharedPrefs.getBoolean(PrefKey.DISPLAY_AD_IN_SECTION.name(), false);
    }

    public String getEmail() {
        return this.sharedPrefs.getString(PrefKey.EMAIL_STR.name(), null);
    }

    public void setGcmStatus(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean("gcm_status", z);
        this.editor.commit();
    }

    /**
     * A stored level of 2 comes back as 2, unless the paid flag is set, in which case the result
     * is 0.
     */
    public int getCoachingAdLevel() {
        int adLevel = this.sharedPrefs.getInt(PrefKey.ENABLE_COACHING_AD.name(), 0);
        if (isPayedToRemoveAd()) {
            return 0;
        }
        return adLevel;
    }

    /**
     * Both the stored switch and an unpaid state are needed; if either fails the result is false.
     */
    public boolean isFullSectionAdEnabled() {
        return this.sharedPrefs.getBoolean(PrefKey.ENABLE_FULL_SECTION_AD.name(), false) && !isPayedToRemoveAd();
    }

    public boolean isFullWebviewAdEnabled() {
        return this.sharedPrefs.getBoolean(PrefKey.ENABLE_FULL_WEBVIEW_AD.name(), false) && !isPayedToRemoveAd();
    }

    /**
     * Stored as an int by setEnableNativeAd; when the key holds a boolean instead, the fallback
     * maps true to 1 and false to 0, and any other exception keeps 0.
     */
    public int getNativeAdMode() {
        int adMode = 0;
        try {
            adMode = this.sharedPrefs.getInt(PrefKey.ENABLE_NATIVE_AD.name(), 0);
        } catch (ClassCastException e) {
            // older versions stored this flag as a boolean
            adMode = (!this.sharedPrefs.getBoolean(PrefKey.ENABLE_NATIVE_AD.name(), false) ? 0 : 1);
        } catch (Exception e2) {
        }
        // Checked after the read, so a paying user gets 0 whatever mode is stored.
        if (isPayedToRemoveAd()) {
            return 0;
        }
        return adMode;
    }

    public boolean isInSectionHighlightEnabled() {
        return this.sharedPrefs.getBoolean(PrefKey.ENABLE_IN_SECTION_HIGHLIGHT.name(), true);
    }

    public String getFilterCategory() {
        return this.sharedPrefs.getString(PrefKey.FILTER_CATEGORY.name(), "");
    }

    public String getGcmRegId() {
        return this.sharedPrefs.getString("gcm_reg_id", null);
    }

    public boolean isGcmStatusOn() {
        return this.sharedPrefs.getBoolean("gcm_status", false);
    }

    public String getPassword() {
        return getGcmRegId();
    }

    public String getGcmToken() {
        return this.sharedPrefs.getString(PrefKey.GCM_TOKEN.name(), "");
    }

    public String getMobile() {
        return this.sharedPrefs.getString(PrefKey.MOBILE.name(), null);
    }

    public String getName() {
        return this.sharedPrefs.getString(PrefKey.NAME_STR.name(), null);
    }

    public int getNoOfNotifications() {
        return this.sharedPrefs.getInt(PrefKey.NO_OF_NOTIFICATIONS.name(), 0);
    }

    public String getQualificationId() {
        return this.sharedPrefs.getString(PrefKey.QUALIFICATION_ID.name(), null);
    }

    /**
     * The stored value is epoch milliseconds from setSectionOfTheDay; 0, the default for an absent
     * key such as SOD_DATE7 for actCode 7, is read as no date and gives null.
     */
    public Date getSodDate(int actCode) {
        return this.sharedPrefs.getLong(PrefKey.SOD_DATE.name() + actCode, 0) != 0 ? new Date(this.sharedPrefs.getLong(PrefKey.SOD_DATE.name() + actCode, 0)) : null;
    }

    /**
     * Stored preferences are cleared before app data, and only then is the login screen started
     * from the given context.
     */
    public void logout(Context activity) {
        clearAll();
        ActUtils.clearAppData(activity);
        activity.startActivity(ActivityLogin.createClearTaskIntent(activity));
    }

    public void setAppVersionCode(String str) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.APP_VERSION_CODE.name(), str);
        this.editor.commit();
    }

    /**
     * Like setGcmRegId, writes through the editor currently held in the field.
     */
    public void setGcmToken(String str) {
        this.editor.putString(PrefKey.GCM_TOKEN.name(), str);
        this.editor.commit();
    }

    public boolean isTokenSent() {
        return this.sharedPrefs.getBoolean(PrefKey.GCM_ID_ALREADY_SENT.name(), false);
    }

    public void setGcmIdAlreadySent(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.GCM_ID_ALREADY_SENT.name(), z);
        this.editor.commit();
    }

    public void setNightModeOn(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.NIGHT_MODE_ON.name(), z);
        this.editor.commit();
    }

    public void setSectionReload(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.SECTION_RELOAD.name(), z);
        this.editor.commit();
    }

    public void setShouldSync(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.SHOULD_SYNC.name(), z);
        this.editor.commit();
    }

    public void setShowLeaderboard(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.SHOW_LEADERBOARD.name(), z);
        this.editor.commit();
    }

    public void setEnableInterlinking(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.ENABLE_INTERLINKING.name(), z);
        this.editor.commit();
    }

    /**
     * Expects a positional array of at least 12 entries, or an ArrayIndexOutOfBoundsException is
     * thrown before any commit; index 0 is not read. Indexes 1 to 4 are member id, name, email and
     * avatar URL, 7 to 11 are city, qualification, mobile, date of birth and CA registration
     * number, and 12 is an optional country id.
     */
    public void saveLoginSession(String[] strArr) {
        // Index 6 marks the profile incomplete only when it is exactly "1"; other text such as "0"
        // stores false, and null throws NullPointerException.
        boolean z = strArr[6].equals("1");
        this.editor = this.sharedPrefs.edit();
        // Every field goes into this one editor and a single commit, so the session is stored as a
        // whole.
        this.editor.putBoolean(PrefKey.IS_LOGGED_IN.name(), true);
        this.editor.putString(PrefKey.EMAIL_STR.name(), strArr[3]);
        this.editor.putString(PrefKey.MEMBER_ID_STR.name(), strArr[1]);
        this.editor.putString(PrefKey.AVATAR_URL.name(), strArr[4]);
        this.editor.putString(PrefKey.NAME_STR.name(), strArr[2]);
        // Boolean.valueOf gives true only for "true" in any letter case, so "1" here stores false,
        // unlike the "1" test used for index 6.
        this.editor.putBoolean(PrefKey.IS_MOBILE_VERIFIED.name(), Boolean.valueOf(strArr[5]));
        this.editor.putBoolean(PrefKey.IS_PROFILE_INCOMPLETE.name(), z);
        this.editor.putString(PrefKey.CITY_ID.name(), strArr[7]);
        this.editor.putString(PrefKey.QUALIFICATION_ID.name(), strArr[8]);
        this.editor.putString(PrefKey.MOBILE.name(), strArr[9]);
        this.editor.putString(PrefKey.DOB.name(), strArr[10]);
        this.editor.putString(PrefKey.CA_REG_NUMBER.name(), strArr[11]);
        // With only 12 entries, any COUNTRY_ID stored earlier stays unchanged.
        if (strArr.length > 12) {
            this.editor.putString(PrefKey.COUNTRY_ID.name(), strArr[12]);
        }
        this.editor.commit();
    }

    public void setNoOfNotifications(int i) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putInt(PrefKey.NO_OF_NOTIFICATIONS.name(), i);
        this.editor.commit();
    }

    public String getCountryId() {
        return this.sharedPrefs.getString(PrefKey.COUNTRY_ID.name(), null);
    }

    public boolean isBannerAdEnabled() {
        return this.sharedPrefs.getBoolean(PrefKey.ENABLE_BANNER_AD.name(), false) && !isPayedToRemoveAd();
    }

    public void setEnableBannerAd(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.ENABLE_BANNER_AD.name(), z);
        this.editor.commit();
    }

    /**
     * Stored as an int, the form getNativeAdMode reads first.
     */
    public void setEnableNativeAd(int i) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putInt(PrefKey.ENABLE_NATIVE_AD.name(), i);
        this.editor.commit();
    }

    void setAppSessionId(String str) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.APP_SESSION_ID.name(), str);
        this.editor.commit();
    }

    /**
     * The HSN code alone decides whether a product is cached, so commodity, rate and type may
     * still be null in the returned Option; without an HSN code the result is null.
     */
    public Option getCachedProduct() {
        Option option = null;
        if (this.sharedPrefs.getString(ProductField.HSN_CODE.name(), null) != null) {
            String string = this.sharedPrefs.getString(ProductField.HSN_CODE.name(), null);
            String string2 = this.sharedPrefs.getString(ProductField.COMMODITY.name(), null);
            String string3 = this.sharedPrefs.getString(ProductField.RATE.name(), null);
            String string4 = this.sharedPrefs.getString(ProductField.TYPE.name(), null);
            ActRecord commodity = new ActRecord();
            commodity.setHsnCode(string);
            commodity.setCommodity(string2);
            commodity.setRate(string3);
            option = new Option(commodity, string4);
        }
        return option;
    }

    public void setEnableFullWebviewAd(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.ENABLE_FULL_WEBVIEW_AD.name(), z);
        this.editor.commit();
    }

    public void setEnableCoachingAd(int i) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putInt(PrefKey.ENABLE_COACHING_AD.name(), i);
        this.editor.commit();
    }

    public void setEnableFullSectionAd(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.ENABLE_FULL_SECTION_AD.name(), z);
        this.editor.commit();
    }

    public void setFilterCategory(String str) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.FILTER_CATEGORY.name(), str);
        this.editor.commit();
    }

    /**
     * All six profile fields go into one commit, replacing the values saveLoginSession stored.
     */
    public void saveProfile(String cityId, String qualificationId, String countryId, String mobile, String caRegNumber, String dob) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.CITY_ID.name(), cityId);
        this.editor.putString(PrefKey.COUNTRY_ID.name(), countryId);
        this.editor.putString(PrefKey.QUALIFICATION_ID.name(), qualificationId);
        this.editor.putString(PrefKey.MOBILE.name(), mobile);
        this.editor.putString(PrefKey.CA_REG_NUMBER.name(), caRegNumber);
        this.editor.putString(PrefKey.DOB.name(), dob);
        this.editor.commit();
    }

    /**
     * Leaves COUNTRY_ID, CA_REG_NUMBER and DOB as they were.
     */
    public void saveBasicProfile(String cityId, String qualificationId, String mobile) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.CITY_ID.name(), cityId);
        this.editor.putString(PrefKey.QUALIFICATION_ID.name(), qualificationId);
        this.editor.putString(PrefKey.MOBILE.name(), mobile);
        this.editor.commit();
    }

    public String getSearchHistory() {
        return this.sharedPrefs.getString(PrefKey.SEARCH_HISTORY.name(), "");
    }

    public void setSearchHistory(String str) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.SEARCH_HISTORY.name(), str);
        this.editor.commit();
    }

    public void setDefaultInitialTabFragment(int i) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putInt(PrefKey.DEFAULT_INITIAL_TAB_FRAGMENT.name(), i);
        this.editor.commit();
    }

    /**
     * Clears the same data as logout plus ActUtils.clearCachedData, then passes true to the
     * navigator's openLogin.
     */
    public void resetAndRefresh(ActivityNavigator activityNavigator, Context activity) {
        clearAll();
        ActUtils.clearAppData(activity);
        ActUtils.clearCachedData();
        activityNavigator.openLogin(activity, true);
    }

    /**
     * Product fields share the file with PrefKey entries, so clearAll erases the cached product
     * too; a null HSN code removes that key, after which getCachedProduct returns null.
     */
    public void saveProduct(Option product) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(ProductField.HSN_CODE.name(), product.getTarget().getHsnCode());
        this.editor.putString(ProductField.COMMODITY.name(), product.getTarget().getCommodity());
        this.editor.putString(ProductField.RATE.name(), product.getTarget().getRate());
        this.editor.putString(ProductField.TYPE.name(), product.getLabel());
        this.editor.commit();
    }

    /**
     * Removes every key, including the GCM values, the cached product and the FIRST_RUN counter,
     * which then reads as -1 again.
     */
    public void clearAll() {
        this.editor = this.sharedPrefs.edit();
        this.editor.clear();
        this.editor.commit();
    }

    public void setTempDownloadList(Set<String> set) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putStringSet(PrefKey.TEMP_DOWNLOAD_LIST.name(), set);
        this.editor.commit();
    }

    /**
     * Setting true turns off every ad getter that checks this flag.
     */
    public void setPayedToRemoveAd(boolean z) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putBoolean(PrefKey.PAYED_TO_REMOVE_AD.name(), z);
        this.editor.commit();
    }

    /**
     * Both values go into one commit under keys ending in actCode; date must be non-null, since
     * getTime() is called on it.
     */
    public void setSectionOfTheDay(String str, Date date, int actCode) {
        this.editor = this.sharedPrefs.edit();
        this.editor.putString(PrefKey.SECTION_OF_THE_DAY.name() + actCode, str);
        this.editor.putLong(PrefKey.SOD_DATE.name() + actCode, date.getTime());
        this.editor.commit();
    }

    public enum OverlayMode {
        DO_NOT_DISPLAY,
        SHOULD_DISPLAY,
        DISPLAYED_ONCE
    }

    /**
     * Each constant's name() is the literal key in the file, so renaming a constant leaves data
     * stored under the old name unread.
     */
    public enum PrefKey {
        EMAIL_STR,
        NAME_STR,
        MEMBER_ID_STR,
        AVATAR_URL,
        GCM_REG_ID_STR,
        IS_LOGGED_IN,
        IS_MOBILE_VERIFIED,
        GCM_REG_DATE_LONG,
        IS_PROFILE_INCOMPLETE,
        APP_SESSION_ID,
        ENABLE_NOTIFICATION,
        SUPPORT_PHONE_NO,
        SHOULD_FORCE_LOGOUT,
        SPECIAL_ALERT,
        CITY_ID,
        COUNTRY_ID,
        QUALIFICATION_ID,
        MOBILE,
        GCM_TOKEN,
        SEARCH_HISTORY,
        DEFAULT_INITIAL_TAB_FRAGMENT,
        OVERLAY_ACTIVITY_WEB_COMMON,
        NO_OF_NOTIFICATIONS,
        GCM_ID_ALREADY_SENT,
        SHOULD_CLEAR_PREF,
        ENABLE_INTERLINKING,
        DISPLAY_AD_IN_SECTION,
        ENABLE_IN_SECTION_HIGHLIGHT,
        APP_VERSION_CODE,
        CALCULATOR_STATE,
        SHOULD_SYNC,
        CA_REG_NUMBER,
        DOB,
        ENABLE_BANNER_AD,
        ENABLE_NATIVE_AD,
        ENABLE_FULL_SECTION_AD,
        ENABLE_FULL_WEBVIEW_AD,
        SHOW_LEADERBOARD,
        FILTER_CATEGORY,
        FULL_SCREEN_AD_COUNT,
        TEMP_DOWNLOAD_LIST,
        PAYED_TO_REMOVE_AD,
        SECTION_RELOAD,
        ENABLE_COACHING_AD,
        NIGHT_MODE_ON,
        SECTION_OF_THE_DAY,
        SOD_DATE,
        FIRST_RUN
    }

    /**
     * Keys for the cached product; saveProduct writes only HSN_CODE, COMMODITY, RATE and TYPE.
     */
    public enum ProductField {
        HSN_CODE,
        COMMODITY,
        RATE,
        TYPE,
        AMOUNT,
        QUANTITY
    }
}
