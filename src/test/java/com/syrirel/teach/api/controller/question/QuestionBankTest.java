/*
 * Drives the question-bank endpoints as a signed-in researcher. Questions are built by question,
 * content and option, stored through enter (or enterComposite for a parent with two children),
 * then marked, listed, edited, shelved, deleted or labelled, and checked through the detail and
 * list endpoints or directly in tk_question via jdbcTemplate. Several effects show up only after a
 * delay: the question list, my-entry records, reject reasons, operate logs and the spread-code
 * message. Those tests poll every 500 ms, up to 60 times (about 30 seconds), until the expected
 * state appears. Stems carry a random UUID so searches match only rows of the current run, and
 * list filters use stage 3 and subject 31 to match what question writes.
 */
package com.syrirel.teach.api.controller.question;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.syrirel.teach.api.ResearcherTest;
import com.syrirel.teach.commons.enums.OperateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.repository.dao.OperateDaoImpl;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The question bank (001, 009, 011) through the running program, signed in as a researcher whose session is kept
 * in Redis the way the sign-in service writes it.
 */
class QuestionBankTest extends ResearcherTest {

    /**
     * Used both as the signed-in researcher and as the user on the reject record written through
     * operateDao.
     */
    private static final long USER_ID = 7_000_007L;

    /**
     * Writes an audit record directly, so a reject reason exists without going through an audit
     * endpoint.
     */
    @Autowired
    private OperateDaoImpl operateDao;

    /**
     * Publishes the spread-code answer that the program is expected to consume and store on the
     * package tables.
     */
    @Resource
    private Producer mqProducer;

    /**
     * The topic the spread-code answer is sent to.
     */
    @Value("${tiku.spread.code.back.topic}")
    private String spreadCodeBackTopic;

    /**
     * The name researcher-qb is later expected as operatorName in the operate log.
     */
    QuestionBankTest() {
        super(USER_ID, "researcher-qb");
    }

    /**
     * Builds one content block; the type is "stem" or "answer", with the text given both wrapped
     * in a paragraph and plain.
     */
    private static JSONObject content(String type, String text) {
        return new JSONObject().fluentPut("contentTypeCode", type).fluentPut("content", "<p>" + text + "</p>").fluentPut("contentText", text)
                .fluentPut("pictureFlag", false);
    }

    /**
     * The option value, such as A or B, is what the detail checks read back, in the order the
     * options were sent.
     */
    private static JSONObject option(String value, String text, boolean correct) {
        return new JSONObject().fluentPut("optionValue", value).fluentPut("content", text).fluentPut("contentText", text)
                .fluentPut("correctFlag", correct).fluentPut("pictureFlag", false);
    }

    /**
     * A single-choice question (compositeFlag 1) with fixed stage 3, subject 31, type 101 and
     * template 1, one correct option A and one year. Callers override fields with fluentPut to
     * make composites or edits.
     */
    private static JSONObject question(String stem) {
        return new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 1).fluentPut("compositeFlag", 1).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray().fluentAdd(content("stem", stem)).fluentAdd(content("answer", "A")))
                .fluentPut("optionList", new JSONArray().fluentAdd(option("A", "one", true)).fluentAdd(option("B", "two", false)))
                .fluentPut("yearList", new JSONArray().fluentAdd("2026"));
    }

    /** A single-choice question entered by hand; returns its number. */
    private long enter(String stem) {
        return enter(question(stem));
    }

    private long enter(JSONObject question) {
        // The code is checked before the number is read, so a failed save shows the whole answer
        // instead of a missing number.
        JSONObject saved = call(HttpMethod.POST, "/question/add", question);
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        return saved.getJSONObject("data").getLongValue("questionNumber");
    }

    /** A composite question of two single-choice children entered by hand; returns the numbers of its children. */
    private List<Long> enterComposite(String stem) {
        // The parent has compositeFlag 2 and template 4, drops its own options and carries two
        // children with compositeNo 1 and 2. Only the parent's number comes back from enter.
        long parent = enter(question(stem).fluentPut("compositeFlag", 2).fluentPut("questionTemplateCode", 4).fluentRemove("optionList").fluentPut("childrenList", new JSONArray()
                .fluentAdd(question(stem + "-1").fluentPut("compositeNo", 1)).fluentAdd(question(stem + "-2").fluentPut("compositeNo", 2))));
        // The children are read back from the table ordered by composite_no, so index 0 is always
        // the first child.
        return jdbcTemplate.queryForList("select question_number from tk_question where parent_question_number = ? order by composite_no", Long.class, parent);
    }

    /**
     * Gets the parent number from a child number; queryForObject throws if the child row does not
     * exist.
     */
    private long parentOf(long child) {
        return jdbcTemplate.queryForObject("select parent_question_number from tk_question where question_number = ?", Long.class, child);
    }

    @Test
    void aQuestionEnteredByHandIsShownInDetail() {
        String stem = "stem-" + UUID.randomUUID();
        long questionNumber = enter(stem);

        // The detail must give back the stem and answer contents, options A then B, and the year
        // list.
        JSONObject detail = call(HttpMethod.GET, "/question/questionDetail?questionNumber=" + questionNumber, null);
        assertThat(detail.getIntValue("code")).as(detail.toJSONString()).isZero();
        JSONObject data = detail.getJSONObject("data");
        assertThat(data.getJSONArray("contentList")).extracting(c -> ((JSONObject) c).getString("contentText")).contains(stem, "A");
        assertThat(data.getJSONArray("optionList")).extracting(o -> ((JSONObject) o).getString("optionValue")).containsExactly("A", "B");
        assertThat(data.getJSONArray("yearList")).containsExactly("2026");

        List<Long> children = enterComposite("composite-" + UUID.randomUUID());
        // The content-detail endpoint takes the parent number as a query parameter with no body.
        // The first data entry's childrenList holds the children.
        JSONArray contents = call(HttpMethod.POST, "/feign/question/questionContentDetailList?questionNumberList=" + parentOf(children.get(0)), null)
                .getJSONArray("data").getJSONObject(0).getJSONArray("childrenList");
        // The children must appear in composite order with the numbers stored in tk_question.
        assertThat(contents).as(contents.toJSONString()).extracting(c -> ((JSONObject) c).getLongValue("questionNum")).containsExactlyElementsOf(children);
        assertThat(contents.getJSONObject(1).getJSONArray("optionList")).extracting(o -> ((JSONObject) o).getString("optionValue")).containsExactly("A", "B");
    }

    /** Marks the question (knowledge, difficulty, quality), which also passes it in final audit. */
    private void mark(long questionNumber) {
        // The default mark puts knowledge 5001 on the question itself, matching the rows the view
        // test inserts.
        mark(questionNumber, 5001, Collections.singletonList(questionNumber));
    }

    /** Marks the given questions (the question itself, or the children of a composite one) with the knowledge code. */
    private void mark(long questionNumber, long knowledgeCode, List<Long> marked) {
        // Adds one mark entry per question in marked, each with difficulty 6001 and quality 7001.
        // For a composite, marked holds the children while the request's questionNumber is the
        // parent.
        JSONArray marks = new JSONArray();
        marked.forEach(number -> marks.add(new JSONObject().fluentPut("questionNumber", number).fluentPut("knowledgeCodes", new JSONArray().fluentAdd(knowledgeCode))
                .fluentPut("difficultyCode", 6001).fluentPut("subjectQualityCodes", new JSONArray().fluentAdd(7001))));
        // operateType 1 is the value every mark in these tests is sent with.
        JSONObject mark = new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("operateType", 1).fluentPut("questionMarkList", marks);
        JSONObject saved = call(HttpMethod.POST, "/question/mark/save", mark);
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
    }

    /** The rows of the question list that search for the stem, once they show the given shelf status. */
    private JSONArray listed(String stem, int putawayStatus) throws InterruptedException {
        // Filters by subject 31 and the stem's search key, and waits for the given shelf status.
        return listed(new JSONObject().fluentPut("subjectId", 31).fluentPut("searchKey", stem), putawayStatus);
    }

    /** The rows of the question list under the given filters of stage 3, once they show the given shelf status. */
    private JSONArray listed(JSONObject filters, int putawayStatus) throws InterruptedException {
        // Starts empty so the loop makes at least one call; the loop stops once the first row
        // shows the wanted putawayStatus.
        JSONArray listed = new JSONArray();
        // Only the first row is checked. After 60 tries the last rows come back unmatched, so the
        // caller's own assertion reports the failure.
        for (int i = 0; i < 60 && (listed.isEmpty() || listed.getJSONObject(0).getIntValue("putawayStatus") != putawayStatus); i++) {
            Thread.sleep(500);
            // Stage 3 and the first page of 10 are added to the given filters.
            JSONObject list = call(HttpMethod.POST, "/question/list", new JSONObject(filters).fluentPut("termId", 3).fluentPut("current", 1).fluentPut("pageSize", 10));
            assertThat(list.getIntValue("code")).as(list.toJSONString()).isZero();
            listed = list.getJSONObject("data").getJSONArray("result");
        }
        return listed;
    }

    /** The list filters of stage 3 that search for the stem in the subject and the knowledge 5002. */
    private static JSONObject byKnowledge(String stem, int subject) {
        // Knowledge 5002 is kept apart from 5001, the default mark, so only composites marked by
        // listedComposite match.
        return new JSONObject().fluentPut("subjectId", subject).fluentPut("searchKey", stem).fluentPut("knowledgeId", new JSONArray().fluentAdd(5002));
    }

    /** A composite question marked on its children with knowledge 5002 and so listed; returns the numbers of its children. */
    private List<Long> listedComposite(String stem) throws InterruptedException {
        List<Long> children = enterComposite(stem);
        // The children are marked, not the parent, yet the parent is what the list must return
        // when filtered by their knowledge.
        mark(parentOf(children.get(0)), 5002, children);
        assertThat(listed(byKnowledge(stem, 31), 1)).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(parentOf(children.get(0)));
        return children;
    }

    @Test
    void aMarkedQuestionIsAuditedIndexedAndListed() throws InterruptedException {
        String stem = "marked-" + UUID.randomUUID();
        long questionNumber = enter(stem);
        mark(questionNumber);
        // Waits until the question is listed as on the shelf (status 1).
        JSONArray listed = listed(stem, 1);
        assertThat(listed).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(questionNumber);
        assertThat(listed.getJSONObject(0).getIntValue("putawayStatus")).isEqualTo(1);

        // a composite question is marked on its children and found by their knowledge
        listedComposite("marked-composite-" + UUID.randomUUID());
    }

    @Test
    void myEntriesAndMyMarksAreListedAndTheNextQuestionToMarkFollows() throws InterruptedException {
        String stem = "mine-" + UUID.randomUUID();
        // Entered in this order, so the newest-first lists below must give newer before older.
        long older = enter(stem + "-older");
        long newer = enter(stem + "-newer");
        JSONArray records = new JSONArray();
        // Polls until both entries show up in the my-entry records, which can lag behind the save.
        for (int i = 0; i < 60 && records.size() < 2; i++) {
            Thread.sleep(500);
            JSONObject answer = call(HttpMethod.POST, "/question/record/list", new JSONObject().fluentPut("questionNumberOrStem", stem)
                    .fluentPut("current", 1).fluentPut("pageSize", 10));
            assertThat(answer.getIntValue("code")).as(answer.toJSONString()).isZero();
            records = answer.getJSONObject("data").getJSONArray("result");
        }
        assertThat(records).extracting(r -> ((JSONObject) r).getLongValue("questionNumber")).containsExactly(newer, older);

        // The questions to mark are found by keyword, newest first, and the pager total counts
        // exactly these two.
        JSONObject toMark = call(HttpMethod.POST, "/question/mark/getQuestionMarkPage", new JSONObject().fluentPut("termId", 3)
                .fluentPut("subjectId", 31).fluentPut("keyword", stem).fluentPut("current", 1).fluentPut("pageSize", 10));
        assertThat(toMark.getJSONArray("data")).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(newer, older);
        assertThat(toMark.getJSONObject("pager").getIntValue("total")).isEqualTo(2);
        // entered in the same second: the next of the newer is the older, and the older does not lead back to the newer
        jdbcTemplate.update("update tk_question set create_time = '2026-01-01 08:00:00' where question_number in (?, ?)", older, newer);
        JSONObject next = call(HttpMethod.GET, "/question/mark/next?questionNumber=" + newer, null);
        assertThat(next.getJSONObject("data").getLongValue("questionNum")).as(next.toJSONString()).isEqualTo(older);
        JSONObject afterOlder = call(HttpMethod.GET, "/question/mark/next?questionNumber=" + older, null).getJSONObject("data");
        // A null answer maps to 0, which no real question number equals, so the check also passes
        // when the older question has no next question.
        assertThat(afterOlder == null ? 0L : afterOlder.getLongValue("questionNum")).isNotEqualTo(newer);

        // Marking only the newer question lets my-marks list show just that one.
        mark(newer);
        JSONObject mine = call(HttpMethod.POST, "/question/mark/getMyMarkPage", new JSONObject().fluentPut("keyword", stem)
                .fluentPut("current", 1).fluentPut("pageSize", 10));
        assertThat(mine.getJSONArray("data")).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(newer);
        JSONObject status = call(HttpMethod.GET, "/question/mark/getByQuestion/" + newer, null);
        // After marking, the status of the question reads labelStatus 2.
        assertThat(status.getJSONObject("data").getIntValue("labelStatus")).isEqualTo(2);
    }

    private static long checkedCode(JSONArray labels) {
        // Returns the code of the first label flagged checked, or 0 when none is, which fails
        // every equality check below.
        return labels.stream().map(JSONObject.class::cast).filter(l -> l.getBooleanValue("checked")).mapToLong(l -> l.getLongValue("code"))
                .findFirst().orElse(0L);
    }

    @Test
    void aMarkedQuestionIsViewedWithItsLabelsAndItsStatus() {
        // Each insert runs only when no row with that code exists, so repeated runs don't
        // duplicate the labels. Codes 5001, 6001 and 7001 match the default mark.
        jdbcTemplate.update("insert into tk_base_knowledge (code, knowledge_name, parten_code, term_code, subject_code) select 5001, 'knowledge-5001', 0, 3, 31"
                + " from dual where not exists (select 1 from tk_base_knowledge where code = 5001 and term_code = 3 and subject_code = 31)");
        jdbcTemplate.update("insert into tk_base_dictionary (code, dictionary_name, dictionary_type) select 6001, 'difficulty-6001', 2 from dual"
                + " where not exists (select 1 from tk_base_dictionary where code = 6001 and dictionary_type = 2)");
        jdbcTemplate.update("insert into tk_base_subject_quality (code, quality_name, subject_code) select 7001, 'quality-7001', 31 from dual"
                + " where not exists (select 1 from tk_base_subject_quality where code = 7001 and subject_code = 31)");
        long questionNumber = enter("viewed-" + UUID.randomUUID());
        mark(questionNumber);

        JSONObject view = call(HttpMethod.GET, "/question/mark/view?questionNumber=" + questionNumber, null);
        // The view gives one label group per marked question; the first is this question.
        JSONObject labels = view.getJSONArray("data").getJSONObject(0);
        assertThat(checkedCode(labels.getJSONArray("knowledgeList"))).as(view.toJSONString()).isEqualTo(5001L);
        assertThat(checkedCode(labels.getJSONArray("difficultyList"))).isEqualTo(6001L);
        assertThat(checkedCode(labels.getJSONArray("subjectQualityList"))).isEqualTo(7001L);
        // The v2 view bundles the detail, the mark groups and the knowledge list in one answer.
        JSONObject v2 = call(HttpMethod.GET, "/feign/question/mark/view/v2?questionNumber=" + questionNumber, null).getJSONObject("data");
        assertThat(v2.getJSONObject("questionDetailResponseVO").getLongValue("questionNum")).as(v2.toJSONString()).isEqualTo(questionNumber);
        assertThat(checkedCode(v2.getJSONArray("questionMarkDetailVoList").getJSONObject(0).getJSONArray("knowledgeList"))).isEqualTo(5001L);
        assertThat(v2.getJSONArray("knowledgeVoList")).extracting(k -> ((JSONObject) k).getLongValue("id")).contains(5001L);

        // The mark row's id is read by question, then fetched by id, which must lead back to the
        // same question.
        long id = call(HttpMethod.GET, "/question/mark/getByQuestion/" + questionNumber, null).getJSONObject("data").getLongValue("id");
        JSONObject status = call(HttpMethod.GET, "/question/mark/" + id, null).getJSONObject("data");
        assertThat(status.getLongValue("questionNumber")).as(status.toJSONString()).isEqualTo(questionNumber);
        assertThat(call(HttpMethod.GET, "/question/mark/list", null).getJSONArray("data"))
                .extracting(q -> ((JSONObject) q).getLongValue("questionNumber")).contains(questionNumber);
    }

    @Test
    void theQuestionsOfAPageAreListedForMarking() {
        long marked = enter("page-marked-" + UUID.randomUUID());
        long open = enter("page-open-" + UUID.randomUUID());
        mark(marked);
        // The high bits of a UUID shifted right by 8 fit within 2^55 after abs, so template+3
        // can't overflow and stays unlikely to meet another run's number.
        long template = Math.abs(UUID.randomUUID().getMostSignificantBits() >> 8);
        // Three coordinates share the template: one with the marked question, one with the
        // unmarked one, and one with question_number 0, meaning no question.
        jdbcTemplate.update("insert into tk_question_coordinate_relate (coordinate_number, template_number, template_question_number, coordinate_type,"
                + " last_template_number, question_number) values (?, ?, '1', 1, 0, ?), (?, ?, '2', 1, 0, ?), (?, ?, '3', 1, 0, 0)", template + 1, template, marked, template + 2, template, open,
                template + 3, template);
        JSONObject page = call(HttpMethod.GET, "/question/mark/getQuestionMarkDetails?templateNumber=" + template + "&current=1&pageSize=10", null);
        // Only the two coordinates that hold a question are listed, and both report
        // finishLabelCount 1.
        assertThat(page.getJSONArray("data")).as(page.toJSONString()).extracting(q -> ((JSONObject) q).getLongValue("coordinateNumber"))
                .containsExactlyInAnyOrder(template + 1, template + 2);
        assertThat(page.getJSONArray("data")).extracting(q -> ((JSONObject) q).getIntValue("finishLabelCount")).containsOnly(1);
        assertThat(page.getJSONObject("pager").getIntValue("total")).isEqualTo(2);
        // With two rows and a page size of 10, page 2 must be empty and not repeat page 1.
        JSONObject pastTheEnd = call(HttpMethod.GET, "/question/mark/getQuestionMarkDetails?templateNumber=" + template + "&current=2&pageSize=10", null);
        assertThat(pastTheEnd.getJSONArray("data")).as(pastTheEnd.toJSONString()).isEmpty();
    }

    @Test
    void aDuplicateStemIsFoundAndARejectReasonIsShown() throws InterruptedException {
        String stem = "twin-" + UUID.randomUUID();
        long questionNumber = enter(stem);
        // The stem is unique, so the duplicate check for type 101 must find exactly the question
        // just entered.
        JSONObject duplicates = call(HttpMethod.GET, "/question/duplicate/checking?keyword=" + stem + "&questionTypeCode=101&current=1&pageSize=5", null);
        assertThat(duplicates.getIntValue("code")).as(duplicates.toJSONString()).isZero();
        assertThat(duplicates.getJSONObject("data").getJSONArray("result")).extracting(r -> ((JSONObject) r).getLongValue("questionNum"))
                .containsExactly(questionNumber);

        JSONObject notRejected = call(HttpMethod.GET, "/question/reject/reason?questionNumber=" + questionNumber, null);
        // Before any rejection, the endpoint fails with the QUESTION_NOT_REJECTED message.
        assertThat(notRejected.getIntValue("code")).isNotZero();
        assertThat(notRejected.getString("msg")).isEqualTo(QuestionErrorCode.QUESTION_NOT_REJECTED.getMsg());
        // Records an audit of type TI_MU_ZHONG_SHEN with the reason "stem unclear" from
        // auditor-qb, without going through an endpoint.
        operateDao.addOperateSendMessage(USER_ID, "auditor-qb", questionNumber, 1, OperateTypeEnum.TI_MU_ZHONG_SHEN.getCode(), "stem unclear");
        JSONObject reason = notRejected;
        // Starts from the failed answer so the loop runs until the reason can be read, for up to
        // about 30 seconds.
        for (int i = 0; i < 60 && reason.getIntValue("code") != 0; i++) {
            Thread.sleep(500);
            reason = call(HttpMethod.GET, "/question/reject/reason?questionNumber=" + questionNumber, null);
        }
        assertThat(reason.getJSONObject("data").getString("rejectReason")).isEqualTo("stem unclear");
    }

    @Test
    void anAudioFileIsStoredAndCanBeFetched() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The upload is posted with restTemplate, not call, so the session token header is set by
        // hand.
        headers.set("token", token);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        byte[] audio = ("audio-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
        // The filename override gives the part a file name; without it the part would not be sent
        // as a file, and the stored URL takes the .mp3 ending from it.
        form.add("file", new ByteArrayResource(audio) {
            @Override
            public String getFilename() {
                return "listening.mp3";
            }
        });
        JSONObject stored = JSONObject.parseObject(restTemplate.postForObject("/question/add/file", new HttpEntity<>(form, headers), String.class));
        String url = stored.getJSONObject("data").getString("fileUrl");
        assertThat(url).as(stored.toJSONString()).contains("/QUESTION/").endsWith(".mp3");
        // Fetching the returned URL must give back the exact bytes uploaded.
        assertThat(restTemplate.getForObject(url, byte[].class)).isEqualTo(audio);
    }

    @Test
    void splitQuestionsGetAnUploadLinkAndAreSaved() {
        JSONObject link = call(HttpMethod.GET, "/question/getSplitUploadUrl", null);
        String url = link.getJSONObject("data").getString("url");
        // The split upload link must point at the split file service and ask for htm output.
        assertThat(url).as(link.toJSONString()).contains("/fileserver/splitjk.do?code=").endsWith("&type=htm");

        String stem = "split-" + UUID.randomUUID();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("token", token);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("uploadUrl", url);
        form.add("termId", 3);
        form.add("subjectId", 31);
        // Two paragraphs separated by a blank line, so the split must return two questions; only
        // the first is saved.
        form.add("uploadFile", new ByteArrayResource(("<p>" + stem + "</p>\n\n<p>second</p>").getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return "paper.txt";
            }
        });
        JSONObject splitAnswer = JSONObject.parseObject(restTemplate.postForObject("/question/split", new HttpEntity<>(form, headers), String.class));
        // The data field holds the split result as a JSON string, so it is parsed a second time.
        JSONArray questions = JSONArray.parseArray(splitAnswer.getString("data"));
        assertThat(questions).as(splitAnswer.toJSONString()).hasSize(2);

        // Turns the first split question into a choice question with answer A and two options
        // before saving.
        JSONObject split = questions.getJSONObject(0).fluentPut("questionType", "choice").fluentPut("ansFileContent", "<p>A</p>")
                .fluentPut("queOptions", new JSONArray().fluentAdd(new JSONObject().fluentPut("optionValue", "A").fluentPut("optionFileContent", "<p>one</p>").fluentPut("isCorrect", true))
                        .fluentAdd(new JSONObject().fluentPut("optionValue", "B").fluentPut("optionFileContent", "<p>two</p>").fluentPut("isCorrect", false)));
        JSONObject saved = call(HttpMethod.POST, "/question/saveSplit", new JSONObject().fluentPut("termId", 3).fluentPut("subjectId", 31)
                .fluentPut("questionSplitDtoList", new JSONArray().fluentAdd(split)));
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        long questionNumber = saved.getJSONArray("data").getJSONObject(0).getLongValue("questionNumber");
        JSONObject data = call(HttpMethod.GET, "/question/questionDetail?questionNumber=" + questionNumber, null).getJSONObject("data");
        assertThat(data.getJSONArray("contentList")).extracting(c -> ((JSONObject) c).getString("contentText")).contains(stem);
        assertThat(data.getJSONArray("optionList")).extracting(o -> ((JSONObject) o).getString("optionValue")).containsExactly("A", "B");
        // A saved split question appears among the questions to mark with putawayStatus 0.
        JSONObject offTheShelf = call(HttpMethod.POST, "/question/mark/getQuestionMarkPage", new JSONObject().fluentPut("keyword", stem)
                .fluentPut("putawayStatus", 0).fluentPut("current", 1).fluentPut("pageSize", 10));
        assertThat(offTheShelf.getJSONArray("data")).as(offTheShelf.toJSONString()).extracting(r -> ((JSONObject) r).getLongValue("questionNum"))
                .containsExactly(questionNumber);
    }

    @Test
    void aListedQuestionIsTakenOffTheShelf() throws InterruptedException {
        String stem = "shelved-" + UUID.randomUUID();
        long questionNumber = enter(stem);
        mark(questionNumber);
        // Waits until the question shows as on the shelf, so the later wait for status 0 sees an
        // actual change.
        listed(stem, 1);
        // type 0 takes the questions off the shelf, as the next poll for status 0 shows.
        JSONObject off = call(HttpMethod.POST, "/question/putAway", new JSONObject().fluentPut("type", 0)
                .fluentPut("questionIds", new JSONArray().fluentAdd(questionNumber)));
        assertThat(off.getIntValue("code")).as(off.toJSONString()).isZero();
        assertThat(listed(stem, 0).getJSONObject(0).getIntValue("putawayStatus")).isZero();

        // a composite question taken off the shelf is still found by its children's knowledge
        String composite = "shelved-composite-" + UUID.randomUUID();
        // The composite is first marked and listed by its children's knowledge, then its parent is
        // taken off the shelf.
        long parent = parentOf(listedComposite(composite).get(0));
        assertThat(call(HttpMethod.POST, "/question/putAway", new JSONObject().fluentPut("type", 0).fluentPut("questionIds", new JSONArray().fluentAdd(parent)))
                .getIntValue("code")).isZero();
        // After going off the shelf, the parent must still be found by knowledge 5002, now with
        // status 0.
        assertThat(listed(byKnowledge(composite, 31), 0)).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(parent);
    }

    @Test
    void anUpdateReplacesTheContent() throws InterruptedException {
        String before = "before-" + UUID.randomUUID();
        long questionNumber = enter(before);
        mark(questionNumber);
        listed(before, 1);
        String stem = "after-" + UUID.randomUUID();
        // The update sends template 4, compositeFlag 0 and no option list. The contents afterwards
        // must be exactly the new stem and answer B.
        JSONObject question = new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("termCode", 3).fluentPut("subjectCode", 31)
                .fluentPut("questionTypeCode", 101).fluentPut("questionTemplateCode", 4).fluentPut("compositeFlag", 0).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray().fluentAdd(content("stem", stem)).fluentAdd(content("answer", "B")));
        JSONObject updated = call(HttpMethod.POST, "/question/update", question);
        assertThat(updated.getIntValue("code")).as(updated.toJSONString()).isZero();
        JSONObject data = call(HttpMethod.GET, "/question/questionDetail?questionNumber=" + questionNumber, null).getJSONObject("data");
        assertThat(data.getJSONArray("contentList")).extracting(c -> ((JSONObject) c).getString("contentText")).containsExactly(stem, "B");

        // the index keeps the input mode of the entry, and the stored stem through a batch edit that brings none
        assertThat(listed(new JSONObject().fluentPut("subjectId", 31).fluentPut("searchKey", stem).fluentPut("entryMode", 1), 1)).hasSize(1);
        // The batch edit moves the question to subject 32 and sends no content. It must still be
        // found there by its stored stem and entry mode.
        JSONObject moved = call(HttpMethod.POST, "/question/update/list", new JSONObject().fluentPut("addRequestList", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("termCode", 3).fluentPut("subjectCode", 32).fluentPut("questionTypeCode", 101))));
        assertThat(moved.getIntValue("code")).as(moved.toJSONString()).isZero();
        assertThat(listed(new JSONObject().fluentPut("subjectId", 32).fluentPut("searchKey", stem).fluentPut("entryMode", 1), 1))
                .extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(questionNumber);

        // a composite question is still found by its children's knowledge after an edit and a batch edit
        String composite = "updated-composite-" + UUID.randomUUID();
        List<Long> children = listedComposite(composite);
        long parent = parentOf(children.get(0));
        JSONArray childList = new JSONArray();
        // Each edited child keeps its stored number and compositeNo, so the update replaces these
        // children instead of adding new ones.
        for (int i = 0; i < children.size(); i++) {
            childList.add(question(composite + "-edited-" + i).fluentPut("questionNumber", children.get(i)).fluentPut("compositeNo", i + 1));
        }
        JSONObject edit = question(composite + "-edited").fluentPut("questionNumber", parent).fluentPut("compositeFlag", 2).fluentPut("questionTemplateCode", 4)
                .fluentRemove("optionList").fluentPut("childrenList", childList);
        assertThat(call(HttpMethod.POST, "/question/update", edit).getIntValue("code")).isZero();
        assertThat(listed(byKnowledge(composite + "-edited", 31), 1)).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(parent);
        // The batch edit moves the parent to subject 32, where it must still be found by its
        // children's knowledge.
        assertThat(call(HttpMethod.POST, "/question/update/list", new JSONObject().fluentPut("addRequestList", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("questionNumber", parent).fluentPut("termCode", 3).fluentPut("subjectCode", 32).fluentPut("questionTypeCode", 101)))).getIntValue("code")).isZero();
        assertThat(listed(byKnowledge(composite + "-edited", 32), 1)).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(parent);
    }

    @Test
    void aDeletedQuestionHasNoDetail() {
        long questionNumber = enter("deleted-" + UUID.randomUUID());
        JSONObject deleted = call(HttpMethod.POST, "/question/deleteQuestion",
                new JSONObject().fluentPut("questionNumIds", new JSONArray().fluentAdd(questionNumber)));
        // data counts the deleted questions: one here.
        assertThat(deleted.getIntValue("data")).as(deleted.toJSONString()).isEqualTo(1);
        JSONObject data = call(HttpMethod.GET, "/question/questionDetail?questionNumber=" + questionNumber, null).getJSONObject("data");
        // A deleted question still returns a detail object, but with no content list.
        assertThat(data.getJSONArray("contentList")).isNull();
    }

    @Test
    void labelsOfTheNewQuestionBankAreAddedQueriedAndDeleted() {
        long questionNumber = enter("labelled-" + UUID.randomUUID());
        // Label type 2 with id 88 is added by PUT, read back by POST, and removed by DELETE;
        // afterwards the query is empty.
        JSONObject added = call(HttpMethod.PUT, "/feign/newQuestionBank/addLabel", new JSONObject().fluentPut("labelRelates",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("labelType", 2).fluentPut("labelId", 88))));
        assertThat(added.getBooleanValue("data")).as(added.toJSONString()).isTrue();
        JSONArray labels = call(HttpMethod.POST, "/feign/newQuestionBank/queryLabel?questionNumbers=" + questionNumber, null).getJSONArray("data");
        assertThat(labels).extracting(l -> ((JSONObject) l).getLongValue("labelId")).containsExactly(88L);
        assertThat(call(HttpMethod.DELETE, "/feign/newQuestionBank/deleteLabel?questionNumbers=" + questionNumber, null).getBooleanValue("data")).isTrue();
        assertThat(call(HttpMethod.POST, "/feign/newQuestionBank/queryLabel?questionNumbers=" + questionNumber, null).getJSONArray("data")).isEmpty();
    }

    @Test
    void theKnowledgeGraphListsItsDictionaries() {
        // The random type falls in [900_000, 990_000), and the subject code is 800_000 above it
        // (for example 912_345 gives 1_712_345), so both are unlikely to meet existing rows.
        int type = 900_000 + (int) (Math.random() * 90_000);
        long subject = 800_000 + type;
        // The dictionary's type equals its own code, so asking by that type returns just this row.
        jdbcTemplate.update("insert into tk_base_dictionary (code, dictionary_name, dictionary_type) values (?, ?, ?)", type, "dictionary-" + type, type);
        jdbcTemplate.update("insert into tk_base_question_type (code, question_name, term_code, subject_code) values (?, ?, 3, ?)", subject, "type-" + type, subject);
        JSONArray dictionary = call(HttpMethod.POST, "/feign/knowledgeGraph/dictionaryList", new JSONObject().fluentPut("dictionaryType", type)).getJSONArray("data");
        assertThat(dictionary).extracting(d -> ((JSONObject) d).getString("name")).containsExactly("dictionary-" + type);
        // Question types come back grouped by subject; with one subject asked for, the first group
        // is the one inserted.
        JSONArray types = call(HttpMethod.POST, "/feign/knowledgeGraph/questionTypeList", new JSONObject().fluentPut("termCode", 3)
                .fluentPut("subjectIds", new JSONArray().fluentAdd(subject))).getJSONArray("data");
        assertThat(types.getJSONObject(0).getJSONArray("dataList")).extracting(t -> ((JSONObject) t).getString("name")).containsExactly("type-" + type);
    }

    @Test
    void finishedTemplatesAreListedAndPutOnTheShelf() {
        String name = "package-" + UUID.randomUUID();
        long packageNumber = Math.abs(UUID.randomUUID().getMostSignificantBits() >> 8);
        // A package with one group and one template whose listing_status is 0 and whose
        // finish_time is set, so the template counts as finished and not yet on the shelf.
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name, term_id, grade_id, subject_id) values (?, ?, 3, 31, 301)",
                packageNumber, name);
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number) values (?, ?, 1)", packageNumber + 1, packageNumber);
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, page_number, listing_status, finish_time)"
                + " values (?, ?, ?, '1,2', 0, now())", packageNumber + 2, packageNumber, packageNumber + 1);
        // The random package name is the keyword, so only this package's template is listed.
        JSONObject query = new JSONObject().fluentPut("packageKeyword", name).fluentPut("pager", new JSONObject().fluentPut("current", 1).fluentPut("pageSize", 10));
        JSONArray templates = call(HttpMethod.POST, "/template/list", query).getJSONArray("data");
        assertThat(templates).extracting(t -> ((JSONObject) t).getString("listingStatusStr")).containsExactly("未上架");
        long id = templates.getJSONObject(0).getLongValue("id");
        // Setting listingStatus 1 must change the status string that the same query reads back.
        JSONObject edited = call(HttpMethod.POST, "/template/edit", new JSONObject().fluentPut("ids", new JSONArray().fluentAdd(id)).fluentPut("listingStatus", 1));
        assertThat(edited.getBooleanValue("data")).as(edited.toJSONString()).isTrue();
        assertThat(call(HttpMethod.POST, "/template/list", query).getJSONArray("data")).extracting(t -> ((JSONObject) t).getString("listingStatusStr"))
                .containsExactly("已上架");
    }

    @Test
    void theSpreadCodeAnswerIsKeptOnTheGroupAndThePackage() throws Exception {
        long packageNumber = Math.abs(UUID.randomUUID().getMostSignificantBits() >> 8);
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name) values (?, 'spread')", packageNumber);
        // The group starts with pave_status 0 and no pave_path, so the poll below waits until the
        // message has been handled.
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number, pave_status) values (?, ?, 1, 0)", packageNumber + 1, packageNumber);
        // Carries a pave file for the group and a start file for the package, with startFlag
        // false.
        JSONObject answer = new JSONObject().fluentPut("url", "http://files/pave-" + packageNumber + ".pdf").fluentPut("packageNumber", packageNumber)
                .fluentPut("groupNumber", packageNumber + 1).fluentPut("startUrl", "http://files/start-" + packageNumber + ".pdf").fluentPut("startFlag", false);
        // Sent with tag "*".
        mqProducer.send(new Message(spreadCodeBackTopic, "*", answer.toJSONString().getBytes(StandardCharsets.UTF_8)));
        String pavePath = null;
        // Polls until pave_path is written; start_path is then read once.
        for (int i = 0; i < 60 && pavePath == null; i++) {
            Thread.sleep(500);
            pavePath = jdbcTemplate.queryForObject("select pave_path from tk_package_group where group_number = ?", String.class, packageNumber + 1);
        }
        assertThat(pavePath).isEqualTo("http://files/pave-" + packageNumber + ".pdf");
        assertThat(jdbcTemplate.queryForObject("select start_path from tk_question_package where package_number = ?", String.class, packageNumber))
                .isEqualTo("http://files/start-" + packageNumber + ".pdf");
    }

    @Test
    void theHomeworkApiListsPackageAndStandaloneQuestions() {
        // Called with no filters, so the non-empty checks depend on packages and questions already
        // stored.
        JSONObject packages = call(HttpMethod.POST, "/feign/package/getList", new JSONObject());
        JSONObject questions = call(HttpMethod.POST, "/feign/question/getList", new JSONObject());
        assertThat(questions.getIntValue("code")).as(questions.toJSONString()).isZero();
        assertThat(packages.getJSONArray("data")).isNotEmpty();
        assertThat(questions.getJSONArray("data").size()).isGreaterThan(0);
    }

    @Test
    void theEntryIsLoggedThroughTheOperateLogMessage() throws InterruptedException {
        long questionNumber = enter("logged-" + UUID.randomUUID());
        JSONArray records = new JSONArray();
        // The operate log is written after the save and may lag behind it, so this polls until a
        // record appears.
        for (int i = 0; i < 60 && records.isEmpty(); i++) {
            Thread.sleep(500);
            JSONObject answer = call(HttpMethod.GET, "/question/query/operate/record?questionNumber=" + questionNumber, null);
            assertThat(answer.getIntValue("code")).as(answer.toJSONString()).isZero();
            records = answer.getJSONArray("data");
        }
        // Exactly one record for the entry, with the researcher name this class signs in with.
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("operatorName")).isEqualTo("researcher-qb");
    }
}
