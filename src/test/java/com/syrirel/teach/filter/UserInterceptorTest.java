/*
 * Checks the login gate in front of the exam-paper endpoints through real HTTP calls made with the
 * inherited restTemplate. A request with no token header, or with a token that names no session,
 * gets a JSON body whose code maps to BUSINESS_NO_LOGIN and whose msg is that code's message. An
 * excluded open-API path answers an empty array without any header. A token returned by POST
 * /v1/login lets the same guarded path answer code 0 with an empty data list.
 */
package com.syrirel.teach.filter;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * The login check of the exam-paper API as the start joins it: UserInterceptor (registered by WebMvcConfig)
 * with GlobalExceptionAdvice. The paths of common.url-exclude pass without a login; the others need the token
 * of a session of the sign-in service (its stand-in here).
 */
class UserInterceptorTest extends ProgramTest {

    /**
     * Sets the "token" header only when a token is given, so null tests a request with the header
     * absent rather than empty. The body is parsed as JSON whatever the HTTP status, because
     * refusals are read from the code field of the body.
     */
    private JSONObject get(String path, String token) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("token", token);
        }
        return JSONObject.parseObject(restTemplate.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody());
    }

    @Test
    void refusesARequestWithoutASessionAndLetsExcludedPathsThrough() {
        JSONObject refused = get("/v2/tag/claim/examKemuDraws/1", null);
        assertThat(NewJuankuErrorCode.getErrorCode(refused.getIntValue("code"))).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN);
        assertThat(refused.getString("msg")).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN.getErrorMsg());
        // A fresh random UUID is a token that no login issued, so it must be refused exactly like
        // a missing one.
        assertThat(NewJuankuErrorCode.getErrorCode(get("/v2/tag/claim/examKemuDraws/1", UUID.randomUUID().toString()).getIntValue("code")))
                .isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN);

        // No headers are sent at all, so this path must pass the check; its empty result
        // serialises to the literal "[]".
        assertThat(restTemplate.getForObject("/v1/openApi/examPaperApplicableAreas/1", String.class)).isEqualTo("[]");
    }

    @Test
    void aSignedInUserPasses() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String user = "{\"userId\":9008000001,\"name\":\"ep-login\",\"account\":\"9008000001\",\"userRoles\":[]}";
        // The login endpoint takes the user as JSON and returns the session token in its "data"
        // field; this user has an empty userRoles list.
        String token = JSONObject.parseObject(restTemplate.postForObject("/v1/login", new HttpEntity<>(user, headers), String.class)).getString("data");

        JSONObject response = get("/v2/tag/claim/examKemuDraws/1", token);

        // Success on this path is code 0, and the empty data array shows the call reached the
        // handler.
        assertThat(response.getIntValue("code")).isZero();
        assertThat(response.getJSONArray("data")).isEmpty();
    }
}
