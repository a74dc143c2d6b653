/*
 * Serializable record of one upload result, whose five fields are nullable Strings set through
 * Lombok setters.
 */
package com.syrirel.teach.common.file;

import lombok.Data;

import java.io.Serializable;

/**
 * 上传文件结果
 */
@Data
public class BaseFileVo implements Serializable {

    private static final long serialVersionUID = 6204536391937719584L;

    /**
     * 原文件名
     */
    private String fileOriginalName;

    /**
     * 存储文件名
     */
    private String fileName;

    /**
     * 存储路径
     */
    private String filePath;

    /**
     * 预览地址
     */
    private String filePreviewUrl;

    /**
     * 失败原因（未上传时）
     */
    private String errorMsg;
}
