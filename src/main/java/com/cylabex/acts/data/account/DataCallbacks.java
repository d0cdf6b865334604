package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.App;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.Document2;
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
    interface CompletionCallback {
        void onStart();

        void onFinish();
    }

    interface ActionCallback {
        void onStart();

        void onFinish();
    }

    interface FinishCallback {
        void onStart();

        void onFinish();
    }

    interface CloseCallback {
        void onStart();

        void onFinish();
    }

    interface DataCallback {
        void onSuccess(ArrayList arrayList);

        void onSuccess(AppSettings appSettings);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface MapStringCallback {
        void onError(String value);

        void onWarning(String value);
    }

    interface KeyCallback {
        void onError(String value);

        void onWarning(String value);
    }

    interface MapKeyCallback {
        void onError(String value);

        void onWarning(String value);
    }

    interface KeyValueCallback {
        void onError(String value);

        void onWarning(String value);
    }

    interface TextListCallback {
        void onError(String value);

        void onSuccess(List<Object> list);
    }

    interface TextErrorCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onError(String value);
    }

    interface MediaListCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<PostData> arrayList);
    }

    interface TextActionCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onError(String value);
    }

    interface JsonListCallback {
        void onSuccess(ArrayList<ActItem> arrayList);
    }

    interface NodeListCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<Document2> arrayList);
    }

    interface RecordListCallback {
        void onSuccess(ArrayList<ActRecord> arrayList);
    }

    interface EntityOnlyCallback {
        void onSuccess(List<NotificationTab> list);
    }

    interface ListOnlyCallback {
        void onSuccess(ArrayList<App> arrayList);
    }

    interface ItemListLoadCallback {
        void onEmpty();

        void onSuccess(List<Section> list);
    }

    interface ItemCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<Section> arrayList);
    }

    interface StringOnlyCallback {
        void onError(String value);
    }

    interface InboxCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onSuccess(ArrayList<Conversation> arrayList);
    }

    interface LinkedListCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onSuccess(LinkedList<ChatMessage> linkedList);
    }

    interface ErrorTextCallback {
        void onResult(ApiErrorTypes.ApiError apiError);

        void onError(String value);
    }

    interface ResultCallback {
        void onSuccess();

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface SuccessCallback {
        void onSuccess();

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface ResourceCallback {
        void onSuccess(User user);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface ChatListCallback {
        void onSuccess(ArrayList<User> arrayList);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface StatusCallback {
        void onSuccess(ContentDetail contentDetail);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface StringStatusCallback {
        void onError(String value);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface StringCallback {
        void onError(String value);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface ItemListCallback {
        void onSuccess(List<Subject> list);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface TextCallback {
        void onError(String value);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface NamedTextCallback {
        void onError(String value);

        void onResult(ApiErrorTypes.ApiError apiError);
    }

    interface EntityListCallback {
        void onSuccess(MediaLinks mediaLinks);

        void onSuccess(List list);
    }

    interface ItemsCallback {
        void onStart();

        void onSuccess(ArrayList<Chapter> arrayList);

        void onFinish();
    }

    interface ItemCallbackOnly {
        void onSuccess(Section section);
    }
}
