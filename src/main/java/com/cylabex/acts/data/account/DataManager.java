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

    private static DataManager instance;
    private List<DataListener> listeners = new ArrayList<>();

    RemoteDataSource localSource;
    DatabaseRepository remoteSource;
    private XmlDataSource fileSource;

    public DataManager(
            RemoteDataSource localSource,
            DatabaseRepository remoteSource,
            XmlDataSource fileSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.fileSource = fileSource;
    }

    public static void resetInstance() {
        instance = null;
    }

    public Act getSomething() {
        return this.remoteSource.getSections();
    }

    public ArrayList<Note> getItems() {
        return this.remoteSource.getItems();
    }

    public void notifyListeners() {
        for (DataListener dataListener : this.listeners) {
            dataListener.onDataChanged();
        }
    }

    public static DataManager getInstance(RemoteDataSource localSource, DatabaseRepository remoteSource, XmlDataSource parser) {
        if (instance == null) {
            instance = new DataManager(localSource, remoteSource, parser);
        }
        return instance;
    }

    public void removeListener(DataListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    public List<Notification> getNotifications() {
        return this.remoteSource.getNotifications();
    }

    public void addListener(DataListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void socialLogin(HashMap<String, String> credentials, DataCallbacks.MapStringCallback callback) {
        localSource.socialLogin(credentials, new MapStringProxy(this, callback));
    }

    public void fetchFollowData(HashMap<String, String> params, DataCallbacks.ChatListCallback callback) {
        localSource.fetchFollowData(params, new ItemListCallbackProxy(this, callback));
    }

    public Act getSection(int position) {
        return remoteSource.getSection(position);
    }

    public void deleteBookmark(HashMap<String, String> params, DataCallbacks.StringCallback callback) {
        localSource.deleteBookmark(params, new StringResultProxy(this, callback));
    }

    public Act getChapterAct(Chapter chapter, int position) {
        return remoteSource.getSectionsForChapter(chapter, position);
    }

    public void loadChapters(int position, DataCallbacks.ItemsCallback callback) {
        remoteSource.getAllChapters(position, new ChapterListWrapper(this, callback));
    }

    public void loadItem(int position, DataCallbacks.ItemCallbackOnly callback) {
        remoteSource.getActById(position, new SingleItemWrapper(this, callback));
    }

    public void saveSection(Section section, DataCallbacks.CompletionCallback callback) {
        remoteSource.addBookmark(section, new CompletionCallbackProxy(this, callback));
    }

    public void saveNote(Section section, DataCallbacks.ActionCallback callback) {
        remoteSource.saveNote(section, new ActionCallbackProxy(this, callback));
    }

    public void finishSection(Section section, DataCallbacks.FinishCallback callback) {
        remoteSource.clearBookmark(section, new FinishCallbackProxy(this, callback));
    }

    public void saveFile(String filePath, String content, DataCallbacks.CloseCallback callback) {
        remoteSource.clearNote(filePath, content, new CloseCallbackProxy(this, callback));
    }

    public void fetchByUrl(HashMap<String, String> params, DataCallbacks.DataCallback callback) {
        localSource.fetchByUrl(params, new DataCallbackProxy(this, callback));
    }

    public void nativeLogin(HashMap<String, String> credentials, DataCallbacks.MapStringCallback callback) {
        localSource.nativeLogin(credentials, new MapStringForwarder(this, callback));
    }

    public void updateSocialProfile(HashMap<String, String> credentials, DataCallbacks.KeyCallback callback) {
        localSource.updateSocialProfile(credentials, new MapKeyProxy(this, callback));
    }

    public void gcmLogout(Map<String, String> params, DataCallbacks.MapKeyCallback callback) {
        localSource.gcmLogout(params, new ErrorReporterWrapper(this, callback));
    }

    public void fetchFromUrl(String url, HashMap<String, String> params, DataCallbacks.KeyValueCallback callback) {
        localSource.fetchFromUrl(url, params, new StatusWrapper(this, callback));
    }

    public void fetchMasterFeed(HashMap<String, String> params, DataCallbacks.TextListCallback callback) {
        localSource.fetchMasterFeed(params, new ListOrStringWrapper(this, callback));
    }

    public void postForumPost(HashMap<String, String> params, DataCallbacks.TextErrorCallback callback) {
        localSource.postForumPost(params, new ResultWrapper(this, callback));
    }

    public void fetchRelated(HashMap<String, String> params, DataCallbacks.MediaListCallback callback) {
        localSource.fetchRelated(params, new MessageListWrapper(this, callback));
    }

    public void fetchWithoutParams(String url, DataCallbacks.TextActionCallback callback) {
        localSource.fetchWithoutParams(url, new TextResultWrapper(this, callback));
    }

    public void parseFromInputStreamMap(HashMap sections, DataCallbacks.JsonListCallback callback) {
        this.fileSource.parseFromInputStreamMap(sections, new JournalListWrapper(this, callback));
    }

    public void fetchGstPdf(DataCallbacks.NodeListCallback callback) {
        this.localSource.fetchGstPdf(new NodeListWrapper(this, callback));
    }

    public void fetchRecords(HashMap params, DataCallbacks.RecordListCallback callback) {
        remoteSource.getGstData(params, new RecordListWrapper(this, callback));
    }

    public void parseFeedStream(InputStream inputStream, final DataCallbacks.EntityOnlyCallback callback) {
        fileSource.parseFeedStream(inputStream, new CollectionWrapper(this, callback));
    }

    public void syncBookmarks(List<Section> sections, DataCallbacks.ItemListLoadCallback callback) {
        // The given sections are not handed on; the repository receives null
        this.remoteSource.syncSections(null, new SyncRequestWrapper(this, callback));
    }

    public void fetchBookmarks(DataCallbacks.ItemCallback callback) {
        this.localSource.fetchBookmarks(new ActSaveWrapper(this, callback));
    }

    public void saveNotes(List<Note> notes, DataCallbacks.CloseCallback callback) {
        this.remoteSource.clearNotes(notes, new SyncFinishWrapper(this, callback));
    }

    public void parseItemStream(InputStream inputStream, DataCallbacks.ListOnlyCallback callback) {
        this.fileSource.parseItemStream(inputStream, new ChapterContentWrapper(this, callback));
    }

    public void fetchSenderList(HashMap<String, String> params, DataCallbacks.InboxCallback callback) {
        this.localSource.fetchSenderList(params, new ArrayListWrapper(this, callback));
    }

    public void fetchMessageList(HashMap<String, String> params, DataCallbacks.LinkedListCallback callback) {
        this.localSource.fetchMessageList(params, new LinkedListWrapper(this, callback));
    }

    public void sendMessage(HashMap<String, String> params, DataCallbacks.ErrorTextCallback callback) {
        localSource.sendMessage(params, new StringAndResultWrapper(this, callback));
    }

    public void saveItem(PostData item, ResultCallback callback) {
        this.remoteSource.saveDownload(item, new CallbackProxy(this, callback));
    }

    public void loadAllItems(DataCallback callback) {
        this.remoteSource.getDownloads(new ListCallbackProxy(this, callback));
    }

    public void syncItem(SuccessCallback callback, PostData item) {
        remoteSource.deleteDownload(new SuccessCallbackProxy(this, callback), item);
    }

    public void fetchUserDetails(HashMap<String, String> params, DataCallbacks.ResourceCallback callback) {
        this.localSource.fetchUserDetails(params, new ResourceCallbackProxy(this, callback));
    }

    public void updateFollowData(HashMap<String, String> params, DataCallbacks.ChatListCallback callback) {
        this.localSource.updateFollowData(params, new ChatListCallbackProxy(this, callback));
    }

    public void fetchComments(HashMap<String, String> params, DataCallbacks.StatusCallback callback) {
        this.localSource.fetchComments(params, new StatusCallbackProxy(this, callback));
    }

    public void sendThanks(HashMap<String, String> params, DataCallbacks.StringStatusCallback callback) {
        this.localSource.sendThanks(params, new StringCallbackProxy(this, callback));
    }

    public void addBookmark(HashMap<String, String> params, DataCallbacks.StringCallback callback) {
        this.localSource.addBookmark(params, new TextCallbackProxy(this, callback));
    }

    public void fetchNotesSub(DataCallbacks.ItemListCallback callback) {
        this.localSource.fetchNotesSub(new ListResultProxy(this, callback));
    }

    public void fetchLbPoints(HashMap<String, String> params, DataCallbacks.TextCallback callback) {
        this.localSource.fetchLbPoints(params, new TextResultProxy(this, callback));
    }

    public void sendThanksCallback(HashMap<String, String> params, DataCallbacks.NamedTextCallback callback) {
        this.localSource.sendThanksCallback(params, new NamedTextProxy(this, callback));
    }

    public void fetchPaidPlans(HashMap<String, String> params, DataCallbacks.EntityListCallback callback) {
        this.localSource.fetchPaidPlans(params, new EntityListProxy(this, callback));
    }

    public void noop() {

    }

    public Note getNote(Section section) {
        return this.remoteSource.getNoteForSection(section);
    }

    public interface DataListener {
        void onDataChanged();
    }
}
