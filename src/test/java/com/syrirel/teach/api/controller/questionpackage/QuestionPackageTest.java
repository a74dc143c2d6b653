/*
 * Drives the question-package endpoints end to end over HTTP and checks their effects both in the
 * JSON replies and directly in the tables through jdbcTemplate. The helpers build the inputs: pdf
 * makes a blank multi-page PDF in memory, upload posts it as a multipart file, and templates marks
 * a list of picture paths as the pages of one template type. The first test is a single chain in
 * which each step feeds the package number, file URL, picture paths or group and template numbers
 * it returns into the next, ending with a delete. The other two tests seed rows by SQL under
 * numbers built from a random multiple of 1000 plus small offsets, then check template replacement
 * and the status rollup done by final audit.
 */
package com.syrirel.teach.api.controller.questionpackage;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;
import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Package management through the running program: a package is created, its PDF stored and turned into page
 * pictures, its pages marked as templates, grouped and deleted; a question on a cut coordinate passes final audit.
 */
class QuestionPackageTest extends ResearcherTest {

    /**
     * The same id goes to the superclass and is later expected among the creator combobox codes,
     * since this user creates the package.
     */
    private static final long USER_ID = 7_000_009L;

    /**
     * Used only by the final-audit test, to place a real stored file behind the template's
     * file_path.
     */
    @Autowired
    private AliYunOssUtil aliYunOssUtil;

    QuestionPackageTest() {
        super(USER_ID, "researcher-pkg");
    }

    /**
     * Adds the given number of blank pages with PDFBox and returns the saved bytes;
     * try-with-resources closes the document and the stream even when save throws, and 0 pages
     * gives a document with no pages.
     */
    private static byte[] pdf(int pages) throws Exception {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /**
     * Sends the PDF as the multipart part "file" with the inherited token in a "token" header and
     * returns the whole parsed reply, so callers read its "data".
     */
    private JSONObject upload(byte[] pdf) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("token", token);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource reports no filename by default, and Spring's form writer only sends a
        // part as a file when it has one, so the override names it.
        form.add("file", new ByteArrayResource(pdf) {
            @Override
            public String getFilename() {
                return "questions.pdf";
            }
        });
        return JSONObject.parseObject(restTemplate.postForObject("/package/pdf/uploading", new HttpEntity<>(form, headers), String.class));
    }

    /**
     * Builds one template request per picture, numbering pages from 1 as strings; for two pictures
     * this sends pages "1" and "2" with questionFilePage "1-2", and picturePage is always 1.
     */
    private JSONObject templates(long packageNumber, int type, JSONArray pictures) {
        JSONArray requests = new JSONArray();
        for (int i = 0; i < pictures.size(); i++) {
            requests.add(new JSONObject().fluentPut("packageNumber", packageNumber).fluentPut("pageNumber", String.valueOf(i + 1))
                    .fluentPut("filePath", pictures.getString(i)));
        }
        return call(HttpMethod.POST, "/package/creat/templates", new JSONObject().fluentPut("templateType", type).fluentPut("picturePage", 1)
                .fluentPut("questionFilePage", "1-" + pictures.size()).fluentPut("templateRequest", requests));
    }

    @Test
    void aPackageIsCreatedPicturedGroupedAndDeleted() throws Exception {
        // The UUID makes the name unique, so the duplicate-name check and the name search below
        // can only hit this package.
        String name = "pkg-" + UUID.randomUUID();
        JSONObject created = call(HttpMethod.POST, "/package/create", new JSONObject().fluentPut("name", name).fluentPut("termId", 3)
                .fluentPut("subjectId", 31).fluentPut("applyArea", new JSONArray().fluentAdd("110000")));
        long packageNumber = created.getJSONObject("data").getLongValue("packageNumber");
        // The area is sent as the string "110000" but read back from tk_area_relate as a number.
        assertThat(jdbcTemplate.queryForList("select area_code from tk_area_relate where package_number = ?", Long.class, packageNumber)).containsExactly(110000L);
        // A second create with the same name must be refused with a nonzero code.
        assertThat(call(HttpMethod.POST, "/package/create", new JSONObject().fluentPut("name", name)).getIntValue("code")).isNotZero();
        JSONObject listed = call(HttpMethod.POST, "/package/getList", new JSONObject().fluentPut("packageIdOrName", name).fluentPut("current", 1)
                .fluentPut("pageSize", 10));
        assertThat(listed.getJSONArray("data")).extracting(p -> ((JSONObject) p).getString("packageName")).containsExactly(name);
        // A package with no templates yet is listed with templateStatus 1.
        assertThat(listed.getJSONArray("data").getJSONObject(0).getIntValue("templateStatus")).isEqualTo(1);
        assertThat(call(HttpMethod.GET, "/package/combox", null).getJSONObject("data").getJSONArray("creatorList"))
                .extracting(c -> ((JSONObject) c).getLongValue("code")).contains(USER_ID);
        assertThat(call(HttpMethod.GET, "/package/area", null).getIntValue("code")).isZero();
        assertThat(call(HttpMethod.GET, "/package/baseInfo?packageId=" + packageNumber, null).getJSONObject("data").getString("packageName"))
                .isEqualTo(name);

        byte[] pdf = pdf(2);
        JSONObject stored = upload(pdf).getJSONObject("data");
        // The stored file reports its page count, 2 here.
        assertThat(stored.getIntValue("pageCount")).isEqualTo(2);
        // The download endpoint must return byte for byte what was uploaded.
        assertThat(restTemplate.getForObject("/package/download/file?urlStr={u}&fileName=q.pdf", byte[].class, stored.getString("url"))).isEqualTo(pdf);
        JSONObject images = call(HttpMethod.POST, "/package/pdfToPictureV2?fileUrl=" + stored.getString("url"), null).getJSONObject("data");
        JSONArray pictures = new JSONArray();
        // Keeps only the image paths, in reply order, which the later steps treat as page order.
        images.getJSONArray("imageFile").forEach(i -> pictures.add(((JSONObject) i).getString("imagePath")));
        assertThat(pictures).hasSize(2);
        // The first stored picture must start with the PNG signature bytes.
        assertThat(restTemplate.getForObject(pictures.getString(0), byte[].class)).startsWith((byte) 0x89, (byte) 'P', (byte) 'N', (byte) 'G');
        // Each picture is marked once as a type 1 page and once as a type 2 page, so every page
        // has a question and an answer template.
        assertThat(templates(packageNumber, 1, pictures).getIntValue("code")).isZero();
        assertThat(templates(packageNumber, 2, pictures).getIntValue("code")).isZero();
        // Type 1 templates come back in the same order as the pictures.
        assertThat(call(HttpMethod.GET, "/package/query/picture?packageNumber=" + packageNumber + "&templateType=1", null).getJSONObject("data")
                .getJSONArray("packageInfos")).extracting(p -> ((JSONObject) p).getString("filePath")).containsExactlyElementsOf(pictures.toJavaList(String.class));

        String grouping = "/package/average/grouping?packageNumber=" + packageNumber + "&groupNumber=";
        // Asking for three groups on a two-page package must fail; two groups give one page each.
        assertThat(call(HttpMethod.GET, grouping + 3, null).getIntValue("code")).isNotZero();
        JSONArray groups = call(HttpMethod.GET, grouping + 2, null).getJSONArray("data");
        JSONArray details = new JSONArray();
        // Turns each returned group into the shape add/grouping expects: a page info whose
        // groupType is 1 becomes questionParam, any other becomes anwserParam (spelled as the API
        // reads it), and a later info of the same kind overwrites an earlier one.
        for (Object g : groups) {
            JSONObject detail = new JSONObject().fluentPut("serialNumber", ((JSONObject) g).getIntValue("groupNo"));
            for (Object p : ((JSONObject) g).getJSONArray("packageInfos")) {
                JSONObject page = (JSONObject) p;
                detail.put(page.getIntValue("groupType") == 1 ? "questionParam" : "anwserParam", new JSONObject()
                        .fluentPut("pageNumberRange", page.getString("pageNumberRange")).fluentPut("templateList", page.getJSONArray("templateList")));
            }
            details.add(detail);
        }
        // With two pages in two groups, the question ranges are "1" and "2".
        assertThat(details).extracting(d -> ((JSONObject) d).getJSONObject("questionParam").getString("pageNumberRange")).containsExactly("1", "2");
        JSONObject saved = call(HttpMethod.POST, "/package/add/grouping", new JSONObject().fluentPut("packageNumber", packageNumber)
                .fluentPut("groupCount", 2).fluentPut("groupType", 1).fluentPut("groupDetails", details));
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        JSONArray packageGroups = call(HttpMethod.GET, "/package/query/grouping?packageNumber=" + packageNumber, null).getJSONArray("data");
        // Every saved group has one page, and each reports templatizeSchedule 1.
        assertThat(packageGroups).extracting(g -> ((JSONObject) g).getIntValue("totalPages")).containsExactly(1, 1);
        assertThat(packageGroups).extracting(g -> ((JSONObject) g).getIntValue("templatizeSchedule")).containsExactly(1, 1);
        // The cut waiting list finds this package by name and holds two entries, matching the two
        // groups.
        assertThat(call(HttpMethod.POST, "/cut/getStayList", new JSONObject().fluentPut("packageStr", name)).getJSONArray("data")).hasSize(2);
        long secondGroup = packageGroups.getJSONObject(1).getLongValue("groupNumber");
        // The second group's first detail page lists just the template number of its question
        // page, page 2.
        JSONObject detail = call(HttpMethod.GET, "/package/query/grouping/detail?packageNumber=" + packageNumber + "&groupNumber=" + secondGroup + "&current=1", null);
        assertThat(detail.getJSONArray("data")).containsExactly(details.getJSONObject(1).getJSONObject("questionParam").getJSONArray("templateList")
                .getJSONObject(0).getLong("templateNumber"));
        // The group-detail echo must give back both group numbers in order and, per group, the
        // same answer template numbers that were saved.
        JSONArray echoed = call(HttpMethod.GET, "/package/query/group/detail?packageNumber=" + packageNumber, null).getJSONObject("data").getJSONArray("groupDetails");
        assertThat(echoed).extracting(d -> ((JSONObject) d).getJSONObject("questionParam").getLongValue("groupNumber"))
                .containsExactly(packageGroups.getJSONObject(0).getLongValue("groupNumber"), secondGroup);
        assertThat(echoed).extracting(d -> ((JSONObject) d).getJSONObject("anwserParam").getJSONArray("templateList").getJSONObject(0).getLong("templateNumber"))
                .containsExactlyElementsOf(details.stream().map(d -> ((JSONObject) d).getJSONObject("anwserParam").getJSONArray("templateList")
                        .getJSONObject(0).getLong("templateNumber")).collect(Collectors.toList()));
        // a question page shows the answer pages of its group
        JSONObject page = call(HttpMethod.POST, "/template/one", new JSONObject().fluentPut("id", details.getJSONObject(1).getJSONObject("questionParam")
                .getJSONArray("templateList").getJSONObject(0).getLong("templateNumber"))).getJSONObject("data");
        // The second group's answer picture is page 2's, and the path ends with a ";" separator.
        assertThat(page.getString("answerFilePath")).isEqualTo(pictures.getString(1) + ";");

        assertThat(call(HttpMethod.POST, "/package/delete?packageNumber=" + packageNumber, null).getIntValue("code")).isZero();
        // Once deleted, the package's base info can no longer be read.
        assertThat(call(HttpMethod.GET, "/package/baseInfo?packageId=" + packageNumber, null).getIntValue("code")).isNotZero();
    }

    @Test
    void markingPagesAgainReplacesTheTemplatesOfThatType() {
        // Gives a number between 1,000,000,000 and 8,999,999,000 ending in 000; the package is
        // inserted straight into the table without going through create.
        long packageNumber = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name, question_file_picture_page, answer_file_picture_page)"
                + " values (?, ?, 0, 0)", packageNumber, "marked-" + packageNumber);
        // Marking two answer pages and then one must leave only the second call's page, and the
        // package's answer_file_page takes that call's range "1-1", so a type 2 call writes the
        // answer range.
        assertThat(templates(packageNumber, 2, new JSONArray().fluentAdd("a1.png").fluentAdd("a2.png")).getIntValue("code")).isZero();
        assertThat(templates(packageNumber, 2, new JSONArray().fluentAdd("b1.png")).getIntValue("code")).isZero();
        assertThat(jdbcTemplate.queryForList("select file_path from tk_package_template where package_number = ? and template_type = 2", String.class,
                packageNumber)).containsExactly("b1.png");
        assertThat(jdbcTemplate.queryForObject("select answer_file_page from tk_question_package where package_number = ?", String.class, packageNumber))
                .isEqualTo("1-1");
    }

    /**
     * Wraps the text in a paragraph for content and keeps it plain in contentText, without
     * pictures.
     */
    private static JSONObject content(String type, String text) {
        return new JSONObject().fluentPut("contentTypeCode", type).fluentPut("content", "<p>" + text + "</p>").fluentPut("contentText", text)
                .fluentPut("pictureFlag", false);
    }

    @Test
    void theFinalAuditOfTheLastQuestionFinishesTemplateGroupAndPackage() throws Exception {
        JSONObject question = new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 1).fluentPut("compositeFlag", 0).fluentPut("ascription", 1).fluentPut("yearList", new JSONArray().fluentAdd("2026"))
                .fluentPut("contentList", new JSONArray().fluentAdd(content("stem", "audited")).fluentAdd(content("answer", "A")))
                .fluentPut("optionList", new JSONArray().fluentAdd(new JSONObject().fluentPut("optionValue", "A").fluentPut("content", "one")
                        .fluentPut("contentText", "one").fluentPut("correctFlag", true).fluentPut("pictureFlag", false)));
        // The question is entered first because the coordinate row seeded below must name its
        // question number.
        JSONObject entered = call(HttpMethod.POST, "/question/add", question);
        assertThat(entered.getIntValue("code")).as(entered.toJSONString()).isZero();
        long questionNumber = entered.getJSONObject("data").getLongValue("questionNumber");
        // All seeded numbers share one random base: with base 2,345,678,000 the package is ...001,
        // the group ...002, the template ...003 and the coordinate ...004.
        long base = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        long packageNumber = base + 1, group = base + 2, template = base + 3, coordinate = base + 4;
        // Stores a one-file PNG upload under "TemplatePicture"; the path it returns becomes the
        // template's file_path.
        String picture = aliYunOssUtil.fileUpload("TemplatePicture", new MockMultipartFile("p.png", "p.png", "image/png",
                java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name, term_id, grade_id, subject_id) values (?, 'audited', 3, 31, 301)",
                packageNumber);
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number, group_type) values (?, ?, 1, 1)", group, packageNumber);
        // The template starts with listing_status 0; the audit is expected to set it to 1.
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, file_path, listing_status)"
                + " values (?, ?, ?, 1, ?, 0)", template, packageNumber, group, picture);
        // Links the question to the template at a coordinate, with 0 for the last and next
        // template numbers.
        jdbcTemplate.update("insert into tk_question_coordinate_relate (coordinate_number, package_number, group_number, template_number,"
                + " template_question_number, coordinate_type, question_number, last_template_number, last_template_number_extend, next_template_number)"
                + " values (?, ?, ?, ?, '1', 1, ?, 0, 0, 0)", coordinate, packageNumber, group, template, questionNumber);
        // Seeds one status row per level, each with status 1: type 1 names only the package, type
        // 2 adds the group, type 3 the template and type 4 the coordinate.
        jdbcTemplate.update("insert into tk_question_package_status (package_number, group_number, template_number, coordinate_number, type, status)"
                + " values (?, 0, 0, 0, 1, 1), (?, ?, 0, 0, 2, 1), (?, ?, ?, 0, 3, 1), (?, ?, ?, ?, 4, 1)", packageNumber, packageNumber, group,
                packageNumber, group, template, packageNumber, group, template, coordinate);
        jdbcTemplate.update("update tk_question_package_status set update_time = now() - interval 1 hour where package_number = ?", packageNumber);
        // Read from the database clock in the same text layout as finishTimeStr; that layout sorts
        // as time, so the string comparison below checks the page finished no earlier than this
        // moment.
        String beforeAudit = jdbcTemplate.queryForObject("select date_format(now(), '%Y-%m-%d %H:%i:%s')", String.class);

        JSONObject audited = call(HttpMethod.POST, "/package/finalAudit?questionNumber=" + questionNumber + "&coordinateNumber=" + coordinate, null);

        assertThat(audited.getIntValue("code")).as(audited.toJSONString()).isZero();
        // Ordered by type, every level from package down to coordinate must now hold status 3.
        assertThat(jdbcTemplate.queryForList("select status from tk_question_package_status where package_number = ? order by type", Integer.class,
                packageNumber)).containsExactly(3, 3, 3, 3);
        assertThat(jdbcTemplate.queryForObject("select listing_status from tk_package_template where template_number = ?", Integer.class, template)).isEqualTo(1);
        // Searching the package number with status 2 must list this package with templateStatus 3
        // and one finished group.
        JSONObject listed = call(HttpMethod.POST, "/package/getList", new JSONObject().fluentPut("packageIdOrName", String.valueOf(packageNumber))
                .fluentPut("status", 2)).getJSONArray("data").getJSONObject(0);
        assertThat(listed.getIntValue("templateStatus")).isEqualTo(3);
        assertThat(listed.getString("templateFinishGroupCount")).isEqualTo("1");
        // the finished page is in the template library, finished at the final audit, and stays there when it is taken off the shelf
        JSONObject library = new JSONObject().fluentPut("packageKeyword", String.valueOf(packageNumber)).fluentPut("pager",
                new JSONObject().fluentPut("current", 1).fluentPut("pageSize", 10));
        JSONArray finished = call(HttpMethod.POST, "/template/list", library).getJSONArray("data");
        // The library must show one entry for this package, with the listed label.
        assertThat(finished).extracting(t -> ((JSONObject) t).getString("listingStatusStr")).containsExactly("已上架");
        assertThat(finished.getJSONObject(0).getString("finishTimeStr")).isGreaterThanOrEqualTo(beforeAudit);
        // Taking the page off the shelf through template/edit must answer true.
        assertThat(call(HttpMethod.POST, "/template/edit", new JSONObject().fluentPut("ids", new JSONArray().fluentAdd(finished.getJSONObject(0)
                .getLongValue("id"))).fluentPut("listingStatus", 0)).getBooleanValue("data")).isTrue();
        // After that, the same library search still returns this template.
        assertThat(call(HttpMethod.POST, "/template/list", library).getJSONArray("data")).extracting(t -> ((JSONObject) t).getLongValue("templateNumber"))
                .containsExactly(template);
    }
}
