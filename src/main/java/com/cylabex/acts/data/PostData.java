/*
 * Parcelable model of one feed post, covering title, link, publication date, author, module and
 * item ids, counts, display flags, notice and tag data, filter categories and local download
 * details. Objects are filled through setters, and some of them derive values. setLinks builds a
 * link when none is given and decides whether the link opens in an external browser. getAvatarUrl
 * rebuilds the avatar address from the member id on every call. The Parcel constructor and
 * writeToParcel list every field in the same order, and PostDataCreator uses that constructor to
 * restore instances.
 */
package com.cylabex.acts.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostData implements Parcelable {
    public static final Parcelable.Creator<PostData> CREATOR = new PostDataCreator();
    int imgId;
    /**
     * Starts as empty rather than null; a parcel round trip restores null only if null was stored.
     */
    private String title = "";
    /**
     * Null until setLinks runs. setLinks never stores null, because it replaces a null argument
     * with a built link.
     */
    private String links = null;
    private String pubDate;
    private long memberId;
    private String memberName;
    private String avatarUrl;
    private long modItemId;
    /**
     * Starts at 1, while comments and views start at 0; each is parcelled as an int.
     */
    private int commentAllow = 1;
    private int comments;
    private int views;
    /**
     * Defaults to empty because setLinks concatenates it into a built link; if setModuleName has
     * not run, that link's path starts with an empty segment.
     */
    private String moduleName = "";
    private String itemType;
    private long itemId;
    private int showTop = 0;
    private String previewImageUrl;
    private String categoryId;
    private long actionFor;
    private boolean isBookmarked;
    private int specialCode = 0;
    /**
     * setLinks sets this to true when it builds the link itself; a later non-null setLinks call
     * leaves it true.
     */
    private boolean isLinkPreparedLocally = false;
    private int commentCount;
    /**
     * Posts are shareable unless setShareable(false) is called.
     */
    private boolean shareable = true;

    /**
     * Every setLinks call recomputes this, so a direct setOpenInExternalBrowser call only lasts if
     * it comes after setLinks.
     */
    private boolean openInExternalBrowser = true;

    // To indicate this data is a search result
    private boolean isSearchResult = false;

    private String noticeType;
    private String noticeCatId;

    /**
     * Parcelled with writeTypedList and restored with createTypedArrayList, so a null list comes
     * back null and an empty list comes back empty.
     */
    private List<FilterCategories> filters;

    private String localFilePath;
    private String downloadedFileExtension;
    private String fileDownloadDate;
    private String sourceUrl;
    private String shareUrl;
    private String extraInfo;

    /**
     * Neither flag has an initializer, so both start false.
     */
    private boolean isPinned, isNotified;
    private String tagName, tagId;

    public PostData() {
    }

    public void setActionFor(long actionFor) {
        this.actionFor = actionFor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setShowTop(int showTop) {
        this.showTop = showTop;
    }

    public void setSpecialCode(int specialCode) {
        this.specialCode = specialCode;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public String getLinks() {
        return links;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public int getSpecialCode() {
        return specialCode;
    }

    public String getTitle() {
        return title;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public List<FilterCategories> getFilters() {
        return filters;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isNotified() {
        return isNotified;
    }

    public boolean isSearchResult() {
        return isSearchResult;
    }

    public boolean isShareable() {
        return shareable;
    }

    public boolean isPinned() {
        return isPinned;
    }

    @Override
    public String toString() {
        return "Data{" +
                "imgId=" + imgId +
                ", title='" + title + '\'' +
                ", links='" + links + '\'' +
                ", pubDate='" + pubDate + '\'' +
                ", memberid=" + memberId +
                ", name='" + memberName + '\'' +
                ", avatarurl='" + avatarUrl + '\'' +
                ", moditemid=" + modItemId +
                ", comment_allow=" + commentAllow +
                ", comments=" + comments +
                ", views=" + views +
                ", module_name='" + moduleName + '\'' +
                ", itemType='" + itemType + '\'' +
                ", item_id=" + itemId +
                ", showTop=" + showTop +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", actionFor=" + actionFor +
                ", isBookmarked=" + isBookmarked +
                ", specialCode=" + specialCode +
                ", isLinkPreparedLocally=" + isLinkPreparedLocally +
                ", commentCount=" + commentCount +
                ", shareable=" + shareable +
                ", openInExternalBrowser=" + openInExternalBrowser +
                ", isSearchResult=" + isSearchResult +
                ", mNoticeType='" + noticeType + '\'' +
                ", mNoticeCatId='" + noticeCatId + '\'' +
                ", mFilters=" + filters +
                ", mLocalFilePath='" + localFilePath + '\'' +
                ", mDownloadedFileExtension='" + downloadedFileExtension + '\'' +
                ", mFileDownloadDate='" + fileDownloadDate + '\'' +
                '}';
    }

    /**
     * Ignores the stored avatarUrl. Each call rebuilds the address from the site's avatar folder,
     * the member id and a .jpg suffix, overwrites the field and returns it. With memberId 1234 the
     * address ends in 1234.jpg, and with memberId unset it ends in 0.jpg. A value from
     * setAvatarUrl or from the parcel is therefore replaced on the next call.
     */
    public String getAvatarUrl() {

        avatarUrl = "https://www.portal.example/img/avatars/my_avatars/"
                + getMemberId()
                + ".jpg";

        return avatarUrl;
    }

    public void setLinkPreparedLocally(boolean linkPreparedLocally) {
        isLinkPreparedLocally = linkPreparedLocally;
    }

    public void setOpenInExternalBrowser(boolean openInExternalBrowser) {
        this.openInExternalBrowser = openInExternalBrowser;
    }

    public void setModItemId(long modItemId) {
        this.modItemId = modItemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores either the given link or a built one, and sets the browser flag along the way. On
     * null, the method marks the link as prepared locally and builds a details address on the site
     * from moduleName and the item id, so setModuleName and setModItemId must run first. For
     * moduleName news and modItemId 42 the built address ends in news/details.asp?mod_id=42; with
     * neither set it ends in /details.asp?mod_id=0.
     */
    public void setLinks(String links) {

        // A missing link is built locally from the module name and item id
        if (links == null) isLinkPreparedLocally = true;

        // The host test below is a plain substring match anywhere in the link, so an outside
        // address that only mentions the site's domain, for example in a query parameter, is
        // treated as the site and is not opened externally.
        if (links == null) {
            // Links to the site are not opened in an external browser
            links = "https://www.portal.example/webapp/" + moduleName + "/details.asp?mod_id=" + getModItemId();
            setOpenInExternalBrowser(false);

        } else {
            // Links to other hosts are opened in an external browser
            if (!links.contains("portal.example")) {
                setOpenInExternalBrowser(true);

            } else {
                // Links to the site are not opened in an external browser
                setOpenInExternalBrowser(false);

            }
        }

        // Stores the possibly replaced value, so the field is never null after this method.
        this.links = links;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;

    }

    public long getModItemId() {
        return this.modItemId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDownloadedFileExtension(String downloadedFileExtension) {
        this.downloadedFileExtension = downloadedFileExtension;
    }

    public void setFileDownloadDate(String fileDownloadDate) {
        this.fileDownloadDate = fileDownloadDate;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getDownloadedFileExtension() {
        return downloadedFileExtension;
    }

    public String getFileDownloadDate() {
        return fileDownloadDate;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setCommentAllow(int commentAllow) {
        this.commentAllow = commentAllow;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public long getItemId() {
        return itemId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setFilters(List<FilterCategories> filters) {
        this.filters = filters;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, treating each boolean byte
     * as true when nonzero. Reordering, adding or removing a field in one method but not the other
     * shifts every later value. The field initializers still run first, but each field is then
     * overwritten from the parcel.
     */
    protected PostData(Parcel in) {
        this.imgId = in.readInt();
        this.title = in.readString();
        this.links = in.readString();
        this.pubDate = in.readString();
        this.memberId = in.readLong();
        this.memberName = in.readString();
        this.avatarUrl = in.readString();
        this.modItemId = in.readLong();
        this.commentAllow = in.readInt();
        this.comments = in.readInt();
        this.views = in.readInt();
        this.moduleName = in.readString();
        this.itemType = in.readString();
        this.itemId = in.readLong();
        this.showTop = in.readInt();
        this.previewImageUrl = in.readString();
        this.categoryId = in.readString();
        this.actionFor = in.readLong();
        this.isBookmarked = in.readByte() != 0;
        this.specialCode = in.readInt();
        this.isLinkPreparedLocally = in.readByte() != 0;
        this.commentCount = in.readInt();
        this.shareable = in.readByte() != 0;
        this.openInExternalBrowser = in.readByte() != 0;
        this.isSearchResult = in.readByte() != 0;
        this.noticeType = in.readString();
        this.noticeCatId = in.readString();
        // FilterCategories.CREATOR builds each element; a list written as null comes back null.
        this.filters = in.createTypedArrayList(FilterCategories.CREATOR);
        this.localFilePath = in.readString();
        this.downloadedFileExtension = in.readString();
        this.fileDownloadDate = in.readString();
        this.sourceUrl = in.readString();
        this.shareUrl = in.readString();
        this.extraInfo = in.readString();
        this.isPinned = in.readByte() != 0;
        this.isNotified = in.readByte() != 0;
        this.tagName = in.readString();
        this.tagId = in.readString();
    }

    /**
     * Writes the raw avatarUrl field, not the rebuilt value from getAvatarUrl, so whatever was
     * last stored is what crosses the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imgId);
        dest.writeString(title);
        dest.writeString(links);
        dest.writeString(pubDate);
        dest.writeLong(memberId);
        dest.writeString(memberName);
        dest.writeString(avatarUrl);
        dest.writeLong(modItemId);
        dest.writeInt(commentAllow);
        dest.writeInt(comments);
        dest.writeInt(views);
        dest.writeString(moduleName);
        dest.writeString(itemType);
        dest.writeLong(itemId);
        dest.writeInt(showTop);
        dest.writeString(previewImageUrl);
        dest.writeString(categoryId);
        dest.writeLong(actionFor);
        // Booleans go out as single bytes, 1 for true and 0 for false, matching the readByte != 0
        // checks in the constructor.
        dest.writeByte((byte) (isBookmarked ? 1 : 0));
        dest.writeInt(specialCode);
        dest.writeByte((byte) (isLinkPreparedLocally ? 1 : 0));
        dest.writeInt(commentCount);
        dest.writeByte((byte) (shareable ? 1 : 0));
        dest.writeByte((byte) (openInExternalBrowser ? 1 : 0));
        dest.writeByte((byte) (isSearchResult ? 1 : 0));
        dest.writeString(noticeType);
        dest.writeString(noticeCatId);
        // writeTypedList writes the size and then each element's own writeToParcel without class
        // names, which is why the reading side must be given FilterCategories.CREATOR.
        dest.writeTypedList(filters);
        dest.writeString(localFilePath);
        dest.writeString(downloadedFileExtension);
        dest.writeString(fileDownloadDate);
        dest.writeString(sourceUrl);
        dest.writeString(shareUrl);
        dest.writeString(extraInfo);
        dest.writeByte((byte) (isPinned ? 1 : 0));
        dest.writeByte((byte) (isNotified ? 1 : 0));
        dest.writeString(tagName);
        dest.writeString(tagId);
    }
}
