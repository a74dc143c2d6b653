/*
 * Generic contract: fetch a page of unsent records by limit and offset, then send them.
 */
package com.syrirel.teach.provider.sms.service;

import java.util.List;

public interface PushHandler<T> {
    List<T> queryUnSendRecord(Integer limit, Long offset);

    void send(List<T> queryUnSendRecord);
}
