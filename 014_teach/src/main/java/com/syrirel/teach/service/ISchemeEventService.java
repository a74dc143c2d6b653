package com.syrirel.teach.service;

/**
 *
 * @Classname ISchemeEventService
 **/
public interface ISchemeEventService {

    /**
     * 新增训考事件
     * @param schemeId 方案id
     * @param eventType 事件类型，见 EventType
     * @param eventContent 事件内容
     */
    int addSchemeEvent(Long schemeId, Byte eventType, String eventContent);
}
