package com.syrirel.teach.filter;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.StartApplication;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * UserInterceptor as WebMvcConfig registers it for the exam-paper API: a request without a login is refused
 * the way the interceptor refuses it (through GlobalExceptionAdvice), and a path of common.url-exclude
 * passes. No controller of the API is built yet, so a probe controller stands at two of its paths.
 */
@SpringBootTest(classes = StartApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "common.url-exclude=/v2/probe/open")
@Import(UserInterceptorTest.ProbeController.class)
class UserInterceptorTest {

    @RestController
    static class ProbeController {
        @GetMapping({"/v2/probe/open", "/v2/probe/closed"})
        String probe() {
            return "reached";
        }
    }

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void refusesARequestWithoutLoginAndLetsExcludedPathsThrough() {
        ResponseEntity<String> refused = restTemplate.getForEntity("/v2/probe/closed", String.class);
        JSONObject body = JSONObject.parseObject(refused.getBody());
        assertThat(NewJuankuErrorCode.getErrorCode(body.getIntValue("code"))).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN);
        assertThat(body.getString("msg")).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN.getErrorMsg());

        assertThat(restTemplate.getForObject("/v2/probe/open", String.class)).isEqualTo("reached");
    }
}
