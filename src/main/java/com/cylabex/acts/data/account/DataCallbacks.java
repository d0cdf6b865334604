/*
 * Defines the callback interfaces that data-loading code uses to report results or failures back
 * to its callers. Most of them pair a success method with a failure method that carries either an
 * ApiErrorTypes.ApiError or a String. Several route each call through a chain of default methods,
 * so one call is handed along until it reaches an overridden step. Overriding an earlier step
 * without calling onward stops the later steps from firing. None of the interfaces hold state.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.App;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.DocumentTopic;
import com.cylabex.acts.data.MediaLinks;
import com.cylabex.acts.data.NotificationTab;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.Subject;
import com.cylabex.acts.data.User;
import com.cylabex.acts.inbox.Conversation;
import com.cylabex.acts.inbox.chats.ChatMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public interface DataCallbacks {
    /**
     * Only onFailure is abstract, so a lambda of this type supplies onFailure. onComplete forwards
     * to onSuccess, which does nothing unless overridden.
     */
    interface CompletionCallback {
        void onFailure();

        default void onComplete() { onSuccess(); }

        default void onSuccess() {}
    }

    interface ActionCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * This has the same shape as CompletionCallback: onFinish forwards to onSuccess, and only
     * onFailure must be written.
     */
    interface FinishCallback {
        void onFailure();

        default void onFinish() { onSuccess(); }

        default void onSuccess() {}
    }

    interface CloseCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Every method here is a default, so this type cannot be a lambda; an anonymous class
     * overrides only the steps it needs. A list passes from onDataLoaded to onListLoaded to
     * onNotificationsLoaded, and it stops there.
     */
    interface DataCallback {
        default void onDataLoaded(ArrayList list) { onListLoaded(list); }

        default void onListLoaded(ArrayList list) { onNotificationsLoaded(list); }

        default void onNotificationsLoaded(ArrayList list) {}

        /**
         * Settings pass through four steps that end at onResult. For example, overriding only
         * onResult still receives the value given to onSettingsLoaded.
         */
        default void onSettingsLoaded(AppSettings appSettings) { onItemLoaded(appSettings); }

        default void onItemLoaded(AppSettings appSettings) { onAppSettingsLoaded(appSettings); }

        default void onAppSettingsLoaded(AppSettings appSettings) { onResult(appSettings); }

        default void onResult(AppSettings appSettings) {}

        /**
         * onLoadError forwards to onError, which drops the error unless it is overridden.
         */
        default void onLoadError(ApiErrorTypes.ApiError apiError) { onError(apiError); }

        default void onError(ApiErrorTypes.ApiError apiError) {}
    }

    /**
     * Each outcome forwards its string to a method with a login name. All four methods are
     * defaults, so an instance that overrides none of them ignores both outcomes.
     */
    interface MapStringCallback {
        default void onResponse(String value) { onLoginSuccess(value); }

        default void onLoginSuccess(String value) {}

        default void onFailure(String value) { onLoginFailure(value); }

        default void onLoginFailure(String value) {}
    }

    /**
     * onFailure is the only abstract method, and onResponse hands its string on to onSuccess.
     */
    interface KeyCallback {
        void onFailure(String value);

        default void onResponse(String value) { onSuccess(value); }

        default void onSuccess(String value) {}
    }

    interface MapKeyCallback {
        void onSuccess(String value);

        void onError(String value);
    }

    interface KeyValueCallback {
        void onSuccess(String value);

        void onError(String value);
    }

    interface TextListCallback {
        void onError(String value);

        void onResponse(List<Object> list);
    }

    interface TextErrorCallback {
        void onError(ApiErrorTypes.ApiError apiError);

        void onResponse(String value);
    }

    interface MediaListCallback {
        void onError(ApiErrorTypes.ApiError apiError);

        void onResponse(ArrayList<PostData> arrayList);
    }

    interface TextActionCallback {
        void onFailure(ApiErrorTypes.ApiError apiError);

        void onSuccess(String value);
    }

    /**
     * Interfaces with one abstract method, such as this one, can be written as lambdas.
     */
    interface JsonListCallback {
        void onItemsLoaded(ArrayList<ActItem> arrayList);
    }

    interface NodeListCallback {
        void onFailure(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<DocumentTopic> arrayList);
    }

    interface RecordListCallback {
        void onRecordsLoaded(ArrayList<ActRecord> arrayList);
    }

    interface EntityOnlyCallback {
        void onResponse(List<NotificationTab> list);
    }

    interface ListOnlyCallback {
        void onLoaded(ArrayList<App> arrayList);
    }

    /**
     * The four methods alreadyInSync, onSyncStart, onLoadStarted and onAlreadyInSync form one
     * chain that carries no data. A call to any of them ends at onAlreadyInSync unless a step in
     * between is overridden.
     */
    interface ItemListLoadCallback {
        default void alreadyInSync() { onSyncStart(); }

        default void onSyncStart() { onLoadStarted(); }

        default void onLoadStarted() { onAlreadyInSync(); }

        default void onAlreadyInSync() {}

        /**
         * Sections pass from onItemsLoaded to onResponse to onSectionsLoaded, which does nothing
         * by default.
         */
        default void onItemsLoaded(List<Section> list) { onResponse(list); }

        default void onResponse(List<Section> list) { onSectionsLoaded(list); }

        default void onSectionsLoaded(List<Section> list) {}
    }

    /**
     * The error and the result each forward one step to a default that does nothing: onFetchError
     * and onFetched.
     */
    interface ItemCallback {
        default void onError(ApiErrorTypes.ApiError apiError) { onFetchError(apiError); }

        default void onFetchError(ApiErrorTypes.ApiError apiError) {}

        default void onResponse(ArrayList<Section> arrayList) { onFetched(arrayList); }

        default void onFetched(ArrayList<Section> arrayList) {}
    }

    interface StringOnlyCallback {
        void onResult(String value);
    }

    interface InboxCallback {
        void onError(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<Conversation> arrayList);
    }

    interface LinkedListCallback {
        void onError(ApiErrorTypes.ApiError apiError);

        void onSuccess(LinkedList<ChatMessage> linkedList);
    }

    interface ErrorTextCallback {
        void onError(ApiErrorTypes.ApiError apiError);

        void onSuccess(String value);
    }

    interface ResultCallback {
        void onSuccess();

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface SuccessCallback {
        void onSuccess();

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface ResourceCallback {
        void onResponse(User user);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface ChatListCallback {
        void onSuccess(ArrayList<User> arrayList);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface StatusCallback {
        void onSuccess(ContentDetail contentDetail);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface StringStatusCallback {
        void onSuccess(String value);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    /**
     * onStringLoaded forwards to onSuccess, and onLoadError forwards to onError; both of those end
     * in defaults that do nothing.
     */
    interface StringCallback {
        default void onStringLoaded(String value) { onSuccess(value); }

        default void onSuccess(String value) {}

        default void onLoadError(ApiErrorTypes.ApiError apiError) { onError(apiError); }

        default void onError(ApiErrorTypes.ApiError apiError) {}
    }

    interface ItemListCallback {
        void onLoaded(List<Subject> list);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface TextCallback {
        void onResponse(String value);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    interface NamedTextCallback {
        void onResponse(String value);

        void onError(ApiErrorTypes.ApiError apiError);
    }

    /**
     * Errors here carry no detail, and onEntity and onList report two separate kinds of result.
     */
    interface EntityListCallback {
        void onEntity(MediaLinks mediaLinks);

        void onList(List list);

        void onError();
    }

    /**
     * All three outcomes are abstract, so each implementation must handle onEmpty as well as the
     * list and error paths.
     */
    interface ItemsCallback {
        void onError();

        void onItemsLoaded(ArrayList<Chapter> arrayList);

        void onEmpty();
    }

    interface ItemCallbackOnly {
        void onSectionLoaded(Section section);
    }
}
