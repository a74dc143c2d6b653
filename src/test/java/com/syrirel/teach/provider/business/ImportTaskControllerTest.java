/*
 * Saves two import tasks for two users over HTTP, then lists, renames, reads and deletes them. The
 * caller's session is a Redis string keyed by the token, holding JSON with userId; the token
 * travels in the Authorization header. The list is expected to return only that user's tasks, and
 * an unknown token is refused.
 */
package com.syrirel.teach.provider.business;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Import tasks through the program's HTTP API; the list shows the tasks of the user whose session the
 * Authorization header names.
 */
class ImportTaskControllerTest extends ProgramTest {

    /**
     * USER_ID owns the listed task and USER_ID + 1 owns the one that must stay hidden; both are
     * stored as strings in execute_person.
     */
    private static final long USER_ID = 9_024_200_001L;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private StringRedisTemplate redis;

    private JSONObject post(String path, Object body) {
        return JSONObject.parseObject(restTemplate.postForObject(path, body, String.class));
    }

    @Test
    void tasksAreListedForTheSessionsUser() {
        // Tasks of both users are cleared first, so the list holds exactly the task saved below.
        jdbcTemplate.update("DELETE FROM uc_business_import_task WHERE execute_person IN (?, ?)", String.valueOf(USER_ID), String.valueOf(USER_ID + 1));
        // executeState "2" and executeResult "1" are stored as codes; the list is expected to
        // render the state as a label.
        post("/importTask/save", new JSONObject().fluentPut("name", "uc-test-task-mine").fluentPut("executePerson", String.valueOf(USER_ID))
                .fluentPut("executeState", "2").fluentPut("executeResult", "1"));
        post("/importTask/save", new JSONObject().fluentPut("name", "uc-test-task-other").fluentPut("executePerson", String.valueOf(USER_ID + 1)));
        String token = UUID.randomUUID().toString();
        // The token itself is the Redis key and the value is JSON with just userId, which is what
        // the list reads the user from.
        redis.opsForValue().set(token, new JSONObject().fluentPut("userId", USER_ID).toJSONString());
        HttpHeaders session = new HttpHeaders();
        session.set("Authorization", token);

        // An empty JSON filter still yields only USER_ID's task, because the user comes from the
        // session rather than from the body.
        JSONArray rows = post("/importTask/list", new HttpEntity<>(new JSONObject(), session)).getJSONObject("result").getJSONArray("rows");
        assertThat(rows).hasSize(1);
        JSONObject task = rows.getJSONObject(0);
        assertThat(task.getString("name")).isEqualTo("uc-test-task-mine");
        // The stored state "2" comes back as the label 已完成.
        assertThat(task.getString("executeState")).isEqualTo("已完成");
        Long id = task.getLong("id");

        post("/importTask/update", new JSONObject().fluentPut("id", id).fluentPut("name", "uc-test-task-renamed"));
        assertThat(post("/importTask/getById?id=" + id, null).getJSONObject("result").getString("name")).isEqualTo("uc-test-task-renamed");
        post("/importTask/delete", Collections.singletonList(id));
        assertThat(post("/importTask/list", new HttpEntity<>(new JSONObject(), session)).getJSONObject("result").getJSONArray("rows")).isEmpty();

        HttpHeaders expired = new HttpHeaders();
        expired.set("Authorization", UUID.randomUUID().toString());
        // A random token has no Redis entry, so the list must not answer code 1, which marks
        // success in these replies.
        assertThat(post("/importTask/list", new HttpEntity<>(new JSONObject(), expired)).getIntValue("code")).isNotEqualTo(1);
    }
}
