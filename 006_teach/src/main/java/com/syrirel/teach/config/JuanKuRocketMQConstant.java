/*
 * Exposes the RocketMQ topic and tag used for exam-paper off-shelf messages, injected from
 * properties that have no default value.
 */
package com.syrirel.teach.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class JuanKuRocketMQConstant {

    @Value("${exam.paper.off.shelf.topic}")
    private String examPaperOffShelfTopic;

    @Value("${exam.paper.off.shelf.tag}")
    private String examPaperOffShelfTag;
}
