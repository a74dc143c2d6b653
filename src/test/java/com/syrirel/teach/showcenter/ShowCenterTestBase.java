package com.syrirel.teach.showcenter;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Warehouse rows written straight into the exam-analysis tables, and a POST through the running program.
 */
abstract class ShowCenterTestBase extends ProgramTest {

    @Autowired
    private DataSource dataSource;

    /** Deletes the rows of an earlier run (where) and runs the given inserts. */
    protected void rows(String table, String where, String... inserts) {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        jdbc.update("DELETE FROM " + table + " WHERE " + where);
        for (String insert : inserts) {
            jdbc.update("INSERT INTO " + table + " " + insert);
        }
    }

    /** The data of the Result envelope answered by the path. */
    protected JSONObject post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject result = JSONObject.parseObject(restTemplate.postForObject(path, new HttpEntity<>(body, headers), String.class));
        if (result.getIntValue("code") != 0) {
            throw new AssertionError(path + " answered " + result);
        }
        return result;
    }
}
