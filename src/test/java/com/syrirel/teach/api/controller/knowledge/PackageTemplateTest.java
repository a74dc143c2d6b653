/*
 * Exercises the template library endpoints as a signed-in researcher. It seeds rows straight into
 * the question-bank tables with jdbcTemplate and reads the tables back to check the results. Each
 * instance draws a random base, and every package, group, template, coordinate, task and question
 * number is base plus a small offset. Uploaded pictures are fetched back by URL, the spread PDF is
 * parsed to count its pages, and the downloaded ZIP is read entry by entry. Citation counts are
 * polled, so they have time to settle after the call returns.
 */
package com.syrirel.teach.api.controller.knowledge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The template library's package jobs through the running program: questions linked to coordinates, page pictures
 * uploaded, spread into a PDF and downloaded, and the answer coordinates' data fix.
 */
class PackageTemplateTest extends ResearcherTest {

    /**
     * Fixed researcher id for the session that the base class creates.
     */
    private static final long USER_ID = 7_000_011L;

    /**
     * nextLong(1,000,000, 9,000,000) times 1000 gives a multiple of 1000, so offsets 1 to 9 stay
     * within one block; for example 4,512,345 gives base 4,512,345,000 and package 4,512,345,001.
     * JUnit makes a new instance per test method by default, so each test draws its own base.
     */
    private final long base = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;

    PackageTemplateTest() {
        super(USER_ID, "researcher-templates");
    }

    /**
     * Inserts one coordinate in package base+1 and group base+2, with the three last and next
     * template columns fixed at 0. The tests use type 1 with no parent for a question coordinate,
     * and type 4 with its question's number as parent for the answer coordinate.
     */
    private void coordinate(long number, long template, String templateQuestionNumber, String parent, int type, long questionNumber) {
        jdbcTemplate.update("insert into tk_question_coordinate_relate (coordinate_number, package_number, group_number, template_number, template_question_number,"
                + " parent_template_question_number, coordinate_type, question_number, last_template_number, last_template_number_extend, next_template_number)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0)", number, base + 1, base + 2, template, templateQuestionNumber, parent, type, questionNumber);
    }

    /**
     * isEqualTo compares Java types as well as values, so callers must expect the type the driver
     * returns for each column: 0L for question numbers, and plain ints for the status columns.
     */
    private Object column(String sql, long key) {
        return jdbcTemplate.queryForObject(sql, Object.class, key);
    }

    /**
     * Polls up to 40 times at 250 ms intervals, about 10 seconds, until the count equals expected.
     * It always sleeps before the first read. The last value read is returned even if it never
     * matched, null included, so the assertion shows what was found.
     */
    private Object citations(long questionNumber, long expected) throws InterruptedException {
        Object citations = null;
        for (int i = 0; i < 40 && (citations == null || ((Number) citations).longValue() != expected); i++) {
            Thread.sleep(250);
            citations = column("select citations from tk_question_status where question_number = ?", questionNumber);
        }
        return citations;
    }

    @Test
    void aQuestionIsLinkedToACoordinateWithItsAnswerAndUnlinked() throws InterruptedException {
        long template = base + 3, questionNumber = base + 9;
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, recording_status) values (?, ?, ?, 1, 1)",
                template, base + 1, base + 2);
        // Question coordinate "1" and its answer coordinate "1.answer" both start with question 0,
        // meaning no question is linked.
        coordinate(base + 4, template, "1", null, 1, 0);
        coordinate(base + 5, template, "1.answer", "1", 4, 0);
        // A task of type 5 in status 3 on the template; linking is expected to move it to 4.
        jdbcTemplate.update("insert into tk_task_relate (task_number, package_number, group_number, template_number, task_type, task_status) values (?, ?, ?, ?, 5, 3)",
                base + 6, base + 1, base + 2, template);
        jdbcTemplate.update("insert into tk_question (question_number, composite_flag) values (?, 1)", questionNumber);
        jdbcTemplate.update("insert into tk_question_status (question_number) values (?)", questionNumber);
        // operationType 1 links; the same body is sent again later with 2 to unlink.
        JSONObject edit = new JSONObject().fluentPut("operationType", 1).fluentPut("coordinateType", 1).fluentPut("templateId", template)
                .fluentPut("questionId", questionNumber).fluentPut("coordinateNumber", base + 4).fluentPut("questionNum", "1")
                .fluentPut("nextTemplateNumber", 0).fluentPut("mergeCoordinateNumberList", new JSONArray());
        String linkedQuestion = "select question_number from tk_question_coordinate_relate where coordinate_number = ?";

        JSONObject linked = call(HttpMethod.POST, "/template/associateQuestion", edit);
        assertThat(linked.getBooleanValue("data")).as(linked.toJSONString()).isTrue();
        assertThat(column(linkedQuestion, base + 4)).isEqualTo(questionNumber);
        // Linking only the question coordinate also sets the answer coordinate whose parent is
        // "1".
        assertThat(column(linkedQuestion, base + 5)).isEqualTo(questionNumber);
        assertThat(column("select task_status from tk_task_relate where task_number = ?", base + 6)).isEqualTo(4);
        assertThat(citations(questionNumber, 1)).isEqualTo(1L);

        JSONObject unlinked = call(HttpMethod.POST, "/template/associateQuestion", edit.fluentPut("operationType", 2));
        assertThat(unlinked.getBooleanValue("data")).as(unlinked.toJSONString()).isTrue();
        assertThat(column(linkedQuestion, base + 4)).isEqualTo(0L);
        assertThat(column(linkedQuestion, base + 5)).isEqualTo(0L);
        // Unlinking resets the template's recording_status from 1 to 0.
        assertThat(column("select recording_status from tk_package_template where template_number = ?", template)).isEqualTo(0);
        assertThat(citations(questionNumber, 0)).isEqualTo(0L);
    }

    /**
     * Each call writes the same blank 40 by 60 RGB image, so any two calls give equal bytes and
     * the test can compare downloads against a fresh copy. The filename override gives the
     * multipart part a file name.
     */
    private static ByteArrayResource png(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", out);
        return new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    /**
     * Unlike call, sends the body unchanged with the given content type and reply class, which the
     * multipart upload and byte downloads need.
     */
    private <T> T post(String path, Object body, MediaType type, Class<T> answer) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(type);
        headers.set("token", token);
        return restTemplate.exchange(path, HttpMethod.POST, new HttpEntity<>(body, headers), answer).getBody();
    }

    @Test
    void pagePicturesAreUploadedSpreadIntoAPdfAndDownloaded() throws Exception {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Both pictures go under the one form field "file".
        form.add("file", png("page1.png"));
        form.add("file", png("page2.png"));
        JSONObject uploaded = JSONObject.parseObject(post("/template/multiUpload", form, MediaType.MULTIPART_FORM_DATA, String.class));
        List<String> pictures = uploaded.getJSONArray("data").toJavaList(String.class);
        assertThat(pictures).as(uploaded.toJSONString()).hasSize(2).allMatch(url -> url.contains("/TemplatePicture/") && url.endsWith(".png"));
        // The first picture's URL serves back the same bytes that were uploaded.
        assertThat(restTemplate.getForObject(pictures.get(0), byte[].class)).isEqualTo(png("page1.png").getByteArray());

        String name = "spread-" + UUID.randomUUID();
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name) values (?, ?)", base + 1, name);
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number, pave_status) values (?, ?, 1, 0)", base + 2, base + 1);
        // Two live question pages of type 1, templates base+3 and base+4, each pointing at one
        // uploaded picture.
        for (int page = 0; page < 2; page++) {
            jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, file_path) values (?, ?, ?, 1, ?)",
                    base + 3 + page, base + 1, base + 2, pictures.get(page));
        }
        // an answer page carries its question group's number, and a deleted page stays in the group: neither is spread
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, file_path, delete_flag)"
                + " values (?, ?, ?, 2, ?, 0), (?, ?, ?, 1, ?, 1)", base + 5, base + 1, base + 2, pictures.get(0), base + 6, base + 1, base + 2, pictures.get(1));
        // shopCode answers the URL of the spread PDF in "data".
        JSONObject spread = call(HttpMethod.POST, "/template/shopCode", new JSONObject().fluentPut("packageNumber", base + 1).fluentPut("packageName", name)
                .fluentPut("groupNumber", base + 2));
        String pdf = spread.getString("data");
        assertThat(pdf).as(spread.toJSONString()).contains("/TemplatePicture/").endsWith(".pdf");
        byte[] pdfBytes = restTemplate.getForObject(pdf, byte[].class);
        // A PDF file starts with the four bytes "%PDF".
        assertThat(new String(pdfBytes, 0, 4, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF");
        try (PDDocument document = PDDocument.load(pdfBytes)) {
            // Two pages: only the two live type-1 templates, not the answer page or the deleted
            // page.
            assertThat(document.getNumberOfPages()).isEqualTo(2);
        }

        // The download reads the group's pave path and the package's start path, so both are set
        // before calling it.
        jdbcTemplate.update("update tk_package_group set pave_path = ? where group_number = ?", pdf, base + 2);
        jdbcTemplate.update("update tk_question_package set start_path = ? where package_number = ?", pictures.get(0), base + 1);
        byte[] zip = post("/template/download", new JSONObject().fluentPut("groupNumber", base + 2).toJSONString(), MediaType.APPLICATION_JSON, byte[].class);
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.add(entry.getName());
                // The first entry must hold the PDF's bytes and the second the first picture's
                // bytes.
                assertThat(in.readAllBytes()).isEqualTo(entries.size() == 1 ? pdfBytes : png("page1.png").getByteArray());
            }
        }
        // The entries are named with a prefix, the package name and the group's serial number 1
        // for the PDF, and with another prefix and the package name for the picture.
        assertThat(entries).containsExactly("未铺码-" + name + "1.pdf", "识别码-" + name + ".pdf");
    }

    @Test
    void aFailedPdfKeepsItsMessage() {
        // The page's file path is port 1 on the local host, where no picture is served, so
        // building the PDF fails.
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, file_path)"
                + " values (?, ?, ?, 1, 'http://127.0.0.1:1/none.png')", base + 3, base + 1, base + 2);
        JSONObject group = new JSONObject().fluentPut("packageNumber", base + 1).fluentPut("groupNumber", base + 2);
        JSONObject first = call(HttpMethod.POST, "/template/shopCode", group);
        // The second call must repeat the first call's error message.
        JSONObject second = call(HttpMethod.POST, "/template/shopCode", group);
        // Removes the PDF file named after package and group from the working directory.
        new File((base + 1) + "-" + (base + 2) + ".pdf").delete(); // the failed PDF stays where the program runs
        assertThat(first.getIntValue("code")).as(first.toJSONString()).isNotZero();
        assertThat(second.getString("msg")).isEqualTo(first.getString("msg"));
    }

    @Test
    void answerCoordinatesTakeTheQuestionOfTheirTemplateQuestion() {
        long template = base + 3;
        // Question coordinate "3" is linked to question base+9, and its answer coordinate
        // "3.answer" has none.
        coordinate(base + 4, template, "3", null, 1, base + 9);
        coordinate(base + 5, template, "3.answer", "3", 4, 0);
        // runData takes no body, answers "success", and is expected to copy question base+9 onto
        // the answer coordinate.
        JSONObject ran = call(HttpMethod.POST, "/template/runData", null);
        assertThat(ran.getString("data")).as(ran.toJSONString()).isEqualTo("success");
        assertThat(column("select question_number from tk_question_coordinate_relate where coordinate_number = ?", base + 5)).isEqualTo(base + 9);
    }
}
