/*
 * Gives callers a single entry point to three data sources: a remote source for network requests,
 * a database repository for bookmarks, notes, downloads and chapters, and an XML source for
 * parsing input. Synchronous getters return straight from the repository. Asynchronous methods
 * wrap the caller's callback in a proxy object and hand that proxy to the matching source, which
 * reports back through it. The proxies used by saveNote and clearNote call notifyListeners after a
 * success, so registered DataListeners can react. getInstance creates one shared instance lazily,
 * and resetInstance drops it.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.Act;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.personal.DatabaseRepository;
import com.cylabex.acts.data.xml.XmlDataSource;
import com.cylabex.acts.data.network.RemoteDataSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager implements DataCallbacks {

    /**
     * The shared instance is null until the first getInstance call, and null again after
     * resetInstance.
     */
    private static DataManager instance;
    /**
     * Holds the observers in registration order; addListener keeps the entries unique, so each
     * listener is told once per notifyListeners call.
     */
    private List<DataListener> listeners = new ArrayList<>();

    RemoteDataSource remoteSource;
    DatabaseRepository localSource;
    private XmlDataSource fileSource;

    /**
     * The constructor is public, so a caller can also build a DataManager separate from the shared
     * instance.
     */
    public DataManager(
            RemoteDataSource remoteSource,
            DatabaseRepository localSource,
            XmlDataSource fileSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.fileSource = fileSource;
    }

    /**
     * Only clears the reference. The next getInstance builds a new manager from the arguments it
     * receives, and listeners registered on the old manager stay with that old one.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Synchronous, returned directly from the repository, with no proxy and no listener
     * notification; getNotes and getNotifications work the same way.
     */
    public Act getBookmarks() {
        return this.localSource.getBookmarks();
    }

    public ArrayList<Note> getNotes() {
        return this.localSource.getNotes();
    }

    /**
     * onDataChanged must not add or remove listeners, because the loop walks the live ArrayList
     * and its iterator fails on such changes.
     */
    public void notifyListeners() {
        for (DataListener dataListener : this.listeners) {
            dataListener.onDataChanged();
        }
    }

    /**
     * The arguments matter only on the first call after startup or after resetInstance. Later
     * calls return the existing manager and ignore them; passing a different remote source then
     * has no effect.
     */
    public static DataManager getInstance(RemoteDataSource remoteSource, DatabaseRepository localSource, XmlDataSource parser) {
        if (instance == null) {
            instance = new DataManager(remoteSource, localSource, parser);
        }
        return instance;
    }

    /**
     * contains and remove match by equals; removing a listener that is not registered does
     * nothing.
     */
    public void removeListener(DataListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    public List<Notification> getNotifications() {
        return this.localSource.getNotifications();
    }

    public void addListener(DataListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void socialLogin(HashMap<String, String> credentials, DataCallbacks.MapStringCallback callback) {
        remoteSource.socialLogin(credentials, new MapStringProxy(this, callback));
    }

    public void fetchFollowData(HashMap<String, String> params, DataCallbacks.ChatListCallback callback) {
        remoteSource.fetchFollowData(params, new ItemListCallbackProxy(this, callback));
    }

    public Act getSection(int position) {
        return localSource.getSection(position);
    }

    public void deleteBookmark(HashMap<String, String> params, DataCallbacks.StringCallback callback) {
        remoteSource.deleteBookmark(params, new StringResultProxy(this, callback));
    }

    public Act getChapterAct(Chapter chapter, int position) {
        return localSource.getSectionsForChapter(chapter, position);
    }

    public void loadChapters(int position, DataCallbacks.ItemsCallback callback) {
        localSource.getAllChapters(position, new ChapterListWrapper(this, callback));
    }

    public void loadItem(int position, DataCallbacks.ItemCallbackOnly callback) {
        localSource.getActById(position, new SingleItemWrapper(this, callback));
    }

    /**
     * This overload writes the bookmark to the local repository. The HashMap overload further down
     * sends the bookmark to the remote source instead and reports through a StringCallback.
     */
    public void addBookmark(Section section, DataCallbacks.CompletionCallback callback) {
        localSource.addBookmark(section, new CompletionCallbackProxy(this, callback));
    }

    /**
     * ActionCallbackProxy notifies the listeners after the caller's onSuccess, so a saved note
     * reaches observers.
     */
    public void saveNote(Section section, DataCallbacks.ActionCallback callback) {
        localSource.saveNote(section, new ActionCallbackProxy(this, callback));
    }

    public void clearBookmark(Section section, DataCallbacks.FinishCallback callback) {
        localSource.clearBookmark(section, new FinishCallbackProxy(this, callback));
    }

    /**
     * Removing a single note goes through CloseCallbackProxy, which also notifies the listeners on
     * success.
     */
    public void clearNote(String sectionTitle, String actId, DataCallbacks.CloseCallback callback) {
        localSource.clearNote(sectionTitle, actId, new CloseCallbackProxy(this, callback));
    }

    /**
     * DataCallbackProxy forwards events without notifying the listeners.
     */
    public void fetchByUrl(HashMap<String, String> params, DataCallbacks.DataCallback callback) {
        remoteSource.fetchByUrl(params, new DataCallbackProxy(this, callback));
    }

    public void nativeLogin(HashMap<String, String> credentials, DataCallbacks.MapStringCallback callback) {
        remoteSource.nativeLogin(credentials, new MapStringForwarder(this, callback));
    }

    public void updateSocialProfile(HashMap<String, String> credentials, DataCallbacks.KeyCallback callback) {
        remoteSource.updateSocialProfile(credentials, new MapKeyProxy(this, callback));
    }

    public void gcmLogout(Map<String, String> params, DataCallbacks.MapKeyCallback callback) {
        remoteSource.gcmLogout(params, new ErrorReporterWrapper(this, callback));
    }

    public void fetchFromUrl(String url, HashMap<String, String> params, DataCallbacks.KeyValueCallback callback) {
        remoteSource.fetchFromUrl(url, params, new StatusWrapper(this, callback));
    }

    public void fetchMasterFeed(HashMap<String, String> params, DataCallbacks.TextListCallback callback) {
        remoteSource.fetchMasterFeed(params, new ListOrStringWrapper(this, callback));
    }

    public void postForumPost(HashMap<String, String> params, DataCallbacks.TextErrorCallback callback) {
        remoteSource.postForumPost(params, new ResultWrapper(this, callback));
    }

    public void fetchRelated(HashMap<String, String> params, DataCallbacks.MediaListCallback callback) {
        remoteSource.fetchRelated(params, new MessageListWrapper(this, callback));
    }

    public void fetchWithoutParams(String url, DataCallbacks.TextActionCallback callback) {
        remoteSource.fetchWithoutParams(url, new TextResultWrapper(this, callback));
    }

    /**
     * sections is a raw HashMap, so its key and value types are not checked here.
     */
    public void parseFromInputStreamMap(HashMap sections, DataCallbacks.JsonListCallback callback) {
        this.fileSource.parseFromInputStreamMap(sections, new JournalListWrapper(this, callback));
    }

    public void fetchGstPdf(DataCallbacks.NodeListCallback callback) {
        this.remoteSource.fetchGstPdf(new NodeListWrapper(this, callback));
    }

    /**
     * Reads from the local repository through getGstData, not from the remote source.
     */
    public void fetchRecords(HashMap params, DataCallbacks.RecordListCallback callback) {
        localSource.getGstData(params, new RecordListWrapper(this, callback));
    }

    public void parseFeedStream(InputStream inputStream, final DataCallbacks.EntityOnlyCallback callback) {
        fileSource.parseFeedStream(inputStream, new CollectionWrapper(this, callback));
    }

    public void syncBookmarks(List<Section> sections, DataCallbacks.ItemListLoadCallback callback) {
        // The given sections are not handed on; the repository receives null
        this.localSource.syncSections(null, new SyncRequestWrapper(this, callback));
    }

    public void fetchBookmarks(DataCallbacks.ItemCallback callback) {
        this.remoteSource.fetchBookmarks(new ActSaveWrapper(this, callback));
    }

    /**
     * Removing notes in bulk uses a different wrapper than clearNote, although both take a
     * CloseCallback.
     */
    public void clearNotes(List<Note> notes, DataCallbacks.CloseCallback callback) {
        this.localSource.clearNotes(notes, new SyncFinishWrapper(this, callback));
    }

    public void parseItemStream(InputStream inputStream, DataCallbacks.ListOnlyCallback callback) {
        this.fileSource.parseItemStream(inputStream, new ChapterContentWrapper(this, callback));
    }

    public void fetchSenderList(HashMap<String, String> params, DataCallbacks.InboxCallback callback) {
        this.remoteSource.fetchSenderList(params, new ArrayListWrapper(this, callback));
    }

    public void fetchMessageList(HashMap<String, String> params, DataCallbacks.LinkedListCallback callback) {
        this.remoteSource.fetchMessageList(params, new LinkedListWrapper(this, callback));
    }

    public void sendMessage(HashMap<String, String> params, DataCallbacks.ErrorTextCallback callback) {
        remoteSource.sendMessage(params, new StringAndResultWrapper(this, callback));
    }

    public void saveDownload(PostData item, ResultCallback callback) {
        this.localSource.saveDownload(item, new CallbackProxy(this, callback));
    }

    public void getDownloads(DataCallback callback) {
        this.localSource.getDownloads(new ListCallbackProxy(this, callback));
    }

    /**
     * Unlike the other methods, this one takes the callback first and the item second, matching
     * the repository's parameter order.
     */
    public void deleteDownload(SuccessCallback callback, PostData item) {
        localSource.deleteDownload(new SuccessCallbackProxy(this, callback), item);
    }

    public void fetchUserDetails(HashMap<String, String> params, DataCallbacks.ResourceCallback callback) {
        this.remoteSource.fetchUserDetails(params, new ResourceCallbackProxy(this, callback));
    }

    public void updateFollowData(HashMap<String, String> params, DataCallbacks.ChatListCallback callback) {
        this.remoteSource.updateFollowData(params, new ChatListCallbackProxy(this, callback));
    }

    public void fetchComments(HashMap<String, String> params, DataCallbacks.StatusCallback callback) {
        this.remoteSource.fetchComments(params, new StatusCallbackProxy(this, callback));
    }

    public void sendThanks(HashMap<String, String> params, DataCallbacks.StringStatusCallback callback) {
        this.remoteSource.sendThanks(params, new StringCallbackProxy(this, callback));
    }

    /**
     * Overloads addBookmark(Section); this version is chosen for HashMap arguments and sends the
     * request to the remote source.
     */
    public void addBookmark(HashMap<String, String> params, DataCallbacks.StringCallback callback) {
        this.remoteSource.addBookmark(params, new TextCallbackProxy(this, callback));
    }

    public void fetchNotesSub(DataCallbacks.ItemListCallback callback) {
        this.remoteSource.fetchNotesSub(new ListResultProxy(this, callback));
    }

    public void fetchLbPoints(HashMap<String, String> params, DataCallbacks.TextCallback callback) {
        this.remoteSource.fetchLbPoints(params, new TextResultProxy(this, callback));
    }

    public void sendThanksCallback(HashMap<String, String> params, DataCallbacks.NamedTextCallback callback) {
        this.remoteSource.sendThanksCallback(params, new NamedTextProxy(this, callback));
    }

    public void fetchPaidPlans(HashMap<String, String> params, DataCallbacks.EntityListCallback callback) {
        this.remoteSource.fetchPaidPlans(params, new EntityListProxy(this, callback));
    }

    /**
     * Has an empty body, so calling it changes neither the sources nor the listeners.
     */
    public void noop() {

    }

    /**
     * Looks up the note stored for a section synchronously, straight from the repository.
     */
    public Note getNote(Section section) {
        return this.localSource.getNoteForSection(section);
    }

    /**
     * Observers implement this and register through addListener; onDataChanged carries no details
     * of what changed.
     */
    public interface DataListener {
        void onDataChanged();
    }
}
