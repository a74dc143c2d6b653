/*
 * Drives the course endpoints over HTTP and reads each reply's "result" field. The first test
 * inserts two courses that share a random name, so a one-row page still reports a total of two. It
 * then updates, reviews, takes off shelf and deletes the later course. The second test matches two
 * teachers to a random course id, renames one and removes the other. The third reads the
 * dictionary lookup. Every call goes through post, which serialises the body itself and parses the
 * raw reply text.
 */
package com.syrirel.teach.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * The course center (004) through the running program: courses with outlines, their teachers, the dictionaries.
 */
class CourseControllerTest extends ProgramTest {

    /**
     * The body is turned into a JSON string here and sent with an explicit JSON content type. A
     * null body posts an empty entity, which the endpoints that take their argument in the query
     * string rely on. The reply's code is not checked, so callers assert on "result" or "code"
     * themselves.
     */
    private JSONObject post(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String json = restTemplate.postForObject(path, new HttpEntity<>(body == null ? null : JSONObject.toJSONString(body), headers), String.class);
        return JSONObject.parseObject(json);
    }

    /**
     * Asks for page 1 with page size 1, so "total" counts every course matching the name while
     * "list" holds at most one row; the test uses both to see the earlier course and the new one.
     */
    private JSONObject pageOf(String courseName) {
        return post("/course/queryCourse", new JSONObject().fluentPut("courseName", courseName).fluentPut("pageNum", 1).fluentPut("pageSize", 1))
                .getJSONObject("result");
    }

    /**
     * Builds one outline entry; sort fixes the order the outlines are expected back in.
     */
    private static JSONObject outline(String name, int sort) {
        return new JSONObject().fluentPut("outlineName", name).fluentPut("sort", sort);
    }

    @Test
    void coursesAreKeptWithTheirOutlinesReviewedShelvedAndDeleted() {
        // A random name keeps this run's rows apart from other rows in the same database.
        String name = "course-" + UUID.randomUUID();
        // This course's name contains the test name, so name queries match it too; the test
        // expects the single listed row to be the later course, carrying lesson 1 and lesson 2.
        post("/course/insertCourse", new JSONObject().fluentPut("courseName", name + " (earlier)").fluentPut("courseOutlineList", new JSONArray()));
        JSONObject course = new JSONObject().fluentPut("courseName", name).fluentPut("schoolYear", 2026).fluentPut("schoolTerm", 1)
                .fluentPut("courseOutlineList", new JSONArray().fluentAdd(outline("lesson 1", 1)).fluentAdd(outline("lesson 2", 2)));
        assertThat(post("/course/insertCourse", course).getBoolean("result")).isTrue();

        JSONObject page = pageOf(name);
        // Two matches: the earlier course and this one.
        assertThat(page.getLongValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list")).hasSize(1);
        JSONObject listed = page.getJSONArray("list").getJSONObject(0);
        assertThat(listed.getJSONArray("courseOutlineList")).extracting(o -> ((JSONObject) o).getString("outlineName"))
                .containsExactly("lesson 1", "lesson 2");
        long courseId = listed.getLongValue("id");

        // The update reuses the inserted body, adding the id and one new outline; the detail later
        // reports three outlines, so the two from the insert are kept alongside the new one.
        course.fluentPut("id", courseId).fluentPut("courseOutlineList", new JSONArray().fluentAdd(outline("lesson 3", 3)));
        assertThat(post("/course/updateCourse", course).getBoolean("result")).isTrue();
        // Review and taking off shelf take the id in the query string with an empty body.
        assertThat(post("/course/audit?courseId=" + courseId, null).getBoolean("result")).isTrue();
        assertThat(post("/course/offShelf?courseId=" + courseId, null).getBoolean("result")).isTrue();

        JSONObject detail = post("/course/getCourseById?courseId=" + courseId, null).getJSONObject("result");
        // The detail gives these fields as strings: "2026" for the year, "1" for the audit status
        // after review, and "0" for the shelf status after taking off shelf.
        assertThat(detail.getString("schoolYear")).isEqualTo("2026");
        assertThat(detail.getString("auditStatus")).isEqualTo("1");
        assertThat(detail.getString("shelfStatus")).isEqualTo("0");
        assertThat(detail.getJSONArray("courseOutlineList")).hasSize(3);

        assertThat(post("/course/deleteCourse?courseId=" + courseId, null).getBoolean("result")).isTrue();
        // After deletion only the earlier course still matches the name, so the total drops from 2
        // to 1.
        assertThat(pageOf(name).getLongValue("total")).isEqualTo(1);
    }

    @Test
    void teachersAreMatchedToACourseRenamedAndRemoved() {
        // Masking with Long.MAX_VALUE clears the sign bit, so the random course id is never
        // negative.
        long courseId = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        JSONArray teachers = new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("courseId", courseId).fluentPut("teacherId", 1).fluentPut("teacherName", "Li"))
                .fluentAdd(new JSONObject().fluentPut("courseId", courseId).fluentPut("teacherId", 2).fluentPut("teacherName", "Wang"));
        // Both teachers go in one call, in the matchTacherList field.
        assertThat(post("/course/matchTech", new JSONObject().fluentPut("matchTacherList", teachers)).getBoolean("result")).isTrue();

        JSONArray matched = post("/course/queryMatchTech?courseId=" + courseId, null).getJSONArray("result");
        assertThat(matched).hasSize(2);
        // The first match keeps the id it was given by the query and changes only its name, to
        // "Zhao".
        JSONObject first = matched.getJSONObject(0).fluentPut("teacherName", "Zhao");
        assertThat(post("/course/updateMatchTech", new JSONObject().fluentPut("matchTacherList", new JSONArray().fluentAdd(first)))
                .getBoolean("result")).isTrue();
        assertThat(post("/course/removeTach?matchId=" + matched.getJSONObject(1).getLongValue("id"), null).getBoolean("result")).isTrue();
        // The second match was removed just before, so updating it answers code -1 instead of a
        // result.
        assertThat(post("/course/updateMatchTech", new JSONObject().fluentPut("matchTacherList", new JSONArray().fluentAdd(matched.getJSONObject(1))))
                .getIntValue("code")).isEqualTo(-1);

        matched = post("/course/queryMatchTech?courseId=" + courseId, null).getJSONArray("result");
        // Only the renamed first teacher is left for the course.
        assertThat(matched).extracting(t -> ((JSONObject) t).getString("teacherName")).containsExactly("Zhao");
    }

    @Test
    void theCourseDictionariesListTheirCodesAndNames() {
        // The lookup answers one object keyed by dictionary name, each holding an array of value
        // and label pairs; exactly three dictionaries are expected.
        JSONObject dictionaries = post("/globalEnum/initGlobalEnum", null).getJSONObject("result");
        assertThat(dictionaries.keySet()).containsExactlyInAnyOrder("shelfStatus", "auditStatus", "courseType");
        // contains compares whole objects, so the listed entry must carry value "1" and this exact
        // label and nothing else.
        assertThat(dictionaries.getJSONArray("shelfStatus")).contains(new JSONObject().fluentPut("value", "1").fluentPut("label", "上架"));
    }
}
