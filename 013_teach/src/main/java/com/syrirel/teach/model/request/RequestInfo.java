package com.syrirel.teach.model.request;

/**
 *  用于将外部请求信息组装成内部清晰的模型逻辑的约束类
 */
public class RequestInfo {
}
