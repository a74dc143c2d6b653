package com.syrirel.teach.filter;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.model.vo.UserInfoVO;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * The web layer of the exam-paper API as the start joins it: UserInterceptor (registered by WebMvcConfig),
 * GlobalExceptionAdvice and the request filters. No controller of the API is built yet, so a probe controller
 * (ProbeController) stands at its paths; /v2/probe/open is one of the paths let through without a login.
 */
class UserInterceptorTest extends ProgramTest {

    @Autowired
    private CommonProperties commonProperties;

    @BeforeEach
    void letTheOpenProbeThrough() {
        if (!commonProperties.urlExcludes().contains("/v2/probe/open")) {
            commonProperties.setUrlExclude(String.join(",", commonProperties.urlExcludes()) + ",/v2/probe/open");
        }
    }

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Test
    void refusesARequestWithoutLoginAndLetsExcludedPathsThrough() {
        ResponseEntity<String> refused = restTemplate.getForEntity("/v2/probe/closed", String.class);
        JSONObject body = JSONObject.parseObject(refused.getBody());
        assertThat(NewJuankuErrorCode.getErrorCode(body.getIntValue("code"))).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN);
        assertThat(body.getString("msg")).isEqualTo(NewJuankuErrorCode.BUSINESS_NO_LOGIN.getErrorMsg());

        assertThat(restTemplate.getForObject("/v2/probe/open", String.class)).isEqualTo("reached");
    }

    @Test
    void aTokenWithACachedSessionPassesAsThatUser() {
        String token = UUID.randomUUID().toString();
        UserInfoVO user = UserInfoVO.builder().token(token).name("teacher")
                .userSchoolList(Collections.singletonList(UserInfoVO.UserSchoolDTO.builder().build())).build();
        redisTemplate.opsForValue().set("JUANKU:U:T:" + token, user);
        HttpHeaders headers = new HttpHeaders();
        headers.set("token", token);

        ResponseEntity<String> response = restTemplate.exchange("/v2/probe/closed", HttpMethod.GET, new HttpEntity<>(headers), String.class);

        assertThat(response.getBody()).isEqualTo("reached by teacher");
    }

    @Test
    void theRequestLogLeavesTheBodyForTheHandler() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String json = "{\"paperId\":42}";

        ResponseEntity<String> response = restTemplate.postForEntity("/v2/probe/open", new HttpEntity<>(json, headers), String.class);

        assertThat(response.getBody()).isEqualTo(json);
    }
}
