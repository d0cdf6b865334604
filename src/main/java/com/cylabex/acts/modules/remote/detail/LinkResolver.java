/*
 * Turns one post's link into what the detail screen needs: a form-encoded body carrying the link
 * and the member's session details, a share text, a comment-link check, a downloadable-file check
 * and an Intent for a tapped URL. Every method reads the PostData given to the constructor, and
 * the body and share text also read AppPreferences values. resolveIntent first works out an in-app
 * Intent for a few known page types. It then uses markers and the host name to return that Intent,
 * a plain view Intent or null.
 */
package com.cylabex.acts.modules.remote.detail;

import com.crashlytics.android.Crashlytics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.Marker;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.profile.ActivityProfile;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LinkResolver {

    /**
     * The post whose link, title, module name and item id drive the methods below; no shown code
     * assigns it after construction.
     */
    private PostData item;
    private Context context;
    private AppPreferences session;
    private ResolverListener listener;
    private Marker callback;
    private Set<String> seenLinks;

    public LinkResolver(PostData item, AppPreferences session, Context context){

        this.item = item;
        this.session = AppPreferences.getInstance(context);
        this.context = context;
        this.seenLinks = new HashSet<>();
    }

    /**
     * Percent-escapes and plus signs in the post's link are decoded as UTF-8, so "a%20b+c" becomes
     * "a b c". It returns null only when UTF-8 is reported as unsupported.
     */
    private String decodedUrl(){
        try {
            return URLDecoder.decode(item.getLinks(), "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
            return null;
        }
    }

    public void setListener(ResolverListener listener) {
        this.listener = listener;
    }

    /**
     * Returns "" for a null link. A link with the share-contest marker is replaced by a store
     * listing URL whose referrer holds the UTM source and campaign with the member id appended.
     * Any other link gets the post title in front, but only when it is the post's own link or a
     * store link; otherwise the title is empty.
     */
    String buildShareText(String linkurl){
        String text ="";
        if(linkurl != null){
            try {
                if(linkurl.contains("#sharecon")){
                    try{
                        String referrerUrl = "utm_source="+ ActUtils.getUtmSourceShareContest() + "&utm_campaign="+ ActUtils.getUtmCampaignShareContest() + session.getMemberId();
                        text = "http://play.google.com/store/apps/details?id=" + ActUtils.getAppPackageName() + "&referrer=" + URLEncoder.encode(referrerUrl, "UTF-8");
                    }catch (UnsupportedEncodingException e){
                        e.printStackTrace();
                    }
                }else {
                    String title = "";
                    if (linkurl.equals(item.getLinks()) || linkurl.contains("http://play.google.com/store/apps")) {
                        title = item.getTitle();
                    }
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    linkurl = linkurl.replace(".com/webapp", ".com");
                    text = title + "  " + linkurl;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        return text;
    }

    public String getUrl() {
        return item.getLinks();
    }

    public void setCallback(Marker callback) {
        this.callback = callback;
    }

    /**
     * An extension qualifies only if the platform maps it to a MIME type; after that, any video
     * type or an extension containing one of the listed substrings counts. Matching uses contains,
     * so "docx" passes through "doc", while an unmapped extension returns false before the list is
     * checked.
     */
    boolean isDownloadableFile(String url){
        boolean downloadable = false;
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        if(ext != null) {
            MimeTypeMap mimeTypeMap  = MimeTypeMap.getSingleton();
            String mimeType  = mimeTypeMap.getMimeTypeFromExtension(ext);
            if (mimeType != null) {
                if((mimeType.toLowerCase().contains("video") || ext.toLowerCase().contains("mov")|| ext.toLowerCase().contains("mp3")
                        || ext.toLowerCase().contains("pdf")|| ext.toLowerCase().contains("doc")|| ext.toLowerCase().contains("txt")
                        || ext.toLowerCase().contains("jpg")|| ext.toLowerCase().contains("xlsx") || ext.toLowerCase().contains("zip")
                        || ext.toLowerCase().contains("rar") || ext.toLowerCase().contains("ppt") || ext.toLowerCase().contains("pps")
                        || ext.toLowerCase().contains("xls") || ext.toLowerCase().contains("rtf") || ext.toLowerCase().contains("pptx")
                        || ext.toLowerCase().contains("mdbx") || ext.toLowerCase().contains("docs") || ext.toLowerCase().contains("gif")
                        || ext.toLowerCase().contains("bmp") || ext.toLowerCase().contains("png") || ext.toLowerCase().contains("psd")
                        || ext.toLowerCase().contains("pcx") || ext.toLowerCase().contains("tif") || ext.toLowerCase().contains("wbmp")
                        || ext.toLowerCase().contains("xml") || ext.toLowerCase().contains("jpeg") || ext.toLowerCase().contains("xlt")
                        || ext.toLowerCase().contains("ttf") || ext.toLowerCase().contains("xla") || ext.toLowerCase().contains("dot")
                        || ext.toLowerCase().contains("odt")))
                {
                    downloadable = true;
                }
            }
        }

        return downloadable;
    }


    /**
     * Builds the form body posted to the redirect page. The decoded link is encoded once more,
     * name and email are URL-encoded, and the other session values are appended as they are.
     * nativecom is "1" for native-commenting sections, and subscribed is '1' for members who paid
     * to remove ads. If any step throws, it logs the link and email to Crashlytics and returns
     * null.
     */
    String buildPostBody()
    {
        String data = null;
        try {
            String sourceUrl = decodedUrl();

            String editSourceUrl = URLEncoder.encode(sourceUrl, "UTF-8");

            String nativeComment = "0";

            if(ActUtils.isNativeCommentingSection(item.getModuleName())){
                nativeComment  = "1";
            }

            String append = "url="+editSourceUrl+"&member_id="+session.getMemberId()+"&name="+URLEncoder.encode(String.valueOf(session.getName()), "UTF-8")
                    +"&city="+session.getCityId()+"&qualification="+session.getQualificationId()+"&username="+ URLEncoder.encode(String.valueOf(session.getEmail()), "UTF-8") +"&pwd="+session.getGcmRegId() +"&ver="+ ActUtils.getVersionCode() + "&update_via=" + ActUtils.getUpdateVia()
                    +"&nativecom=" + nativeComment + "&show_related=1" +"&subscribed=" + (session.isPayedToRemoveAd() ? '1' : '0');

            data = append;
        }catch (Exception e) {
            Crashlytics.setString("url", item==null? "data is null" : item.getLinks());
            Crashlytics.setUserEmail(session.getEmail());
            Crashlytics.logException(e);
        }
        return data;

    }

    /**
     * True only for detail or comment pages of a post that has a positive module item id; a null
     * url gives false.
     */
    boolean isCommentsLink(String url){
        return url != null  && (url.contains("details.asp") || url.contains("comments.asp")) && item.getModItemId()>0 ;
    }

    String getShareMessage(){
        return item.getTitle() == null ? "" : item.getTitle();
    }


    /**
     * Three page types get an in-app Intent: profile pages open the member profile,
     * enrolled-course pages launch the coaching app or its store page, and pages with
     * commentingenable=1 open the detail module for the referenced item. Any parse failure leaves
     * that Intent null.
     */
    Intent resolveIntent(String url)
    {
        Intent i = null;

        Intent appIntent = null;

        if(url.contains("profile.asp")){

            try {
                URL nUrl = new URL(url);
                nUrl.getPath();
                // Only the first key=value pair is read. "profile.asp?id=42" splits into
                // ["id","42"] and gives member 42. "?id=42&x=1" gives "42&x", and that parse
                // failure is caught, as is a missing query.
                String[] query = nUrl.getQuery() != null ? nUrl.getQuery().split("=", -1) : null;
                long memberId = Long.parseLong(query[1]);
                appIntent = ActivityProfile.newIntent(memberId, context);
            }catch (MalformedURLException | NullPointerException | IndexOutOfBoundsException | NumberFormatException e){
                e.printStackTrace();
            }

        }else if(url.contains("my_enrolled_course.asp") || url.contains("enrolled_details.asp")){
            String appPackageName = "com.example.coaching";

            if(ActUtils.isPackageInstalled(context, appPackageName))
            {
                PackageManager pm = AppController.getInstance().getApplicationContext().getPackageManager();

                appIntent = pm.getLaunchIntentForPackage(appPackageName);
            }else {
                try
                {
                    appIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName));
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    appIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                }
            }
        }else if (url.contains("commentingenable=1")) {
            Log.d("commentingenabled" , "getIntentToOpen: "+ url);
            try {
                Uri uri = Uri.parse(url);
                // The second path segment becomes the module name and mod_id becomes the item id.
                // For example, "/m/articles/view?commentingenable=1&mod_id=7" gives module
                // "articles" and id 7, on a stub item with no link.
                List<String> pathSegments  = uri.getPathSegments();
                String memberid = uri.getQueryParameter("mod_id");
                Log.d("commentingenabled" , "getIntentToOpen: "+ pathSegments.get(1));

                PostData item = new PostData();
                item.setModuleName(pathSegments.get(1));
                item.setModItemId(Long.parseLong(memberid));
                item.setLinks(null);
                appIntent = ActivityDetailsModule.newIntent(context, item, pathSegments.get(1));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }


        // Markers take priority over the host check. Any "#int" yields null, so nothing opens, and
        // "#ext" alone yields a plain view Intent. Without either marker, links off the app's own
        // host open externally, and links on it use the in-app Intent, which may be null.
        if(url.contains("#ext") || url.contains("#int"))
        {
            // "#int" links are not opened at all
            if(!url.contains("#int")){
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        }
        else if(!url.contains("ledgerhub.example"))
        {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }else{
            i = appIntent;
        }

        return i;
    }



    public interface ResolverListener{
    }

}
