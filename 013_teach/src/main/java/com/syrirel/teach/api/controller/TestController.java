/*
 * Provides one GET test endpoint that runs the test service and then either raises a business
 * error chosen by the id or logs the request. All of this runs inside a lambda passed to
 * RequestProcessUtil.processWithoutParam.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.errorcode.TestErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.service.TestServiceImpl;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/test")
public class TestController {

    private static Logger log = LoggerFactory.getLogger(TestController.class);

    @Resource
    private TestServiceImpl testService;

    /**
     * id is a required query parameter, and the optional body is only written into the log
     * message.
     */
    @GetMapping(value = "/get/value")
    public RestResponse<String> getValue(@RequestParam(value = "id") Integer id, @RequestBody(required = false) Object jsonBody) {

        return RequestProcessUtil.processWithoutParam(() -> {
            testService.test();
            for (int i = 0; i < 10; i++) {
                // These checks run on the first loop pass, so ids 9, 5 and 4 throw before anything
                // is logged. Any other id logs ten identical lines and then returns success.
                if (id == 9) {
                    throw BusinessException.of(TestErrorCode.TEST_ERROR);
                }
                if (id == 5) {
                    throw BusinessException.of(TestErrorCode.TEST_WARN);
                }
                if (id == 4) {
                    throw BusinessException.of(TestErrorCode.TEST_INFO);
                }
                log.info("this is test info log, param id[{}], body[{}]", id, jsonBody);
            }
            return RestResponse.success("success");
        });
    }
}
