/*
 * Starts the app's server calls. Each public method builds a new NetworkRequestHandler, sends the
 * caller's parameter map to an endpoint, and gives the reply to a listener object. That listener
 * is built from this data source and the caller's callback. Methods return nothing, so results
 * reach callers only through those listeners. Most endpoints are fixed, but fetchByUrl,
 * fetchFromUrl and fetchWithoutParams take their address from the caller. Handlers are never
 * reused between calls, and the only state kept here is the singleton instance.
 */
package com.cylabex.acts.data.network;

import android.util.Log;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All network calls are initialised from here
 * All response listeners are classes external to this class
 */
public class RemoteDataSource implements DataCallbacks {

    /**
     * Holds the one shared instance; it is null until the first getInstance call and becomes null
     * again after resetInstance.
     */
    private static RemoteDataSource INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call,
     * until resetInstance clears it.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new RemoteDataSource, while code still holding the
     * old reference keeps using the old object.
     */
    public static void resetInstance() {
        INSTANCE = null;
    }

    /**
     * The caller's map is posted unchanged, and the callback is reached only through the
     * SocialLoginListener built here.
     */
    public void socialLogin(HashMap<String, String> params, MapStringCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/login_social_dual.asp", params, new SocialLoginListener(this, callback));
    }

    /**
     * Posts to the same follow_data endpoint as updateFollowData; the two differ only in the
     * listener, ItemListXmlCallbackAlt here versus ItemListXmlCallback there.
     */
    public void fetchFollowData(HashMap<String, String> params, ChatListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/follow_data.asp", params, new ItemListXmlCallbackAlt(this, callback));
    }

    public void fetchByUrl(HashMap<String, String> params, DataCallback callback) {
        // The target address comes from the map's url entry, and that entry is not removed, so it
        // is also posted to the server with the other parameters.
        String API_URL = params.get("url");
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest(API_URL, params, new SectionDataCallback(this, callback));
    }

    /**
     * Shares StringCallbackForwarder with addBookmark; the two differ only in the endpoint.
     */
    public void deleteBookmark(HashMap<String, String> params, StringCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/bookmark_del.asp", params, new StringCallbackForwarder(this, callback));
    }

    public void nativeLogin(HashMap<String, String> params, MapStringCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/login_native_dual.asp", params, new NativeLoginListener(this, callback));
    }

    public void updateSocialProfile(HashMap<String, String> params, KeyCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/social_profile_update_dual.asp", params, new SocialProfileUpdateListener(this, callback));
    }

    /**
     * Only this method declares its parameters as a plain Map instead of a HashMap.
     */
    public void gcmLogout(Map<String, String> params, MapKeyCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/gcm_logout.asp", params, new GcmLogoutListener(this, callback));
    }

    public void fetchFromUrl(String urlApi, HashMap<String, String> params, KeyValueCallback callback) {
        // The caller chooses the address, which is passed straight through to postRequest.
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest(urlApi, params, new UrlRequestListener(this, callback) );
    }

    public void fetchMasterFeed(HashMap<String, String> params, TextListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/master_feed.asp", params, new MasterFeedListener(this, callback));
    }

    public void postForumPost(HashMap<String, String> params, TextErrorCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/forum_post.asp", params, new StringForwarder(this, callback));
    }

    public void fetchRelated(HashMap<String, String> params, MediaListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/get_related.asp", params, new XmlListCallback(this, callback));
    }

    public void fetchWithoutParams(String str, TextActionCallback callback) {
        // Sends a GET rather than a POST, with a fresh empty parameter map, to the address the
        // caller supplies.
        new NetworkRequestHandler().getRequest(str, new HashMap<>(), new TextForwarder(this, callback));
    }

    public void fetchGstPdf(NodeListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        // Reads a static XML file through requestString, which takes no parameter map, unlike
        // postRequest and getRequest.
        requestHandler.requestString("https://www.portal.example/api/common/xml/gst_pdf.xml", new XmlNotificationListCallback(this, callback));
    }

    public void syncBookmarks(List<Section> sections, ItemListLoadCallback callback) {
        Log.d("SectionDataSourceRemote", "syncDB: ");
        // Sends one independent POST per section, each with its own handler and its own
        // SectionAvailabilityCallback built from that section and the shared callback. An empty
        // list sends nothing, so the callback is never reached.
        for (Section section : sections) {
            HashMap<String, String> params = new HashMap<>();
            params.put("act_id", String.valueOf(section.getSectionCode()));
            params.put("section_id", String.valueOf(section.getId()));
            params.put("title", section.getTitle());
            // The flag is sent as text: a bookmarked section sends "1" and any other section sends
            // "0".
            params.put("bookmark", section.isBookmarked() ? "1" : "0");
            // A null note is sent as an empty string, so a bookmarked section whose getNote() is
            // null is posted with bookmark=1 and an empty notes value.
            params.put("notes", section.getNote() == null ? "" : section.getNote());
            params.put("timestamp", section.getTimeModified());
            params.put("chapter_id", section.getChapterNo());
            NetworkRequestHandler requestHandler = new NetworkRequestHandler();
            // Posts to bookmark_this.asp, which is a different endpoint from the
            // bookmark_this_api.asp that addBookmark uses.
            requestHandler.postRequest("https://www.portal.example/api/common/bookmark_this.asp", params, new SectionAvailabilityCallback(this, section, callback));
        }
    }

    public void fetchBookmarks(ItemCallback callback) {
        NetworkRequestHandler handler = new NetworkRequestHandler();
        // Posts an empty map, so the request carries no parameters of its own.
        handler.postRequest("https://www.portal.example/api/common/bookmark_get.asp", new HashMap<>(), new XmlPullListCallback(this, callback));
    }

    public void fetchSenderList(HashMap<String, String> params, InboxCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/pm_sender_list.asp", params, new InboxXmlCallback(this, callback));
    }

    public void fetchMessageList(HashMap<String, String> params, LinkedListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/pm_msg_list.asp", params, new ChatListXmlCallback(this, callback));
    }

    public void sendMessage(HashMap<String, String> params, ErrorTextCallback errorCallback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/pm_send.asp", params, new RawTextForwarder(this, errorCallback));
    }

    public void fetchUserDetails(HashMap<String, String> params, ResourceCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/user_details.asp", params, new SingleItemXmlCallback(this, callback));
    }

    public void updateFollowData(HashMap<String, String> params, ChatListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        // Posts to the same endpoint as fetchFollowData, but the reply goes to
        // ItemListXmlCallback.
        requestHandler.postRequest("https://www.portal.example/api/common/follow_data.asp", params, new ItemListXmlCallback(this, callback));
    }

    public void fetchComments(HashMap<String, String> params, StatusCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/get_comment.asp", params, new EscapedXmlCallback(this, callback));
    }

    public void sendThanks(HashMap<String, String> params, StringStatusCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        // thanks_user.asp is also posted to by sendThanksCallback; this method routes the reply
        // through StringStatusForwarder to a StringStatusCallback.
        requestHandler.postRequest("https://www.portal.example/api/common/thanks_user.asp", params, new StringStatusForwarder(this, callback));
    }

    public void addBookmark(HashMap<String, String> params, StringCallback stringCallback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/bookmark_this_api.asp", params, new StringCallbackForwarder(this, stringCallback));
    }

    public void fetchNotesSub(ItemListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        // Like fetchBookmarks, this posts an empty parameter map.
        requestHandler.postRequest("https://www.portal.example/api/common/get_notes_sub.asp", new HashMap<>(), new ItemListListener(this, callback));
    }

    public void fetchLbPoints(HashMap<String, String> map, TextCallback textCallback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/get_lb_points.asp", map, new LbPointsListener(this, textCallback));
    }

    public void sendThanksCallback(HashMap<String, String> params, NamedTextCallback stringCallback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        // Posts to the same endpoint as sendThanks, but the reply goes through ThanksUserListener
        // to a NamedTextCallback.
        requestHandler.postRequest("https://www.portal.example/api/common/thanks_user.asp", params, new ThanksUserListener(this, stringCallback));
    }

    public void fetchPaidPlans(HashMap<String, String> params, EntityListCallback callback) {
        NetworkRequestHandler requestHandler = new NetworkRequestHandler();
        requestHandler.postRequest("https://www.portal.example/api/common/paid_plans.asp", params, new SectionDataListener(this, callback));
    }


}
