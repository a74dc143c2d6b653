/*
 * Runs one platform role through HTTP. It is saved with one permission point and refused when
 * saved again, then listed, given a second point, updated back to one point, assigned to a user
 * and deleted. The two points and the user-role link are seeded and cleaned directly in the
 * database under reserved ids.
 */
package com.syrirel.teach.provider.business;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Platform roles with their permission points and users, through the program's HTTP API.
 */
class PlatformRoleControllerTest extends ProgramTest {

    /**
     * POINT_ID and POINT_ID + 1 are the two seeded points; USER_ID is the user the role is
     * assigned to.
     */
    private static final long POINT_ID = 9_024_400_001L;
    private static final long USER_ID = 9_024_400_101L;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private JSONObject post(String path, Object body) {
        return JSONObject.parseObject(restTemplate.postForObject(path, body, String.class));
    }

    @Test
    void aRoleCarriesItsPermissionPointsAndIsGivenToAUser() {
        // Clears roles by prefix, this user's role links and the two points, so reruns start
        // clean.
        jdbcTemplate.update("DELETE FROM uc_platform_role WHERE name LIKE 'uc-test-role-%'");
        jdbcTemplate.update("DELETE FROM uc_platform_user_role WHERE user_id = ?", USER_ID);
        jdbcTemplate.update("DELETE FROM uc_platform_permission_point WHERE id IN (?, ?)", POINT_ID, POINT_ID + 1);
        // Both points are inserted on platform 1002 with status '0'.
        jdbcTemplate.update("INSERT INTO uc_platform_permission_point (id, name, tag, platform_code, status) VALUES (?, 'uc-test-role-read', 'roleread', '1002', '0'),"
                + " (?, 'uc-test-role-write', 'rolewrite', '1002', '0')", POINT_ID, POINT_ID + 1);

        JSONObject role = new JSONObject().fluentPut("name", "uc-test-role-teacher").fluentPut("tag", "uc-test-role-teacher")
                .fluentPut("platformCode", "1002").fluentPut("perIds", Collections.singletonList(POINT_ID));
        assertThat(post("/platformRole/save", role).getBooleanValue("result")).isTrue();
        // Saving the identical role again must be refused, because a role with this name and tag
        // already exists.
        JSONObject again = post("/platformRole/save", role);
        assertThat(again.getIntValue("code")).isNotEqualTo(1);

        JSONObject listed = post("/platformRole/list", new JSONObject().fluentPut("name", "uc-test-role-"));
        assertThat(listed.getJSONObject("result").getJSONArray("rows")).hasSize(1);
        JSONObject row = listed.getJSONObject("result").getJSONArray("rows").getJSONObject(0);
        // The list reports the role's status as statusValue "0".
        assertThat(row.getString("statusValue")).isEqualTo("0");
        Long roleId = row.getLong("id");

        // roleToPermission adds point 2 while keeping point 1, so perIds then holds both.
        post("/platformRole/roleToPermission", new JSONObject().fluentPut("id", roleId).fluentPut("ids", Collections.singletonList(POINT_ID + 1)));
        assertThat(post("/platformRole/getById?id=" + roleId, null).getJSONObject("result").getJSONArray("perIds"))
                .containsExactlyInAnyOrder(POINT_ID, POINT_ID + 1);

        // update with perIds [POINT_ID] replaces the role's points with that list.
        post("/platformRole/update", new JSONObject().fluentPut("id", roleId).fluentPut("name", "uc-test-role-head").fluentPut("tag", "uc-test-role-head")
                .fluentPut("platformCode", "1002").fluentPut("perIds", Collections.singletonList(POINT_ID)));
        JSONObject changed = post("/platformRole/getById?id=" + roleId, null).getJSONObject("result");
        assertThat(changed.getString("name")).isEqualTo("uc-test-role-head");
        // The name changed, yet the tag stays as first saved, so update does not rewrite the tag.
        assertThat(changed.getString("tag")).isEqualTo("uc-test-role-teacher");
        assertThat(changed.getJSONArray("perIds")).containsExactly(POINT_ID);

        // In userToRole, id is the user and ids are the roles; the link lands as one row in
        // uc_platform_user_role.
        assertThat(post("/platformRole/userToRole", new JSONObject().fluentPut("id", USER_ID).fluentPut("ids", Arrays.asList(roleId))).getBooleanValue("result")).isTrue();
        // queryForObject requires exactly one link row for this user, so a duplicate link would
        // fail here.
        assertThat(jdbcTemplate.queryForObject("SELECT role_id FROM uc_platform_user_role WHERE user_id = ?", Long.class, USER_ID)).isEqualTo(roleId);

        post("/platformRole/delete", Collections.singletonList(roleId));
        // After delete, the list by prefix is empty.
        assertThat(post("/platformRole/list", new JSONObject().fluentPut("name", "uc-test-role-")).getJSONObject("result").getJSONArray("rows")).isEmpty();
    }
}
