package com.syrirel.teach.standin;

import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.model.vo.QuestionTagDetailVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the question-label service (sign-in and label system), which is not part of this program.
 * It serves the three calls the exam-paper code makes through 003 UserFeign and LabelFeign:
 * POST /v1/login signs a user in the way the label system does (the session is kept in Redis under
 * LABEL:U:T:{token}, two hours), GET /v1/user answers the session of a token, and
 * POST /v1/openApi/questionTagDetails answers the label details of questions: this stand-in holds no
 * label data, so each question comes back with an empty detail.
 */
@RestController
public class QuestionLabelStandInController {

    @Autowired
    private RedisTemplate redisTemplate;

    @PostMapping("/v1/login")
    public RestResponse<String> login(@RequestBody UserInfoV2VO user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.setToken(token);
        redisTemplate.opsForValue().set(String.format(CacheEnum.LABEL_USER_TOKEN.getKey(), token), user, 2, TimeUnit.HOURS);
        return RestResponse.success(token);
    }

    @GetMapping("/v1/user")
    public RestResponse<UserInfoV2VO> getUserInfo(@RequestHeader("token") String token) {
        UserInfoV2VO user = (UserInfoV2VO) redisTemplate.opsForValue().get(String.format(CacheEnum.LABEL_USER_TOKEN.getKey(), token));
        return user == null ? RestResponse.fail(NewJuankuErrorCode.BUSINESS_NO_LOGIN) : RestResponse.success(user);
    }

    @PostMapping("/v1/openApi/questionTagDetails")
    public RestResponse<Map<Long, QuestionTagDetailVO>> questionTagDetails(@RequestBody List<Long> ids) {
        Map<Long, QuestionTagDetailVO> details = new LinkedHashMap<>();
        ids.forEach(id -> details.put(id, new QuestionTagDetailVO()));
        return RestResponse.success(details);
    }
}
