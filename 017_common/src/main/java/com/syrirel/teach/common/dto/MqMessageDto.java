/*
 * A serializable message base with no fields of its own, whose fixed serialVersionUID keeps
 * serialized forms compatible across builds.
 */
package com.syrirel.teach.common.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 进程内消息队列（mq.common.MessageQueue）中的消息
 */
@Data
public class MqMessageDto implements Serializable {

    private static final long serialVersionUID = -1745563409385009547L;
}
