/*
 * Serializable request describing an Aliyun SMS signature: its name, source, application remark
 * and attached qualification files. Lombok's @Data generates the accessors.
 */
package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AliYunSignDto implements Serializable {

    private static final long serialVersionUID = 6674610338217134473L;

    /**
     * 签名名称
     */
    private String signName;
    private Integer signSource;

    /**
     * 申请备注
     */
    private String remark;

    private List<AliYunSignFileDto> aliYunSignFileDtoList;


}
