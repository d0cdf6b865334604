/*
 * Turns XML streams into the app's data objects using Android's pull parser: sync rows into
 * Section lists, products plus media link attributes, notification tabs with their filters, app
 * listings, comment threads, act entries and subject rows. Each public parse method builds a
 * parser with namespace processing off, moves it to the root start tag and hands it to a private
 * reader. Five of the seven close the stream in a finally block. Readers walk events with next()
 * and require(), pull element text through readText, and pass unknown elements to skipElement.
 * Some loops stop at the first END_TAG they meet and others at the end tag of a named element, so
 * each reader depends on the helpers leaving the parser on the right end tag.
 */
package com.cylabex.acts.parser;

import android.util.Log;
import android.util.Xml;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.App;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.Category;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.FilterCategories;
import com.cylabex.acts.data.MediaLinks;
import com.cylabex.acts.data.NotificationTab;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.Subject;
import com.cylabex.acts.products.Product;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlDataParser {
    private final String nameAttribute = "name";
    /**
     * Name of the row element matched by the sync-data reader and the subject-row reader.
     */
    private final String rowTag = "r";
    private final String idAttribute = "id";

    /**
     * Builds one Section from an <r> element: t sets the title, a the section code, s the id, b
     * the bookmark flag, n the note and c the chapter name. The bookmark flag is true only for the
     * exact text "1". The loop ends at the first END_TAG that next() returns, which is </r>
     * because readText leaves each known child on its own end tag. Empty or non-numeric a or s
     * text reaches Integer.parseInt and throws NumberFormatException.
     */
    private Section readSyncData(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        Log.d("ParseWithXmlPullParser", "readSyncDataCount: ");

        parser.require(XmlPullParser.START_TAG, noNamespace, rowTag);
        Section section = new Section();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            if (tagName.equals("t")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "t");
                String chapterTitle = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "t");
                section.setTitle(chapterTitle);
            }
            if (tagName.equals("a")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "a");
                String chapterId = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "a");
                section.setSectionCode(Integer.parseInt(chapterId));
            }
            if (tagName.equals("s")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "s");
                String sectionCounter = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "s");
                section.setId(Integer.parseInt(sectionCounter));
            }
            if (tagName.equals("b")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "b");
                String bookmark = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "b");
                section.setBookmarked(bookmark.equals("1"));
            }
            if (tagName.equals("n")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "n");
                String note = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "n");
                section.setNote(note);
            }
            if (tagName.equals("c")) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "c");
                String chapterName = readText(parser);
                parser.require(XmlPullParser.END_TAG, noNamespace, "c");
                section.setChapterName(chapterName);
            }
            // Logs the partly built section after every child start tag, so one row gives one log
            // line per child.
            Log.d("ParseWithXmlPullParser", "readSyncData: " + section.toString());
        }
        return section;
    }

    /**
     * Collects a Section for every <r> directly under the <d> root and skips any other child
     * whole, so its inner end tags cannot stop the loop. For <d/> or <d></d> the first next() is
     * already the root's END_TAG, and an empty list is returned.
     */
    private ArrayList<Section> readSyncDataRows(XmlPullParser parser) throws IOException, XmlPullParserException {
        ArrayList<Section> entries = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, noNamespace, "d");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            // Starts by looking for the <r> tag.
            if (tagName.equals(rowTag)) {
                entries.add(readSyncData(parser));

            } else {
                skipElement(parser);
            }
        }
        Log.d("ParseWithXmlPullParser", "readSyncDataRow: " + entries.toString());

        return entries;
    }

    /**
     * Reads the products document into a raw two-element list: index 0 holds the List<Product> and
     * index 1 the MediaLinks built from four attributes of <root>, so callers must cast by
     * position. Any exception, parse errors included, silently ends reading. The products gathered
     * up to that point are still returned alongside the links.
     */
    private List readProductsAndSettings(XmlPullParser parser) {

        List productsListAndAppSettings = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        MediaLinks mediaLinks = new MediaLinks();
        try {
            parser.require(XmlPullParser.START_TAG, noNamespace, "root");
            // attributes
            mediaLinks.setPdfUrl(parser.getAttributeValue(noNamespace, "ic_launcher_foreground"));
            // Attribute names map to setters as written: ic_launcher_foreground to the PDF URL,
            // textd to video, bgimg to audio and license to image. An absent attribute gives null
            // from getAttributeValue.
            mediaLinks.setVideoUrl(parser.getAttributeValue(noNamespace, "textd"));
            mediaLinks.setAudioUrl(parser.getAttributeValue(noNamespace, "bgimg"));
            mediaLinks.setImageUrl(parser.getAttributeValue(noNamespace, "license"));
            // Reads until the closing </root> tag.
            while (parser.next() != XmlPullParser.END_TAG || parser.getName() == null || !parser.getName().equals("root")) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                Product product = new Product();
                String productCrud = parser.getName();
                if (productCrud.equals("product")) {
                    product = readProduct(parser);
                    products.add(product);
                } else {
                    skipElement(parser);
                }
            }
        } catch (Exception e) {
        }
        productsListAndAppSettings.add(products);
        productsListAndAppSettings.add(mediaLinks);
        return productsListAndAppSettings;
    }

    /**
     * Fills a Product from the children of one <product> element. n gives the product id, i the
     * drm value, d the days, p the name, duration the price and type the product type, and a
     * repeated child overwrites the earlier value. Children with other names are not skipped, so
     * start tags nested inside them are also matched by name.
     */
    private Product readProduct(XmlPullParser parser) throws IOException, XmlPullParserException {
        Product product = new Product();
        parser.require(XmlPullParser.START_TAG, noNamespace, "product");
        // Unlike a plain END_TAG test, this condition carries on past the end tags of nested
        // elements and stops only at </product>.
        while (parser.next() != XmlPullParser.END_TAG || parser.getName() == null || !parser.getName().equals("product")) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String productTag = parser.getName();
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (productTag.equals("n")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "n");
                    String productIdd = readText(parser);
                    product.setProductId(productIdd);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "n");
                }

                if (productTag.equals("i")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "i");
                    String drm = readText(parser);
                    product.setDrm(drm);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "i");
                }
                if (productTag.equals("d")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "d");
                    String days = readText(parser);
                    product.setDays(days);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "d");
                }
                if (productTag.equals("p")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "p");
                    String productName = readText(parser);
                    product.setProductName(productName);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "p");
                }
                if (productTag.equals("duration")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "duration");
                    String productPrice = readText(parser);
                    product.setProductPrice(productPrice);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "duration");
                }
                if (productTag.equals("type")) {
                    parser.require(XmlPullParser.START_TAG, noNamespace, "type");
                    String productType = readText(parser);
                    product.setProductType(productType);
                    parser.require(XmlPullParser.END_TAG, noNamespace, "type");
                }
            }
        }
        return product;
    }

    /**
     * Builds the comment tree for a ContentDetail: each <r> becomes a top-level Category and each
     * <reply> inside it a child Category flagged as expanded. Attributes comment_id, date, gb and
     * tt fill id, title, description and image. A <member> child gives its first attribute as the
     * code and its text as the URL, and <text> gives the subtitle. The finished list replaces the
     * detail's comments even when it is empty.
     */
    private ContentDetail readComments(XmlPullParser parser, ContentDetail contentDetail) throws IOException, XmlPullParserException {
        // The caller has already stopped on the root, so this nextTag steps to the root's first
        // child. For <d></d> it lands on </d>, the loop never runs and the list stays empty.
        parser.nextTag();
        ArrayList<Category> categories = new ArrayList<>();
        Log.d("ParseWithXmlPullParser", "readComments: " + parser.getName());
        // Runs until the current event is an END_TAG named d; the null check covers events such as
        // text, which have no name. Unlike the inner loops, this loop tests the current event and
        // advances the parser itself.
        while ((parser.getName() == null) || (!parser.getName().equals("d") || !(parser.getEventType() == XmlPullParser.END_TAG))) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                parser.next();
                continue;
            }
            if (parser.getName().equals("r")) {
                Category category = new Category();
                category.setId(parser.getAttributeValue(noNamespace, "comment_id"));
                category.setTitle(parser.getAttributeValue(noNamespace, "date"));
                category.setDescription(parser.getAttributeValue(noNamespace, "gb"));
                category.setImage(parser.getAttributeValue(noNamespace, "tt"));
                parser.require(XmlPullParser.START_TAG, noNamespace, "r");
                // Ends at the first END_TAG, which is </r> because member, text and reply each
                // leave the parser on their own end tag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (parser.getEventType() == XmlPullParser.START_TAG) {
                            if (parser.getName().equals("member")) {
                                parser.require(XmlPullParser.START_TAG, noNamespace, "member");
                                // Index 0 is the first attribute in document order, whatever its
                                // name.
                                String memberId = parser.getAttributeValue(0);
                                String userLink = readText(parser);
                                category.setUrl(userLink);
                                category.setCode(memberId);
                                parser.require(XmlPullParser.END_TAG, noNamespace, "member");
                            }
                            if (parser.getName().equals("text")) {
                                parser.require(XmlPullParser.START_TAG, noNamespace, "text");
                                category.setSubtitle(readText(parser));
                                parser.require(XmlPullParser.END_TAG, noNamespace, "text");
                            }
                            if (parser.getName().equals("reply")) {
                                Category childCategory = new Category();
                                childCategory.setExpanded(true);
                                childCategory.setId(parser.getAttributeValue(noNamespace, "comment_id"));
                                childCategory.setTitle(parser.getAttributeValue(noNamespace, "date"));
                                childCategory.setDescription(parser.getAttributeValue(noNamespace, "gb"));
                                childCategory.setImage(parser.getAttributeValue(noNamespace, "tt"));
                                parser.require(XmlPullParser.START_TAG, noNamespace, "reply");
                                while (parser.next() != XmlPullParser.END_TAG) {
                                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                                        if (parser.getEventType() == XmlPullParser.START_TAG) {
                                            if (parser.getName().equals("member")) {
                                                parser.require(XmlPullParser.START_TAG, noNamespace, "member");
                                                String memberId = parser.getAttributeValue(0);
                                                String userLink = readText(parser);
                                                childCategory.setUrl(userLink);
                                                childCategory.setCode(memberId);
                                                parser.require(XmlPullParser.END_TAG, noNamespace, "member");
                                            }
                                            if (parser.getName().equals("text")) {
                                                parser.require(XmlPullParser.START_TAG, noNamespace, "text");
                                                childCategory.setSubtitle(readText(parser));
                                                parser.require(XmlPullParser.END_TAG, noNamespace, "text");
                                            }
                                        }
                                    }
                                }
                                category.getChildren().add(childCategory);
                                // Confirms that the reply loop stopped on </reply> and not on some
                                // other end tag; otherwise require throws.
                                parser.require(XmlPullParser.END_TAG, noNamespace, "reply");
                            }
                        }
                    }
                }
                categories.add(category);

            } else {
                skipElement(parser);
            }
            // Moves off the </r> or the skipped element's end tag, so the next pass starts on a
            // fresh event instead of the same row.
            parser.next();
        }
        contentDetail.setComments(categories);

        return contentDetail;
    }

    /***
     *      Here below we are dealing with the Lists n sub-lists
     *      of data for NotificationTab categories n filters
     */
    private List<NotificationTab> readCategories(XmlPullParser parser) {

        // Reads notification tabs from under <root>: each <r> gives a tab whose id and name come
        // from attributes and whose filters come from readCategoryItems. A tab is appended for
        // every child start tag, so a child other than r adds one with no id, name or filters.
        // Parse and IO errors are printed, and the tabs read so far are returned.
        List<NotificationTab> categories = new ArrayList<>();
        try {
            parser.require(XmlPullParser.START_TAG, noNamespace, "root");

            // Consumes the one event right after <root> before the loop's own next(). The input
            // must therefore put some text, such as indenting whitespace, between <root> and the
            // first row.
            parser.next();

            // Stops at the first END_TAG, which is </root> because readCategoryItems consumes each
            // row through its own end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                NotificationTab category = new NotificationTab();
                String tagName = parser.getName();
                if (tagName.equals("r")) {
                    String categoryRow = parser.getAttributeValue(noNamespace, "id");    // GET ID
                    String categoryRowName = parser.getAttributeValue(noNamespace, "name");
                    category.setTabId(categoryRow);
                    category.setTabName(categoryRowName);
                    category.setFilters(readCategoryItems(parser, category));

                } else {
                    skipElement(parser);
                }
                categories.add(category);

            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * Turns the <item> children of a tab's <r> row into FilterCategories obtained from
     * category.newFilter(), reading id and name from attributes. newFilter() runs for every child
     * start tag, skipped ones included. Like readCategories, it consumes one event after the start
     * tag before looping, and it returns at </r>.
     */
    private List readCategoryItems(XmlPullParser parser, NotificationTab category)
            throws IOException, XmlPullParserException {

        List entries = new ArrayList();

        parser.require(XmlPullParser.START_TAG, noNamespace, "r");
        parser.next();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            FilterCategories filterCategories = category.newFilter();
            if (tagName.equals("item")) { // INCOMING ITEM ATTRS FOR FILTER
                String categoryId = parser.getAttributeValue(noNamespace, "id");    // GET ID
                String categoryName = parser.getAttributeValue(noNamespace, "name");
                filterCategories.setId(categoryId);
                filterCategories.setName(categoryName);
                // For <item id="7" name="News"/> the filter gets id 7 and name News. The following
                // next() lands on the item's END_TAG, and the loop's own next() then steps past it
                // instead of treating it as the end of the row.
                entries.add(filterCategories);
                // Moves to the next event-tag.
                parser.next();
            } else {
                skipElement(parser);
            }
        }
        return entries;
    }

    /**
     * Collects every <app> under <root> and leaves out the one whose package equals
     * ActUtils.getAppPackageName(); only </root> stops the loop. Parse and IO errors are logged,
     * and the apps read so far are returned.
     */
    private ArrayList<App> readAppList(XmlPullParser parser) {

        ArrayList<App> apps = new ArrayList<>();
        try {
            parser.require(XmlPullParser.START_TAG, noNamespace, "root");
            // Reads until the closing </root> tag.
            while (parser.next() != XmlPullParser.END_TAG || parser.getName() == null || !parser.getName().equals("root")) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                App app = new App();
                String appRow = parser.getName();
                if (appRow.equals("app")) {
                    app = readApp(parser);
                } else {
                    skipElement(parser);
                }
                // Leaves out this app itself.
                if (!app.getPackage().equals(ActUtils.getAppPackageName()))
                    apps.add(app);
            }
            return apps;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            Log.d("ParseWithXmlPullParser", "readAppListRow: eror 1");

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("ParseWithXmlPullParser", "readAppListRow: erro 2");
        }
        return apps;
    }

    /**
     * Fills an App from the children of one <app>: n is the package, d the description, i the
     * image and p the link, and other children are skipped whole. readText leaves the parser on
     * each child's end tag, and the loop stops only at </app>, so a repeated child keeps its last
     * value.
     */
    private App readApp(XmlPullParser parser) throws IOException, XmlPullParserException {
        App app = new App();
        parser.require(XmlPullParser.START_TAG, noNamespace, "app");
        while (parser.next() != XmlPullParser.END_TAG || parser.getName() == null || !parser.getName().equals("app")) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            if (tagName.equals("n")) {
                app.setPackage(readText(parser));
            } else if (tagName.equals("d")) {
                app.setDesc(readText(parser));
            } else if (tagName.equals("i")) {
                app.setImage(readText(parser));
            } else if (tagName.equals("p")) {
                app.setLink(readText(parser));
            } else {
                skipElement(parser);
            }
        }
        return app;
    }

    /***
     *               Readers for ROW -> Entries/Entry<->SubEntries
     */
    private List readEntries(XmlPullParser parser)
            throws IOException, XmlPullParserException {

        // Reads each <e> under an <r> root into an ActItem through readEntry and skips other
        // children. As in readCategoryItems, one event after <r> is consumed before the loop. The
        // loop ends at the first END_TAG, which is </r> once each entry has been read up to its
        // own end tag.
        List entries = new ArrayList();
        parser.require(XmlPullParser.START_TAG, noNamespace, "r");

        parser.next();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            // Starts by looking for the <e> tag.
            if (tagName.equals("e")) {
                entries.add(readEntry(parser));

            } else {
                skipElement(parser);
            }
        }
        return entries;
    }

    /**
     * Reads one <e> into an ActItem: st sets the section id, ss the title and sd the act name, and
     * other children are skipped. All three of st, ss and sd must be present, because the
     * replacements below run on each value. In all three, "@#" becomes an apostrophe, and in the
     * act name "*^" also becomes a double quote, so Don@#t say *^no*^ turns into Don't say "no".
     */
    private ActItem readEntry(XmlPullParser parser)
            throws IOException, XmlPullParserException {

        parser.require(XmlPullParser.START_TAG, noNamespace, "e");

        String title = null;
        String subtitle = null;
        String actName = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            // Parses by looking for title, subtitle n description tags
            if (tagName.equals("st")) {
                title = readTitle(parser);
            } else if (tagName.equals("ss")) {
                subtitle = readSubtitle(parser);
            } else if (tagName.equals("sd")) {
                actName = readDescription(parser);
            } else {
                skipElement(parser);
            }
        }

        ActItem actItem = new ActItem();
        title = title.replace("@#", "'");
        subtitle = subtitle.replace("@#", "'");
        actName = actName.replace("@#", "'");
        actName = actName.replace("*^", "\"");
        actItem.setSectionId(title);
        actItem.setTitle(subtitle);
        actItem.setActName(actName);
        return actItem;
    }

    /**
     * Null namespace for require() and getAttributeValue(), which then match on the local name
     * without checking a namespace. Every parser this class builds has namespace processing
     * switched off.
     */
    private static final String noNamespace = null;

    /**
     * Builds a parser over the stream and reads notification tabs starting from the root. Setup
     * errors are printed rather than thrown.
     */
    public List<NotificationTab> parseCategories(InputStream in) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(in, null);
            // Moves past the prolog and any whitespace to the root start tag, which is where every
            // reader here expects to begin.
            parser.nextTag();
            return readCategories(parser);

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readCategories(parser);
    }

    /***
     *          Helpers for texting n reading
     */
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Returns the text of the element whose start tag is current and leaves the parser on that
        // element's end tag. For <t>Intro</t>, next() gives TEXT "Intro" and nextTag() moves to
        // </t>. For <t/> or <t></t>, next() is already the END_TAG, so "" is returned and the
        // parser stays there. The require(END_TAG, ...) checks in callers rely on this position.
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    /**
     * Reads the text of an <st> element and throws if the parser is not on its start tag or does
     * not finish on its end tag. readSubtitle and readDescription do the same for ss and sd.
     */
    private String readTitle(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, noNamespace, "st");
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, noNamespace, "st");
        return title;
    }

    private String readSubtitle(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, noNamespace, "ss");
        String subtitle = readText(parser);
        parser.require(XmlPullParser.END_TAG, noNamespace, "ss");
        return subtitle;
    }

    private String readDescription(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, noNamespace, "sd");
        String description = readText(parser);
        parser.require(XmlPullParser.END_TAG, noNamespace, "sd");
        return description;
    }


    /**
     * Sets up a parser like the other entry points and returns the subject rows; parse and IO
     * errors propagate to the caller.
     */
    public List<Subject> parseRows(InputStream in) throws
            XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);
        parser.nextTag();
        return readRows(parser);
    }

    /**
     * Reads the sync document into Sections. The finally block closes the stream whether parsing
     * returns or throws, and the products, entries, app list and comments parsers do the same.
     */
    public ArrayList<Section> parseSyncData(InputStream in) throws
            XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            return readSyncDataRows(parser);
        } finally {
            in.close();
        }
    }

    /**
     * Returns the raw two-element list from readProductsAndSettings, with the products first and
     * the MediaLinks second.
     */
    public List parseProducts(InputStream in) throws
            XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            return readProductsAndSettings(parser);
        } finally {
            in.close();
        }
    }

    public List parseEntries(InputStream in) throws
            XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            return readEntries(parser);
        } finally {
            in.close();
        }

    }


    public ArrayList<App> parseAppList(InputStream in) throws
            XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            return readAppList(parser);
        } finally {
            in.close();
        }

    }

    /**
     * Returns null instead of throwing when anything fails during setup or reading, so callers
     * must check for null. A fresh ContentDetail receives the parsed comments.
     */
    public ContentDetail parseComments(InputStream in) throws IOException, XmlPullParserException {
        ContentDetail contentDetail;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            contentDetail = new ContentDetail();
            return readComments(parser, contentDetail);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ParseWithXmlPullParser", "parseContent: ");
            return null;
        } finally {
            in.close();
        }

    }

    /**
     * Reads Subject rows under the root until the END_TAG named d: each <r> gives a Subject whose
     * n child sets the sub-name and whose i child sets the subject id. Like readComments, it first
     * steps from the root to its first child. It advances whenever the current event is not a
     * start tag, which also moves it past each row's </r> and each skipped element's end tag.
     */
    private List<Subject> readRows(XmlPullParser parser) throws IOException, XmlPullParserException {

        parser.nextTag();
        List<Subject> rows = new ArrayList<>();
        while ((parser.getName() == null) || (!parser.getName().equals("d") || !(parser.getEventType() == XmlPullParser.END_TAG))) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                parser.next();
                continue;
            }

            String tagName = parser.getName();

            // Starts by looking for the <r> tag.
            if (tagName.equals(rowTag)) {
                parser.require(XmlPullParser.START_TAG, noNamespace, "r");
                Subject row = new Subject();
                // Ends at the first END_TAG, which is </r> when every child is n or i, because
                // readText leaves the parser on each child's end tag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String dataTag = parser.getName();
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (dataTag.equals("n")) {
                            parser.require(XmlPullParser.START_TAG, noNamespace, "n");
                            String productIdd = readText(parser);
                            row.setSubName(productIdd);
                            parser.require(XmlPullParser.END_TAG, noNamespace, "n");
                        }
                        if (dataTag.equals("i")) {
                            parser.require(XmlPullParser.START_TAG, noNamespace, "i");
                            String drm = readText(parser);
                            row.setSubjectId(drm);
                            parser.require(XmlPullParser.END_TAG, noNamespace, "i");
                        }
                    }
                }
                rows.add(row);
            } else {
                skipElement(parser);
            }
        }
        return rows;
    }

    /**
     * Skips the current element and all its descendants by counting depth, and leaves the parser
     * on the element's matching end tag. For <x><y/></x>, depth is 1 at the start, 2 at <y>, 1 at
     * </y> and 0 at </x>. Text events do not change the depth, and calling it anywhere but on a
     * start tag throws IllegalStateException.
     */
    private void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }

        int depth = 1;

        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

}
