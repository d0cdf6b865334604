/*
 * Turns server XML, already parsed into DOM documents, into the app's model objects: course
 * details, the stream, course and subject tree, content categories, subject materials, and a
 * subject with its chapters, topics and sub-topics. The methods share no fields. Each walks its
 * own document with getElementsByTagName, which matches descendants at any depth in document
 * order, so item(0) is the first match. A required element or numeric value that is missing or
 * malformed throws out of the method. Only parseSubjects has a side effect: it writes the support
 * number to the sp_global preferences.
 */
package com.selbera.coaching.parsing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selbera.coaching.VolleySingleton;
import com.selbera.coaching.model.Category;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.EnrolledChapter;
import com.selbera.coaching.model.Faculty;
import com.selbera.coaching.model.Stream;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.model.SubjectMaterialWithChapters;
import com.selbera.coaching.model.SubTopic;
import com.selbera.coaching.model.Topic;

import java.util.ArrayList;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlResponseParser {


  public Faculty parseCourseDetails(Document document) {
    Faculty sp = new Faculty();
    // Fields come from the first e element; if there is none, root is null and the next line
    // throws. Only the first ai match is read, and its text must parse as an integer.
    Element root = (Element) document.getElementsByTagName("e").item(0);
    NodeList items = root.getElementsByTagName("ai");
    if (items.getLength() != 0) {
      Element temp = (Element) items.item(0);
      sp.setId(Integer.parseInt(temp.getTextContent()));
    }

    Element nameElement = (Element) root.getElementsByTagName("an").item(0);
    if (nameElement != null) {
      sp.setName(nameElement.getTextContent());
    }

    Element bioElement = (Element) root.getElementsByTagName("ab").item(0);
    if (bioElement != null) {
      sp.setBio(bioElement.getTextContent());
    }

    Element descElement =
        (Element) root.getElementsByTagName("ad").item(0);
    // The description is taken only when the element's first child is a text or CDATA node, and
    // only that node's data is kept. Content split across several child nodes keeps just its first
    // piece, and an empty element leaves desc unset.
    if (descElement != null && descElement.getFirstChild() instanceof CharacterData) {
      CharacterData cd = (CharacterData) descElement.getFirstChild();
      sp.setDesc(cd.getData());
    }
    return sp;
  }

  /**
   * Returns a raw list of mixed types: a leading null when ffa is 1, then one Stream per s
   * element, then one empty Category. For example, ffa=1 with two streams gives [null, Stream,
   * Stream, Category], size 4.
   */
  public ArrayList parseSubjects(Document subjecXML) {
    ArrayList streams = new ArrayList();
    String s = null;

    // Root Element
    Element xroot = (Element) subjecXML.getElementsByTagName("r").item(0);

    // Free For All Students..
    int freeForAll = Integer.parseInt(xroot.getAttribute("ffa"));
    // ffa is required, because getAttribute returns an empty string for an absent attribute and
    // Integer.parseInt rejects it; l below follows the same rule.
    if (freeForAll == 1) {
      streams.add(null);
    }

    // Total number of records
    int totalRecords = Integer.parseInt(xroot.getAttribute("l"));

    // Support No, stored as null when empty
    String support_no = xroot.getAttribute("c");
    if (!support_no.equals("")) {
      s = support_no;
    }
    SharedPreferences prefs = VolleySingleton.getInstance().getApplicationContext().getSharedPreferences("sp_global",
        Context.MODE_PRIVATE);
    // commit() writes synchronously before any stream is read, so the stored number changes even
    // if later parsing throws.
    prefs.edit().putString("support_no", s).commit();

    String alert = xroot.getAttribute("alert");
    if (!alert.equals("")) {
    }

    if(xroot.hasAttribute("offline")){
      String offline = xroot.getAttribute("offline");
      if(offline.equals("1")){
      }
    }

    //Streams
    NodeList nodeListStreams = subjecXML.getElementsByTagName("s");
    // s elements are gathered from the whole document, not only from under the root element.
    for (int i = 0; i < nodeListStreams.getLength(); i++) {
      Stream stream = new Stream();
      Element each_stream = (Element) nodeListStreams.item(i);
      stream.setName(each_stream.getAttribute("asn"));
      stream.setDescription(each_stream.getAttribute("desc"));

      //Courses
      ArrayList<Course> courses = new ArrayList<Course>();
      // Courses are all c descendants of this stream at any depth, and each one's id attribute
      // must be an integer.
      NodeList nodeListStreams_courses = each_stream.getElementsByTagName("c");
      for (int j = 0; j < nodeListStreams_courses.getLength(); j++) {
        Course course = new Course();
        Element each_course = (Element) nodeListStreams_courses.item(j);
        course.setName(each_course.getAttribute("acn"));
        course.setId(Integer.parseInt(each_course.getAttribute("id")));

        //Subject
        ArrayList<Subject> subjects = new ArrayList<Subject>();
        NodeList nodeList_subjects = each_course.getElementsByTagName("sub");
        for (int k = 0; k < nodeList_subjects.getLength(); k++) {
          Subject subject = new Subject();
          Element each_subject = (Element) nodeList_subjects.item(k);
          subject.setName(each_subject.getTextContent());
          subject.setId(Integer.parseInt(each_subject.getAttribute("id")));
          // Each subject copies its course id and stream name, so it can be used without its
          // parents.
          subject.setCourseId(course.getId());
          subject.setStreamName(stream.getName());
          String class_tag =
              each_subject.getAttribute("groups");
          subject.setCode((class_tag == null) ? "" : class_tag);
          subjects.add(subject);
        }
        course.setSubjects(subjects);
        courses.add(course);
      }
      stream.setCourses(courses);
      streams.add(stream);
    }
    // The empty Category is appended on every call, so the list is never empty, even with no
    // streams.
    Category category = new Category();
    streams.add(category);
    return streams;
  }

  /**
   * One Category is built per r element. t, d, i and p are each required: a missing one gives a
   * null element, and the call on it throws.
   */
  public ArrayList<Category> parseContentItems(Document contentXML) {

    NodeList nl = contentXML.getElementsByTagName("r");
    ArrayList<Category> categories = new ArrayList<>();

    for (int i = 0; i < nl.getLength(); i++) {
      Category c = new Category();

      Element element = (Element) nl.item(i);

      Element e0 = (Element) element.getElementsByTagName("t").item(0);
      c.setTitle(e0.getTextContent());

      Element e1 = (Element) element.getElementsByTagName("d").item(0);
      c.setDescription(e1.getTextContent());

      Element e2 = (Element) element.getElementsByTagName("i").item(0);
      c.setIds(e2.getTextContent());

      // Limit -1 keeps trailing empty parts, so "12#3#" gives ["12","3",""]: subject 12, course 3,
      // stream "". With fewer than three parts, as in "12#3", ids[2] throws.
      String[] ids = e2.getTextContent().split("#", -1);

      c.setSubjectId(ids[0]);
      c.setCourseId(ids[1]);
      c.setStreamId(ids[2]);

      Element e3 = (Element) element.getElementsByTagName("p").item(0);
      c.setPrice(e3.getTextContent());


      categories.add(c);
    }
    return categories;
  }

  /**
   * Items (Subjects).
   *
   * @return an ArrayList of SubjectMaterial instances.
   */
  public ArrayList<SubjectMaterial> parseSubjectMaterials(Document subjectXML) {
    // One SubjectMaterial per e element; every child is optional, and a missing one leaves the
    // model's default.
    NodeList materialNodes = subjectXML.getElementsByTagName("e");
    ArrayList<SubjectMaterial> materials = new ArrayList<SubjectMaterial>();

    for (int i = 0; i < materialNodes.getLength(); i++) {
      SubjectMaterial sm = new SubjectMaterial();
      Element e = (Element) materialNodes.item(i);

      Element temp = (Element) e.getElementsByTagName("subn").item(0);
      if (temp != null) {
        sm.setSubjectName(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("oc").item(0);
      // Numeric fields also skip empty text, but non-empty text that is not a number throws and
      // loses the whole list, not just this item.
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setOcSubjectJoinId(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("sp").item(0);
      if (temp != null) {
        sm.setSellPrice(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("free").item(0);
      if (temp != null) {
        // Only the exact text "1" counts as free; "0", "true" or " 1" give false.
        sm.setFree(temp.getTextContent().equals("1"));
      }

      temp = (Element) e.getElementsByTagName("cn").item(0);
      if (temp != null) {
        sm.setCourseName(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("at").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setAllocatedTime(Long.parseLong(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("tn").item(0);
      if (temp != null) {
        sm.setTeacherName(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("ai").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setAuthorId(Integer.parseInt(temp.getTextContent()));
      }


      temp = (Element) e.getElementsByTagName("t").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setDuration(Float.parseFloat(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("bk").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setBookNotify(Integer.parseInt(temp.getTextContent()));
      }


      temp = (Element) e.getElementsByTagName("d").item(0);
      if (temp != null) {
        sm.setDemoUrl(temp.getTextContent());
      }


      temp = (Element) e.getElementsByTagName("sr").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setSubjectRank(Integer.parseInt(temp.getTextContent()));
      }


      temp = (Element) e.getElementsByTagName("cr").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setCourseRank(Integer.parseInt(temp.getTextContent()));
      }


      temp = (Element) e.getElementsByTagName("pd").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setPendrive(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("call").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setClickToCall(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("q").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setQuery(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("pb").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setPhysicalBook(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("tm").item(0);
      // tm, l, u, si and ci are set only when their text is non-empty, while subn, sp, cn, tn and
      // d are set even to an empty string.
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setTerms(temp.getTextContent());
      }


      temp = (Element) e.getElementsByTagName("l").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setLanguage(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("u").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setUrlToShare(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("ch").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setHasChapters(Integer.parseInt(temp.getTextContent()));
      }

      temp = (Element) e.getElementsByTagName("si").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setSubjectId(temp.getTextContent());
      }

      temp = (Element) e.getElementsByTagName("ci").item(0);
      if (temp != null && !temp.getTextContent().equals("")) {
        sm.setCourseId(temp.getTextContent());
      }

      materials.add(sm);
    }

    return materials;
  }

  /**
   * any__uuid is used twice: it is parsed as an integer for the subject id, which throws if it is
   * not numeric, and kept as the raw string that becomes every chapter's image value.
   */
  public SubjectMaterialWithChapters parseEnrolledChapters(Document document, String any__uuid) {

    SubjectMaterialWithChapters subject = new SubjectMaterialWithChapters();

    subject.setId(Integer.parseInt(any__uuid));
    String subject_id = any__uuid;

    Element data = (Element) document.getElementsByTagName("data").item(0);

    Element temp = (Element) data.getElementsByTagName("name").item(0);
    if (temp != null && temp.getTextContent() != null) {
      subject.setName(temp.getTextContent());
    }

    temp = (Element) data.getElementsByTagName("ffa").item(0);
    if (temp != null && temp.getTextContent() != null) {
      // When ffa is present it must be numeric: 1 sets free-for-all, and any other number clears
      // it.
      if (Integer.parseInt(temp.getTextContent()) == 1) {
        subject.setFreeForAll(true);
      } else {
        subject.setFreeForAll(false);
      }
    }

    temp = (Element) data.getElementsByTagName("teacher_name").item(0);
    if (temp != null && temp.getTextContent() != null) {
      subject.setTeacherName(temp.getTextContent());
    }

    temp = (Element) data.getElementsByTagName("ebook").item(0);
    if (temp != null && temp.getTextContent() != null) {
      subject.setEbook(Integer.parseInt(temp.getTextContent()));
      Log.d("ParseXML check", "getEnrolledChapters: "+temp.getTextContent());
    }

    temp = (Element) data.getElementsByTagName("allocated_time").item(0);
    if (temp != null && temp.getTextContent() != null && !temp.getTextContent().equals("")) {
      subject.setAllocatedTime(Float.parseFloat(temp.getTextContent()));
    }

    ArrayList<EnrolledChapter> chapters = new ArrayList<>();
    // Chapters are gathered from the whole document, not only from inside the data element.
    NodeList nodeList_chapters = document.getElementsByTagName("chapter");
    for (int i = 0; i < nodeList_chapters.getLength(); i++) {
      ArrayList<Topic> topics = new ArrayList<>();
      EnrolledChapter ch = new EnrolledChapter();
      ch.setImage(subject_id);
      Element element = (Element) nodeList_chapters.item(i);
      // Attributes go into differently named fields: id takes title, name takes chapter_id, note
      // takes play, and description takes ccl. The adapter shows getId() as the row title, checks
      // the note for "no", and shows the description as minutes.
      ch.setId(element.getAttribute("title"));
      ch.setName(element.getAttribute("chapter_id"));
      ch.setNote(element.getAttribute("play"));
      ch.setDescription(element.getAttribute("ccl"));

      NodeList nodeList_topic = element.getElementsByTagName("topic");
      for (int j = 0; j < nodeList_topic.getLength(); j++) {
        ArrayList<SubTopic> subTopics = new ArrayList<>();
        Topic topic = ch.createTopic();

        Element element_topic = (Element) nodeList_topic.item(j);
        topic.setTitle(element_topic.getAttribute("title"));
        topic.setDescription(element_topic.getAttribute("topic_id"));

        NodeList nL_subTopics = element_topic.getElementsByTagName("sub_topic");
        for (int k = 0; k < nL_subTopics.getLength(); k++) {
          SubTopic subTopic = topic.createSubTopic();
          // Each sub-topic copies identifiers from its subject, chapter and topic, which must be
          // filled in before this loop for the copies to hold values.
          subTopic.setSubjectId(String.valueOf(subject.getId()));
          subTopic.setChapterName(ch.getName());
          subTopic.setTopicDescription(topic.getDescription());
          subTopic.setSubjectName(subject.getSubjectName());
          subTopic.setChapterId(ch.getId());
          subTopic.setTopicTitle(topic.getTitle());

          Element element_subTopic = (Element) nL_subTopics.item(k);
          // filename must be an integer attribute; an absent one reads as an empty string and
          // throws.
          subTopic.setFileName(
              Integer.parseInt(element_subTopic.getAttribute("filename")));
          subTopic.setOcSubTopicId(
              element_subTopic.getAttribute("oc_sub_topic_id"));

          // tn and via are set only when present, so an absent attribute keeps the sub-topic's
          // default rather than an empty string.
          if (element_subTopic.hasAttribute("tn")) {
            subTopic.setThumbnail(element_subTopic.getAttribute("tn"));
          }

          if (element_subTopic.hasAttribute("via")) {
            subTopic.setVia(element_subTopic.getAttribute("via"));
          }

          // Content is the full text of the sub_topic element, including text inside any nested
          // elements.
          subTopic.setContent(element_subTopic.getTextContent());
          subTopics.add(subTopic);
        }

        topic.setSubTopics(subTopics);
        topics.add(topic);
      }
      ch.setTopics(topics);
      chapters.add(ch);
    }
    subject.setChapters(chapters);

    return subject;
  }
}
