/*
 * Checks the knowledge-graph endpoints against rows written straight into the tables through
 * jdbcTemplate. Each test draws random codes, inserts its own term, subject, textbook or stage
 * rows, calls one endpoint and compares the returned names with containsExactly, which works
 * because no other run shares those codes. The import tests build an xlsx workbook in memory with
 * importKnowledge, post it as a multipart upload, then read the stored tree back through
 * knowledgeList. The stage test reads the user-centre tables and deletes one Redis key between its
 * inserts and the call.
 */
package com.syrirel.teach.api.controller.question;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;
import com.syrirel.teach.excel.pojo.KnowledgeImport;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The knowledge-graph API (/feign/knowledgeGraph) that the exam-paper and homework systems read the question bank's
 * dictionaries through, and its knowledge import.
 */
class KnowledgeGraphTest extends ResearcherTest {

    /**
     * Only the stage test uses this, to delete one key before listing.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * All requests run as user 7_000_010 with the name researcher-kg, kept apart from the
     * question-bank tests' user 7_000_007.
     */
    KnowledgeGraphTest() {
        super(7_000_010L, "researcher-kg");
    }

    /**
     * Maps each element to its name string, keeping order, so containsExactly checks both the set
     * of names and their order; every element must be a JSONObject or the cast throws.
     */
    private static JSONArray names(JSONArray items) {
        return items.stream().map(i -> ((JSONObject) i).getString("name")).collect(JSONArray::new, JSONArray::add, JSONArray::addAll);
    }

    @Test
    void theKnowledgeGraphListsExamTypesTextbooksVolumesChaptersTemplatesAndQualities() {
        // The base is a random number in [1_000_000, 9_000_000) times 100, so codes c+1 to c+11
        // never reach another base. For example, a draw of 1_234_567 gives c = 123_456_700, term
        // 123_456_701 and exam type 123_456_710.
        long c = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 100;
        long term = c + 1, subject = c + 2, textbook = c + 3, volume = c + 4, chapter = c + 5, type = c + 6, template = c + 7;
        // The exam type hangs only on the term, and examTypeList is asked for that term alone.
        jdbcTemplate.update("insert into tk_base_exam (code, quality_name, term_code) values (?, 'exam-type', ?)", c + 10, term);
        jdbcTemplate.update("insert into tk_base_textbook (code, textbook_name, term_code, subject_code) values (?, 'textbook', ?, ?)", textbook, term, subject);
        jdbcTemplate.update("insert into tk_base_volume (code, volume_name, term_code, subject_code, textbook_code) values (?, 'volume', ?, ?, ?)",
                volume, term, subject, textbook);
        // The chapter has parten_code 0, which makes it a root. The section's parent is the
        // chapter's code. Its own code, chapter * 100 + 1 (for example 12_345_670_501), lies above
        // every possible c + 11, so it cannot clash with another run's codes.
        jdbcTemplate.update("insert into tk_base_chapter (code, chapter_name, parten_code, term_code, subject_code, textbook_code, volume_code)"
                + " values (?, 'chapter', 0, ?, ?, ?, ?), (?, 'section', ?, ?, ?, ?, ?)",
                chapter, term, subject, textbook, volume, chapter * 100 + 1, chapter, term, subject, textbook, volume);
        // A template reaches a question type only through this link row; the template name comes
        // from the second insert.
        jdbcTemplate.update("insert into tk_base_question_type_template (question_type_code, template_code) values (?, ?)", type, template);
        jdbcTemplate.update("insert into tk_base_question_template (code, template_name) values (?, 'template')", template);
        jdbcTemplate.update("insert into tk_base_subject_quality (code, quality_name, subject_code) values (?, 'quality', ?)", c + 11, subject);

        // The answer groups by term: one entry per requested term, with its items under dataList.
        JSONObject examTypes = call(HttpMethod.POST, "/feign/knowledgeGraph/examTypeList", new JSONObject().fluentPut("termIds", Arrays.asList(term)));
        assertThat(examTypes.getJSONArray("data")).as(examTypes.toJSONString()).hasSize(1);
        assertThat(names(examTypes.getJSONArray("data").getJSONObject(0).getJSONArray("dataList"))).containsExactly("exam-type");
        // Textbooks are asked for per term with a list of subjects, and each group in the answer
        // carries its subjectId.
        JSONObject textbooks = call(HttpMethod.POST, "/feign/knowledgeGraph/textBookList", new JSONObject().fluentPut("paramList",
                Arrays.asList(new JSONObject().fluentPut("termId", term).fluentPut("subjectIds", Arrays.asList(subject)))));
        assertThat(textbooks.getJSONArray("data").getJSONObject(0).getLongValue("subjectId")).as(textbooks.toJSONString()).isEqualTo(subject);
        assertThat(names(textbooks.getJSONArray("data").getJSONObject(0).getJSONArray("dataList"))).containsExactly("textbook");
        JSONObject volumes = call(HttpMethod.POST, "/feign/knowledgeGraph/tkVolumeList", new JSONObject().fluentPut("textBookIds", Arrays.asList(textbook)));
        assertThat(volumes.getJSONArray("data").getJSONObject(0).getLongValue("textBookId")).as(volumes.toJSONString()).isEqualTo(textbook);
        assertThat(names(volumes.getJSONArray("data").getJSONObject(0).getJSONArray("dataList"))).containsExactly("volume");
        // Chapters come back as a tree, with roots at the top and sections under childKnowledge,
        // filtered by all four codes.
        JSONObject chapters = call(HttpMethod.POST, "/feign/knowledgeGraph/tkChapterList", new JSONObject().fluentPut("termId", term)
                .fluentPut("subjectId", subject).fluentPut("textBookId", textbook).fluentPut("volumeId", volume));
        assertThat(names(chapters.getJSONArray("data"))).as(chapters.toJSONString()).containsExactly("chapter");
        assertThat(names(chapters.getJSONArray("data").getJSONObject(0).getJSONArray("childKnowledge"))).containsExactly("section");
        JSONObject templates = call(HttpMethod.POST, "/feign/knowledgeGraph/questionTemplateList", new JSONObject().fluentPut("typeId", type));
        assertThat(names(templates.getJSONArray("data"))).as(templates.toJSONString()).containsExactly("template");
        JSONObject qualities = call(HttpMethod.POST, "/feign/knowledgeGraph/subjectQualityList", new JSONObject().fluentPut("subjectId", subject));
        assertThat(names(qualities.getJSONArray("data"))).as(qualities.toJSONString()).containsExactly("quality");
    }

    @Test
    void theStagesComeFromTheUserCentreWithTheirGradesAndSubjects() {
        // Stage ids are a random base times 1000, leaving stage+1 to stage+3 free for the grade
        // link, the subject link and the subject.
        long stage = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage (id, del_flag, name, code) VALUES (?, '0', 'kg-stage', ?)", stage, "KG" + stage);
        // Grade 7 is a fixed id; the test checks only that it is linked, so no grade row is
        // inserted.
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_grade (id, del_flag, stage_id, grade_id) VALUES (?, '0', ?, 7)", stage + 1, stage);
        // The subject is tied to the stage twice: by this link row and by its own stage_id column.
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_subject (id, del_flag, stage_id, subject_id) VALUES (?, '0', ?, ?)", stage + 2, stage, stage + 3);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_subject (id, del_flag, name, code, stage_id) VALUES (?, '0', 'kg-subject', ?, ?)", stage + 3, "KGS" + stage, stage);
        // This runs after the inserts and right before sysList, and the assertions below expect
        // the listing to show those new rows.
        redis.delete("tiku_business_system");
        JSONObject stages = call(HttpMethod.POST, "/feign/knowledgeGraph/sysList", new JSONObject());
        // The listing holds every stage, so the one with the inserted id is picked out. If it is
        // absent, the failure message carries the whole answer.
        JSONObject listed = stages.getJSONArray("data").stream().map(JSONObject.class::cast).filter(s -> s.getLongValue("id") == stage)
                .findFirst().orElseThrow(() -> new AssertionError(stages.toJSONString()));
        assertThat(listed.getString("name")).isEqualTo("kg-stage");
        assertThat(listed.getJSONArray("gradeVoList")).extracting(g -> ((JSONObject) g).getLongValue("id")).containsExactly(7L);
        assertThat(names(listed.getJSONArray("subjectVos"))).containsExactly("kg-subject");
    }

    /** Posts a workbook of the given rows to the knowledge import. */
    private JSONObject importKnowledge(KnowledgeImport... rows) {
        // EasyExcel writes the rows into a byte buffer using the KnowledgeImport column layout.
        // With no rows, the sheet has no data rows.
        ByteArrayOutputStream workbook = new ByteArrayOutputStream();
        EasyExcelFactory.write(workbook, KnowledgeImport.class).sheet().doWrite(Arrays.asList(rows));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // A plain ByteArrayResource has no filename, so the form part would not go out as a file
        // upload; the override names it knowledge.xlsx.
        form.add("file", new ByteArrayResource(workbook.toByteArray()) {
            @Override
            public String getFilename() {
                return "knowledge.xlsx";
            }
        });
        // Sent with restTemplate directly, not call, because the body is multipart. The raw string
        // answer is parsed here.
        return JSONObject.parseObject(restTemplate.postForObject("/feign/knowledgeGraph/knowledgeImport", new HttpEntity<>(form, headers), String.class));
    }

    @Test
    void anImportedWorkbookBuildsTheKnowledgeTree() {
        // The term is random and the subject is term+1, so this test's tree can only hold what it
        // imports.
        long term = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L), subject = term + 1;
        // Both rows share the first three levels and differ only at the fourth. The import is
        // expected to merge the shared levels into single nodes and hang both points under one
        // unit.
        JSONObject imported = importKnowledge(new KnowledgeImport("system", "map", "unit", "point-1", term, subject),
                new KnowledgeImport("system", "map", "unit", "point-2", term, subject));
        // The answer's data lists each imported term/subject pair as "term/subject".
        assertThat(imported.getJSONArray("data")).as(imported.toJSONString()).contains(term + "/" + subject);
        // A workbook with no data rows still answers with code 0.
        JSONObject empty = importKnowledge();
        assertThat(empty.getIntValue("code")).as(empty.toJSONString()).isZero();

        JSONObject tree = call(HttpMethod.POST, "/feign/knowledgeGraph/knowledgeList", new JSONObject().fluentPut("termId", term).fluentPut("subjectId", subject));
        JSONArray roots = tree.getJSONArray("data");
        assertThat(names(roots)).as(tree.toJSONString()).containsExactly("system");
        JSONArray map = roots.getJSONObject(0).getJSONArray("childKnowledge");
        JSONArray unit = map.getJSONObject(0).getJSONArray("childKnowledge");
        assertThat(names(map)).containsExactly("map");
        assertThat(names(unit)).containsExactly("unit");
        // The points keep the order of the workbook rows.
        assertThat(names(unit.getJSONObject(0).getJSONArray("childKnowledge"))).containsExactly("point-1", "point-2");
    }

    @Test
    void aLevelTwoNameUnderTwoParentsKeepsItsOwnChildren() {
        long term = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L), subject = term + 1;
        // The two rows share the level-two name "map" under different roots, and the fourth level
        // is null, so the tree stops at the unit.
        importKnowledge(new KnowledgeImport("sys-a", "map", "unit-a", null, term, subject), new KnowledgeImport("sys-b", "map", "unit-b", null, term, subject));
        JSONObject tree = call(HttpMethod.POST, "/feign/knowledgeGraph/knowledgeList", new JSONObject().fluentPut("termId", term).fluentPut("subjectId", subject));
        JSONArray roots = tree.getJSONArray("data");
        assertThat(names(roots)).as(tree.toJSONString()).containsExactly("sys-a", "sys-b");
        // Each root must get its own "map" node holding only its own unit; merging by name alone
        // would put both units under one node.
        for (int i = 0; i < 2; i++) {
            JSONArray map = roots.getJSONObject(i).getJSONArray("childKnowledge");
            assertThat(map).as(tree.toJSONString()).hasSize(1);
            assertThat(names(map.getJSONObject(0).getJSONArray("childKnowledge"))).as(tree.toJSONString()).containsExactly(i == 0 ? "unit-a" : "unit-b");
        }
    }

    @Test
    void aLevelOneCodeFollowsTheLargestStoredOne() {
        long term = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L), subject = term + 1;
        // The term is random, so queryForObject finds exactly one level-one row per term used
        // below.
        String levelOne = "select code from tk_base_knowledge where level = 1 and term_code = ?";
        importKnowledge(new KnowledgeImport("first", null, null, null, term, subject));
        long first = jdbcTemplate.queryForObject(levelOne, Long.class, term);
        // a level-one point stored since then (by another instance of the program, or before a restart)
        jdbcTemplate.update("insert into tk_base_knowledge (code, knowledge_name, parten_code, level, sort_code, term_code, subject_code)"
                + " values (?, 'stored', 0, 1, 1, ?, ?)", first + 1, term + 2, subject + 2);
        // The second import uses term+4, so its level-one row is found by the same query.
        importKnowledge(new KnowledgeImport("second", null, null, null, term + 4, subject + 4));
        long second = jdbcTemplate.queryForObject(levelOne, Long.class, term + 4);
        // If the new code were first+1 again, two level-one rows would share it and the count
        // would be 2. For example, with first = 500 and the stored row at 501, the count stays 1
        // only if the new code is not 501.
        assertThat(jdbcTemplate.queryForObject("select count(*) from tk_base_knowledge where level = 1 and code = ?", Integer.class, second)).isEqualTo(1);
    }
}
