/*
 * Signs each test in as a researcher before it runs: a login record is saved under a fresh token
 * through the teacher session service, and call then sends that token in a "token" header.
 * Subclasses fix the user id and name through the constructor and use call for requests and
 * jdbcTemplate to seed or read rows.
 */
package com.syrirel.teach.api;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.service.login.biz.TeacherRedisService;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Base of the question-bank tests: each test is signed in as a researcher whose session is kept in Redis the way
 * the sign-in service writes it, and calls the program with that token.
 */
public abstract class ResearcherTest extends ProgramTest {

    /**
     * The same id goes into both the login record and the token type, so both resolve to one user.
     */
    private final long userId;

    private final String name;

    @Autowired
    private TeacherRedisService teacherRedisService;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected String token;

    protected ResearcherTest(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    @BeforeEach
    void signIn() {
        // The name plus a random UUID gives each test its own token, so a session saved by an
        // earlier test is not reused.
        token = name + "-" + UUID.randomUUID();
        UcUserResearcherLoginVo user = new UcUserResearcherLoginVo();
        user.setUserId(userId);
        user.setName(name);
        TeacherTokenTypeDTO tokenType = new TeacherTokenTypeDTO();
        tokenType.setUserId(userId);
        teacherRedisService.saveTeacherLoginData2Redis(token, user, tokenType);
    }

    /**
     * Works like a plain JSON post but with any HTTP method and the token header; a null body
     * sends an empty entity.
     */
    protected JSONObject call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("token", token);
        String json = restTemplate.exchange(path, method, new HttpEntity<>(body == null ? null : JSONObject.toJSONString(body), headers),
                String.class).getBody();
        return JSONObject.parseObject(json);
    }
}
