/*
 * Holds RocketMQ topic and tag names injected from configuration, one topic/tag pair each for
 * scheme base data, scheme events and exam deletion. Lombok generates accessors. A missing
 * property makes startup fail because no @Value has a default.
 */
package com.syrirel.teach.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public @Data
class RocketMQConstant {

    @Value("${scheme.base.to.apply.topic}")
    private String schemeBaseToApplyTopic;

    @Value("${scheme.base.to.apply.tag}")
    private String schemeBaseToApplyTag;

    @Value("${scheme.event.to.apply.topic}")
    private String schemeEventToApplyTopic;

    @Value("${scheme.event.to.apply.tag}")
    private String schemeEventToApplyTag;

    @Value("${exam.delete.to.apply.topic}")
    private String examDeleteToApplyTopic;

    @Value("${exam.delete.to.apply.tag}")
    private String examDeleteToApplyTag;

}
