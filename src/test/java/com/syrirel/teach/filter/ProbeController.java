package com.syrirel.teach.filter;

import com.syrirel.teach.commons.util.ThreadLocalUtils;
import com.syrirel.teach.model.vo.UserInfoVO;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands at paths of the exam-paper API for UserInterceptorTest: tells whether a request reached it, and as
 * which user.
 */
@RestController
public class ProbeController {

    @GetMapping({"/v2/probe/open", "/v2/probe/closed"})
    String probe() {
        UserInfoVO user = (UserInfoVO) ThreadLocalUtils.getValue("user");
        return user == null ? "reached" : "reached by " + user.getName();
    }

    @PostMapping("/v2/probe/open")
    String echo(@RequestBody String body) {
        return body;
    }
}
