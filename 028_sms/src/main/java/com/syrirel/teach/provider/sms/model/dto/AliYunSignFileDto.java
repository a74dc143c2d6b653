/*
 * One qualification file for an Aliyun signature, carried as Base64 content plus its file
 * extension.
 */
package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AliYunSignFileDto implements Serializable {
    private static final long serialVersionUID = -6091458181758343232L;

    /**
     * 签名资质的文件内容,Base64值
     */
    private String fileContents;
    /**
     * 文件类型扩展名，如.jpg
     */
    private String fileSuffix;
}
