/*
 * Drives a package group through taking, cutting, real question numbering, finishing and final
 * audit against the running program. It seeds one package with one group of two pages plus
 * finished package, group and page status rows through jdbcTemplate, then uses HTTP calls for
 * everything else. After each step it checks the template library, the cut lists or the rows of
 * tk_question_package_status. The steps share the seeded numbers and run in a fixed order, each
 * relying on what the previous one left.
 */
package com.syrirel.teach.api.controller.questionpackage;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Question packages through the running program: a package group is taken, cut into question coordinates and given
 * real question numbers, signed in as a researcher.
 */
class QuestionCutTest extends ResearcherTest {

    /**
     * Passed with the account name to the ResearcherTest constructor; GroupTaskTest uses its own
     * id.
     */
    private static final long USER_ID = 7_000_008L;

    QuestionCutTest() {
        super(USER_ID, "researcher-qb2");
    }

    @Test
    void aGroupIsTakenCutGivenRealQuestionNumbersAndFinished() {
        // Same per-run block of a thousand numbers as in GroupTaskTest; here base + 5 is the cut
        // task.
        long base = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        long packageNumber = base + 1, groupNumber = base + 2, page1 = base + 3, page2 = base + 4;
        String name = "cut-" + UUID.randomUUID();
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name, term_id, grade_id, subject_id) values (?, ?, 3, 31, 31)", packageNumber, name);
        // Page range '1-2' matches the two templates with serial numbers 1 and 2 inserted next.
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number, group_type, page_number) values (?, ?, 1, 1, '1-2')",
                groupNumber, packageNumber);
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, serial_number, file_path, listing_status)"
                + " values (?, ?, ?, 1, 1, 'p1.png', 1), (?, ?, ?, 1, 2, 'p2.png', 1)", page1, packageNumber, groupNumber, page2, packageNumber, groupNumber);
        // Task type 2 belongs to the group as a whole, so template_number is left out.
        jdbcTemplate.update("insert into tk_task_relate (task_number, package_number, group_number, task_type, task_status) values (?, ?, ?, 2, 1)",
                base + 5, packageNumber, groupNumber);
        JSONObject byName = new JSONObject().fluentPut("packageStr", name);
        // the page, its group and its package were finished before (so the group's pages are in the template library)
        jdbcTemplate.update("insert into tk_question_package_status (package_number, group_number, template_number, coordinate_number, type, status)"
                + " values (?, 0, 0, 0, 1, 3), (?, ?, 0, 0, 2, 3), (?, ?, ?, 0, 3, 3)", packageNumber, packageNumber, groupNumber, packageNumber, groupNumber, page1);
        // Both pages of the group are listed, not only page1, which alone has a page status row.
        JSONObject library = new JSONObject().fluentPut("packageKeyword", name).fluentPut("pager", new JSONObject().fluentPut("current", 1).fluentPut("pageSize", 10));
        assertThat(call(HttpMethod.POST, "/template/list", library).getJSONArray("data")).hasSize(2);

        JSONArray waiting = call(HttpMethod.POST, "/cut/getStayList", byName).getJSONArray("data");
        assertThat(waiting).extracting(g -> ((JSONObject) g).getLongValue("groupNumber")).containsExactly(groupNumber);
        // Type 2 with status 3 takes the cut task; afterwards the group leaves the waiting list
        // and shows in myCutList.
        JSONObject bound = call(HttpMethod.GET, "/group/task/bindingOperator?number=" + groupNumber + "&type=2&status=3", null);
        assertThat(bound.getIntValue("code")).as(bound.toJSONString()).isZero();
        assertThat(call(HttpMethod.POST, "/cut/getStayList", byName).getJSONArray("data")).isEmpty();
        assertThat(call(HttpMethod.POST, "/cut/myCutList", byName).getJSONArray("data"))
                .extracting(g -> ((JSONObject) g).getLongValue("groupNumber")).containsExactly(groupNumber);

        JSONArray cutCoordinates = new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("templateQuestionNumber", "1").fluentPut("coordinateType", 1).fluentPut("coordinate", "0,0,100,40"));
        JSONObject cut = new JSONObject().fluentPut("packageNumber", packageNumber).fluentPut("groupNumber", groupNumber).fluentPut("templateNumber", page1)
                .fluentPut("coordinateRequests", cutCoordinates);
        // The first cut returns code 0 and pushes statuses back from 3 to 2, as the next check
        // shows.
        assertThat(call(HttpMethod.POST, "/cut/createCut", cut).getIntValue("code")).isZero();
        // cut again, the page goes back to processing, and with it its group and its package, which leave the template library
        assertThat(jdbcTemplate.queryForList("select status from tk_question_package_status where package_number = ? and type < 4 order by type",
                Integer.class, packageNumber)).containsExactly(2, 2, 2);
        assertThat(call(HttpMethod.POST, "/template/list", library).getJSONArray("data")).isEmpty();
        // cut still holds the same cutCoordinates array, so the second createCut sends both
        // coordinates.
        cutCoordinates.add(new JSONObject().fluentPut("templateQuestionNumber", "2").fluentPut("coordinateType", 1).fluentPut("coordinate", "0,40,100,80"));
        JSONObject created = call(HttpMethod.POST, "/cut/createCut", cut);
        assertThat(created.getIntValue("code")).as(created.toJSONString()).isZero();
        JSONObject detail = call(HttpMethod.POST, "/cut/qetDetail", new JSONObject().fluentPut("groupNumber", groupNumber).fluentPut("templateNumber", page1));
        JSONArray coordinates = detail.getJSONArray("data").getJSONObject(0).getJSONArray("coordinateVoList");
        // Two coordinates come back, not three, so a new cut replaces the page's earlier
        // coordinates rather than adding to them.
        assertThat(coordinates).extracting(c -> ((JSONObject) c).getString("coordinate")).containsExactlyInAnyOrder("0,0,100,40", "0,40,100,80");
        // the cut again replaced the page's coordinate statuses: each new coordinate waits for its question
        assertThat(jdbcTemplate.queryForList("select coordinate_number from tk_question_package_status where template_number = ? and type = 4 and status = 1",
                Long.class, page1)).containsExactlyInAnyOrderElementsOf(coordinates.stream().map(c -> ((JSONObject) c).getLong("coordinateNumber"))
                .collect(Collectors.toList()));
        assertThat(call(HttpMethod.POST, "/cut/pageTurning", new JSONObject().fluentPut("groupNumber", groupNumber).fluentPut("serialNumber", 1))
                .getBooleanValue("data")).isTrue();

        // Each real number is the template question number plus 10: "1" becomes 11 and "2" becomes
        // 12, shown with the prefix as 第11 and 第12.
        JSONArray numbers = new JSONArray();
        for (Object c : coordinates) {
            JSONObject coordinate = (JSONObject) c;
            numbers.add(new JSONObject().fluentPut("coordinateNumber", coordinate.getLongValue("coordinateNumber")).fluentPut("parentTitle", "一、选择题")
                    .fluentPut("realQuestionNumberPrefix", "第").fluentPut("realQuestionNumber", coordinate.getIntValue("templateQuestionNumber") + 10));
        }
        JSONObject saved = call(HttpMethod.POST, "/cut/save/realQuestionNumber", new JSONObject().fluentPut("templateNumber", page1)
                .fluentPut("operateType", 1).fluentPut("realQuestionNumberList", numbers));
        assertThat(saved.getString("data")).as(saved.toJSONString()).isEqualTo("success");
        // Both numbers share one parent title, so they come back as a single entry.
        JSONArray real = call(HttpMethod.GET, "/cut/query/realQuestionNumber?templateNumber=" + page1, null).getJSONArray("data");
        assertThat(real).hasSize(1);
        assertThat(real.getJSONObject(0).getString("parentTitle")).isEqualTo("一、选择题");
        assertThat(real.getJSONObject(0).getJSONArray("realQuestionNumberList")).extracting(n -> ((JSONObject) n).getString("realQuestionNumberExt"))
                .containsExactlyInAnyOrder("第11", "第12");
        // The parent title just saved appears in the title history of type 1.
        assertThat(call(HttpMethod.GET, "/cut/getTitleHistory?type=1", null).getJSONArray("data")).contains("一、选择题");

        JSONObject finished = call(HttpMethod.POST, "/cut/cutFinish", new JSONObject().fluentPut("groupNumber", groupNumber));
        assertThat(finished.getString("data")).as(finished.toJSONString()).isEqualTo("成功");
        // taskNodeStatus 4 is added to byName itself, so later uses of byName would carry it.
        JSONObject mine = call(HttpMethod.POST, "/cut/myCutList", byName.fluentPut("taskNodeStatus", 4)).getJSONArray("data").getJSONObject(0);
        assertThat(mine.getIntValue("finashTaskCount")).isEqualTo(1);
        assertThat(mine.getIntValue("finashRealQuestionNum")).isEqualTo(1);

        // the final audit of the question of one coordinate leaves the page, and so its group, unfinished while the other has none
        String stem = "cut-" + UUID.randomUUID();
        long questionNumber = call(HttpMethod.POST, "/question/add", new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31)
                .fluentPut("questionTypeCode", 101).fluentPut("questionTemplateCode", 4).fluentPut("compositeFlag", 1).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray().fluentAdd(new JSONObject().fluentPut("contentTypeCode", "stem").fluentPut("content", stem)
                        .fluentPut("contentText", stem).fluentPut("pictureFlag", false)))).getJSONObject("data").getLongValue("questionNumber");
        long first = coordinates.getJSONObject(0).getLongValue("coordinateNumber");
        // The question is linked directly in the table, only to the first coordinate; the second
        // keeps none.
        jdbcTemplate.update("update tk_question_coordinate_relate set question_number = ? where coordinate_number = ?", questionNumber, first);
        JSONObject audited = call(HttpMethod.POST, "/package/finalAudit?questionNumber=" + questionNumber + "&coordinateNumber=" + first, null);
        assertThat(audited.getIntValue("code")).as(audited.toJSONString()).isZero();
        // Expected rows in type then status order: group 2, page 2, then the two coordinates: 1
        // for the unlinked one and 3 for the audited one.
        assertThat(jdbcTemplate.queryForList("select status from tk_question_package_status where group_number = ? and type in (2, 3, 4) order by type, status",
                Integer.class, groupNumber)).containsExactly(2, 2, 1, 3);
    }
}
