/*
 * Drives the question bank's /feign/question endpoints over HTTP, using the call helper inherited
 * from ResearcherTest. Each test first creates its own questions through add, which posts a body
 * built by question() and returns the new question number. It then reads them back through the
 * detail endpoints, edits one through update/list, or sets its mark status. A random UUID in every
 * stem keeps rows from earlier runs from matching the assertions. The tests share nothing but the
 * database they write to.
 */
package com.syrirel.teach.api.feign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * The question bank's own Feign API (/feign/question): questions entered, shown, edited and given a status by
 * another system, which names its user in the body or none.
 */
class QuestionFeignClientTest extends ResearcherTest {

    QuestionFeignClientTest() {
        super(7_000_011L, "researcher-qf");
    }

    /**
     * Builds a new single-question body each time it is called: term 3, subject 31, type 101, a
     * stem and an answer content (HTML in content, plain text in contentText) and one option A
     * marked correct. Callers change fields by calling fluentPut on the result, which replaces the
     * key; the edit test, for example, sets subjectCode 32 and questionTypeCode 102 this way.
     */
    private static JSONObject question(String stem, String answer) {
        return new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 1).fluentPut("compositeFlag", 1).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("contentTypeCode", "stem").fluentPut("content", "<p>" + stem + "</p>").fluentPut("contentText", stem).fluentPut("pictureFlag", false))
                        .fluentAdd(new JSONObject().fluentPut("contentTypeCode", "answer").fluentPut("content", "<p>" + answer + "</p>").fluentPut("contentText", answer).fluentPut("pictureFlag", false)))
                .fluentPut("optionList", new JSONArray().fluentAdd(new JSONObject().fluentPut("optionValue", "A").fluentPut("content", "one")
                        .fluentPut("contentText", "one").fluentPut("correctFlag", true).fluentPut("pictureFlag", false)));
    }

    /** A single-choice question entered through the Feign API by the given user; returns its number. */
    private long add(String stem, String userName) {
        // The body names the caller in currentLoginUserId and currentLoginUserName; the edit test
        // later expects this name, system-qf, on the add's operate record. The year 2025 is what
        // the detail test expects back in yearList.
        JSONObject saved = call(HttpMethod.POST, "/feign/question/add", question(stem, "A").fluentPut("yearList", new JSONArray().fluentAdd("2025"))
                .fluentPut("currentLoginUserId", 7_000_012L).fluentPut("currentLoginUserName", userName));
        // A zero code means success, and as(...) puts the whole response into the failure message.
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        // The number is read from data.questionNumber, while questionDetailList returns it under
        // questionNum.
        return saved.getJSONObject("data").getLongValue("questionNumber");
    }

    private static JSONArray texts(JSONObject question) {
        // Collects the contentText of each content entry, in list order, into a new JSONArray; the
        // supplier, accumulator and combiner passed to collect are JSONArray's constructor, add
        // and addAll.
        return question.getJSONArray("contentList").stream().map(c -> ((JSONObject) c).getString("contentText")).collect(JSONArray::new, JSONArray::add, JSONArray::addAll);
    }

    @Test
    void aQuestionAddedThroughTheFeignApiIsShownByTheDetailApis() {
        String stem = "feign-" + UUID.randomUUID();
        long first = add(stem, "system-qf");
        // A second question lets the list endpoints be checked for order and for filtering by
        // number.
        long second = add(stem + "-2", "system-qf");

        JSONObject detail = call(HttpMethod.GET, "/feign/question/questionDetail?questionNumber=" + first, null).getJSONObject("data");
        assertThat(texts(detail)).as(detail.toJSONString()).contains(stem, "A");
        assertThat(detail.getJSONArray("yearList")).containsExactly("2025");
        // The numbers go as one comma-separated query value; the next line expects the results
        // back in that same order, first then second.
        JSONArray details = call(HttpMethod.GET, "/feign/question/questionDetailList?questionNumberList=" + first + "," + second, null).getJSONArray("data");
        assertThat(details).extracting(q -> ((JSONObject) q).getLongValue("questionNum")).containsExactly(first, second);
        // A POST with the list in the query string and no body; data holds one entry per number.
        JSONArray contents = call(HttpMethod.POST, "/feign/question/questionContentDetailList?questionNumberList=" + second, null).getJSONArray("data");
        assertThat(texts(contents.getJSONObject(0))).contains(stem + "-2", "A");
        assertThat(contents.getJSONObject(0).getJSONArray("optionList")).extracting(o -> ((JSONObject) o).getString("optionValue")).containsExactly("A");
    }

    @Test
    void aBatchEditThroughTheFeignApiMovesTheQuestionAndIsLoggedAsTheSystem() throws InterruptedException {
        String stem = "moved-" + UUID.randomUUID();
        long questionNumber = add(stem, "system-qf");
        // addRequestList carries one full question whose questionNumber points at the existing
        // row, so the call edits it rather than adding one, moving it to subject 32 and type 102.
        // Unlike add, the body names no user.
        JSONObject edit = new JSONObject().fluentPut("addRequestList", new JSONArray().fluentAdd(question(stem, "A").fluentPut("questionNumber", questionNumber)
                .fluentPut("subjectCode", 32).fluentPut("questionTypeCode", 102)));
        JSONObject edited = call(HttpMethod.POST, "/feign/question/update/list", edit);
        assertThat(edited.getBooleanValue("data")).as(edited.toJSONString()).isTrue();
        JSONObject detail = call(HttpMethod.GET, "/feign/question/questionDetail?questionNumber=" + questionNumber, null).getJSONObject("data");
        assertThat(detail.getIntValue("subjectCode")).as(detail.toJSONString()).isEqualTo(32);
        assertThat(detail.getIntValue("questionTypeCode")).isEqualTo(102);

        JSONArray records = new JSONArray();
        // Reads the records up to 60 times, 500 ms apart (about 30 s at most), and stops as soon
        // as two are present, because they may not all be there right after the edit returns.
        for (int i = 0; i < 60 && records.size() < 2; i++) {
            Thread.sleep(500);
            records = call(HttpMethod.GET, "/question/query/operate/record?questionNumber=" + questionNumber, null).getJSONArray("data");
        }
        // One record for the add, under the name its body gave, and one for the edit, which named
        // no user, so the service records it under the other expected name.
        assertThat(records).extracting(r -> ((JSONObject) r).getString("operatorName")).containsExactlyInAnyOrder("system-qf", "系统");
    }

    @Test
    void theMarkStatusAndTheCitationsOfAQuestionAreKept() {
        long questionNumber = add("status-" + UUID.randomUUID(), "system-qf");
        // Sets labelStatus 2 for a list holding the one new question.
        JSONObject saved = call(HttpMethod.POST, "/feign/question/mark/saveMarkStatus", new JSONObject()
                .fluentPut("questionNumList", new JSONArray().fluentAdd(questionNumber)).fluentPut("labelStatus", 2));
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        JSONObject status = call(HttpMethod.GET, "/question/mark/getByQuestion/" + questionNumber, null).getJSONObject("data");
        assertThat(status.getIntValue("labelStatus")).as(status.toJSONString()).isEqualTo(2);

        // Writes the citation count straight into tk_question_status, because none of these calls
        // sets it; the off/poput endpoint must then return 3 in data.
        jdbcTemplate.update("update tk_question_status set citations = 3 where question_number = ?", questionNumber);
        assertThat(call(HttpMethod.GET, "/question/off/poput?questionNumber=" + questionNumber, null).getIntValue("data")).isEqualTo(3);
    }
}
