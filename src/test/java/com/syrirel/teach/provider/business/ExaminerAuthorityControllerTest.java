/*
 * Runs one examiner authority through its whole life over HTTP: a root and a child are saved, the
 * tree and a one-row page are read, the root is renamed and read back by id, and then it is
 * deleted. Rows are found by the uc-test-authority- name prefix, and stale ones are removed by
 * that prefix first.
 */
package com.syrirel.teach.provider.business;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Examiner authorities, saved, listed, shown as a tree, changed and deleted through the program's HTTP API.
 */
class ExaminerAuthorityControllerTest extends ProgramTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Posts the body as JSON and parses the reply. With a null body, as in getById, the parameters
     * travel only in the query string.
     */
    private JSONObject post(String path, Object body) {
        return JSONObject.parseObject(restTemplate.postForObject(path, body, String.class));
    }

    /**
     * Looks up the id of the live row (del_flag '0') with this name. JdbcTemplate.queryForObject
     * throws unless exactly one row matches, so duplicate live names fail here.
     */
    private Long idOf(String name) {
        return jdbcTemplate.queryForObject("SELECT id FROM uc_business_examiner_authority WHERE name = ? AND del_flag = '0'", Long.class, name);
    }

    @Test
    void authoritiesFormATreeAndCanBeChangedAndDeleted() {
        // Stale rows from earlier runs are cleared by prefix, since the later tree and page
        // assertions count every matching row.
        jdbcTemplate.update("DELETE FROM uc_business_examiner_authority WHERE name LIKE 'uc-test-authority-%'");
        // The root is saved with parentId 0 at level 1, and save answers result true.
        assertThat(post("/examinerAuthority/save", new JSONObject().fluentPut("name", "uc-test-authority-root").fluentPut("parentId", 0)
                .fluentPut("level", 1).fluentPut("sort", 1)).getBooleanValue("result")).isTrue();
        Long rootId = idOf("uc-test-authority-root");
        post("/examinerAuthority/save", new JSONObject().fluentPut("name", "uc-test-authority-child").fluentPut("parentId", rootId).fluentPut("level", 2));

        // Filtering by prefix matches both rows, yet the tree holds one top-level node, with the
        // child nested in its children array.
        JSONArray tree = post("/examinerAuthority/tree", new JSONObject().fluentPut("name", "uc-test-authority-")).getJSONArray("result");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getLong("id")).isEqualTo(rootId);
        assertThat(tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("name")).isEqualTo("uc-test-authority-child");

        // With pageSize 1, total still counts both matching rows while rows carries only one.
        JSONObject page = post("/examinerAuthority/list", new JSONObject().fluentPut("name", "uc-test-authority-").fluentPut("pageNum", 1).fluentPut("pageSize", 1));
        assertThat(page.getJSONObject("result").getLongValue("total")).isEqualTo(2);
        assertThat(page.getJSONObject("result").getJSONArray("rows")).hasSize(1);

        post("/examinerAuthority/update", new JSONObject().fluentPut("id", rootId).fluentPut("name", "uc-test-authority-renamed"));
        assertThat(post("/examinerAuthority/getById?id=" + rootId, null).getJSONObject("result").getString("name")).isEqualTo("uc-test-authority-renamed");

        // delete takes a JSON array of ids. Afterwards the tree query is empty, so the child no
        // longer shows either.
        post("/examinerAuthority/delete", Collections.singletonList(rootId));
        assertThat(post("/examinerAuthority/tree", new JSONObject().fluentPut("name", "uc-test-authority-")).getJSONArray("result")).isEmpty();
    }
}
