/*
 * Turns XML DOM documents from the server into the app's model objects: feed rows, a settings
 * bundle with its lists, chat messages, inbox conversations, one user profile, user lists and
 * grouped topics. Each public method takes a parsed org.w3c.dom.Document and finds elements by tag
 * name. Values come from an element's first child node, from attributes, or from '#'-separated
 * strings split by position. parseFeedItem is the shared row parser for parseRowLists,
 * parseMessageList and, through parseRowLists, parseConfig. The class has no fields, so calls
 * share no state and may come in any order.
 */
package com.cylabex.acts.parser;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.CciAd;
import com.cylabex.acts.data.DocumentTopic;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.User;
import com.cylabex.acts.inbox.Conversation;
import com.cylabex.acts.inbox.chats.ChatMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no fields, so one instance can parse any number of documents, one after another.
 */
public class FeedParser {

    /**
     * Builds one CciAd per "item" element under adElement. Each child tag is read from its first
     * child node only, and a tag that is missing or empty leaves its setter uncalled, except type,
     * which falls back to "banner".
     */
    private ArrayList<CciAd> parseAdItems(Element adElement) {
        ArrayList<CciAd> adList = new ArrayList<>();
        // getElementsByTagName searches all descendants in document order, so "item" elements
        // nested at any depth are included, not only direct children.
        NodeList r_list = adElement.getElementsByTagName("item");
        for (int i = 0; i < r_list.getLength(); i++) {
            Element item = (Element) r_list.item(i);
            CciAd ad = new CciAd();
            // Under DOM rules getAttribute returns an empty string for a missing attribute, so
            // extra is set to "" rather than left unset when oc_quali is absent.
            ad.setExtra(item.getAttribute("oc_quali"));
            Element t = (Element) item.getElementsByTagName("title").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                // Guards against an empty element such as <title/>, whose child list has no item
                // 0.
                if (c_nodes.item(0) != null) {
                    ad.setTitle(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("desc").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    ad.setDesc(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("img").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    ad.setImg(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("link").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    ad.setLink(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("target").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    ad.setTarget(c_nodes.item(0).getNodeValue());
                }
            }
            // Type defaults to "banner" in both cases: when the type tag is missing and when it
            // has no child node.
            t = (Element) item.getElementsByTagName("type").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    ad.setType(c_nodes.item(0).getNodeValue());
                } else {
                    ad.setType("banner");
                }
            } else {
                ad.setType("banner");
            }
            adList.add(ad);
        }
        return adList;
    }

    /**
     * Builds one Notification per "item" under postElement, in the same first-child style as
     * parseAdItems but with no defaults. Missing or empty tags leave their fields untouched.
     */
    private ArrayList<Notification> parsePostItems(Element postElement) {
        ArrayList<Notification> postList = new ArrayList<>();
        NodeList r_list = postElement.getElementsByTagName("item");
        for (int i = 0; i < r_list.getLength(); i++) {
            Notification post = new Notification();
            Element item = (Element) r_list.item(i);
            Element t = (Element) item.getElementsByTagName("post_title").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setPostTitle(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("module_name").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setModuleName(c_nodes.item(0).getNodeValue());
                }
            }
            // The img tag's text is stored through setExtraData, not through an image setter.
            t = (Element) item.getElementsByTagName("img").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setExtraData(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("link").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setLink(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("type").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setType(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("post_msg").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setPostMsg(c_nodes.item(0).getNodeValue());
                }
            }
            t = (Element) item.getElementsByTagName("mod_item_id").item(0);
            if (t != null) {
                NodeList c_nodes = t.getChildNodes();
                if (c_nodes.item(0) != null) {
                    post.setModItemId(c_nodes.item(0).getNodeValue());
                }
            }
            postList.add(post);
        }
        return postList;
    }

    /**
     * Each "ad" element replaces the list rather than adding to it, so the result holds the items
     * of the last ad element only. With no ad element the list is empty.
     */
    private ArrayList<CciAd> parseAds(Document doc) {
        ArrayList<CciAd> ads = new ArrayList<>();
        NodeList a_list = doc.getElementsByTagName("ad");
        for (int i = 0; i < a_list.getLength(); i++) {
            Element adElement = (Element) a_list.item(i);
            if (adElement != null) {
                ads = parseAdItems(adElement);
            }
        }
        return ads;
    }

    /**
     * Works like parseAds for "sl" elements: the result is the item list of the last one found, or
     * empty if there are none.
     */
    private ArrayList<Notification> parsePosts(Document doc) {
        ArrayList<Notification> posts = new ArrayList<>();
        NodeList s_list = doc.getElementsByTagName("sl");
        for (int i = 0; i < s_list.getLength(); i++) {
            Element listElement = (Element) s_list.item(i);
            if (listElement != null) {
                posts = parsePostItems(listElement);
            }
        }
        return posts;
    }

    /**
     * Returns a raw list holding one PostData per "r" element anywhere in the document, in
     * document order, each built by parseFeedItem.
     */
    public ArrayList parseRowLists(Document doc) {

        ArrayList a_row_list = new ArrayList();
        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int i = 0; i < r_nodes.getLength(); i++) {
            a_row_list.add(parseFeedItem(r_nodes.item(i)));
        }
        return a_row_list;
    }

    /**
     * Reads settings from attributes of the document's first child into an AppSettings, then
     * gathers the row, post and ad lists. Returns a three-slot array with the lists at index 0 and
     * the settings at index 1, or null when the first child is not an Element.
     */
    public Object[] parseConfig(Document doc) {
        try {
            // The first child must be an Element. A leading comment, processing instruction or
            // doctype node makes this cast throw a ClassCastException, which the catch below turns
            // into a null return.
            Element e = (Element) doc.getFirstChild();
            int count = 0;
            String title = null;
            String summary = null;
            int position = 0;
            int index = 0;
            int level = 0;
            String label = null;
            String tag = null;
            boolean visible = true;
            int rank = 0;
            String message = null;
            String iap = null;
            String code = null;
            String color = null;
            String icon = null;
            String hint = null;
            String extra = null;

            // count, title and summary are only read when qqid is present and non-empty, so qname
            // and qurl are ignored without it. Example: qqid="7" and qname="x" give count 7 and
            // title "x". A non-numeric qqid throws NumberFormatException, which is not caught
            // here.
            if (e.hasAttribute("qqid") && !e.getAttribute("qqid").equals("")) {
                count = Integer.parseInt(e.getAttribute("qqid"));
                if (e.hasAttribute("qname")) {
                    title = e.getAttribute("qname");
                }
                if (e.hasAttribute("qurl")) {
                    summary = e.getAttribute("qurl");
                }
            }

            // position becomes 1 only when avc parses to a number greater than the app's version
            // code from ActUtils.getVersionCode(). Example: avc="42" against "40" gives 1, and
            // "40" against "40" leaves 0.
            if (e.hasAttribute("avc") && Integer.parseInt(e.getAttribute("avc")) > Integer.parseInt(ActUtils.getVersionCode())) {
                position = 1;
            }

            // Empty values are skipped, but any non-empty value must parse as an int or the
            // NumberFormatException leaves the method.
            if (e.hasAttribute("profileupdates") && !e.getAttribute("profileupdates").equals("")) {
                index = Integer.parseInt(e.getAttribute("profileupdates"));
                Log.d("ParseXML", "parseHTFeedsWithConfig: " + position);
            }

            if (e.hasAttribute("nid") && !e.getAttribute("nid").equals("")) {
                level = Integer.parseInt(e.getAttribute("nid"));
                if (e.hasAttribute("nname")) {
                    label = e.getAttribute("nname");
                }

                if (e.hasAttribute("nurl")) {
                    tag = e.getAttribute("nurl");
                }
            }

            // visible starts true, and only the exact value "0" clears it. Any other value,
            // including an empty one, keeps it true.
            if (e.hasAttribute("nhl") && e.getAttribute("nhl").equals("0")) {
                visible = false;
            }

            // bookmarked, hidden and locked are true only for the exact value "1". selected works
            // the other way: it stays true unless lb is exactly "0".
            boolean bookmarked = e.hasAttribute("adbanner") && e.getAttribute("adbanner").equals("1");

            // version and rank have no empty-string guard: an attribute that is present but empty
            // reaches Integer.parseInt and throws, and the catch below does not cover that.
            int version = e.hasAttribute("adnativenew")
                    ? Integer.parseInt(e.getAttribute("adnativenew")) : 0;

            rank = e.hasAttribute("adcoaching")
                    ? Integer.parseInt(e.getAttribute("adcoaching")) : 0;

            boolean hidden = e.hasAttribute("adfulls") && e.getAttribute("adfulls").equals("1");
            boolean locked = e.hasAttribute("adfullw") && e.getAttribute("adfullw").equals("1");
            boolean selected = !e.hasAttribute("lb") || !e.getAttribute("lb").equals("0");

            // Each string field is set only when its attribute is non-empty, so an absent or empty
            // attribute leaves it null.
            if (e.hasAttribute("msg") && !e.getAttribute("msg").equals("")) {
                message = e.getAttribute("msg");
            }

            if (e.hasAttribute("oc_txt") && !e.getAttribute("oc_txt").equals("")) {
                code = e.getAttribute("oc_txt");
            }

            if (e.hasAttribute("oc_txt1") && !e.getAttribute("oc_txt1").equals("")) {
                extra = e.getAttribute("oc_txt1");
            }

            if (e.hasAttribute("oc_link") && !e.getAttribute("oc_link").equals("")) {
                color = e.getAttribute("oc_link");
            }

            if (e.hasAttribute("oc_link1") && !e.getAttribute("oc_link1").equals("")) {
                hint = e.getAttribute("oc_link1");
            }

            if (e.hasAttribute("oc_quali") && !e.getAttribute("oc_quali").equals("")) {
                icon = e.getAttribute("oc_quali");
            }

            if (e.hasAttribute("iap") && !e.getAttribute("iap").equals("")) {
                iap = e.getAttribute("iap");
            }

            // Most values go to setters of the same role. Note that message is stored through
            // setPath and iap through setNote.
            AppSettings settings = new AppSettings();
            settings.setCount(count);
            settings.setPosition(position);
            settings.setTitle(title);
            settings.setSummary(summary);
            settings.setVisible(visible);
            settings.setIndex(index);
            settings.setLevel(level);
            settings.setLabel(label);
            settings.setTag(tag);
            settings.setBookmarked(bookmarked);
            settings.setVersion(version);
            settings.setHidden(hidden);
            settings.setLocked(locked);
            settings.setCode(code);
            settings.setColor(color);
            settings.setIcon(icon);
            settings.setHint(hint);
            settings.setExtra(extra);
            settings.setRank(rank);
            settings.setSelected(selected);
            settings.setPath(message);
            settings.setNote(iap);

            // The fixed order of rows, posts, then ads is what callers rely on when they index
            // this list by position.
            ArrayList a_list = new ArrayList();
            a_list.add(parseRowLists(doc));
            a_list.add(parsePosts(doc));
            a_list.add(parseAds(doc));
            // Only slots 0 and 1 are filled, so slot 2 stays null.
            Object o_list[] = new Object[3];
            o_list[0] = a_list;
            o_list[1] = settings;
            return o_list;

        } catch (final ClassCastException e) {
            // Records the name of the unexpected first node with the crash report before falling
            // through to return null.
            Crashlytics.setString("elt", doc.getFirstChild().getNodeName());
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Builds one ChatMessage per "r" element. Text fields fall back to "" when their tag is empty.
     * The numeric m and w tags have no such fallback: their first child must exist and parse as a
     * long.
     */
    public LinkedList<ChatMessage> parseChatUsers(Document doc) {

        LinkedList<ChatMessage> a_row_list = new LinkedList<>();
        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int i = 0; i < r_nodes.getLength(); i++) {
            ChatMessage ci = new ChatMessage();
            Element r_node = (Element) r_nodes.item(i);

            Element t = (Element) r_node.getElementsByTagName("m").item(0);
            if (t != null) {
                ci.setMessageId(Long.parseLong(t.getChildNodes().item(0).getNodeValue()));
            }

            t = (Element) r_node.getElementsByTagName("n").item(0);
            if (t != null) {
                NodeList t_nodes = t.getChildNodes();
                ci.setBody(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
            }

            t = (Element) r_node.getElementsByTagName("d").item(0);
            if (t != null) {
                NodeList t_nodes = t.getChildNodes();
                ci.setMemberName(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
            }

            t = (Element) r_node.getElementsByTagName("y").item(0);
            if (t != null) {
                NodeList t_nodes = t.getChildNodes();
                // A non-empty y value is appended to a fixed avatar URL prefix. An empty y gives
                // "" instead of a bare prefix.
                ci.setSender(t_nodes.item(0) == null ? "" : ("https://www.feedportal.example/img/avatars/" + t_nodes.item(0).getNodeValue()));
            }

            t = (Element) r_node.getElementsByTagName("z").item(0);
            if (t != null) {
                NodeList t_nodes = t.getChildNodes();
                ci.setDate(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
            }

            t = (Element) r_node.getElementsByTagName("w").item(0);
            if (t != null) {
                ci.setParentId(Long.parseLong(t.getChildNodes().item(0).getNodeValue()));
            }

            a_row_list.add(ci);
        }
        return a_row_list;
    }

    /**
     * Builds one Conversation per "r" element from n (sender name), z (last message body) and the
     * '#'-packed i string.
     */
    public List<Conversation> parseInboxMessages(Document doc) {

        List<Conversation> a_row_list = new ArrayList<>();
        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int i = 0; i < r_nodes.getLength(); i++) {
            Conversation ci = new Conversation();
            Element t = (Element) r_nodes.item(i);


            Element r_node = (Element) t.getElementsByTagName("n").item(0);
            if (r_node != null) {
                NodeList t_nodes = r_node.getChildNodes();
                ci.setSenderName(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
            }

            r_node = (Element) t.getElementsByTagName("z").item(0);
            if (r_node != null) {
                NodeList t_nodes = r_node.getChildNodes();
                ci.setLastMsgBody(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
            }

            r_node = (Element) t.getElementsByTagName("i").item(0);

            if (r_node != null) {
                // Once the i tag is present it must have a child node, since item(0) is read
                // without a null check.
                String info = r_node.getChildNodes().item(0).getNodeValue();
                // split without a limit drops trailing empty strings. Example: "t#5#7##" yields
                // three elements, not five, so reading index 3 throws
                // ArrayIndexOutOfBoundsException.
                String[] details = info.split("#");


           /*
            0 date|
            1 pm_id|
            2 sender_id|
            3 status|
            4 avatar
            */

                try {
                    // Fields are set in index order inside the try. A short string stops at the
                    // first missing index, and the silent catch keeps whatever was already set.
                    // Example: "t#5#7" sets time, pmId 5 and senderId 7, but leaves status and
                    // image unset. A NumberFormatException is not caught and leaves the method.
                    if (details[0] != null && !details[0].equals("")) {
                        ci.setLastMsgTime(details[0]);
                    }

                    if (details[1] != null && !details[1].equals("")) {
                        ci.setPmId(Long.parseLong(details[1]));
                    }

                    if (details[2] != null && !details[2].equals("")) {
                        ci.setSenderId(Long.parseLong(details[2]));
                    }

                    if (details[3] != null && !details[3].equals("")) {
                        ci.setPmStatus(Integer.parseInt(details[3]));
                    }

                    // The avatar URL is built from the sender id parsed at index 2, so that step
                    // must stay before this one.
                    if (details[4] != null && details[4].equals("1")) {
                        ci.setSenderImage("https://www.feedportal.example/img/avatars/my_avatars/" + ci.getSenderId() + ".jpg");
                    }
                } catch (ArrayIndexOutOfBoundsException err) {
                }
            }

            a_row_list.add(ci);
        }
        return a_row_list;
    }

    /**
     * Parses every "r" element with parseFeedItem, as parseRowLists does, but marks each row as a
     * search result and returns a typed List<Object>.
     */
    public List<Object> parseMessageList(Document doc) {
        List<Object> a_row_list = new ArrayList<>();
        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int i = 0; i < r_nodes.getLength(); i++) {
            PostData item = parseFeedItem(r_nodes.item(i));
            item.setSearchResult(true);
            a_row_list.add(item);
        }

        return a_row_list;
    }


    /**
     * Builds one User from the first "r" element in the document. The document must contain at
     * least one r, or r_node is null and the next lookup throws.
     */
    public User parseUserInfo(Document doc) {
        User user = new User();
        Element r_node = (Element) doc.getElementsByTagName("r").item(0);
   /*
    * Let set user properties
    */
        Element t;        // Temporary element

        t = (Element) r_node.getElementsByTagName("n").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            user.setName(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
        }

        t = (Element) r_node.getElementsByTagName("o").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            user.setOccupation(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
        }

        t = (Element) r_node.getElementsByTagName("i").item(0);
        if (t != null) {
            // The i string is split into up to eleven '#'-separated fields, read by index as
            // member id, thanks, views, join date, points, status, avatar flag, signature, rank,
            // question count and answer count.
            String info = t.getChildNodes().item(0).getNodeValue();
            String[] details = info.split("#");
            Log.d("UserO", "parseUserInfo: " + info + "\n |||||||||||||| array size:" + details.length);
            // Both catches only print the stack trace. A bad number or a missing trailing field
            // stops parsing at that index, and all earlier fields stay set on the user.
            try {
                if (details[0] != null && !details[0].equals("")) {
                    user.setMemberId(Long.parseLong(details[0]));
                }

                if (details[1] != null && !details[1].equals("")) {
                    user.setThanksCount(Long.parseLong(details[1]));
                }

                if (details[2] != null && !details[2].equals("")) {
                    user.setViewsCount(Long.parseLong(details[2]));
                }

                if (details[3] != null && !details[3].equals("")) {
                    user.setDateJoined(details[3]);
                }

                if (details[4] != null && !details[4].equals("")) {
                    user.setTotalPoints(Long.parseLong(details[4]));
                }

                if (details[5] != null && !details[5].equals("")) {
                    user.setStatus(Integer.parseInt(details[5]));
                }

                // The avatar URL uses the member id from index 0, so it holds only if that field
                // parsed.
                if (details[6] != null && details[6].equals("1")) {
                    user.setAvatarUrl("https://www.feedportal.example/img/avatars/my_avatars/" + user.getMemberId() + ".jpg");
                }

                if (details[7] != null && !details[7].equals("")) {
                    user.setSignature(details[7]);
                }

                if (details[8] != null && !details[8].equals("")) {
                    user.setRank(Integer.parseInt(details[8]));
                }

                if (details[9] != null && !details[9].equals("")) {
                    user.setQuestionCount(Integer.parseInt(details[9]));
                }

                if (details[10] != null && !details[10].equals("")) {
                    user.setAnswerCount(Integer.parseInt(details[10]));
                }

                // This logging loop runs only when all eleven indexes existed and parsed, since
                // any exception jumps past it.
                for (String s : details) {
                    Log.d("UserO", "parseUserInfo: " + s);
                }
            } catch (ArrayIndexOutOfBoundsException err) {
                err.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.d("user", "parseUserInfo: no id");
        }

        t = (Element) r_node.getElementsByTagName("b").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            // The cast accepts both plain text and CDATA children, since both are CharacterData
            // nodes. An empty b tag gives an empty bio.
            CharacterData c = (CharacterData) t_nodes.item(0);
            user.setBio(c != null ? c.getData() : "");
        }
        return user;
    }

    /**
     * Builds one PostData from an "r" element. Most tags are optional, but c, spl and l (when
     * present), and i, must have a child node. A few numeric tags are parsed without catching
     * format errors.
     */
    private PostData parseFeedItem(Node node) {
        PostData row = new PostData();

        Element row_element = (Element) node;

        Element t = (Element) row_element.getElementsByTagName("t").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null)
                row.setTitle(t_nodes.item(0).getNodeValue());
        }

        t = (Element) row_element.getElementsByTagName("i").item(0);
        if (t != null) {
            String info = t.getChildNodes().item(0).getNodeValue();
            try {

        /*
          [i]module_name#date#item_id#author_id#mod_item_id#cat_name#has_avatar#has_img*#c_count[/i]
            0 module_name|
            1 date|
            2 item_id|
            3 author_id|
            4 mod_item_id|
            5 cat_name|
            6 has_avatar|
            7 has_img*|
            8 c_count
        */
                String[] details = info.split("#", -1);

                // split with limit -1 keeps trailing empty strings. Example:
                // "news#d#12#34#56#cat#1#0#" gives nine elements: module "news", item 12, member
                // 34, mod item 56, avatar flag "1", and index 8 is "".
                if (details[0] != null && !details[0].equals(""))
                    row.setModuleName(details[0]);
                if (details[1] != null && !details[1].equals(""))
                    row.setPubDate(details[1]);
                if (details[2] != null && !details[2].equals(""))
                    row.setItemId(Integer.parseInt(details[2]));
                if (details[3] != null && !details[3].equals(""))
                    row.setMemberId(Long.parseLong(details[3]));
                if (details[4] != null && !details[4].equals(""))
                    row.setModItemId(Long.parseLong(details[4]));
                if (details[5] != null && !details[5].equals(""))
                    row.setCategoryId(details[5]);
                // The avatar URL is built from the member id parsed at index 3, so this step
                // depends on that earlier step.
                if (details[6] != null && details[6].equals("1"))
                    row.setAvatarUrl("https://www.feedportal.example/img/avatars/my_avatars/" + row.getMemberId() + ".jpg");
                if (details[7] != null && details[7].equals("0") == false) {
                    // the has_img flag is read but not used
                }
                // Only the exact value "0" is skipped. An empty ninth field reaches
                // Integer.parseInt and ends in the generic catch, which leaves the comment count
                // unset.
                if (details[8] != null && !details[8].equals("0"))
                    row.setCommentCount(Integer.parseInt(details[8]));

            } catch (ArrayIndexOutOfBoundsException err) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The l_id text must contain a comma. Example: "Java,12" sets tag name "Java" and tag id
        // "12". Text without a comma throws ArrayIndexOutOfBoundsException at tag_info[1], outside
        // any try.
        t = (Element) row_element.getElementsByTagName("l_id").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null) {
                String tag_chunk = t_nodes.item(0).getNodeValue();
                if (tag_chunk != null) {
                    String[] tag_info = tag_chunk.split(",", -1);
                    row.setTagName(tag_info[0]);
                    row.setTagId(tag_info[1]);
                }
            }
        }
        t = (Element) row_element.getElementsByTagName("n").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null) {
                row.setMemberName(t_nodes.item(0).getNodeValue());
            }
        }

        // c has no empty guard: its first child must exist and parse as an int.
        t = (Element) row_element.getElementsByTagName("c").item(0);
        if (t != null) {
            row.setCommentAllow(Integer.parseInt(t.getChildNodes().item(0).getNodeValue()));
        }

        t = (Element) row_element.getElementsByTagName("x").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            row.setItemType(t_nodes.item(0) == null ? "" : t_nodes.item(0).getNodeValue());
        }
        t = (Element) row_element.getElementsByTagName("s").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            // An empty s tag gives 0. Non-empty text must be an int.
            row.setShowTop(t_nodes.item(0) == null ? 0 : Integer.parseInt(t_nodes.item(0).getNodeValue()));
        }
        t = (Element) row_element.getElementsByTagName("pp").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            row.setPreviewImageUrl(t_nodes.item(0) == null ? "" : ("https://www.feedportal.example/img/preview/" + t_nodes.item(0).getNodeValue()));
            Log.d("ParseXML", "parseHTFeeds: " + row.getPreviewImageUrl());
        }

        t = (Element) row_element.getElementsByTagName("spl").item(0);
        if (t != null) {
            row.setSpecialCode(Integer.parseInt(t.getChildNodes().item(0).getNodeValue()));
        }

        // A missing l tag marks the row as linkPreparedLocally and clears links to null, so any
        // later code that builds links has a flag to check.
        t = (Element) row_element.getElementsByTagName("l").item(0);
        if (t != null) {
            row.setLinks(t.getChildNodes().item(0).getNodeValue());
        } else {
            row.setLinkPreparedLocally(true);
            row.setLinks(null);
        }

        t = (Element) row_element.getElementsByTagName("af").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            // An empty af tag gives 0. Otherwise its text must parse as a long.
            row.setActionFor(t_nodes.item(0) == null ? 0 : Long.parseLong(t_nodes.item(0).getNodeValue()));
        }
        t = (Element) row_element.getElementsByTagName("pt").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null)
                row.setSourceUrl(t_nodes.item(0).getNodeValue());
        }
        t = (Element) row_element.getElementsByTagName("quali").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null)
                row.setShareUrl(t_nodes.item(0).getNodeValue());
        }

        t = (Element) row_element.getElementsByTagName("hm").item(0);
        if (t != null) {
            NodeList t_nodes = t.getChildNodes();
            if (t_nodes.item(0) != null)
                row.setExtraInfo(t_nodes.item(0).getNodeValue());
        }

        return row;
    }

    /**
     * Builds one User per "r" element. getTextContent joins all descendant text, so a nested
     * element's text is included. An empty mi or id tag makes Long.parseLong("") throw.
     */
    public ArrayList<User> parseUserEntries(Document doc) {
        ArrayList<User> groupPoolMembers = new ArrayList<>();
        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int j = 0; j < r_nodes.getLength(); j++) {
            User user = new User();
            Element r = (Element) r_nodes.item(j);
            Element t = (Element) r.getElementsByTagName("mi").item(0);

            if (t != null) {
                user.setMemberId(Long.parseLong(t.getTextContent()));
            }

            t = (Element) r.getElementsByTagName("name").item(0);
            if (t != null) {
                user.setName(t.getTextContent());
            }

            t = (Element) r.getElementsByTagName("occ").item(0);
            if (t != null) {
                user.setOccupation(t.getTextContent());
            }

            t = (Element) r.getElementsByTagName("id").item(0);
            if (t != null) {
                user.setLastSeen(Long.parseLong(t.getTextContent()));
            }

            // The avatar URL is set for every entry, even when mi is absent, using whatever member
            // id the User already holds.
            user.setAvatarUrl("https://www.feedportal.example/img/avatars/my_avatars/" + user.getMemberId() + ".jpg");

            groupPoolMembers.add(user);
        }
        return groupPoolMembers;
    }

    /**
     * Builds one DocumentTopic per "r" element, named from its id attribute, with one SubTopic per
     * nested "i" element. Each SubTopic's URL is optionally prefixed with the b attribute of the
     * first "d" element.
     */
    public ArrayList<DocumentTopic> parseGroups(Document doc) {

        ArrayList<DocumentTopic> document_item_list = new ArrayList<>();

        // Takes the first "d" anywhere in the document. If there is none, config_element is null
        // and the next line throws.
        Element config_element = (Element) doc.getElementsByTagName("d").item(0);

        String links_parent_node = null;
        if (config_element.getAttribute("b") != null && !config_element.getAttribute("b").equals("")) {
            links_parent_node = config_element.getAttribute("b");
        }

        NodeList r_nodes = doc.getElementsByTagName("r");

        for (int j = 0; j < r_nodes.getLength(); j++) {

            DocumentTopic document_item = new DocumentTopic();

            ArrayList<DocumentTopic.SubTopic> subTopics = new ArrayList<>();

            Element r = (Element) r_nodes.item(j);

            document_item.setTopicName(r.getAttribute("id"));

            NodeList i_nodes = r.getElementsByTagName("i");
            for (int k = 0; k < i_nodes.getLength(); k++) {
                DocumentTopic.SubTopic subTopic = document_item.createSubTopic();
                Element i = (Element) i_nodes.item(k);
                String sub_topic_url = i.getAttribute("l");
                // With b="/docs/" and l="a.html" the sub-topic URL becomes "/docs/a.html". With b
                // empty it stays "a.html".
                if (links_parent_node == null || links_parent_node.equals("")) {
                    subTopic.setSubTopicUrl(sub_topic_url);
                } else {
                    subTopic.setSubTopicUrl(links_parent_node + sub_topic_url);
                }
                // The sub-topic name is the full text content of the i element, including the text
                // of any nested children.
                subTopic.setSubTopicName(i.getTextContent());
                subTopics.add(subTopic);
            }
            document_item.setSubTopics(subTopics);
            document_item_list.add(document_item);
        }

        return document_item_list;
    }

}
