/*
 * Holds one process-wide, unbounded queue of MqMessageDto in a static field, so every caller
 * shares the same instance.
 */
package com.syrirel.teach.mq.common;

import com.syrirel.teach.common.dto.MqMessageDto;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class MessageQueue {

    public static BlockingQueue<MqMessageDto> blockingQueue = new LinkedBlockingDeque<>();

    public static boolean putInPriorityQueue(MqMessageDto messageDto) {
        // The deque is created without a capacity, so add returns true rather than failing when
        // full.
        return blockingQueue.add(messageDto);
    }

}
